/*
 * Drives a MyCropImageView through one animation by interpolating two of its fields from start
 * values and per-unit deltas given at construction. While the animation runs, the view's animating
 * flag is true and each frame updates angle and scale and redraws. At the end, the target values
 * are set exactly, the initial frame rect is cleared and the layout is rebuilt from the stored
 * view size.
 */
package app.crop2;

import com.isseiaoki.simplecropview.animation.SimpleValueAnimatorListener;

import com.milaren.asp.view.crop.MyCropImageView;

public final class CropAnimationCallback implements SimpleValueAnimatorListener {
    public final float offsetDelta;
    public final float scaleDelta;
    public final float startOffset;
    public final float startScale;
    public final float targetOffset;
    public final float targetRotation;
    public final MyCropImageView view;

    public CropAnimationCallback(MyCropImageView myCropImageView, float startScale, float scaleDelta, float startOffset, float offsetDelta, float targetRotation, float targetOffset) {
        this.view = myCropImageView;
        this.startScale = startScale;
        this.scaleDelta = scaleDelta;
        this.startOffset = startOffset;
        this.offsetDelta = offsetDelta;
        this.targetRotation = targetRotation;
        this.targetOffset = targetOffset;
    }

    @Override
    public final void onAnimationStarted() {
        this.view.animating = true;
    }

    @Override
    public final void onAnimationFinished() {
        // The end angle is wrapped into one turn, for example a target of 450 becomes 90 and a
        // target of -90 stays -90.
        this.view.angle = this.targetRotation % 360.0f;
        // The final scale is set from targetOffset, not from startOffset plus offsetDelta.
        this.view.scale = this.targetOffset;
        MyCropImageView myCropImageView = this.view;
        // The initial frame rect is cleared before the layout is rebuilt with the stored width and
        // height.
        myCropImageView.initialFrameRect = null;
        myCropImageView.setupLayout(myCropImageView.viewWidth, myCropImageView.viewHeight);
        this.view.animating = false;
    }

    @Override
    public final void onAnimationUpdated(float fraction) {
        MyCropImageView myCropImageView = this.view;
        // The angle is startScale plus scaleDelta scaled by fraction, for example 0 + 90 × 0.5
        // gives 45 halfway through.
        myCropImageView.angle = (this.scaleDelta * fraction) + this.startScale;
        myCropImageView.scale = (fraction * this.offsetDelta) + this.startOffset;
        myCropImageView.updateMatrix();
        // The matrix is updated before invalidating, so the redraw uses this frame's angle and
        // scale.
        this.view.invalidate();
    }
}
