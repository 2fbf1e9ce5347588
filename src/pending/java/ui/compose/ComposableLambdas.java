package ui.compose;

import d1.a_2;
import d1.b_2;

public final class ComposableLambdas {
    /**
     * Each lambda is wrapped once, with its own fixed integer key, and reused from this field.
     */
    public static final a_2 contentLambda = b_2.c(-1594098071, ContentLambda.INSTANCE, false);
    public static final a_2 contentLambdaAlt = b_2.c(-1610146891, ContentLambdaAlt.INSTANCE, false);

}
