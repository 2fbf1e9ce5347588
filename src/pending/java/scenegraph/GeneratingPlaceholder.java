/*
 * Composes the content of a BoxWithConstraints scope as three nested layout nodes: an outer
 * column, a box sized from the shorter constraint side, and a text column inside that box. The box
 * holds the SceneFusionIcon under the text column, which shows the percentage, a SectionColumn and
 * a fixed hint. Each node follows the same sequence: start groups, check the applier, create or
 * reuse the node, set its policy, locals and hash, then emit children. The end calls at the bottom
 * must close these in reverse order.
 */
package scenegraph;

import androidx.compose.ui.node.e_2$a;

import app.compose.ComposeDimens;
import app.compose.ComposeDimensKt;
import b2.e_2$a_2$a;
import b2.e_2$a_2$b;
import b2.e_2$a_2$d;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Placeholder shown while a scene is generating: icon, percentage, section column and wait hint.
 */
public final class GeneratingPlaceholder extends Lambda implements Function3 {
    /**
     * Shown as the percentage text, with a '%' appended.
     */
    public final int sceneIndex;
    /**
     * Scales the font sizes of the percentage text (18) and the hint text (14).
     */
    public final ComposeDimens theme;
    /**
     * Passed unchanged as the first argument of SectionColumn.
     */
    public final float itemSize;
    /**
     * Changed-flag bits from the caller; only the three bits forwarded to SectionColumn are read.
     */
    public final int stateBits;

