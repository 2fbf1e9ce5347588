package puzzle2;

import android.content.Intent;

import b4.w_2;

import f.a_2;

import app.image.ImageLoader;

import jq.l_2;

import kq.m_2;

import app.screen.StatusBarUtil;

import util.ActivityUtil;

import wp.n_2;

/**
 * Handles the picker's result and loads the chosen image at screen width for both bounds.
 */
public final class ActivityResultHandler extends m_2 implements l_2 {
    public final PuzzleLayoutEditFragment fragment;
    public ActivityResultHandler(PuzzleLayoutEditFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object P(Object o) {
        a_2 result = (a_2) o;
        // -1 is Activity.RESULT_OK
        if(result.a == -1) {
            Intent dataIntent = result.b;
            // A cancelled or non-OK result is dropped; an empty or missing path is dropped too.
            String selectedPath = dataIntent.getStringExtra("path");
            if(!ActivityUtil.isEmpty(selectedPath)) {
                w_2 activity = this.fragment.Q();
                // Without an attached activity there is no context to load with, so the result is
                // dropped.
                if(activity != null) {
                    ImageLoader.loadBitmap(activity,selectedPath,StatusBarUtil.getScreenWidth(activity),StatusBarUtil.getScreenWidth(activity),new PuzzlePieceCallback(fragment,selectedPath));
                }
            }
        }
        return n_2.a;
    }
}
