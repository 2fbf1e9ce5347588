package com.milaren.asp.ui.pat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.material.tabs.TabLayout;

import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.TestHost;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Mat;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import fragment.PhotoMixFragment;

// One-key shooting's mix panel, holding the panorama pictures taken: its mix fuses them in the
// native engine and hands the one picture on as the screen's capture.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoMixFragmentTest {

    private OneKeyPatActivity activity;
    private PhotoMixFragment mix;

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
        App.Companion.saveAccessToken("token");
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
        activity = Robolectric.buildActivity(OneKeyPatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OneKeyPatActivity.class)).setup().get();
        mix = activity.photoMixFragment;
    }

    private void addPhoto(int color) {
        PhotoMixFragment.PhotoItem item = mix.new PhotoItem();
        item.bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        item.bitmap.eraseColor(color);
        mix.selectedPhotos.add(item);
    }

    @Test
    public void twoPhotosAreMixedIntoOneAndHandedOn() throws InterruptedException {
        addPhoto(Color.RED);
        addPhoto(Color.BLUE);

        mix.mixButton.performClick();
        assertTrue(TestHost.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OneKeyBeautifyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cacheBitmap", next.getStringExtra("path"));
        assertEquals(64, App.cacheBitmap.getWidth());
        assertTrue(mix.selectedPhotos.isEmpty());
    }

    // Panorama pictures shown in the panel leave it once mixed: the previews follow the emptied list.
    @Test
    public void mixedPicturesLeaveThePanel() throws InterruptedException {
        ((TabLayout) activity.findViewById(R.id.tb_more_type)).getTabAt(1).select();
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        activity.showFilteredPhoto(picture, picture, 0);
        activity.showFilteredPhoto(picture, picture, 1);
        TestHost.assertShown(mix.recyclerView);
        assertTrue(mix.recyclerView.getChildCount() > 0);

        mix.mixButton.performClick();
        TestHost.nextStarted(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, mix.recyclerView.getChildCount());
    }

    // Back while the mix is still converting: the picture it has converted stays whole until the
    // mix has stopped, and is freed then.
    @Test
    public void backWhileConvertingFreesThePicturesOnceTheMixHasStopped() throws InterruptedException {
        CountDownLatch converting = new CountDownLatch(1);
        CountDownLatch resume = new CountDownLatch(1);
        // The mix thread waits before its second picture until the test lets it go on.
        mix.selectedPhotos = new ArrayList<PhotoMixFragment.PhotoItem>() {
            @Override
            public Iterator<PhotoMixFragment.PhotoItem> iterator() {
                Iterator<PhotoMixFragment.PhotoItem> photos = super.iterator();
                return new Iterator<PhotoMixFragment.PhotoItem>() {
                    public boolean hasNext() {
                        while (mix.matList != null && mix.matList.size() == 1 && resume.getCount() > 0) {
                            converting.countDown();
                            try {
                                resume.await();
                            } catch (InterruptedException cancelled) {
                                // Back interrupts the mix thread; it still waits for the test.
                            }
                        }
                        return photos.hasNext();
                    }

                    public PhotoMixFragment.PhotoItem next() {
                        return photos.next();
                    }
                };
            }
        };
        addPhoto(Color.RED);
        addPhoto(Color.BLUE);

        mix.mixButton.performClick();
        assertTrue(converting.await(10, TimeUnit.SECONDS));
        Mat converted = mix.matList.get(0);
        mix.progressDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(converted.empty());
        resume.countDown();
        assertTrue(TestHost.waitFor(() -> mix.mixTask.getStatus() == AsyncTask.Status.FINISHED));
        assertTrue(converted.empty());
        assertTrue(mix.matList.isEmpty());
    }

    @Test
    public void onePhotoIsNotMixed() throws InterruptedException {
        addPhoto(Color.RED);

        mix.mixButton.performClick();
        TestHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.mix_need_two_photos), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