    /**
     * The three arguments are the BoxWithConstraints scope, the composer and the changed flags;
     * the result is always Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        m0.i_2 scope = (m0.i_2) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$BoxWithConstraints");
        // Skips the body when the scope is unchanged and the composer may skip; 18 is the "static"
        // bit pattern for that.
        if ((((intValue & 0xe) == 0 ? intValue | (composer.changed(scope) ? 4 : 2) : intValue) & 0x5b) == 18 && composer.getSkipping()) {
            // When the low bits 0xe are zero, the scope is probed: changed adds 4, unchanged adds
            // 2. With intValue 0 the result is 2, and 2 & 0x5b is 2, not 18, so a first call with
            // no other bits still composes.
            composer.skipToGroupEnd();
        } else {
            // The maximum width and height from the constraints are wrapped so they can be
            // compared as dimension values.
            float maxWidth = scope.a();
            u2.e_2 widthDp = new u2.e_2(maxWidth);
            float maxHeight = scope.c();
            u2.e_2 heightDp = new u2.e_2(maxHeight);
            // the icon takes 70% of the shorter side
            float f3 = (widthDp.compareTo(heightDp) > 0 ? heightDp : widthDp).a * 0.7F;
            // With a 300 by 200 constraint, the height is smaller, so f3 is 200 × 0.7 = 140; when
            // both sides are equal, compareTo returns 0 and the width is used.
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.d_2.c(scope.b(companion, h1.a_2.a_3.e));
            h1.b_2.a_2 horizontal = h1.a_2.a_3.k;
            // Every start call here is matched by one end call at the bottom; adding or removing a
            // layout level means changing both.
            composer.startReplaceableGroup(-483455358);
            m0.a_2.k_2 vertical = m0.a_2.c;
            z1.v_2 columnPolicy = m0.k_2.a(vertical, horizontal, composer);
            composer.startReplaceableGroup(-1323940314);
            // The composite hash key is read for this node before the node exists, so it can be
            // written to the node further down.
            int i = composer.y();
            CompositionLocalMap localMap = composer.u();
            e_2$a materializeBlock = b2.e_2.a_2.b_4;
            androidx.compose.runtime.internal.ComposableLambda materializerCompositeHash = z1.m_2.a(columnModifier);
            // Only a w0.d_2 applier can host these layout nodes; any other fails immediately.
            if (!(composer.q() instanceof w0.d_2)) {
                ViewBindings.E();
                throw null;
            }
            // Runs before the node is created or reused, and the same order is repeated for each
            // nested node.
            composer.n();
            // While inserting, a new node is created; otherwise the existing one is reused.
            if (composer.j()) {
                composer.s(materializeBlock);
            } else {
                composer.v();
            }
            e_2$a_2$b setMeasurePolicy = b2.e_2.a_2.e;
            // Applies the column's measure policy and then the current local map to the node
            // through the shared update blocks.
            ViewBindings.H(composer, columnPolicy, setMeasurePolicy);
            e_2$a_2$d setLocalMap = b2.e_2.a_2.d_4;
            ViewBindings.H(composer, localMap, setLocalMap);
            e_2$a_2$a setCompositeHash = b2.e_2.a_2.f;
            // The composite hash is written only when inserting or when it changed, avoiding
            // needless updates.
            if (composer.j() || !Intrinsics.areEqual(composer.g(), Integer.valueOf(i))) {
                composer.w(Integer.valueOf(i));
                composer.x(Integer.valueOf(i), setCompositeHash);
            }
            // The modifier is materialized onto the node before any children are emitted.
            materializerCompositeHash.invoke(new SkippableUpdater<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // The box receives f3, the same value the icon modifier uses, so the icon and its box
            // share one size.
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.b_2.a(companion,
                    0.0F, -90, 1)), f3);
            composer.startReplaceableGroup(733328855);
            // Builds the box's measure policy from an alignment and false, read inside the
            // composer.
            z1.v_2 boxPolicy = m0.d_2.c(h1.a_2.a_3.a, false, composer);
            composer.startReplaceableGroup(-1323940314);
            // Each node reads its own hash key and local map; the box repeats the column's node
            // sequence with its own policy.
            int i2 = composer.y();
            CompositionLocalMap localMap2 = composer.u();
            androidx.compose.runtime.internal.ComposableLambda materializerCompositeHash2 = z1.m_2.a(boxModifier);
            if (!(composer.q() instanceof w0.d_2)) {
                ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.j()) {
                composer.s(materializeBlock);
            } else {
                composer.v();
            }
            ViewBindings.H(composer, boxPolicy, setMeasurePolicy);
            ViewBindings.H(composer, localMap2, setLocalMap);
            if (composer.j() || !Intrinsics.areEqual(composer.g(), Integer.valueOf(i2))) {
                composer.w(Integer.valueOf(i2));
                composer.x(Integer.valueOf(i2), setCompositeHash);
            }
            materializerCompositeHash2.invoke(new SkippableUpdater<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
            // The icon is placed inside the box scope with one alignment, and the text column
            // below uses another, so the text is drawn over the icon.
            SceneFusionComposeKt.SceneFusionIcon(boxScope.b(androidx.compose.foundation.layout.d_2.f(companion, f3), h1.a_2.a_3.b), composer, 0, 0);
            androidx.compose.ui.Modifier textColumnModifier = androidx.compose.foundation.layout.d_2.c(boxScope.b(companion, h1.a_2.a_3.g));
            composer.startReplaceableGroup(-483455358);
            z1.v_2 textColumnPolicy = m0.k_2.a(vertical, horizontal, composer);
            composer.startReplaceableGroup(-1323940314);
            // The third node, the text column, repeats the same sequence and reuses the outer
            // column's arrangement values.
            int i3 = composer.y();
            CompositionLocalMap localMap3 = composer.u();
            androidx.compose.runtime.internal.ComposableLambda materializerCompositeHash3 = z1.m_2.a(textColumnModifier);
            if (!(composer.q() instanceof w0.d_2)) {
                ViewBindings.E();
                throw null;
            }
            composer.n();
            if (composer.j()) {
                composer.s(materializeBlock);
            } else {
                composer.v();
            }
            ViewBindings.H(composer, textColumnPolicy, setMeasurePolicy);
            ViewBindings.H(composer, localMap3, setLocalMap);
            if (composer.j() || !Intrinsics.areEqual(composer.g(), Integer.valueOf(i3))) {
                composer.w(Integer.valueOf(i3));
                composer.x(Integer.valueOf(i3), setCompositeHash);
            }
            materializerCompositeHash3.invoke(new SkippableUpdater<>(composer), composer, 0);
            composer.startReplaceableGroup(2058660585);
            // Builds text such as "42%" from sceneIndex.
            String valueOf = b3.c_2.f(new StringBuilder(), this.sceneIndex, '%');
            // Colors are looked up by resource id through the composer.
            long percentColor = f2.b_2.a(2131034271, composer);
            long percentSize = this.theme.toScaledSize(18);
            n2.p_2 fontWeight = n2.p_2.e;
            u0.o_2.b(valueOf, null, percentColor, percentSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026);
            // The section is spaced by scaledDp(14), passed as the second of the four padding
            // values.
            androidx.compose.ui.Modifier sectionModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.d_2.c(companion), 0.0F,
                    ComposeDimensKt.scaledDp(14, composer), 0.0F, 0.0F, 13);
            // Passes the caller's changed bits for itemSize shifted into the first parameter slot.
            SceneFusionComposeKt.SectionColumn(this.itemSize, sectionModifier, composer, (this.stateBits >> 3) & 0xe, 0);
            long hintColor = f2.b_2.a(2131034322, composer);
            long hintSize = this.theme.toScaledSize(14);
            androidx.compose.ui.Modifier hintModifier = androidx.compose.foundation.layout.c_2.d(companion, 0.0F, ComposeDimensKt.scaledDp(20, composer), 0.0F, 0.0F, 13);
            // The hint is a literal string, not a resource, and is always the same whatever the
            // progress.
            u0.o_2.b("AI生成中，耗时大约35秒，请您耐心等待......", hintModifier, hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056);
            // The end calls close the groups and nodes opened above in reverse order; their count
            // must match the opens.
            composer.A();
            composer.B();
            composer.A();
            composer.A();
            // This block closes the box's groups and node, after the text column was closed just
            // above.
            composer.A();
            composer.B();
            composer.A();
            composer.A();
            // The last block closes the outer column, balancing the first three start calls.
            composer.A();
            composer.B();
            composer.A();
            composer.A();
        }
        // Unit is returned whether the body was skipped or composed.
        return Unit.INSTANCE;
    }

    /**
     * Arity 3 given to Lambda matches the three arguments that invoke reads.
     */
    public GeneratingPlaceholder(int i, ComposeDimens composeDimens, float f, int i2) {
        super(3);
        this.sceneIndex = i;
        this.theme = composeDimens;
        this.itemSize = f;
        this.stateBits = i2;
    }
}
