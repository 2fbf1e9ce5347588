/*
 * Three header choices for a RootViewConfig: unspecified, explicitly none, or a toolbar built from
 * a ToolbarSpec.
 */
package app.compose;

// ==========================================
//  HeaderSpec
// ==========================================
public interface HeaderSpec {
    // 占位符
    final class UnspecifiedHeaderSpec implements HeaderSpec { }

    // 明确无 Header
    final class NoHeaderSpec implements HeaderSpec {
        /**
         * No class here overrides equals, so two configs compare equal on this header only when
         * they share this one instance.
         */
        public static final NoHeaderSpec INSTANCE = new NoHeaderSpec();
    }

    // 使用 ToolbarSpec 构建
    final class ToolbarHeaderSpec implements HeaderSpec {
        public final ToolbarSpec spec;
        public ToolbarHeaderSpec(ToolbarSpec spec) {
            this.spec = spec;
        }

    }
}
