/*
 * A Glide cache key that wraps any non-null object. equals and hashCode delegate to the wrapped
 * object, and updateDiskCacheKey feeds its toString bytes, encoded in Key.CHARSET, into the
 * digest. Null is rejected at construction, so no method needs its own null check.
 */
package d.b.a.r;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
   public final Object key;

   public ObjectKey(Object object) {
      Objects.requireNonNull(object, "Argument must not be null");
      this.key = object;
   }

   public void updateDiskCacheKey(MessageDigest digest) {
      digest.update(this.key.toString().getBytes(Key.CHARSET));
   }

   public boolean equals(Object object) {
      if(object instanceof ObjectKey) {
         ObjectKey other = (ObjectKey)object;
         return this.key.equals(other.key);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.key.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ObjectKey{object=");
      builder.append(this.key);
      builder.append('}');
      return builder.toString();
   }
}
