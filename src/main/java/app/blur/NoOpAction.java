package app.blur;

/**
 * Shared action that does nothing and returns the unit value.
 */
public final class NoOpAction extends kq.m_2 implements jq.a_2 {
   public static final NoOpAction instance = new NoOpAction();

   public NoOpAction() {
      super(0);
   }

   @Override
   public final Object u() {
      return wp.n_2.a;
   }
}
