/*
 * Supplies the d_2 superclass with a ripple-wrapped shape background and with state-driven
 * elevation animation built on the framework StateListAnimator. f builds the shape drawable b, may
 * stack a BorderDrawable d beneath it, and wraps the result in a RippleDrawable that is stored in
 * both c and e; l later recolours that ripple. j maps each state set declared on d_2 to an
 * animator that sets the elevation of x at once and animates its translationZ, then installs them
 * all on x. n and e derive a centring inset from k and the size dimension of x.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import color.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ripple.RippleUtils;

import shape.ShapeAppearance;
import shape.ShapeDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class FabDelegateLollipop extends com.google.android.material.floatingactionbutton.d_2 {

    /**
     * Always reports itself stateful, so a caller that checks isStateful before passing state
     * changes on will always pass them to this drawable.
     */
    public static final class StrokedShapeDrawable extends ShapeDrawable {
        public StrokedShapeDrawable(ShapeAppearance shapeAppearanceModel) {
            super(shapeAppearanceModel);
        }

        @Override
        public final boolean isStateful() {
            return true;
        }
    }

    public FabDelegateLollipop(
            FloatingActionButton view, FloatingActionButton.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    @Override
    public final float d() {
        // Reads the elevation of x directly rather than keeping a separate copy.
        return x.getElevation();
    }

    @Override
    public final void f(
            ColorStateList backgroundTint,
            PorterDuff.Mode backgroundTintMode,
            ColorStateList rippleColor,
            int borderWidth) {
        // Now we create a setup background drawable.
        b = createShapeDrawable();
        b.setTintList(backgroundTint);
        // A null mode keeps the drawable's default tint mode.
        if (backgroundTintMode != null) {
            b.setTintMode(backgroundTintMode);
        }
        b.applyContext(x.getContext());

        Drawable rippleContent;
        // With a border, combine the border and shape drawables in a layer drawable
        if (borderWidth > 0) {
            Context context = x.getContext();
            // Both this call and createShapeDrawable require a to be set before f runs; otherwise
            // Objects.requireNonNull throws NullPointerException.
            BorderDrawable borderDrawable = new BorderDrawable(Objects.requireNonNull(a));
            borderDrawable.topOuterStrokeColor =
                    ColorUtils.Resolver.resolveColor(context, R.color.design_fab_stroke_top_outer_color);
            borderDrawable.topInnerStrokeColor =
                    ColorUtils.Resolver.resolveColor(context, R.color.design_fab_stroke_top_inner_color);
            borderDrawable.endInnerStrokeColor =
                    ColorUtils.Resolver.resolveColor(context, R.color.design_fab_stroke_end_inner_color);
            borderDrawable.endOuterStrokeColor =
                    ColorUtils.Resolver.resolveColor(context, R.color.design_fab_stroke_end_outer_color);
            float width = borderWidth;
            // The width guard skips rebuilding the stroke when nothing changed; the paint stroke
            // is 1.3333 times the width, so a width of 3 gives a stroke of 4.0.
            if (borderDrawable.borderWidth != width) {
                borderDrawable.borderWidth = width;
                borderDrawable.paint.setStrokeWidth(width * 1.3333F);
                borderDrawable.invalidateShader = true;
                borderDrawable.invalidateSelf();
            }
            // The colour is picked for the drawable's current state and falls back to the previous
            // colour; a null tint keeps the previous colour.
            if (backgroundTint != null) {
                borderDrawable.currentBorderTintColor = backgroundTint.getColorForState(
                        borderDrawable.getState(), borderDrawable.currentBorderTintColor);
            }
            borderDrawable.borderTint = backgroundTint;
            // The shader is invalidated here as well, because the tint may change even when the
            // width does not.
            borderDrawable.invalidateShader = true;
            borderDrawable.invalidateSelf();
            d = borderDrawable;
            // LayerDrawable draws its layers in array order, so the border is drawn first and the
            // shape is painted over it.
            Drawable[] layers = {d, b};
            rippleContent = new LayerDrawable(layers);
        } else {
            // Clearing d removes any border drawable left over from an earlier call.
            d = null;
            rippleContent = b;
        }
        ColorStateList rippleColorSanitized = RippleUtils.sanitizeRippleColor(rippleColor);
        // Now we update the ripple to wrap the background drawable
        c = new RippleDrawable(rippleColorSanitized, rippleContent, null);
        // e and c refer to the same ripple, so recolouring c in l also changes e.
        e = c;
    }

    @Override
    public final boolean n() {
        // True when this$0.k is set, or when f is set and the size dimension of x is smaller than
        // k.
        return ((FloatingActionButton.b_2) y).this$0.k
                || (f && x.getSizeDimension() < k);
    }

    @Override
    public final void o() {}

    @Override
    public final void e(Rect padding) {
        if (((FloatingActionButton.b_2) y).this$0.k) {
            super.e(padding);
        } else {
            int inset = 0;
            if (f && x.getSizeDimension() < k) {
                // Integer division centres the shape: k of 48 and a size of 41 give an inset of 3
                // on each side; the inset is 0 otherwise.
                inset = (k - x.getSizeDimension()) / 2;
            }
            padding.set(inset, inset, inset, inset);
        }
    }

    @Override
    public final void g() {}

    @Override
    public final void h() {
        p();
    }

    @Override
    public final void i(int[] stateSet) {}

    @Override
    public final void j(float elevation, float hoveredFocusedElevation, float pressedElevation) {
        final StateListAnimator stateListAnimator = new StateListAnimator();

        // StateListAnimator uses the first state set that matches, in the order added, so F takes
        // precedence over G, H and I, and K is checked last.
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d_2.F,
                createElevationAnimator(elevation, pressedElevation));
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d_2.G,
                createElevationAnimator(elevation, hoveredFocusedElevation));
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d_2.H,
                createElevationAnimator(elevation, hoveredFocusedElevation));
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d_2.I,
                createElevationAnimator(elevation, hoveredFocusedElevation));

        final AnimatorSet set = new AnimatorSet();
        final List<Animator> animatorsSet = new ArrayList<>();

        // A duration of 0 applies the elevation immediately as the first step of the sequence.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(x, "elevation", elevation).setDuration(0);
        animatorsSet.add(animator);

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // With a single value, ofFloat animates to the translationZ that x has when j runs,
            // which on API levels up to N adds a 100 ms hold before the drop.
            ObjectAnimator elevationAnimator = ObjectAnimator.ofFloat(x, View.TRANSLATION_Z,
                    x.getTranslationZ())
                    .setDuration(100);
            animatorsSet.add(elevationAnimator);
        }

        final ObjectAnimator translationAnimator =
                ObjectAnimator.ofFloat(x, View.TRANSLATION_Z, 0f).setDuration(100);
        animatorsSet.add(translationAnimator);

        // The steps run one after another: elevation is set, then the optional hold, then
        // translationZ falls to 0, taking 200 ms up to N and 100 ms above it.
        set.playSequentially(animatorsSet.toArray(new Animator[0]));
        set.setInterpolator(com.google.android.material.floatingactionbutton.d_2.E);

        stateListAnimator.addState(com.google.android.material.floatingactionbutton.d_2.J, set);
        stateListAnimator.addState(
                com.google.android.material.floatingactionbutton.d_2.K,
                createElevationAnimator(0f, 0f));

        // Replaces any state list animator previously installed on x.
        x.setStateListAnimator(stateListAnimator);
        if (n()) {
            p();
        }
    }

    public final ShapeDrawable createShapeDrawable() {
        return new StrokedShapeDrawable(Objects.requireNonNull(a));
    }

    @Override
    public final void l(ColorStateList color) {
        // After f runs, c is a RippleDrawable, so only the ripple colour changes; any other
        // drawable falls back to the superclass.
        if (c instanceof RippleDrawable) {
            ((RippleDrawable) c).setColor(RippleUtils.sanitizeRippleColor(color));
        } else {
            super.l(color);
        }
    }

    /**
     * Sets the elevation at once while translationZ animates to the given value over 100 ms; j
     * passes pressedElevation or hoveredFocusedElevation here, and 0 for K.
     */
    public final AnimatorSet createElevationAnimator(
            float elevation, float translationZ) {
        AnimatorSet set = new AnimatorSet();

        Animator animator = ObjectAnimator.ofFloat(x, "elevation", elevation).setDuration(0);

        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(x,
                View.TRANSLATION_Z, translationZ).setDuration(100);

        set.play(animator).with(translationAnimator);
        set.setInterpolator(com.google.android.material.floatingactionbutton.d_2.E);

        return set;
    }
}
