/*
 * A stream filter that, after mark(readLimit), lets at most readLimit bytes be read or skipped
 * before reset, so a reset stays within the marked range. readLimit holds the remaining allowance,
 * with Integer.MIN_VALUE meaning no mark and no limit. Each read or skip subtracts what it
 * consumed.
 */
package d.b.a.s;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ReadLimitInputStream extends FilterInputStream {
   /**
    * Integer.MIN_VALUE is the unmarked sentinel; 0 means the allowance is used up.
    */
   public int readLimit = Integer.MIN_VALUE;

   public ReadLimitInputStream(InputStream stream) {
      super(stream);
   }

   public final long limitFor(long requested) {
      int limit = this.readLimit;
      // With the allowance spent, read returns -1 and skip returns 0, as if the stream had ended.
      if(limit == 0) {
         return -1L;
      } else {
         // Clamps a request to what remains. For example, with 10 left, a request for 4096 gives
         // 10 while a request for 4 stays 4.
         return limit != Integer.MIN_VALUE && requested > (long)limit?(long)limit:requested;
      }
   }

   public final void updateLimit(long count) {
      int limit = this.readLimit;
      // Skips the update when unmarked or at end of stream, since subtracting a -1 count would
      // raise the allowance by one.
      if(limit != Integer.MIN_VALUE && count != -1L) {
         this.readLimit = (int)((long)limit - count);
      }

   }

   public int available() throws IOException {
      int limit = this.readLimit;
      return limit == Integer.MIN_VALUE?super.available():Math.min(limit, super.available());
   }

   public synchronized void mark(int readLimit) {
      super.mark(readLimit);
      this.readLimit = readLimit;
   }

   public int read() throws IOException {
      if(this.limitFor(1L) == -1L) {
         return -1;
      }
      int result = super.read();
      this.updateLimit(1L);
      return result;
   }

   public int read(byte[] buffer, int offset, int length) throws IOException {
      int allowed = (int)this.limitFor((long)length);
      if(allowed == -1) {
         return -1;
      }
      int count = super.read(buffer, offset, allowed);
      this.updateLimit((long)count);
      return count;
   }

   public synchronized void reset() throws IOException {
      super.reset();
      // Clears the limit, so reads after reset are unrestricted until the next mark.
      this.readLimit = Integer.MIN_VALUE;
   }

   public long skip(long count) throws IOException {
      long allowed = this.limitFor(count);
      if(allowed == -1L) {
         return 0L;
      } else {
         long skipped = super.skip(allowed);
         this.updateLimit(skipped);
         return skipped;
      }
   }
}
