package com.easy.core.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.core.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.time.Duration;

import album2.AlbumModel;
import album3.ImageItem;

// The album preview: a long press on a picture shown from its path asks to save it, and the confirm
// saves a copy into the media store.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
public class AlbumPreviewActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        TestHost.attachMediaStore();
    }

    private static int storedImages() {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void aLongPressedPictureIsSavedAfterTheConfirm() throws Exception {
        File shot = TestHost.putImage("Camera", "shot.png", 80, 1000);
        ImageItem item = new ImageItem();
        item.setPath(shot.getAbsolutePath());
        item.refresh();
        AlbumModel.instance.folders = new java.util.ArrayList<>(java.util.Collections.singletonList(item));
        AlbumPreviewActivity preview = Robolectric.buildActivity(AlbumPreviewActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        RecyclerView list = preview.findViewById(R.id.rc_album_list);
        assertTrue(TestHost.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null));

        // A finger held on the picture once it shows (the view's long-press fires after 600 ms).
        SubsamplingScaleImageView image = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_item);
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        assertTrue(TestHost.waitFor(() -> {
            image.draw(canvas);
            return image.isReady();
        }));
        TestHost.assertShown(image);
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TestHost.confirmDialog(preview);
        assertTrue(TestHost.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, storedImages());
    }
}
