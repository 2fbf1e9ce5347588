package com.milaren.asp.ui.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImage8Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.beautify2.OneKeyBeautifyFilterManager;

// The preview of one-key beautify's results, opened by a tap on a big picture of the results
// screen: it shows each result's picture from the tapped one on, holding the switch marks the shown
// one for the original, and save hands the shown position back.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewOneKeyBeautifyImageV2ActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void aTappedResultIsPreviewedComparedAndSaved() throws Exception {
        OneKeyBeautifyFilterManager manager = new OneKeyBeautifyFilterManager();
        for (int side : new int[]{20, 30}) {
            Bitmap source = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            manager.results.add(new OneKeyBeautifyFilterManager.OneKeyBeautifyFilterResult(source, source,
                    Bitmap.createBitmap(side, side + 1, Bitmap.Config.ARGB_8888)));
        }
        App.oneKeyBeautifyFilterManage2 = manager;
        ShowOneKeyBeautifyImage8Activity results = Robolectric.buildActivity(ShowOneKeyBeautifyImage8Activity.class).setup().get();
        RecyclerView big = results.findViewById(R.id.rc_bigImg);
        big.scrollToPosition(1);
        TestHost.clickItem(big, 1, 0);
        Intent intent = shadowOf(results).getNextStartedActivity();
        assertEquals(PreviewOneKeyBeautifyImageV2Activity.class.getName(), intent.getComponent().getClassName());

        PreviewOneKeyBeautifyImageV2Activity preview = Robolectric.buildActivity(PreviewOneKeyBeautifyImageV2Activity.class, intent).setup().get();
        RecyclerView list = preview.findViewById(R.id.rc_list);
        TestHost.waitFor(() -> list.getChildCount() > 0);
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_num)).getText().toString());
        SubsamplingScaleImageView shown = list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ivPreview);
        assertEquals(31, shown.getSHeight());
        TestHost.shot("preview_one_key_beautify_v2", preview.getWindow().getDecorView());
        TestHost.assertShown(shown);
        TestHost.assertShown(preview.findViewById(R.id.iv_preview_result_switch));
        TestHost.assertShown(preview.findViewById(R.id.tv_preview_save));
        TestHost.assertShown(preview.findViewById(R.id.tv_more));

        long now = SystemClock.uptimeMillis();
        preview.findViewById(R.id.iv_preview_result_switch).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(((PreviewOneKeyBeautifyImageV2Activity.PreviewAdapter) list.getAdapter()).getData().get(1).getShowSrcImage());

        preview.findViewById(R.id.tv_preview_save).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertEquals(1, shadowOf(preview).getResultIntent().getIntExtra("position", -1));
    }
}
