/*
 * Wraps a call to the activity's watermark removal as a no-argument Kotlin function that returns
 * Unit.
 */
package app.watermark;

import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class StartEditingAction extends Lambda implements Function0 {
	public final RemoveWatermarkActivity activity;
	
	@Override
	public final Object invoke() {
		this.activity.runWatermarkRemoval();
		return Unit.INSTANCE;
	}
	
	public StartEditingAction(RemoveWatermarkActivity activity) {
		// Zero is the Kotlin lambda arity, matching Function0.
		super(0);
		this.activity = activity;
	}
}
