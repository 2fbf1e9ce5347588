package com.milaren.asp.ui.photo.scenefusion;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.milaren.asp.R;
import com.milaren.asp.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

// Choosing the object of a scene fusion: the screen shows the picture it is handed ("imageFile"),
// and cancelling closes it with the screens above home.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = TestHost.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectObjectActivityTest {

    @Before
    public void setUp() {
        TestHost.attachCoreProvider();
    }

    @Test
    public void showsThePictureAndCancelCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(14, 10, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        File file = new File(app.getFilesDir(), "object.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SelectObjectActivity activity = Robolectric.buildActivity(SelectObjectActivity.class,
                new Intent(app, SelectObjectActivity.class).putExtra("imageFile", file.getPath())).setup().get();
        ImageView image = activity.findViewById(R.id.iv_img);
        assertTrue(TestHost.waitFor(() -> image.getDrawable() != null));
        assertTrue(image.getDrawable().getIntrinsicWidth() > image.getDrawable().getIntrinsicHeight());

        TestHost.shot("select_object", activity.getWindow().getDecorView());
        TestHost.assertShown(image);
        TestHost.assertShown(activity.findViewById(R.id.tv_cancel));
        activity.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
