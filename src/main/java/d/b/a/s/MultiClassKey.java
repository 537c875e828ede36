/*
 * A map key made of up to three classes. equals requires the same concrete type and equal first
 * and second classes, and counts third as equal when both are null or equal. hashCode uses the
 * same fields, taking 0 for a null third, so equal keys hash alike.
 */
package d.b.a.s;

import com.bumptech.glide.util.Util;

public class MultiClassKey {
   public Class<?> first;
   public Class<?> second;
   public Class<?> third;

   public MultiClassKey(Class<?> first, Class<?> second, Class<?> third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * The no-argument form leaves every field null; first and second must be set before equals or
    * hashCode, which dereference them.
    */
   public MultiClassKey() {
   }

   public boolean equals(Object object) {
      if(this == object) {
         return true;
      }
      if(object != null && MultiClassKey.class == object.getClass()) {
         MultiClassKey other = (MultiClassKey)object;
         if(!this.first.equals(other.first)) {
            return false;
         }
         if(!this.second.equals(other.second)) {
            return false;
         }
         return Util.bothNullOrEqual(this.third, other.third);
      }

      return false;
   }

   public int hashCode() {
      int firstHash = this.first.hashCode();
      int secondHash = this.second.hashCode();
      Class<?> third = this.third;
      int thirdHash;
      if(third != null) {
         thirdHash = third.hashCode();
      } else {
         thirdHash = 0;
      }

      // Uses the usual multiply-by-31 combination. For example, hashes 1 and 2 with a null third
      // give (1*31+2)*31+0 = 1023.
      return (firstHash * 31 + secondHash) * 31 + thirdHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("MultiClassKey{first=");
      builder.append(this.first);
      builder.append(", second=");
      builder.append(this.second);
      builder.append('}');
      return builder.toString();
   }
}
