/*
 * Compose drawing for a generation-progress screen. drawPercentLoader lays out a row holding a
 * rounded track, a filled part and a thumb image, followed by a "N%" label. drawGeneratingPanel
 * fills the screen with a base color and an image, adds a bottom gradient, and puts a column of a
 * message, the loader and a "move to background" button at the bottom. Both functions follow the
 * Compose calling convention: each parameter gets a 3-bit slot in changed/dirty, bits in
 * defaultFlags mark parameters left at their default, the body is skipped when every slot is
 * unchanged, and a restart lambda re-invokes the function with the same arguments.
 */
package ixlalor;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.node.e_2$a;

import b2.e_2$a_2$a;
import b2.e_2$a_2$b;
import b2.e_2$a_2$d;

import compose.ComposeContentKt;
import app.compose.ComposeDimensKt;


import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

public final class IxlaLorProgressKt {
    /**
     * Bits 0, 1 and 2 of defaultFlags mark percent, fraction and modifier as defaulted. changed
     * carries the caller's per-parameter slots at bits 1–3, 4–6 and 7–9.
     */
    public static final void drawPercentLoader(int percent, float fraction, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer parentComposer, int changed, int defaultFlags) {
        int dirty = changed;
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(1997182453);
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // When the caller gave no information about percent, the composer compares it with its
            // last value: 4 means changed and 2 means the same.
            dirty = (composer.changed(percent) ? 4 : 2) | changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(fraction) ? 32 : 16;
        }
        int modifierDefault = defaultFlags & 4;
        androidx.compose.ui.Modifier actualModifier;
        // A defaulted modifier is swapped for Modifier.Companion only inside the non-skipping
        // branch below; until then the passed value is kept.
        if (modifierDefault != 0) {
            dirty |= 0x180;
            actualModifier = modifier;
        } else if ((changed & 0x380) == 0) {
            actualModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            actualModifier = modifier;
        }
        // Mask 0x2db keeps the changed/same bit of each of the three slots. 146 = 2 + 16 + 128
        // means all three are the same, so the body is skipped. If percent changed, its slot holds
        // 4: 4 + 16 + 128 = 148, and 148 & 0x2db = 144, which is not 146, so the body runs.
        if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier companion = androidx.compose.ui.Modifier.Companion;
            if (modifierDefault != 0) {
                actualModifier = companion;
            }
            // The row is built from a vertical alignment; its content is the track box followed by
            // the percent label.
            h1.b_2.b_3 verticalAlignment = h1.a_2.a_3.i;
            composer.startReplaceableGroup(693286680);
            z1.v_2 rowPolicy = m0.y_2.a(m0.a_2.a, verticalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = composer.y();
            CompositionLocalMap localMap = composer.N();
            b2.e_2.R.getClass();
            e_2$a nodeFactory = b2.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda rowContent = z1.m_2.a(actualModifier);
            int contentFlags = ((dirty >> 6 & 0xe | 0x180) << 3 & 0x70) << 9 & 0x1c00 | 6;
            // Emitting the row's node requires the composer's applier to be of this type;
            // otherwise the helper runs and the method exits by throwing.
            if (!(composer.a_5 instanceof w0.d_2)) {
                androidx.viewbinding.ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.M) {
                composer.s(nodeFactory);
            } else {
                composer.v();
            }
            androidx.viewbinding.ViewBindings.H(composer, rowPolicy, b2.e_2.a_2.e);
            androidx.viewbinding.ViewBindings.H(composer, localMap, b2.e_2.a_2.d_4);
            e_2$a_2$a setKeyHash = b2.e_2.a_2.f;
            // The key hash is written only when the composer flag is set or the remembered value
            // differs from keyHash, so an unchanged hash is not rewritten.
            if (composer.M || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                b4.a_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            rowContent.invoke(new SkippableUpdater<>(composer), composer, contentFlags >> 3 & 0x70);
            composer.startReplaceableGroup(2058660585);
            // Track, filled part and thumb of the progress bar
            final class ProgressTrack extends Lambda implements Function3 {
                @Override
                public final Object invoke(Object o1, Object o2, Object o3) {
                    m0.i_2 boxScope = (m0.i_2) o1;
                    androidx.compose.runtime.Composer innerComposer = (androidx.compose.runtime.Composer) o2;
                    int flags = ((Number) o3).intValue();
                    Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                    // Same skip rule as the outer function, applied to the one scope parameter: 18
                    // means the scope slot holds "same", so the content is skipped while the
                    // composer is skipping.
                    if ((((flags & 0xe) == 0 ? flags | (innerComposer.changed(boxScope) ? 4 : 2) : flags) & 0x5b) == 18 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        // The dp sizes are halved after scaling: 38 for the thumb and 12 for the
                        // track height.
                        float thumbSize = ComposeDimensKt.scaledDp(38, innerComposer) / 2.0F;
                        float trackHeight = ComposeDimensKt.scaledDp(12, innerComposer) / 2.0F;
                        float maxWidth = boxScope.a();
                        u2.e_2 travel = new u2.e_2(maxWidth - thumbSize);
                        u2.e_2 zero = new u2.e_2(0);
                        // The thumb travels the width minus its own size, clamped at zero. For a
                        // width of 300 and a thumb of 19, travel is 281. At fraction 0.5 the fill
                        // is 150 wide and the thumb sits at 140.5. At fraction 1 its right edge
                        // reaches 281 + 19 = 300, the end of the track.
                        float thumbTravel = (travel.compareTo(zero) < 0 ? zero : travel).a;
                        float progress = fraction;
                        androidx.compose.ui.Modifier.Companion innerCompanion = androidx.compose.ui.Modifier.Companion;
                        h1.b_2 alignment = h1.a_2.a_3.d;
                        androidx.compose.ui.Modifier trackModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(boxScope.b(innerCompanion,
                                alignment)), trackHeight);
                        long trackColor = f2.b_2.a(2131034362, innerComposer);
                        float radius = 999;
                        // The full-width track comes first, with trackHeight and the fixed radius.
                        // The second shape uses the same alignment and height, with its width set
                        // to maxWidth * progress.
                        m0.d_2.a(androidx.compose.foundation.c_2.b(trackModifier, trackColor, q0.f_2.a(radius)), innerComposer, 0);
                        m0.d_2.a(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.g(boxScope.b(innerCompanion,
                                alignment), maxWidth * progress), trackHeight), f2.b_2.a(2131034239, innerComposer), q0.f_2.a(radius)), innerComposer, 0);
                        // The thumb image is offset horizontally by thumbTravel * progress and
                        // sized to thumbSize, so it moves along the track in step with the fill.
                        j0.n0_2.a(f2.d_2.a(2131492865, innerComposer), null,
                                androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.b_2.a(boxScope.b(innerCompanion,
                                alignment), thumbTravel * progress, 0.0F, 2), thumbSize), null, null, 0.0F, null, innerComposer, 56, 120);
                    }
                    return Unit.INSTANCE;
                }

                public ProgressTrack() {
                    super(3);
                }
            }
            // The track box spans the remaining row width and is scaledDp(44) / 2 tall; its
            // content is the ProgressTrack lambda above.
            m0.h_2.a(androidx.compose.foundation.layout.d_2.d(m0.a0_2.b(), ComposeDimensKt.scaledDp(44, composer) / 2.0F), null, false,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1347541423, true, new ProgressTrack()), composer, 3072, 6);
            // The label is the raw integer followed by "%", so 42 gives "42%". It is padded on the
            // left by scaledDp(14) / 2 and drawn at size 13.
            String label = percent + "%";
            long labelColor = f2.b_2.a(2131034321, composer);
            long labelSize = a6.b_2.K(13);
            u0.o_2.b(label, androidx.compose.foundation.layout.c_2.d(companion, ComposeDimensKt.scaledDp(14, composer) / 2.0F, 0.0F, 0.0F, 0.0F, 14), labelColor,
                    labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
            c.h_2.c(composer, false, true, false, false);
        }
        // A null restart scope means nothing needs this function re-run; otherwise Restart is
        // registered to call it again.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            androidx.compose.ui.Modifier restartModifier = actualModifier;
            final class Restart extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object o1, Object o2) {
                    androidx.compose.runtime.Composer nextComposer = (androidx.compose.runtime.Composer) o1;
                    ((Number) o2).intValue();
                    // The restart reuses the captured arguments and sets bit 0 of changed through
                    // updateChangedFlags, marking the call as a restart.
                    IxlaLorProgressKt.drawPercentLoader(percent, fraction, restartModifier, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultFlags);
                    return Unit.INSTANCE;
                }

                public Restart() {
                    super(2);
                }
            }
            restartScope.updateScope(new Restart());
        }
    }

    /**
     * Same default-bit layout as drawPercentLoader, plus bit 3 for onBackground, whose slot lies
     * at bits 10–12 of changed.
     */
    public static final void drawGeneratingPanel(int percent, float fraction, boolean enabled, Function0 onBackground, androidx.compose.runtime.Composer parentComposer, int changed, int defaultFlags) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(1609899345);
        int dirty;
        if ((defaultFlags & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(percent) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaultFlags & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(fraction) ? 32 : 16;
        }
        if ((defaultFlags & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            // enabled goes through the composer's boolean comparison and sets 256 when changed or
            // 128 when the same.
            dirty |= composer.c(enabled) ? 256 : 128;
        }
        int actionDefault = defaultFlags & 8;
        Function0 action;
        if (actionDefault != 0) {
            dirty |= 0xc00;
            action = onBackground;
        } else if ((changed & 0x1c00) == 0) {
            action = onBackground;
            // For the callback, changedInstance compares object identity, so a new lambda on each
            // call counts as a change.
            dirty |= composer.changedInstance(onBackground) ? 2048 : 1024;
        } else {
            action = onBackground;
        }
        // 0x16db masks the changed/same bit of all four slots. 1170 = 2 + 16 + 128 + 1024 means
        // every argument is the same, so the body is skipped.
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A defaulted callback becomes NoopAction.INSTANCE. The restart below captures this
            // resolved action, not the raw parameter.
            action = actionDefault != 0 ? NoopAction.INSTANCE : action;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fullSize = androidx.compose.foundation.layout.d_2.b(companion);
            long baseColor = m1.s_2.c;
            // The outer box fills the screen on baseColor; an image drawn over the full size
            // follows as its first child.
            androidx.compose.ui.Modifier background = androidx.compose.foundation.c_2.c(fullSize, baseColor);
            composer.startReplaceableGroup(733328855);
            z1.v_2 boxPolicy = m0.d_2.c(h1.a_2.a_3.a, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int keyHash = composer.y();
            CompositionLocalMap localMap = composer.N();
            b2.e_2.R.getClass();
            e_2$a nodeFactory = b2.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda boxContent = z1.m_2.a(background);
            w0.d_2 applier = composer.a_5;
            if (!(applier instanceof w0.d_2)) {
                androidx.viewbinding.ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.M) {
                composer.s(nodeFactory);
            } else {
                composer.v();
            }
            e_2$a_2$b setMeasurePolicy = b2.e_2.a_2.e;
            androidx.viewbinding.ViewBindings.H(composer, boxPolicy, setMeasurePolicy);
            e_2$a_2$d setLocalMap = b2.e_2.a_2.d_4;
            androidx.viewbinding.ViewBindings.H(composer, localMap, setLocalMap);
            e_2$a_2$a setKeyHash = b2.e_2.a_2.f;
            if (composer.M || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                b4.a_2.h(keyHash, composer, keyHash, setKeyHash);
            }
            ComposeContentKt.invokeContent(0, boxContent, new SkippableUpdater<>(composer), composer, 2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            j0.n0_2.a(f2.d_2.a(2131492864, composer), null, androidx.compose.foundation.layout.d_2.b(companion), null, z1.f_2.a_2.b,
                    0.0F, null, composer, 25016, 104);
            h1.b_2 bottomAlignment = h1.a_2.a_3.g;
            // The gradient strip sits at the bottom, fills the width and is scaledDp(360) / 2
            // tall.
            androidx.compose.ui.Modifier gradientModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(boxScope.b(companion, bottomAlignment)),
                    ComposeDimensKt.scaledDp(360, composer) / 2.0F);
            m1.s_2[] colors = new m1.s_2[3];
            // Three stops are built from baseColor with the second argument 0 and 0.86, plus
            // baseColor itself. They run vertically from y = 0 to infinity, so the strip ends on
            // the base color at the bottom.
            long transparent = m1.s_2.b(baseColor, 0.0F);
            colors[0] = new m1.s_2(transparent);
            long translucent = m1.s_2.b(baseColor, 0.86F);
            colors[1] = new m1.s_2(translucent);
            colors[2] = new m1.s_2(baseColor);
            List colorList = b2.c0_2.T(colors);
            long gradientStart = b2.c0_2.b(0.0F, 0.0F);
            long gradientEnd = b2.c0_2.b(0.0F, Float.POSITIVE_INFINITY);
            m0.d_2.a(androidx.compose.foundation.c_2.a(gradientModifier, new m1.c0_2(colorList, gradientStart, gradientEnd, 0)), composer, 0);
            // The bottom column is inset by scaledDp(45) / 2 on both sides and scaledDp(58) / 2 at
            // the bottom.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.d_2.c(boxScope.b(companion, bottomAlignment)),
                    ComposeDimensKt.scaledDp(45, composer) / 2.0F, 0.0F, ComposeDimensKt.scaledDp(45, composer) / 2.0F, ComposeDimensKt.scaledDp(58, composer) / 2.0F, 2);
            h1.b_2.a_2 horizontalAlignment = h1.a_2.a_3.k;
            composer.startReplaceableGroup(-483455358);
            z1.v_2 columnPolicy = m0.k_2.a(m0.a_2.c, horizontalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = composer.y();
            CompositionLocalMap columnLocalMap = composer.N();
            androidx.compose.runtime.internal.ComposableLambda columnContent = z1.m_2.a(columnModifier);
            if (!(applier instanceof w0.d_2)) {
                androidx.viewbinding.ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.M) {
                composer.s(nodeFactory);
            } else {
                composer.v();
            }
            androidx.viewbinding.ViewBindings.H(composer, columnPolicy, setMeasurePolicy);
            androidx.viewbinding.ViewBindings.H(composer, columnLocalMap, setLocalMap);
            if (composer.M || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                b4.a_2.h(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            ComposeContentKt.invokeContent(0, columnContent, new SkippableUpdater<>(composer), composer, 2058660585);
            // The message gives a fixed estimate of about 95 seconds; it does not change with
            // percent.
            u0.o_2.b("AI生成中，耗时大约95秒，请耐心等待......",
                    null, f2.b_2.a(2131034322, composer), a6.b_2.K(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 3078, 0, 131058);
            drawPercentLoader(percent, fraction,
                    androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.d_2.c(companion), 0.0F,
                    ComposeDimensKt.scaledDp(18, composer) / 2.0F, 0.0F, 0.0F, 13), composer, dirty & 0xe | dirty & 0x70, 0);
            androidx.compose.ui.Modifier buttonModifier = c.b0_2.m(androidx.compose.foundation.layout.c_2.d(companion, 0.0F, ComposeDimensKt.scaledDp(32, composer) / 2.0F, 0.0F,
                    0.0F, 13), enabled ? 1.0F : 0.4F);
            composer.startReplaceableGroup(1157296644);
            boolean actionChanged = composer.changed(action);
            Object onClick = composer.rememberedValue();
            // The click wrapper is rebuilt only when the action changed or nothing is remembered
            // yet, so recompositions with the same action reuse one BackgroundClickAction.
            if (actionChanged || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClick = new BackgroundClickAction(action);
                composer.updateRememberedValue(onClick);
            }
            composer.endReplaceableGroup();
            // enabled is passed to the click modifier as well as to the dimming value, so the row
            // follows the flag both in how it looks and in whether it reacts.
            androidx.compose.ui.Modifier clickableModifier = androidx.compose.foundation.e_2.c(buttonModifier, enabled, (Function0) onClick, 6);
            h1.b_2.b_3 verticalAlignment = h1.a_2.a_3.i;
            var horizontalArrangement = m0.a_2.e;
            composer.startReplaceableGroup(693286680);
            z1.v_2 rowPolicy = m0.y_2.a(horizontalArrangement, verticalAlignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int rowKeyHash = composer.y();
            CompositionLocalMap rowLocalMap = composer.N();
            androidx.compose.runtime.internal.ComposableLambda rowContent = z1.m_2.a(clickableModifier);
            if (!(applier instanceof w0.d_2)) {
                androidx.viewbinding.ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.M) {
                composer.s(nodeFactory);
            } else {
                composer.v();
            }
            androidx.viewbinding.ViewBindings.H(composer, rowPolicy, setMeasurePolicy);
            androidx.viewbinding.ViewBindings.H(composer, rowLocalMap, setLocalMap);
            if (composer.M || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                b4.a_2.h(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ComposeContentKt.invokeContent(0, rowContent, new SkippableUpdater<>(composer), composer, 2058660585);
            // The button label reads "转入后台执行", which means move the task to the background.
            u0.o_2.b("转入后台执行", null, f2.b_2.a(2131034262, composer), a6.b_2.K(15), null,
                    n2.p_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            // One closing call for each of the three layouts opened above (box, column, row);
            // drawPercentLoader uses a single one for its row.
            c.h_2.c(composer, false, true, false, false);
            c.h_2.c(composer, false, true, false, false);
            c.h_2.c(composer, false, true, false, false);
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // ComposeRecomposeAction is handed the resolved action, changed and defaultFlags, so
            // the restarted call sees the same defaults.
            restartScope.updateScope(new ComposeRecomposeAction(percent, fraction, enabled, action, changed, defaultFlags));
        }
    }
}
