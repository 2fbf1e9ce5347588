/*
 * Exposes the static IxlaLorModelActivity.normalizeFavoritePath as a one-argument Kotlin function
 * bound to a receiver, and returns the normalized path String.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to IxlaLorModelActivity.normalizeFavoritePath; the input must be non-null.
 */
public final class FavoritePathNormalizer extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    /**
     * Accepts any Object as the receiver, but invoke casts it to IxlaLorModelActivity, so any
     * other type fails with ClassCastException at call time.
     */
    public FavoritePathNormalizer(Object obj) {
        super(1, obj, IxlaLorModelActivity.class, "normalizeFavoritePath", "normalizeFavoritePath(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String path = (String) obj;
        Intrinsics.checkNotNullParameter(path, "p0");
        IxlaLorModelActivity activity = (IxlaLorModelActivity) this.receiver;
        // A null receiver fails with NullPointerException here, after the path check and before
        // the static call.
        activity.getClass();
        return IxlaLorModelActivity.normalizeFavoritePath(path);
    }
}
