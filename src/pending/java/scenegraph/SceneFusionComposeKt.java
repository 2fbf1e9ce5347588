/*
 * Renders pieces of the scene fusion screen in Jetpack Compose. These are a card that layers a
 * background, a camera drawable, a placeholder driven by state and progress, and a clickable
 * button with a fixed label; an element built from two singleton helpers; and a column holding a
 * progress child. Every function follows one pattern. It opens a restart group and folds the
 * caller's changed and defaults masks into a dirty mask. It skips the body when the composer
 * allows and nothing changed, otherwise it emits the layout. Finally it registers a restart lambda
 * that calls the function again with the same arguments.
 */
package scenegraph;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.node.e_2$a;

import b2.e_2$a_2$a;
import b2.e_2$a_2$b;
import b2.e_2$a_2$d;

import com.milaren.asp.R;

import app.compose.ComposeDimens;
import app.compose.ComposeDimensKt;
import compose.LayoutContentKt;

import androidx.viewbinding.ViewBindings;

import m1.q0_2;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

public final class SceneFusionComposeKt {
    public static final void BackgroundTaskCard(int state, float progress, boolean enabled, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.Composer parentComposer, int changed, int defaults) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-1330970008);
        // Each parameter owns a three-bit slot in changed and dirty: state uses bits 1-3 (mask
        // 14), progress bits 4-6 (112), enabled bits 7-9 (896) and onClick bits 10-12 (7168). A
        // slot the caller already filled is kept. A defaulted parameter writes 6 shifted into its
        // slot. An explicit parameter is checked with the composer, which writes the lower value
        // (2, 16, 128, 1024) when unchanged and the higher one (4, 32, 256, 2048) when changed.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (true != composer.changed(state) ? 2 : 4);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= true != composer.changed(progress) ? 16 : 32;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((896 & changed) == 0) {
            dirty |= true != composer.c(enabled) ? 128 : 256;
        }
        int onClickDefault = defaults & 8;
        kotlin.jvm.functions.Function0 action = onClick;
        if (onClickDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= true != composer.changedInstance(onClick) ? 1024 : 2048;
        }
        // Skips only when the composer is skipping and every masked slot holds its unchanged
        // value: 1170 is 2 + 16 + 128 + 1024. A defaulted slot also passes, since 6 masked by that
        // slot's bits 2 and 8 gives 2.
        if ((dirty & 5851) != 1170 || !composer.getSkipping()) {
            if (onClickDefault != 0) {
                // The EmptyAction default is substituted only when the body runs.
                action = EmptyAction.INSTANCE;
            }
            ComposeDimens dimens = ComposeDimensKt.rememberDimens(composer);
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier background = androidx.compose.foundation.c_2.c(androidx.compose.foundation.layout.d_2.b(modifier), f2.b_2.a(R.color.gray_100, composer));
            composer.startReplaceableGroup(733328855);
            z1.v_2 measurePolicy = m0.d_2.c(h1.a_2.a_3.a, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.y();
            CompositionLocalMap localMap = composer.N();
            b2.e_2.R.getClass();
            e_2$a constructor = b2.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda content = z1.m_2.a(background);
            w0.d_2 applier = composer.a_5;
            if (!(applier instanceof w0.d_2)) {
                ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.M) {
                composer.s(constructor);
            } else {
                composer.v();
            }
            e_2$a_2$b setMeasurePolicy = b2.e_2.a_2.e;
            ViewBindings.H(composer, measurePolicy, setMeasurePolicy);
            e_2$a_2$d setLocalMap = b2.e_2.a_2.d_4;
            ViewBindings.H(composer, localMap, setLocalMap);
            e_2$a_2$a setKeyHash = b2.e_2.a_2.f;
            if (composer.M || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                b4.a_2.h(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            LayoutContentKt.invokeContent(0, content, new SkippableUpdater<>(composer), composer, 2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            j0.n0_2.a(f2.d_2.a(R.drawable.agi_bot_camera, composer), null, androidx.compose.foundation.layout.d_2.b(modifier), null, z1.f_2.a_2.b, 0.0F, null, composer, 25016, 104);
            // The placeholder content receives state, progress, the dimens and the whole dirty
            // mask, so it can read the same change bits.
            m0.h_2.a(androidx.compose.foundation.layout.d_2.b(modifier), null, false, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1305542668, true, new GeneratingPlaceholder(state, dimens, progress, dirty)), composer, 3078, 6);
            // The button's modifier chain takes the value 1.0 or 0.4 chosen by enabled, the white
            // colour, and the dp values 54, 81, 215, 40 and 999.
            androidx.compose.ui.Modifier button = androidx.compose.foundation.c_2.b(c.b0_2.m(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.g(androidx.compose.foundation.layout.c_2.a(boxScope.b(modifier, h1.a_2.a_3.g), ComposeDimensKt.dp(54, composer), ComposeDimensKt.dp(81, composer)), ComposeDimensKt.dp(215, composer)), ComposeDimensKt.dp(40, composer)), enabled ? 1.0F : 0.4F), f2.b_2.a(R.color.white, composer), q0.f_2.a(ComposeDimensKt.dp(999, composer)));
            float borderWidth = ComposeDimensKt.dp(1, composer);
            long borderColor = f2.b_2.a(R.color.black_slightly, composer);
            q0.e_2 borderShape = q0.f_2.a(ComposeDimensKt.dp(999, composer));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$this$border");
            q0_2 borderBrush = new q0_2(borderColor);
            // The border element uses 1 dp, the black_slightly colour, and a shape built from the
            // same 999 dp value as the background shape.
            androidx.compose.ui.Modifier bordered = button.l(new BorderModifierNodeElement(borderWidth, borderBrush, borderShape));
            composer.startReplaceableGroup(1157296644);
            boolean actionChanged = composer.changed(action);
            Object onClickCallback = composer.rememberedValue();
            // The click wrapper is remembered. A new InvokeCallback is made only when nothing is
            // stored yet or when action has changed, so recompositions with the same action reuse
            // one object.
            if (actionChanged || onClickCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                onClickCallback = new InvokeCallback(action);
                composer.updateRememberedValue(onClickCallback);
            }
            composer.endReplaceableGroup();
            // enabled is passed in again here, together with the remembered callback.
            androidx.compose.ui.Modifier clickable = androidx.compose.foundation.e_2.c(bordered, enabled, (kotlin.jvm.functions.Function0) onClickCallback, 6);
            h1.b_2 center = h1.a_2.a_3.e;
            composer.startReplaceableGroup(733328855);
            z1.v_2 innerMeasurePolicy = m0.d_2.c(center, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int innerKeyHash = composer.y();
            CompositionLocalMap innerLocalMap = composer.N();
            androidx.compose.runtime.internal.ComposableLambda innerContent = z1.m_2.a(clickable);
            if (!(applier instanceof w0.d_2)) {
                ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.M) {
                composer.s(constructor);
            } else {
                composer.v();
            }
            ViewBindings.H(composer, innerMeasurePolicy, setMeasurePolicy);
            ViewBindings.H(composer, innerLocalMap, setLocalMap);
            if (composer.M || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                b4.a_2.h(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            LayoutContentKt.invokeContent(0, innerContent, new SkippableUpdater<>(composer), composer, 2058660585);
            // The fixed label is drawn with dimens.sp(18) and the black_slightly colour.
            u0.o_2.b("转入后台执行", null, f2.b_2.a(R.color.black_slightly, composer), dimens.sp(18), null, n2.p_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131026);
            c.h_2.c(composer, false, true, false, false);
            c.h_2.c(composer, false, true, false, false);
        } else {
            // Nothing changed and the composer allows skipping, so the previous output of this
            // group is kept.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the same changed and defaults masks this call received, so a
            // restart recomputes dirty the same way. It receives action after any defaulting.
            scope.updateScope(new SceneActionButtonHost(state, progress, enabled, action, changed, defaults));
        }
    }

    public static final void SceneFusionIcon(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer parentComposer, int changed, int defaults) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(852542273);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // Only modifier has a slot here: 4 when changed, 2 when unchanged and 6 when
            // defaulted. The skip test masks with 11 and compares to 2, and 6 & 11 is also 2.
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) != 2 || !composer.getSkipping()) {
            if (modifierDefault != 0) {
                // Falls back to the empty Modifier.Companion, applied only when the body runs.
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            // modifier is the callee's second argument, so its slot shifts left by 3 into bits 4-6
            // (mask 0x70): a dirty of 4 becomes 32. 0x186 adds 6 and 384 as fixed slots for the
            // first and third arguments, the two singleton instances.
            v2.c_2.b(GifImageLoader.INSTANCE, modifier, ImageViewFactory.INSTANCE, composer, dirty << 3 & 0x70 | 0x186, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentWrapperComposable(modifier, changed, defaults));
        }
    }

    public static final void SectionColumn(float progress, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer parentComposer, int changed, int defaults) {
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-1803345265);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // progress takes bits 1-3 and modifier bits 4-6, so the all-unchanged value under mask 91
        // is 2 + 16 = 18.
        if ((dirty & 91) != 18 || !composer.getSkipping()) {
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            if (modifierDefault != 0) {
                modifier = emptyModifier;
            }
            h1.b_2.a_2 alignment = h1.a_2.a_3.k;
            composer.startReplaceableGroup(-483455358);
            z1.v_2 measurePolicy = m0.k_2.a(m0.a_2.c, alignment, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.y();
            CompositionLocalMap localMap = composer.N();
            b2.e_2.R.getClass();
            e_2$a constructor = b2.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda content = z1.m_2.a(modifier);
            // Worked through, the modifier slot sits within 0x70 before the shift by 9, which
            // moves it to bits 13-15, outside 0x1c00. So contentFlags is 6 for every dirty, and
            // the flag passed below is 6 >> 3 & 0x70 = 0.
            int contentFlags = ((dirty >> 3 & 0xe | 0x180) << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(composer.a_5 instanceof w0.d_2)) {
                ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.M) {
                composer.s(constructor);
            } else {
                composer.v();
            }
            ViewBindings.H(composer, measurePolicy, b2.e_2.a_2.e);
            ViewBindings.H(composer, localMap, b2.e_2.a_2.d_4);
            e_2$a_2$a setKeyHash = b2.e_2.a_2.f;
            if (composer.M || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                b4.a_2.h(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            content.invoke(new SkippableUpdater<>(composer), composer, contentFlags >> 3 & 0x70);
            composer.startReplaceableGroup(2058660585);
            // The progress child gets dp(75) and dp(6) and a lambda built from progress alone, so
            // progress is the only parameter that reaches it.
            m0.h_2.a(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.d_2.c(emptyModifier), ComposeDimensKt.dp(75, composer), 0.0F, 2), ComposeDimensKt.dp(6, composer)), null, false, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 734981979, true, new ProgressBarComposable(progress)), composer, 3072, 6);
            c.h_2.c(composer, false, true, false, false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Like the other two functions, it restarts with the masks it received and the
            // possibly defaulted modifier.
            scope.updateScope(new LayoutWrapperComposable(progress, modifier, changed, defaults));
        }
    }
}
