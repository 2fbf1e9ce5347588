package app.material;

/**
 * One-argument callback that ignores its result. It is passed to navigation where no result
 * handling is needed.
 */
public final class NoOpCallback extends kq.m_2 implements jq.l_2 {
        public NoOpCallback() {
            super(1);
        }

        @Override
        public final Object P(Object result) {
            return wp.n_2.a;
        }

        public static final NoOpCallback INSTANCE = new NoOpCallback();
    }
