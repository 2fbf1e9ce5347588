/*
 * Resets the watermark editor to its starting state on tap. It clears the zoom, shows the cached
 * bitmap again, and sets the eraser size back to 50. It also restarts the step history from the
 * path given in the launching intent.
 */
package app.watermark;

import android.view.View;

import com.milaren.asp.databinding.ActivityRemoveWatermarkBinding;
import com.milaren.asp.ui.photo.watermark.RemoveWatermarkActivity;

public final class ResetEditorClickListener implements View.OnClickListener {
	public final RemoveWatermarkActivity activity;
	
	@Override
	public final void onClick(View view) {
		RemoveWatermarkActivity activity = this.activity;
		((ActivityRemoveWatermarkBinding) activity.getBinding()).zivIv.reset();
		activity.showBitmap(activity.getCacheBitmap());
		((ActivityRemoveWatermarkBinding) activity.getBinding()).sbvEraserSize.setCurrentValue(50);
		activity.stepPaths.clear();
		String stringExtra = activity.getIntent().getStringExtra("path");
		// A missing "path" extra becomes an empty string, so step 0 always has a value.
		String path = stringExtra == null ? "" : stringExtra;
		activity.stepPaths.append(0, path);
		// The index points back to the first step, so the reset history starts from the original
		// path.
		activity.stepIndex = 0;
	}
	
	public ResetEditorClickListener(RemoveWatermarkActivity activity) {
		this.activity = activity;
	}
}
