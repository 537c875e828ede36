package d.b.a.s.m;

/**
 * Pool state of a FactoryPools.Poolable item: FactoryPools sets the flag of its b_2 on release
 * and clears it on acquire.
 */
public abstract class d_2 {

   public static final class b_2 extends d_2 {
      public volatile boolean a;
   }
}
