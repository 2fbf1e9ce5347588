package com.milaren.asp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.location.LocationManager;
import android.location.Location;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.media.ImageReader;
import android.util.Size;
import android.view.Surface;

import com.easy.core.AppConfig;
import com.easy.core.CoreProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.milaren.asp.bean.EncodeResponseBody;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.response.LoginResult;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import app.assets.AssetCopier;
import app.network.HttpClientHolder;
import app.location.db.DbHelperProvider;
import app.locationcache.LocationCache;
import app.featureusage.AesDecryptor;
import app.thread.HandlerFactory;
import app.featureusage.AppPrefsKt;
import app.featureusage.CipherHelper;
import app.geo.Enums;
import backend.StandInServer;
import dialog.MessageDialog;
import factory.ProviderFactory;
import location.SdkContext;
import location.SdkServices;
import platform.compat.SystemServiceHelper;
import retrofit2.Call;

// What the tests set up before the program's code runs, as Android and the backend would.
public final class TestHost {

    private static StandInServer backend;

    private TestHost() {
    }

    // Robolectric doesn't install the manifest's providers: attach CoreProvider to the application
    // as Android does. Each test is a fresh process, and the provider stores the application and
    // its activity stack once; a started backend stand-in begins each test from its seed, once the
    // work that the test before left running has ended (endEarlierWork).
    public static void attachCoreProvider() {
        // App's CrashHandler ends the process (System.exit), which would end the whole test JVM
        // when a thread an earlier test left behind throws; here the exception is printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in thread " + thread.getName());
            error.printStackTrace();
        });
        if (backend != null) {
            endEarlierWork();
            backend.reset();
        }
        AppConfig.Instance.getInstance().application = null;
        AppConfig.Instance.getInstance().activityStack = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.milaren.asp.coreprovider";
        new CoreProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // A fresh process has no feature chosen, no use granted or pending, no prices or free
        // counts loaded yet.
        com.milaren.asp.App.authCode = "";
        com.milaren.asp.App.mUsePermissions = new com.milaren.asp.bean.UsePermissions();
        com.milaren.asp.App.cardList.clear();
        com.milaren.asp.App.appFeatureUseTimesList = null;
        // Nor the SDKs started (App.lazyInitSdk, after the privacy prompt) nor an upload token
        // fetched, which an earlier test's start would otherwise have left.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.milaren.asp.App.class, "uploadManager", null);
        app.token.TokenStore.cachedToken = null;
        // Nor resources read yet: the app's resource helper keeps the first application's, which an
        // earlier test's screen size and density would otherwise stand for.
        app.screen.ResourceUtils.cachedResources = null;
    }

    // What an earlier test left running can't reach the next one: its session ends (a late "406"
    // then signs no one out), its screens are destroyed and their coroutines cancelled with them,
    // its calls in flight are cancelled, and the main thread, the calls, the coroutine and image
    // loading workers and the coroutines' timers are waited on until all have stayed idle a while.
    private static void endEarlierWork() {
        com.milaren.asp.App.accessToken = "";
        if (AppConfig.Instance.getInstance().activityStack != null) {
            for (Object activity : AppConfig.Instance.getInstance().activityStack.activities.toArray()) {
                android.app.Activity screen = (android.app.Activity) activity;
                if (screen.isDestroyed()) continue;
                // As Robolectric's ActivityController.destroy: onDestroy, then its window goes. What
                // the reset took away may fail there (a receiver of the old context, a frame that
                // was due): the screen's lifecycle, and its scopes, have ended before onDestroy runs.
                shadowOf(Looper.getMainLooper()).runPaused(() -> {
                    try {
                        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
                    } catch (RuntimeException e) {
                        System.err.println("Destroying the earlier " + screen + ": " + e);
                    }
                    try {
                        View decor = screen.getWindow().peekDecorView();
                        if (decor != null && decor.isAttachedToWindow()) screen.getWindowManager().removeViewImmediate(decor);
                    } catch (RuntimeException e) {
                        System.err.println("Closing the earlier " + screen + "'s window: " + e);
                    }
                });
            }
        }
        Dispatcher calls = ((OkHttpClient) HttpClientHolder.client.baseUrl(backend.getBaseUrl()).build()
                .callFactory()).dispatcher();
        for (int quiet = 0, round = 0; quiet < 10 && round < 3000; round++) {
            calls.cancelAll();
            boolean busy = calls.runningCallsCount() + calls.queuedCallsCount() > 0 || workerBusy()
                    || !shadowOf(Looper.getMainLooper()).isIdle()
                    || !(Boolean) org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                            kotlinx.coroutines.EventLoopImplBase.class, kotlinx.coroutines.DefaultExecutor.INSTANCE, "isEmpty");
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // Whether a coroutine or Glide worker runs a task: one waiting for work is parked in its
    // scheduler or pool.
    private static boolean workerBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            String name = thread.getKey().getName();
            if (!name.startsWith("DefaultDispatcher-worker") && !name.matches("glide-.*-thread-\\d+")) continue;
            boolean waiting = false;
            for (StackTraceElement frame : thread.getValue()) {
                waiting |= frame.getClassName().endsWith("CoroutineScheduler$Worker") && frame.getMethodName().equals("park")
                        || frame.getClassName().equals("java.util.concurrent.ThreadPoolExecutor") && frame.getMethodName().equals("getTask");
            }
            if (!waiting) return true;
        }
        return false;
    }

    // A GPS fix at the latitude given (longitude 119.2960), fed to Robolectric's LocationManager
    // as the receiver reports one, and the callbacks it posts run.
    public static void feedGpsFix(double latitude, float accuracy) {
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(119.2960);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The location stack's start as its InitThread does it: its context, the provider factory the
    // lazy proxies wait for, the handler factory and the asset copier. Each test is a fresh process with its own system
    // services, so the services the stack cached from an earlier one are dropped.
    public static void startLocationStack() {
        SdkContext.context = RuntimeEnvironment.getApplication();
        SdkContext.appContext = RuntimeEnvironment.getApplication();
        SdkServices.providerFactory = new ProviderFactory();
        SdkServices.handlerFactory = new HandlerFactory();
        SdkServices.assetCopier = new AssetCopier();
        SdkServices.dbHelperProvider = new DbHelperProvider();
        SdkServices.services = new SdkServices.Services();
        app.util.StringUtils.baseDir = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        prefs.CommonPrefs.cache = null;
        DbHelperProvider.helpers.clear();
        LocationCache.instance = null;
        SystemServiceHelper.locationManager = null;
        SystemServiceHelper.wifiManager = null;
        SystemServiceHelper.telephonyManager = null;
        SystemServiceHelper.packageManager = null;
    }

    // The backend stand-in, started once per test class loader before ApiClient reads its base URL
    // (and the cloud store's upload URL).
    // The client's answer key is hidden and isn't decoded here, so the tests give both sides one.
    public static synchronized StandInServer backend() throws IOException {
        if (backend == null) {
            CipherHelper.cachedKey = "test-answer-key!";
            backend = new StandInServer();
            backend.start(0);
        }
        // System properties are the JVM's, shared by Robolectric's sandboxes, each with its own
        // stand-in: point them at this sandbox's one on every call.
        System.setProperty("asp.baseUrl", backend.getBaseUrl());
        System.setProperty("qiniu.uploadUrl", backend.getBaseUrl() + "upload");
        return backend;
    }

    // A session as the sign-in screen leaves it: the stand-in's signIn answer decoded by the
    // client's own callback, its token and user stored; null signs out. Returns the signed-in user.
    public static LoginResult.UserInfo signIn(String phone, String password) throws IOException {
        backend();
        if (phone == null) {
            App.Companion.saveAccessToken("");
            AppPrefsKt.setUser(null);
            return null;
        }
        Call<EncodeResponseBody> call = ApiClient.client.signIn(
                Enums.buildParams(phone, "phoneNum", password, "password").buildSignedParams());
        LoginResult[] result = new LoginResult[1];
        new NetCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult data) {
                result[0] = data;
            }

            @Override
            public void onError(String code, String message, NetResponseBody<?> body) {
                throw new AssertionError(code + " " + message);
            }
        }.onResponse(call, call.execute());
        App.Companion.saveAccessToken(result[0].getToken());
        AppPrefsKt.setUser(result[0].getUser());
        return result[0].getUser();
    }

    // Runs one of the app's own backend calls and answers the decrypted envelope's body.
    public static JsonElement call(Call<EncodeResponseBody> call) throws IOException {
        String answer = AesDecryptor.decrypt(call.execute().body().getData());
        return JsonParser.parseString(answer).getAsJsonObject().get("body");
    }

    // Lets the main looper (its clock too, so frames lay views out) and the loaders' and OkHttp's
    // threads run until done holds (about 10 s cap).
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }

    // The next screen that activity starts, once it has started one (waitFor); it stays queued.
    public static android.content.Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        android.content.Intent[] started = new android.content.Intent[1];
        org.junit.Assert.assertTrue("no screen started", waitFor(() -> (started[0] = shadowOf(activity).peekNextStartedActivity()) != null));
        return started[0];
    }

    // The photo editor opened as the album preview opens it for a picked image: the picture saved
    // under the app's files as name, its path handed over in AdjustParams (not selected).
    // The photo editor tests' user: the stand-in backend, a signed-in account with no uses pending,
    // the SDKs started and OpenCV loaded.
    public static void editorUser() throws IOException {
        attachCoreProvider();
        backend();
        signIn("13800000001", "asp-test-1");
        ((com.milaren.asp.App) RuntimeEnvironment.getApplication()).lazyInitSdk();
        com.milaren.asp.App.mUsePermissions.reset();
        System.loadLibrary(org.opencv.core.Core.NATIVE_LIBRARY_NAME);
    }

    public static com.milaren.asp.ui.photo.PhotoAdjustActivity openEditor(Bitmap picture, String name) throws IOException {
        android.app.Application app = RuntimeEnvironment.getApplication();
        File picked = new File(app.getFilesDir(), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        model.AdjustParams params = new model.AdjustParams(null, 4095);
        params.setPath(picked.getAbsolutePath());
        params.setSelected(false);
        com.milaren.asp.ui.photo.PhotoAdjustActivity.start(app, params, -1);
        return Robolectric.buildActivity(com.milaren.asp.ui.photo.PhotoAdjustActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    // The activity's fragment of the type once it shows, as the main looper and the backend's
    // answers bring it (about 5 s at most), or null.
    public static <T extends Fragment> T shownFragment(FragmentActivity activity, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
            }
            Thread.sleep(50);
        }
        return null;
    }

    // The editor tests' pictures: left half red, right half blue (200x150).
    public static Bitmap redAndBlue() {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.RED);
        new android.graphics.Canvas(picture).drawRect(0, 0, 100, 150, paint);
        return picture;
    }

    // A green square (the subject) in the middle of a white 200x150 picture.
    public static Bitmap subject() {
        Bitmap picture = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.GREEN);
        new android.graphics.Canvas(picture).drawRect(70, 40, 130, 100, paint);
        return picture;
    }

    // A phone's screen, the size each screen's layout is drawn for: @Config(qualifiers = PHONE).
    public static final String PHONE = "w360dp-h640dp-xhdpi";

    // Fails unless the view shows, once the frames so far are laid out, with a size and wholly
    // inside its window, as a user can see and tap it.
    public static void assertShown(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // A view the code makes has no id: it is named by its class.
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        String where = name + " at " + at[0] + "," + at[1]
                + " " + view.getWidth() + "x" + view.getHeight() + " in " + window.getWidth() + "x" + window.getHeight();
        org.junit.Assert.assertTrue(where, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth()
                && at[1] + view.getHeight() <= window.getHeight());
    }

    // With -Dasp.shots=<folder> (the README's start command), saves what the view draws there as
    // name.png, to look at a screen as a user sees it.
    public static void shot(String name, View view) throws IOException {
        String folder = System.getProperty("asp.shots");
        if (folder == null || view.getWidth() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        new File(folder).mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(new File(folder, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // Taps the confirm button of the MessageDialog the screen shows.
    public static void confirmDialog(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MessageDialog) {
                fragment.requireView().findViewById(com.milaren.asp.R.id.tv_determine).performClick();
            }
        }
    }

    // Taps a row of a list as a user does: lays the list out on a phone-sized area, clicks the row,
    // or the row's child view with childId (0 for the row), past the app's double-tap guard.
    public static void clickItem(RecyclerView list, int position, int childId) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        View view = childId == 0 ? holder.itemView : holder.itemView.findViewById(childId);
        app.featureusage.DebouncedClickListener.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The clickable node (its texts merged into it) of a composed screen showing the text, once
    // the screen has laid out its last changes as a frame would.
    public static androidx.compose.ui.semantics.SemanticsNode clickableNode(View view, String text) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            ((androidx.compose.ui.platform.ViewRootForTest) view).measureAndLayoutForTest();
            java.util.ArrayDeque<androidx.compose.ui.semantics.SemanticsNode> nodes = new java.util.ArrayDeque<>();
            nodes.add(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getRootSemanticsNode());
            while (!nodes.isEmpty()) {
                androidx.compose.ui.semantics.SemanticsNode node = nodes.poll();
                androidx.compose.ui.semantics.SemanticsConfiguration config = node.getConfig();
                if (config.contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()) && config.contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText())
                        && config.get(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
                    return node;
                }
                nodes.addAll(node.getChildren());
            }
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.compose.ui.semantics.SemanticsNode found = clickableNode(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Android's media store, which Robolectric doesn't have: a provider under the "media" authority
    // keeping each kind of media (external/images/media, external/video/media, ...) in a table of an
    // in-memory database, so the app's own queries read what the tests insert.
    public static void attachMediaStore() {
        Robolectric.buildContentProvider(MediaStoreProvider.class).create("media");
    }

    // A real PNG of noise pixels (side x side, about 3 bytes a pixel) under DCIM/<folder>, entered in
    // the media store as the camera app would; its date_added orders the newest first.
    public static File putImage(String folder, String name, int side, long dateAdded) throws IOException {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(name.hashCode());
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", file);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.SIZE, file.length());
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateAdded * 1000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    public static final class MediaStoreProvider extends ContentProvider {
        private static final String COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " title TEXT, mime_type TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER,"
                + " datetaken INTEGER, duration INTEGER, relative_path TEXT, description TEXT,"
                + " bucket_display_name TEXT, width INTEGER, height INTEGER, orientation INTEGER,"
                + " image_id INTEGER, artist TEXT, album TEXT, is_pending INTEGER, owner_package_name TEXT";
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            return true;
        }

        // external/images/media -> images_media; a trailing row id becomes a selection on _id.
        private String table(Uri uri) {
            List<String> segments = uri.getPathSegments();
            int end = isRow(uri) ? segments.size() - 1 : segments.size();
            String table = String.join("_", segments.subList(1, end));
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + COLUMNS + ")");
            return table;
        }

        private static boolean isRow(Uri uri) {
            String last = uri.getLastPathSegment();
            return last != null && last.matches("\\d+");
        }

        private static String where(Uri uri, String selection) {
            return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
        }

        private static String[] args(Uri uri, String[] selectionArgs) {
            return isRow(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}) : selectionArgs;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            Cursor cursor = db.query(table(uri), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = db.insert(table(uri), null, values);
            getContext().getContentResolver().notifyChange(uri, null);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            int count = db.update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            int count = db.delete(table(uri), where(uri, selection), args(uri, selectionArgs));
            getContext().getContentResolver().notifyChange(uri, null);
            return count;
        }

        // A row's bytes, in a file of the app's cache named after its table and id.
        @Override
        public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            File file = new File(getContext().getCacheDir(), table(uri) + "_" + uri.getLastPathSegment());
            return android.os.ParcelFileDescriptor.open(file,
                    android.os.ParcelFileDescriptor.parseMode(mode) | android.os.ParcelFileDescriptor.MODE_CREATE);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    // The stand-in's DNS-over-HTTPS address; its certificate is the stand-in's own, so HTTPS
    // connections trust it from here on.
    public static synchronized String dnsOverHttps() throws IOException {
        String url = backend().startDoh();
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(backend.dohTls().getSocketFactory());
        return url;
    }

    // The device's camera, as Robolectric's camera service reports it: one back camera ("0") with a
    // 640x480 JPEG, YUV and preview stream, a 0.1 m closest focus, a 90° sensor and the capabilities of a
    // plain camera with manual focus.
    public static void addBackCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = org.robolectric.Shadows.shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 10f);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR});
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(0x21 /* HAL BLOB: JPEG */, new Size(640, 480))
                .addOutputSize(android.graphics.ImageFormat.YUV_420_888, new Size(640, 480))
                .addOutputSize(new Size(640, 480))
                .build());
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        org.robolectric.Shadows.shadowOf(manager).addCamera("0", characteristics);
    }

    // The shooting screen's preview surface comes, as the TextureView's window gives it one.
    public static void surfaceReady(android.view.TextureView texture) {
        android.graphics.SurfaceTexture surface = new android.graphics.SurfaceTexture(0);
        texture.setSurfaceTexture(surface);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 640, 480);
    }

    // The camera's still capture: its picture reaches the reader's surface, and the reader's image
    // holds it as ShotImage gives it.
    public static void shoot(ImageReader reader) {
        Surface surface = reader.getSurface();
        surface.unlockCanvasAndPost(surface.lockCanvas(null));
    }

    // Robolectric's capture session has no capture queue to drain: aborting finds nothing in flight.
    // Tests whose screens abort captures name it in @Config(shadows = ...).
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class ShotSession extends org.robolectric.shadows.ShadowCameraCaptureSessionImpl {
        @Implementation
        protected void abortCaptures() {
        }
    }

    // Robolectric's ImageReader images have no planes: an image's one plane holds the camera's
    // picture, a JPEG of a small image. Tests that shoot name it in @Config(shadows = ...).
    @Implements(className = "android.media.ImageReader$SurfaceImage")
    public static class ShotImage extends ShadowImageReader.ShadowSurfaceImage {
        @Implementation
        protected Image.Plane[] getPlanes() {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(40, 60, 110));
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            ByteBuffer bytes = ByteBuffer.wrap(jpeg.toByteArray());
            return new Image.Plane[]{new Image.Plane() {
                @Override
                public int getRowStride() {
                    return 0;
                }

                @Override
                public int getPixelStride() {
                    return 0;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return bytes;
                }
            }};
        }
    }
}
