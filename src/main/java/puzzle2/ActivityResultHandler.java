/*
 * Handles a returned activity result. When the result code is OK and the data carries a non-empty
 * "path" extra, it loads that image and hands it to a PuzzlePieceCallback, which puts it into the
 * fragment's puzzle view. It returns Unit so it can serve as a Kotlin one-argument function.
 */
package puzzle2;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.ActivityResult;

import app.image.ImageLoader;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.screen.StatusBarUtil;

import app.format2.ActivityUtil;

import kotlin.Unit;

public final class ActivityResultHandler extends Lambda implements Function1 {
    public final PuzzleLayoutEditFragment fragment;
    public ActivityResultHandler(PuzzleLayoutEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        ActivityResult result = (ActivityResult) o;
        // -1 is Activity.RESULT_OK
        if(result.getResultCode() == -1) {
            Intent dataIntent = result.getData();
            String selectedPath = dataIntent.getStringExtra("path");
            if(!ActivityUtil.isEmptyValue(selectedPath)) {
                FragmentActivity activity = this.fragment.getActivity();
                // getActivity is null once the fragment is detached, and the load is then skipped
                // because it needs the activity for context and screen width.
                if(activity != null) {
                    // The screen width is passed as both the target width and the target height.
                    ImageLoader.loadBitmap(activity,selectedPath,StatusBarUtil.INSTANCE.getScreenWidth(activity),StatusBarUtil.INSTANCE.getScreenWidth(activity),new PuzzlePieceCallback(fragment,selectedPath));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
