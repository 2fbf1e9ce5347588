/*
 * Shows a horizontal strip of chosen photos and, when the mix button is pressed, merges them into
 * one bitmap in a background AsyncTask. startMix drops photos whose angle is 90 or more and
 * requires at least two to remain. MixTask converts each bitmap to an OpenCV Mat held in the
 * fragment's matList, runs MixBlock to blend them, then releases the Mats. The result goes to one
 * of three places depending on the hosting activity: straight into OneKeyPatActivity, into
 * TakeSamePhotoActivity's beautify editor, or to PhotoAdjustActivity through App.cacheBitmap. The
 * loading dialog's Back key cancels the task, and onCancelled frees the Mats through clearMats.
 */
package fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milaren.asp.R;
import ui.base.BaseFragment;
import com.milaren.asp.App;
import com.milaren.asp.ui.pat.OneKeyPatActivity;
import com.milaren.asp.ui.pat.TakeSamePhotoActivity;
import com.milaren.asp.ui.photo.PhotoAdjustActivity;
import app.ui.loading.LoadingDialog;
import app.photo.grid.PreviewAdapter;
import imageconvert.ImageConverter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import model.AdjustParams;
import app.authority.ClickReportAgent;
import app.screen.ResourceUtils;
import app.screen.ToastMessage;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.opencv.core.Mat;

