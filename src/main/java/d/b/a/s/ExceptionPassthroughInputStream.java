/*
 * An InputStream wrapper that forwards every call to the wrapped stream. When a read or skip
 * throws an IOException, it records the exception before rethrowing, so the failure can still be
 * checked after the failing call returns. release returns an instance to the shared static POOL
 * after clearing both fields.
 */
package d.b.a.s;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Queue;

public final class ExceptionPassthroughInputStream extends InputStream {
   public static final Queue<ExceptionPassthroughInputStream> POOL;
   /**
    * Holds the latest IOException from read or skip; it is null until one occurs and is cleared
    * again by release.
    */
   public IOException exception;
   /**
    * Every method dereferences this, so it must be non-null before use; release sets it back to
    * null.
    */
   public InputStream wrapped;

   static {
      POOL = new ArrayDeque(0);
   }

   public int available() throws IOException {
      return this.wrapped.available();
   }

   public void close() throws IOException {
      this.wrapped.close();
   }

   public void mark(int readLimit) {
      this.wrapped.mark(readLimit);
   }

   public boolean markSupported() {
      return this.wrapped.markSupported();
   }

   public int read() throws IOException {
      try {
         int result = this.wrapped.read();
         return result;
      } catch (IOException e) {
         this.exception = e;
         throw e;
      }
   }

   public int read(byte[] buffer) throws IOException {
      try {
         int count = this.wrapped.read(buffer);
         return count;
      } catch (IOException e) {
         this.exception = e;
         throw e;
      }
   }

   public int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         int count = this.wrapped.read(buffer, offset, length);
         return count;
      } catch (IOException e) {
         this.exception = e;
         throw e;
      }
   }

   public void release() {
      this.exception = null;
      this.wrapped = null;
      Queue<ExceptionPassthroughInputStream> pool = POOL;
      // POOL is an ArrayDeque, which has no locking of its own, so offers are made while holding
      // its monitor.
      synchronized(pool) {
         pool.offer(this);
      }
   }

   public synchronized void reset() throws IOException {
      this.wrapped.reset();
   }

   public long skip(long count) throws IOException {
      try {
         long skipped = this.wrapped.skip(count);
         return skipped;
      } catch (IOException e) {
         this.exception = e;
         throw e;
      }
   }
}
