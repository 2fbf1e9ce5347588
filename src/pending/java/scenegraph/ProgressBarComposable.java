/*
 * Draws three layered pieces inside a constrained box scope from a stored fraction. The first
 * spans the box and is sized with scaledDp(3); the second is sized from the fraction passed
 * through pq.j_2.s0 with bounds 0 and 1, times scope.a(); the third, sized with scaledDp(12), is
 * offset by the same s0 result times a track length.
 */
package scenegraph;

import app.compose.ComposeDimensKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ProgressBarComposable extends Lambda implements Function3 {
    public final float fraction;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        m0.i_2 scope = (m0.i_2) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Usual Compose skip check: when the scope's changed bits are unset they are filled from
        // composer.changed(scope), 4 for changed and 2 for unchanged, and if the masked flags show
        // nothing changed while the composer is skipping, the whole body is skipped.
        if ((((intValue & 0xe) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 0x5b) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            m0.d_2.a(androidx.compose.foundation.c_2.b(scope.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(companion),
                    ComposeDimensKt.scaledDp(3, composer)), h1.a_2.a_3.e), f2.b_2.a(2131034362, composer), q0.f_2.a(ComposeDimensKt.scaledDp(999, composer))), composer, 0);
            float maxWidth = scope.a();
            float fractionValue = fraction;
            androidx.compose.ui.Modifier filledModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.g(companion,
                    pq.j_2.s0(fractionValue, 0.0F, 1.0F) * maxWidth), ComposeDimensKt.scaledDp(3, composer));
            h1.b_2 alignment = h1.a_2.a_3.d;
            m0.d_2.a(androidx.compose.foundation.c_2.b(scope.b(filledModifier, alignment), f2.b_2.a(2131034239, composer),
                    q0.f_2.a(ComposeDimensKt.scaledDp(999, composer))), composer, 0);
            // Track length is scope.a() less the scaledDp(12) value; for example 200 minus 12
            // gives 188, which then multiplies the s0 result to give the third piece's offset.
            float trackWidth = scope.a() - ComposeDimensKt.scaledDp(12, composer);
            u2.e_2 trackDp = new u2.e_2(trackWidth);
            u2.e_2 zeroDp = new u2.e_2(0);
            // the thumb offset never goes below zero
            u2.e_2 clampedDp = trackDp.compareTo(zeroDp) < 0 ? zeroDp : trackDp;
            c.b0_2.e(androidx.compose.foundation.c_2.b(scope.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.b_2.a(companion,
                    pq.j_2.s0(fractionValue, 0.0F, 1.0F) * clampedDp.a, 0.0F, 2), ComposeDimensKt.scaledDp(12, composer)), alignment), f2.b_2.a(2131034376, composer),
                    q0.f_2.a(ComposeDimensKt.scaledDp(999, composer))), composer);
        }
        return Unit.INSTANCE;
    }

    public ProgressBarComposable(float f) {
        super(3);
        this.fraction = f;
    }
}
