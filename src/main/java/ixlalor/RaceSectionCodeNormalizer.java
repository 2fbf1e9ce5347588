/*
 * Exposes the static IxlaLorModelActivity.normalizeFavoriteRaceSectionCode as a one-argument
 * Kotlin function bound to a receiver, and returns the normalized section code.
 */
package ixlalor;

import com.milaren.asp.ui.ixlalor.IxlaLorModelActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to IxlaLorModelActivity.normalizeFavoriteRaceSectionCode; the input must be
 * non-null.
 */
public final class RaceSectionCodeNormalizer extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    public RaceSectionCodeNormalizer(Object obj) {
        // Accepts any Object as the receiver, but invoke casts it to IxlaLorModelActivity, so any
        // other type fails with ClassCastException at call time.
        super(1, obj, IxlaLorModelActivity.class, "normalizeFavoriteRaceSectionCode", "normalizeFavoriteRaceSectionCode(Ljava/lang/String;)Ljava/lang/String;", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String sectionCode = (String) obj;
        Intrinsics.checkNotNullParameter(sectionCode, "p0");
        IxlaLorModelActivity activity = (IxlaLorModelActivity) this.receiver;
        // A null receiver fails with NullPointerException here, after the input check and before
        // the static call.
        activity.getClass();
        return IxlaLorModelActivity.normalizeFavoriteRaceSectionCode(sectionCode);
    }
}
