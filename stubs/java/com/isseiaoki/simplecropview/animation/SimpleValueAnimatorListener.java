package com.isseiaoki.simplecropview.animation;

/** Stand-in for SimpleCropView's animation listener: start, progress (0..1), end. */
public interface SimpleValueAnimatorListener {
    void onAnimationStarted();

    void onAnimationUpdated(float scale);

    void onAnimationFinished();
}
