/*
 * Scales dimensions to the device screen and hands them down the Compose tree through the static
 * composition local localDimens. scaledContent reads the current Configuration, derives a
 * ComposeDimens whose scale is screen width over design width, remembers it until an input
 * changes, and provides it around content. scaledDp and currentDimens read the nearest provided
 * value, and reads outside any scaledContent get defaultDimens. When scaledContent's group ends, a
 * restart block is registered so that recomposition re-enters it with the same arguments.
 */
package app.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;


import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ComposeDimensKt {

    /**
     * Fallback with scale 1 and floor 0.5, so scaledDp returns a positive value unchanged and
     * gives 0.5 for 0 or negative values when no scaledContent is above it.
     */
    public static final ComposeDimens defaultDimens = new ComposeDimens(360.0F, 360.0F, 1.0F, 0.5F);

    /**
     * A static local does not track individual readers; providing a different value recomposes the
     * whole content below the provider.
     */
    public static final ProvidableCompositionLocal localDimens = CompositionLocalKt.staticCompositionLocalOf(DefaultDimensSupplier.instance);

    public static final void scaledContent(final int designWidth, float minValue, final kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content, androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        int dirty;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(2101930580);
        // Each argument owns a three-bit field of dirty: designWidth at mask 14, minValue at 112
        // and content at 896. Within a field, 2, 16 or 128 means unchanged and 4, 32 or 256 means
        // changed. A field the caller already filled, or a defaulted argument, skips the
        // comparison.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(designWidth) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(minValue) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the unchanged value of all three fields under mask 731, so the body
        // is skipped only when no argument changed and the composer can skip.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            float resolvedMinValue = (defaults & 2) != 0 ? 0.5f : minValue;
            restartComposer.startReplaceableGroup(541626530);
            Configuration configuration = (Configuration) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // Clamping to at least 1 keeps the scale division finite; a designWidth of 0 or less
            // is treated as 1.
            float clampedWidth = Math.max(designWidth, 1);
            Integer screenWidth = configuration.screenWidthDp;
            // A screen width of 0 or less is discarded and 360 dp is used instead.
            if ((screenWidth.intValue() <= 0 ? 0 : 1) == 0) {
                screenWidth = null;
            }
            float screenWidthDp = screenWidth != null ? screenWidth.intValue() : 360.0f;
            restartComposer.startReplaceableGroup(1618982084);
            // The non-short-circuit | makes every changed call run, so each input slot is recorded even
            // when an earlier one already changed.
            boolean inputsChanged = restartComposer.changed(Float.valueOf(clampedWidth)) | restartComposer.changed(Float.valueOf(screenWidthDp)) | restartComposer.changed(Float.valueOf(resolvedMinValue));
            Object remembered = restartComposer.rememberedValue();
            if (inputsChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Example: a screen width of 411 dp and a design width of 375 give scale 411 / 375
                // ≈ 1.096; the same inputs on the next composition reuse this instance.
                remembered = new ComposeDimens(clampedWidth, screenWidthDp, screenWidthDp / clampedWidth, resolvedMinValue);
                restartComposer.updateRememberedValue(remembered);
            }
            restartComposer.endReplaceableGroup();
            ComposeDimens composeDimens = (ComposeDimens) remembered;
            restartComposer.endReplaceableGroup();
            ProvidableCompositionLocal dimensLocal = localDimens;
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
                        // Shifting by 6 moves content's field from bits 7–9 to bits 1–3, so
                        // content receives its own change state.
                        Integer contentChanged = dirtyFlags >> 6 & 14;
                        content.invoke(innerComposer, contentChanged);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            }
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{dimensLocal.provides(composeDimens)}, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, -569344620, true, new ProvidedContent()), restartComposer, 56);
            // Storing the resolved value means the restart block carries the minimum actually used
            // in this composition.
            minValue = resolvedMinValue;
        }
        final float restartMinValue = minValue;
        ScopeUpdateScope restartScope = restartComposer.endRestartGroup();
        if (restartScope != null) {
            final class RestartBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartBlock() {
                    super(2);
                }

                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    androidx.compose.runtime.Composer nextComposer = (androidx.compose.runtime.Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // Setting bit 0 of changed before updateChangedFlags makes the re-run
                    // recompose rather than skip, and defaults is passed through unchanged.
                    ComposeDimensKt.scaledContent(designWidth, restartMinValue, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                    return kotlin.Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new RestartBlock());
        }
    }

    /**
     * Example: scale 1.2 and value 10 give 12.0, while value 0 gives the floor, which is 0.5 under
     * the defaults. Unlike toScaledSize, the result is a plain float, not a packed unit.
     */
    public static final float scaledDp(int value, androidx.compose.runtime.Composer composer) {
        ComposeDimens composeDimens = (ComposeDimens) composer.consume(localDimens);
        return Math.max(composeDimens.scale * value, composeDimens.minValue);
    }

    public static final ComposeDimens currentDimens(androidx.compose.runtime.Composer composer) {
        return (ComposeDimens) composer.consume(localDimens);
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
