/*
 * Lets the user pick an image from the device gallery or take a new photo, and reports each choice
 * to a callback as a WatermarkInfo that carries the file path. The fragment starts a MediaStore
 * loader in init; ImageLoaderCallbacks turns the cursor into FileItem rows for the
 * PhotoGridAdapter and, on the first non-empty scan only, groups them by parent folder into
 * folders. Camera capture runs openCamera, then onActivityResult, then a media-scanner broadcast.
 * When the loader later returns the new file, onLoadFinished selects it in the grid and clears
 * cameraFile. The permission request uses code 1 and the capture uses request code 4098, and both
 * handlers match on these numbers.
 */
package fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.milaren.asp.R;
import ui.base.BaseFragment;
import app.photo.callback.ResponseCallback;
import com.milaren.asp.bean.FileItem;
import com.milaren.asp.bean.ImageGroup;
import com.milaren.asp.response.WatermarkInfo;
import app.format2.ActivityUtil;
import storage.DataColumnHelper;
import app.photo.grid.PhotoGridAdapter;
import app.screen.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class ImagePickerFragment extends BaseFragment {
    /**
     * False until onLoadFinished has processed one non-empty cursor. After that, later reloads
     * refresh the grid but leave folders as they are.
     */
    public boolean hasScanned;
    public GridView gridView;
    public final ResponseCallback pickListener;
    public PhotoGridAdapter imageAdapter;
    /**
     * Folder groups built from the first scan. Duplicates are found through ImageGroup's equals,
     * by way of contains and indexOf.
     */
    public final ArrayList<ImageGroup> folders = new ArrayList<>();
    /**
     * Destination of the pending camera capture. It stays set after the capture so the next loader
     * result can find and select the new photo, and onLoadFinished then resets it to null.
     */
    public File cameraFile;
    public final ImageLoaderCallbacks loaderCallbacks = new ImageLoaderCallbacks();

    public ImagePickerFragment(ResponseCallback callback) {
        this.hasScanned = false;
        this.pickListener = callback;
    }

    public final void openCamera() {
        // A result other than 0 (PERMISSION_GRANTED) asks for the camera permission with request
        // code 1. onRequestPermissionsResult calls this method again once the permission is
        // granted.
        if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.CAMERA") != 0) {
            this.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
        } else {
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The capture only starts if some activity can handle IMAGE_CAPTURE; otherwise a toast
            // is shown.
            if (takePictureIntent.resolveActivity(this.getActivity().getPackageManager()) != null) {
                File file;
                Context context = this.getContext();
                // Uses the public Pictures directory when external storage is mounted and falls
                // back to the app cache directory. The file name is stamped to the second, e.g.
                // multi_image_20240101_093005.jpg, so two shots in the same second get the same
                // name.
                if (Environment.getExternalStorageState().equals("mounted")) {
                    file = new File(Environment.getExternalStoragePublicDirectory("Pictures"), "multi_image_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)).format(new Date()) + ".jpg");
                } else {
                    file = new File(context.getCacheDir(), "multi_image_" + (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)).format(new Date()) + ".jpg");
                }

                this.cameraFile = file;
                // "output" is the MediaStore extra that tells the camera app where to write the
                // full-size image. Flag 1 grants that app read access to the URI.
                takePictureIntent.putExtra("output", DataColumnHelper.getUri(this.cameraFile));
                takePictureIntent.addFlags(1);
                this.startActivityForResult(takePictureIntent, 4098);
            } else {
                Toast.makeText(this.getContext(), R.string.picker_no_camera_app, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK, so a cancelled capture leaves cameraFile set but reports nothing.
        if (requestCode == 4098 && resultCode == -1) {
            if (this.cameraFile != null) {
                // Asks the media scanner to index the new file so it appears in MediaStore, which
                // lets the loader deliver it and onLoadFinished select it.
                this.getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.cameraFile)));
            }

            if (!ActivityUtil.isEmptyValue(this.cameraFile) && !ActivityUtil.isEmptyValue(this.cameraFile.getPath())) {
                WatermarkInfo watermarkInfo = new WatermarkInfo("", this.cameraFile.getPath(), "");
                if (this.pickListener != null) {
                    this.pickListener.onResponse(watermarkInfo);
                }
            }
        }

    }

    @Override
    public final void init() {
        this.gridView = (GridView) this.findView(R.id.gv_photo_pick);
        this.imageAdapter = new PhotoGridAdapter(this.getContext());
        this.gridView.setAdapter(this.imageAdapter);
        LoaderManager.getInstance(this).initLoader(0, null, this.loaderCallbacks);
        this.gridView.setOnScrollListener(new GridScrollListener());
        this.gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @TargetApi(16)
            public final void onGlobalLayout() {
                int width = ImagePickerFragment.this.gridView.getWidth();
                ImagePickerFragment.this.gridView.getHeight();
                // Column count is the grid width divided by the minimum tile size. Tile size
                // spreads the leftover width after the spacing between columns. Example: width
                // 1080, minimum 300 and spacing 6 give 3 columns and tiles of (1080 - 2*6) / 3 =
                // 356 px.
                int columns = width / ImagePickerFragment.this.getResources().getDimensionPixelOffset(R.dimen.picker_item_min_size);
                int itemSize = (width - (columns - 1) * ImagePickerFragment.this.getResources().getDimensionPixelOffset(R.dimen.picker_item_spacing)) / columns;
                PhotoGridAdapter adapter = ImagePickerFragment.this.imageAdapter;
                // The adapter is rebuilt only when the size really changes, which avoids a
                // needless redraw.
                if (adapter.thumbSize != itemSize) {
                    adapter.thumbSize = itemSize;
                    adapter.itemParams = new AbsListView.LayoutParams(adapter.thumbSize, adapter.thumbSize);
                    adapter.notifyDataSetChanged();
                }
                // The listener removes itself, so sizing is computed only once, at the first
                // layout pass.
                ImagePickerFragment.this.gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // When the adapter shows a header, position 0 is the camera tile rather than a
                // photo.
                if (ImagePickerFragment.this.imageAdapter.showHeader && position == 0) {
                    // Once the number of selected items equals maxCount, a toast is shown instead
                    // of the camera.
                    if (ImagePickerFragment.this.imageAdapter.maxCount == ImagePickerFragment.this.imageAdapter.selectedItems.size()) {
                        ToastUtil.show(ImagePickerFragment.this.getString(R.string.picker_max_count_reached));
                    } else {
                        ImagePickerFragment.this.openCamera();
                    }
                } else {
                    // Other tiles toggle their selection, and each click also reports that image's
                    // path to pickListener, whether the click selected or deselected it.
                    ImagePickerFragment.this.imageAdapter.toggleSelection(ImagePickerFragment.this.imageAdapter.getItem(position));
                    FileItem item = ImagePickerFragment.this.imageAdapter.getItem(position);
                    WatermarkInfo watermarkInfo = new WatermarkInfo("", item.path, "");
                    if (ImagePickerFragment.this.pickListener != null) {
                        ImagePickerFragment.this.pickListener.onResponse(watermarkInfo);
                    }
                }

            }
        });
        new PlaceholderAction();
    }

    public static final class GridScrollListener implements AbsListView.OnScrollListener {
        @Override
        public final void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    public static final class PlaceholderAction {
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_image_picker;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a granted result for request code 1 retries openCamera; a denial does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            openCamera();
        }

    }

    public final class ImageLoaderCallbacks implements LoaderManager.LoaderCallbacks {
        /**
         * Column order matters: the loader and onLoadFinished address columns by index (0 path, 1
         * display name, 2 date added, 4 size).
         */
        public final String[] projection = {"_data", "_display_name", "date_added", "_id", "_size"};

        @Override
        public final Loader onCreateLoader(int id, Bundle args) {
            if (id == 0) {
                return new CursorLoader(ImagePickerFragment.this.getContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, "mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png"}, this.projection[2] + " DESC");
            } else {
                return id == 1 ? new CursorLoader(ImagePickerFragment.this.getContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.projection[0] + " like ?", new String[]{"%" + args.getString("path") + "%"}, this.projection[2] + " DESC") : null;
            }
        }

        @Override
        public final void onLoadFinished(Loader loader, Object data) {
            Cursor cursor = (Cursor) data;
            if (cursor != null) {
                ArrayList<FileItem> files = new ArrayList<>();
                // An empty cursor changes nothing: the grid keeps its items and hasScanned stays
                // false.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();

                    do {
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[0]));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(this.projection[1]));
                        long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(this.projection[2]));
                        cursor.getInt(cursor.getColumnIndexOrThrow(this.projection[4]));
                        // GIF files are skipped by extension, so they appear neither in the grid
                        // nor in any folder.
                        if (!path.endsWith(".gif")) {
                            FileItem fileEntity = new FileItem(path, name, dateAdded);
                            files.add(fileEntity);
                            if (!ImagePickerFragment.this.hasScanned) {
                                File parentFile = (new File(path)).getParentFile();
                                ImageGroup group = new ImageGroup();
                                group.name = parentFile.getName();
                                group.path = parentFile.getAbsolutePath();
                                // Rows arrive newest first, so the cover of each new group is the
                                // most recent image in that folder.
                                group.cover = fileEntity;
                                if (!ImagePickerFragment.this.folders.contains(group)) {
                                    ArrayList<FileItem> imageInfos = new ArrayList<>();
                                    imageInfos.add(fileEntity);
                                    group.imageInfos = imageInfos;
                                    ImagePickerFragment.this.folders.add(group);
                                } else {
                                    ImageGroup existing = ImagePickerFragment.this.folders.get(ImagePickerFragment.this.folders.indexOf(group));
                                    if (!existing.imageInfos.contains(fileEntity)) {
                                        existing.imageInfos.add(fileEntity);
                                    }
                                }
                            }
                        }
                    } while (cursor.moveToNext());

                    PhotoGridAdapter adapter = ImagePickerFragment.this.imageAdapter;
                    // The grid items are replaced only when at least one non-GIF image was found;
                    // otherwise the previous list stays shown.
                    if (files.size() > 0) {
                        ArrayList images = adapter.items;
                        images.clear();
                        images.addAll(files);
                    }
                    adapter.notifyDataSetChanged();
                    if (ImagePickerFragment.this.cameraFile != null) {
                        String cameraPath = ImagePickerFragment.this.cameraFile.getPath();
                        ArrayList images = adapter.items;
                        // select the photo just taken with the camera, if it is listed
                        FileItem captured = null;
                        if (images != null && images.size() > 0) {
                            Iterator iterator = images.iterator();
                            while (iterator.hasNext()) {
                                FileItem item = (FileItem) iterator.next();
                                if (item.path.equalsIgnoreCase(cameraPath)) {
                                    captured = item;
                                    break;
                                }
                            }
                        }
                        // Selects the just-captured photo when its path matches a listed item,
                        // ignoring case. cameraFile is then cleared so later reloads don't toggle
                        // it again.
                        adapter.toggleSelection(captured);
                        ImagePickerFragment.this.cameraFile = null;
                    }

                    ImagePickerFragment.this.hasScanned = true;
                }
            }

        }

        @Override
        public final void onLoaderReset(Loader loader) {
        }
    }
}
