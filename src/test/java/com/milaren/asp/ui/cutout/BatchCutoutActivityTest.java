package com.milaren.asp.ui.cutout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.milaren.asp.App;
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

// Batch cutout as the album's "targetActivity 2" opens it ("list": the picked pictures): each
// picture's background is removed on the stand-in and its row shows the cut-out file.
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BatchCutoutActivityTest {

    @Before
    public void setUp() throws Exception {
        TestHost.attachCoreProvider();
        TestHost.backend();
        TestHost.signIn("13800000001", "asp-test-1");
        ((App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    @Test
    public void everyPickedPictureIsCutOutInItsRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> list = new ArrayList<>();
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        for (int i = 0; i < 2; i++) {
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            new Canvas(picture).drawRect(10, 8, 30, 18, paint);
            File file = new File(app.getFilesDir(), "batch" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            list.add(file.getPath());
        }
        Intent intent = new Intent(app, BatchCutoutActivity.class).putStringArrayListExtra("list", list);
        BatchCutoutActivity activity = Robolectric.buildActivity(BatchCutoutActivity.class, intent).setup().get();
        TestHost.waitFor(() -> activity.adapter.getData().stream().allMatch(item -> item.getStatus() == 2));
        TestHost.shot("batch_cutout", activity.getWindow().getDecorView());
        // Each row shows its cut-out and its edit button.
        android.view.View row = activity.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        TestHost.assertShown(row.findViewById(com.milaren.asp.R.id.ivImage));
        TestHost.assertShown(row.findViewById(com.milaren.asp.R.id.clFinish));

        for (int i = 0; i < 2; i++) {
            BatchCutoutActivity.BatchItem item = activity.adapter.getItem(i);
            assertEquals(2, item.getStatus());
            assertNotEquals(list.get(i), item.getPath());
            Bitmap cutout = BitmapFactory.decodeFile(item.getPath());
            assertEquals(0, Color.alpha(cutout.getPixel(2, 2)));
            assertEquals(Color.BLUE, cutout.getPixel(20, 12));
        }
    }
}
