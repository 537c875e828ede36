/*
 * Pools reusable objects on top of androidx Pools. acquire takes an instance from the wrapped
 * pool, or builds a new one with the Factory when the pool is empty. release passes the instance
 * through the Resetter before handing it back. For Poolable items, the released flag in their
 * DefaultPoolState is cleared on acquire and set on release, tracking whether the object is lent
 * out.
 */
package d.b.a.s.m;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPools {
   public static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
      public void reset(Object item) {
      }
   };

   public static <T extends Poolable> Pools.Pool<T> create(int size, Factory<T> factory) {
      // A pool from create holds at most size idle instances and uses a resetter that does
      // nothing.
      return new FactoryPools.FactoryPool(new Pools.SimplePool(size), factory, EMPTY_RESETTER);
   }

   public static final class FactoryPool<T> implements Pools.Pool<T> {
      public final Factory<T> factory;
      public final Pools.Pool<T> pool;
      public final Resetter<T> resetter;

      public FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
         this.pool = pool;
         this.factory = factory;
         this.resetter = resetter;
      }

      public boolean release(T item) {
         // Requires getPoolState to return a PoolState.DefaultPoolState for the cast on the next
         // line.
         if(item instanceof Poolable) {
            ((PoolState.DefaultPoolState)((Poolable)item).getPoolState()).released = true;
         }

         this.resetter.reset(item);
         // Returns false when the wrapped pool declines the item, as SimplePool does when it is
         // already full.
         return this.pool.release(item);
      }

      public T acquire() {
         Object pooled = this.pool.acquire();
         Object item = pooled;
         if(pooled == null) {
            item = this.factory.create();
            // Priority 2 is Log.VERBOSE, so the message is built only when verbose logging is
            // enabled for this tag.
            if(Log.isLoggable("FactoryPools", 2)) {
               StringBuilder message = new StringBuilder("Created new ");
               message.append(item.getClass());
               message.toString();
            }
         }

         if(item instanceof Poolable) {
            ((PoolState.DefaultPoolState)((Poolable)item).getPoolState()).released = false;
         }

         return (T) item;
      }
   }

   public interface Poolable {
      PoolState getPoolState();
   }

   public interface Resetter<T> {
      void reset(T item);
   }

   public interface Factory<T> {
      T create();
   }
}
