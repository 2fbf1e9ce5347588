/*
 * Two kinds of content a RootViewConfig can carry: a composable lambda, or nothing.
 */
package app.compose;

public interface ContentSpec {

    // ✅ Compose Lambda 内容
    final class LambdaContentSpec implements ContentSpec {
        /**
         * Neither class overrides equals, so RootViewConfig compares these specs by identity.
         */
        public final kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content;

        public LambdaContentSpec(androidx.compose.runtime.internal.ComposableLambda content) {
            this.content = (kotlin.jvm.functions.Function2) content;

        }

    }

    // ✅ 空内容
    final class EmptyContentSpec implements ContentSpec {
    }
}
