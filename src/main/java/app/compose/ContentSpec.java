package app.compose;

public interface ContentSpec {

    // ✅ Compose Lambda 内容
    final class LambdaContentSpec implements ContentSpec {
        public final jq.p_2<w0.i_2, Integer, wp.n_2> content;

        public LambdaContentSpec(d1.a_2 content) {
            this.content = content;

        }

    }

    // ✅ 空内容
    final class EmptyContentSpec implements ContentSpec {
    }
}
