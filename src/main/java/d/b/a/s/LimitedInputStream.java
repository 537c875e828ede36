/*
 * A stream filter that counts the bytes read. If the underlying stream reports end of data before
 * limit bytes have arrived, it throws an IOException naming the expected and actual counts instead
 * of returning -1.
 */
package d.b.a.s;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
   public int bytesRead;
   public final long limit;

   public LimitedInputStream(InputStream stream, long limit) {
      super(stream);
      this.limit = limit;
   }

   public final int countBytes(int count) throws IOException {
      if(count >= 0) {
         this.bytesRead += count;
      } else if(this.limit - (long)this.bytesRead > 0L) {
         StringBuilder message = new StringBuilder("Failed to read all expected data, expected: ");
         message.append(this.limit);
         message.append(", but read: ");
         message.append(this.bytesRead);
         throw new IOException(message.toString());
      }

      return count;
   }

   public synchronized int available() throws IOException {
      return (int)Math.max(this.limit - (long)this.bytesRead, (long)this.in.available());
   }

   public synchronized int read() throws IOException {
      int result = super.read();
      byte count;
      // Maps the single-byte result to a count of 1 or the end marker -1, so countBytes treats
      // both read forms alike.
      if(result >= 0) {
         count = 1;
      } else {
         count = -1;
      }

      this.countBytes(count);
      return result;
   }

   public int read(byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }

   public synchronized int read(byte[] buffer, int offset, int length) throws IOException {
      int count = super.read(buffer, offset, length);
      this.countBytes(count);
      return count;
   }
}
