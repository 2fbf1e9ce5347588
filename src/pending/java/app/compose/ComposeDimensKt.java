package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.res.Configuration;

import c2.r0_2;


import w0.c2_2;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import w0.l0_2;
import w0.w0_2;

public final class ComposeDimensKt {

    /**
     * Fallback when no provider is present: scale 1.0 on a 360 by 360 design with a floor of 0.5.
     */
    public static final ComposeDimens defaultDimens = new ComposeDimens(360.0F, 360.0F, 1.0F, 0.5F);

    public static final w0_2 localDimens = l0_2.b(DefaultDimensSupplier.instance);

    /**
     * Bits in changed and defaults follow the Compose calling convention: three bits per parameter
     * in changed, one bit per parameter in defaults.
     */
    public static final void scaledContent(final int designWidth, float minValue, final kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content, androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        w0.j_2 restartComposer = composer.m(2101930580);
        // A defaulted parameter counts as static (6), so it never triggers recomposition.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.h(designWidth) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.G(minValue) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.I(content) ? 256 : 128;
        }
        // Mask 731 with result 146 means all three parameters are reported unchanged, so the body
        // may be skipped.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            float resolvedMinValue = (defaults & 2) != 0 ? 0.5f : minValue;
            restartComposer.f(541626530);
            Configuration configuration = (Configuration) restartComposer.D(r0_2.a_5);
            // Clamping to at least 1 keeps the scale division below from dividing by zero or a
            // negative width.
            float clampedWidth = Math.max(designWidth, 1);
            Integer screenWidth = configuration.screenWidthDp;
            // A screen width of zero or less counts as unknown and falls back to 360.
            if ((screenWidth.intValue() <= 0 ? 0 : 1) == 0) {
                screenWidth = null;
            }
            float screenWidthDp = screenWidth != null ? screenWidth.intValue() : 360.0f;
            restartComposer.f(1618982084);
            // The non-short-circuit | makes every C call run, so each input slot is recorded even
            // when an earlier one already changed.
            boolean inputsChanged = restartComposer.C(Float.valueOf(clampedWidth)) | restartComposer.C(Float.valueOf(screenWidthDp)) | restartComposer.C(Float.valueOf(resolvedMinValue));
            Object remembered = restartComposer.c0();
            if (inputsChanged || remembered == androidx.compose.runtime.Composer.a_2.a) {
                // Scale is screen width over design width, for example 720 / 360 = 2.0.
                remembered = new ComposeDimens(clampedWidth, screenWidthDp, screenWidthDp / clampedWidth, resolvedMinValue);
                restartComposer.L0(remembered);
            }
            restartComposer.S(false);
            ComposeDimens composeDimens = (ComposeDimens) remembered;
            restartComposer.S(false);
            w0_2 dimensLocal = localDimens;
            final int dirtyFlags = dirty;
            final class ProvidedContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ProvidedContent() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 11) == 2 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        boolean ignored = ComposerKt.isTraceInProgress();
                        // Shifts the content parameter's changed bits down from position 6 so the
                        // child receives them in its own first slot.
                        Integer contentChanged = dirtyFlags >> 6 & 14;
                        content.invoke(innerComposer, contentChanged);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Makes the computed dimens visible through localDimens to everything composed inside
            // content.
            l0_2.a(new c2_2[]{dimensLocal.b(composeDimens)}, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, -569344620, true, new ProvidedContent()), restartComposer, 56);
            minValue = resolvedMinValue;
        }
        final float restartMinValue = minValue;
        ScopeUpdateScope restartScope = restartComposer.V();
        if (restartScope != null) {
            final class RestartBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    androidx.compose.runtime.Composer nextComposer = (androidx.compose.runtime.Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // changed | 1 forces the restart call to re-run rather than skip; it captures
                    // the resolved minValue, not the caller's.
                    ComposeDimensKt.scaledContent(designWidth, restartMinValue, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return kotlin.Unit.INSTANCE;
                }
            }
            restartScope.d = new RestartBlock();
        }
    }

    public static final float scaledDp(int value, androidx.compose.runtime.Composer composer) {
        ComposeDimens composeDimens = (ComposeDimens) composer.D(localDimens);
        // Reads the nearest provided dimens and never returns less than its minValue.
        return Math.max(composeDimens.scale * value, composeDimens.minValue);
    }

    public static final ComposeDimens currentDimens(androidx.compose.runtime.Composer composer) {
        return (ComposeDimens) composer.D(localDimens);
    }

    public static final class DefaultDimensSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

        public static final DefaultDimensSupplier instance = new DefaultDimensSupplier();

        public DefaultDimensSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return ComposeDimensKt.defaultDimens;
        }
    }
}
