package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

// The one-key results' preview, opened as the results grid opens it ("list" and "position"): it
// shows the picture at the position, holding the switch shows the original (the list's last
// picture) in its place, and save hands the shown position back.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewOneKeyBeautifyImageActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void showsThePictureComparesWithTheOriginalAndSavesThePosition() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> urls = new ArrayList<>();
        // Told apart by their heights: the shown picture 12, the original 13.
        for (int color : new int[]{Color.RED, Color.BLUE}) {
            Bitmap picture = Bitmap.createBitmap(12, 12 + urls.size(), Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            File file = new File(app.getFilesDir(), "preview" + urls.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            urls.add(file.getPath());
        }
        Intent intent = new Intent(app, PreviewOneKeyBeautifyImageActivity.class)
                .putStringArrayListExtra("list", urls).putExtra("position", 0);
        PreviewOneKeyBeautifyImageActivity activity = Robolectric.buildActivity(PreviewOneKeyBeautifyImageActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_list);
        assertTrue(TestHost.waitFor(() -> list.getChildCount() > 0
                && ((SubsamplingScaleImageView) list.getChildAt(0).findViewById(R.id.ivBg)).getSHeight() == 12));
        assertEquals("1/2", ((TextView) activity.findViewById(R.id.tv_num)).getText().toString());
        TestHost.shot("preview_one_key_beautify", activity.getWindow().getDecorView());
        TestHost.assertShown(list.getChildAt(0).findViewById(R.id.ivBg));
        TestHost.assertShown(activity.findViewById(R.id.tv_num));
        TestHost.assertShown(activity.findViewById(R.id.iv_preview_result_switch));
        TestHost.assertShown(activity.findViewById(R.id.tv_preview_save));

        long now = SystemClock.uptimeMillis();
        activity.findViewById(R.id.iv_preview_result_switch).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(TestHost.waitFor(() -> ((SubsamplingScaleImageView) list.getChildAt(0).findViewById(R.id.ivBg)).getSHeight() == 13));

        activity.findViewById(R.id.tv_preview_save).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }
}