public class PhotoMixFragment extends BaseFragment {
    public Button mixButton;
    public RecyclerView recyclerView;
    public LoadingDialog progressDialog;
    public PreviewAdapter photoAdapter;
    /**
     * Shared with PreviewAdapter and MixTask, so removals here change both the strip and what gets
     * mixed.
     */
    public ArrayList selectedPhotos = new ArrayList<>();
    /**
     * Native OpenCV buffers from the running or last mix. Each Mat must be released explicitly,
     * because the garbage collector does not free their native memory.
     */
    public List<Mat> matList;
    public MixTask mixTask;

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_photo_mix;
    }

    @Override
    public final void initViews() {
        getViewState().backgroundRes = R.color.num_color_view_bg;
    }

    /**
     * Empties the preview strip, then releases every Mat from last to first and clears the list.
     * Errors are only printed, so the method can run from cancellation without throwing.
     */
    public final void clearMats() {
        this.photoAdapter.getData().clear();
        this.photoAdapter.notifyDataSetChanged();
        try {
            List<Mat> mats = this.matList;
            if (mats != null && mats.size() > 0) {
                int index = this.matList.size();
                while (--index >= 0) {
                    this.matList.get(index).release();
                }
                this.matList.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startMix() {
        // Fewer than two photos shows a toast on the main dispatcher and starts nothing. The toast
        // is skipped if the string resource resolves to empty text.
        if (this.selectedPhotos == null || this.selectedPhotos.size() < 2) {
            Context context = this.getContext();
            String text = ResourceUtils.getAppString(R.string.mix_need_two_photos);
            if (!TextUtils.isEmpty(text)) {
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, new ToastMessage(context, text, 0, null));
            }
        } else {
            // photos with an angle of 90 or more are left out of the mix
            ArrayList rejected = new ArrayList<>();
            // Example: angles 30, 95 and 45 put only the 95° photo in rejected, which leaves two
            // photos, so the mix goes ahead.
            for (PhotoItem photo : (ArrayList<PhotoItem>) this.selectedPhotos) {
                if (photo.angle < 90) {
                    continue;
                }
                rejected.add(photo);
            }

            if (rejected.size() > 0) {
                for (PhotoItem photo : (ArrayList<PhotoItem>) rejected) {
                    this.selectedPhotos.remove(photo);
                }

                this.photoAdapter.notifyDataSetChanged();
            }

            // A second check, with its own message, covers the case where dropping high-angle
            // photos leaves fewer than two.
            if (this.selectedPhotos.size() < 2) {
                Context context = this.getContext();
                String text = ResourceUtils.getAppString(R.string.mix_need_two_photos_2);
                if (!TextUtils.isEmpty(text)) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new ToastMessage(context, text, 0, null));
                }
            } else {
                // The dialog is shown before the task starts, and each exit path in onPostExecute
                // dismisses it.
                this.progressDialog.show();
                MixTask task = new MixTask(this.selectedPhotos);
                this.mixTask = task;
                // The task keeps a reference to selectedPhotos and clears it on the main thread
                // once the bitmaps are converted.
                task.execute(new Bitmap[0]);
            }
        }
    }

    @Override
    public final void init() {
        this.mixButton = (Button) this.findView(R.id.bt_mix);
        this.recyclerView = (RecyclerView) this.findView(R.id.rv_foot);
        this.mixButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoMixFragment.this.startMix();
            }
        });
        this.photoAdapter = new PreviewAdapter(this.selectedPhotos);
        // Orientation 0 is horizontal, and the layout is not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 0, false));
        this.recyclerView.setAdapter(this.photoAdapter);
        this.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // a negative offset lets the previews overlap, except for the last one
                if (parent.getChildAdapterPosition(view) != PhotoMixFragment.this.selectedPhotos.size() - 1) {
                    // For example, with three photos, items 0 and 1 get a right offset of -50 px
                    // and item 2 none.
                    outRect.right = -50;
                }
            }
        });
        this.photoAdapter.setOnItemChildClickListener(new RemoveClickListener());
        Context context = this.getContext();
        String text = ResourceUtils.getAppString(R.string.mix_loading);
        this.progressDialog = new LoadingDialog(context, text);
        this.progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Key code 4 is Back; any action other than ACTION_UP (1) triggers the cancel, so
                // a press cancels on key-down.
                if (keyCode == 4 && event.getAction() != 1) {
                    PhotoMixFragment fragment = PhotoMixFragment.this;
                    AsyncTask task = fragment.mixTask;
                    if (task != null) {
                        // The Mats are freed in onCancelled, once the worker is done with them.
                        task.cancel(true);
                    }
                }

                // Returning false leaves the dialog's own Back handling in place.
                return false;
            }
        });
    }

    public final class MixTask extends AsyncTask {
        public final List<PhotoItem> photos;

        @Override
        public final Object doInBackground(Object[] params) {
            // photos is the fragment's selectedPhotos list itself, so it is read here on the
            // worker thread.
            List<PhotoItem> list = this.photos;
            PhotoMixFragment fragment = PhotoMixFragment.this;
            Bitmap result = null;

            try {
                if (!isCancelled()) {
                    // matList is a field of the fragment, so clearMats can free these Mats in
                    // onCancelled if Back cancels the task while it runs.
                    fragment.matList = new ArrayList<>();
                    for (PhotoItem photo : list) {
                        // The first argument of bitmapToMat is passed through unchanged; each
                        // photo yields one Mat in the same order as the list.
                        Mat mat = ImageConverter.bitmapToMat(1, photo.bitmap);
                        fragment.matList.add(mat);
                    }

                    // Clearing the list is posted to the main thread because the RecyclerView
                    // adapter reads it there. This is safe because the Mats already hold the image
                    // data.
                    fragment.recyclerView.post(() -> { list.clear(); fragment.photoAdapter.notifyDataSetChanged(); });
                    Mat dst = new Mat();
                    Log.i("AsynMix", "mix-start");
                    List<Mat> src = fragment.matList;
                    // runBlocking keeps this worker thread busy until MixBlock finishes writing
                    // into dst and returns its result.
                    Object mixed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new MixBlock(src, null, dst));
                    // A null mix result throws here, and the catch below turns it into a null
                    // result, so onPostExecute shows the failure toast.
                    Objects.requireNonNull(mixed);
                    Bitmap bitmap = (Bitmap) mixed;
                    // Released in reverse order, with each release guarded so one failure does not
                    // stop the others.
                    for (int i = fragment.matList.size() - 1; i >= 0; i--) {
                        try {
                            fragment.matList.get(i).release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    fragment.matList.clear();
                    dst.release();
                    result = bitmap;
                }
            } catch (Exception e) {
                // a failed mix leaves the result null
            }

            return result;
        }

        @Override
        public final void onPostExecute(Object result) {
            Bitmap mix = (Bitmap) result;
            super.onPostExecute(mix);
            // A cancelled task does nothing here; its Mats are freed in onCancelled.
            if (!isCancelled()) {
                PhotoMixFragment fragment = PhotoMixFragment.this;
                // A null result, from cancellation before work or from any exception, shows
                // mix_failed and then dismisses the dialog.
                if (mix == null) {
                    Context context = fragment.getContext();
                    String text = fragment.getString(R.string.mix_failed);
                    if (!TextUtils.isEmpty(text)) {
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new ToastMessage(context, text, 0, null));
                    }
                } else {
                    if (!(fragment.getActivity() instanceof OneKeyPatActivity)) {
                        List paramsList = new ArrayList<>();
                        AdjustParams adjustParams = new AdjustParams();
                        if (!TextUtils.isEmpty(null)) {
                            adjustParams.setPath(null);
                            throw null;
                        }
                        paramsList.add(adjustParams);
                        new ArrayList<>().add(mix);
                        fragment.clearMats();
                        ClickReportAgent.reportEvent("photograph_xiaoai_" + App.authCode, "", "", new Date(System.currentTimeMillis()));
                        if (App.authCode != "0213") {
                            App.Companion.setAuthCode("0202");
                        }

                        // TakeSamePhotoActivity receives the bitmap directly. Other hosts get it
                        // through the App.cacheBitmap static field, with the path marker
                        // "cacheBitmap", before PhotoAdjustActivity starts.
                        if (fragment.getActivity() instanceof TakeSamePhotoActivity) {
                            ((TakeSamePhotoActivity) fragment.getActivity()).openBeautifyEditor(adjustParams, mix);
                        } else {
                            adjustParams.setPath("cacheBitmap");
                            App.cacheBitmap = mix;
                            PhotoAdjustActivity.Launcher.start(fragment.getActivity(), adjustParams, -1);
                        }

                        fragment.progressDialog.dismiss();
                        // Returns early because this branch has already dismissed the dialog.
                        return;
                    }

                    // OneKeyPatActivity also gets the bitmap through App.cacheBitmap, and its own
                    // loading dialog is closed before onBitmapReady runs.
                    OneKeyPatActivity activity = (OneKeyPatActivity) fragment.getActivity();
                    AdjustParams adjustParams = new AdjustParams(null, 4095);
                    adjustParams.setPath("cacheBitmap");
                    App.cacheBitmap = mix;
                    activity.getLoadingDialog().dismiss();
                    activity.onBitmapReady(adjustParams, mix);
                }

                fragment.progressDialog.dismiss();
            }
        }

        @Override
        public final void onCancelled(Object result) {
            // Runs on the main thread after doInBackground has returned, so no Mat is still in use.
            PhotoMixFragment.this.clearMats();
        }

        public MixTask(ArrayList photos) {
            this.photos = photos;
        }
    }

    public static final class RemoveClickListener implements OnItemChildClickListener {
        @Override
        public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Only a tap on the delete icon removes the photo at that adapter position.
            if (view.getId() == R.id.iv_delete) {
                adapter.remove(position);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final class PhotoItem {
        /**
         * angle is what startMix checks: values of 90 or more exclude the photo from the mix.
         */
        public Bitmap bitmap;
        public int angle;
    }
}
