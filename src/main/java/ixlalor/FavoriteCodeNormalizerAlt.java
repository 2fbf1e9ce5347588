/*
 * Maps a String through the static normalizeFavoriteCode, the same mapping as
 * FavoriteCodeNormalizer, as a one-argument function bound to an IxlaLorModelActivity. It returns
 * the normalized String.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteCodeNormalizerAlt extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public FavoriteCodeNormalizerAlt(IxlaLorModelActivity ixlaLorModelActivity) {
        super(1, ixlaLorModelActivity, IxlaLorModelActivity.class, "normalizeFavoriteCode", "normalizeFavoriteCode(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String code = (String) obj;
        // A null input throws here, with an error naming parameter p0, before the static call.
        Intrinsics.checkNotNullParameter(code, "p0");
        IxlaLorModelActivity activity = (IxlaLorModelActivity) this.receiver;
        // This fails with NullPointerException if the bound activity is null, even though the
        // static method does not use it.
        activity.getClass();
        return IxlaLorModelActivity.normalizeFavoriteCode(code);
    }
}
