/*
 * A base type that a poolable item returns from getPoolState(); its only subtype here holds a
 * single flag.
 */
package d.b.a.s.m;

/**
 * Pool state of a FactoryPools.Poolable item: FactoryPools sets the released flag of its
 * DefaultPoolState on release and clears it on acquire.
 */
public abstract class PoolState {

   public static final class DefaultPoolState extends PoolState {
      /**
       * Volatile, so a change made on one thread is seen by reads on another without locking.
       */
      public volatile boolean released;
   }
}
