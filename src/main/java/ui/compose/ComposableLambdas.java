/*
 * Holds two Compose lambda wrappers, built once at class load, each around the singleton
 * ContentLambda or ContentLambdaAlt with its own fixed key.
 */
package ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-1594098071, false, ContentLambda.INSTANCE);
    public static final ComposableLambda contentLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-1610146891, false, ContentLambdaAlt.INSTANCE);

}
