/*
 * Lists device images from MediaStore in a grid, groups them by parent directory into folders, and
 * tracks a capped multi-selection. A loader callback turns cursor rows into FileItem lists, builds
 * the folder list on the first non-empty load, and pushes images into PhotoPickerAdapter.
 * selectFolder highlights a folder, and after a short delay showFolder swaps the grid contents. A
 * camera capture started by openCamera triggers a rescan and a full reload, after which the new
 * shot is auto-selected through cameraFile. A preview screen returning request 10 replaces the
 * selection with its paths.
 */
package app.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.beautify3.FinishButtonController;
import app.listeners2.PathJoiner;
import app.photopicker.FolderListAdapter;
import app.photopicker.PhotoPickerAdapter;
import com.milaren.asp.R;
import com.milaren.asp.bean.FileItem;
import com.milaren.asp.bean.ImageGroup;
import zalrovex.AddressCodec;
import storage.DataColumnHelper;
import ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class PhotoPickerFragment extends BaseFragment {
    public GridView imageGrid;
    public PhotoPickerAdapter imageAdapter;
    public ListView folderList;
    public FinishButtonController finishButton;
    /**
     * Holds the file a camera capture writes to. onLoadFinished selects the matching image once
     * and then clears this field.
     */
    public File cameraFile;
    /**
     * Copied into the adapter's maxCount in init, so it caps how many images can be selected. The
     * initial value of 1 allows a single pick.
     */
    public int displayMode = 1;
    /**
     * Whether the grid's first cell is the camera entry. showFolder resyncs the adapter to this
     * value when it shows all images.
     */
    public boolean showCamera = true;
    /**
     * Set after the first non-empty load. From then on, folders is no longer extended by later
     * loads.
     */
    public boolean dataLoaded = false;
    public final ArrayList<ImageGroup> folders = new ArrayList<>();
    public FolderListAdapter folderAdapter;
    public PopupWindow folderPopup;
    /**
     * Name of the folder the grid shows. onLoadFinished uses it to choose which list to display
     * after a reload.
     */
    public String currentFolderName;
    public final LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks() {
        // Column order matters. Index 0 is the file path, 1 the display name, 2 the add time used
        // for sorting, and 4 the size in bytes.
        public final String[] projection = {"_data", "_display_name", "date_added", "_id", "_size"};

        @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
        public final Loader onCreateLoader(int i, Bundle bundle) {
            // Loader 0 queries all JPEG and PNG images, newest first by the add-time column.
            // Loader 1 limits rows to paths containing the bundle's path string. Any other id
            // yields no loader.
            if (i == 0) {
                return new CursorLoader(PhotoPickerFragment.this.requireActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, "mime_type=? or mime_type=? or mime_type=?", new String[]{"image/jpeg", "image/png", "image/jpg"}, PathJoiner.appendStrings(new StringBuilder(), this.projection[2], " DESC"));
            }
            if (i != 1) {
                return null;
            }
            // The bundle must carry a "path" entry. The LIKE pattern wraps it in % so it matches
            // anywhere in the file path.
            return new CursorLoader(PhotoPickerFragment.this.requireActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, this.projection, this.projection[0] + " like ?", new String[]{"%" + bundle.getString("path") + "%"}, PathJoiner.appendStrings(new StringBuilder(), this.projection[2], " DESC"));
        }

        @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
        public final void onLoadFinished(Loader loader, Object obj) {
            Cursor cursor = (Cursor) obj;
            FolderListAdapter folderListAdapter = PhotoPickerFragment.this.folderAdapter;
            if ((folderListAdapter != null || folderListAdapter.selectedIndex <= 0) && cursor != null) {
                ArrayList<FileItem> allImages = new ArrayList<>();
                // An empty cursor skips everything below, leaving the grid, the folders and
                // dataLoaded unchanged.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        String[] columns = this.projection;
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(columns[0]));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow(columns[1]));
                        long time = cursor.getLong(cursor.getColumnIndexOrThrow(columns[2]));
                        // Images of 10240 bytes or less are left out
                        boolean largeEnough = cursor.getInt(cursor.getColumnIndexOrThrow(columns[4])) > 10240;
                        FileItem fileItem = new FileItem();
                        fileItem.path = path;
                        fileItem.name = name;
                        fileItem.time = time;
                        // Only images larger than 10240 bytes are kept, in both the all-images
                        // list and the folders. For example, a 20000-byte /a/b/1.jpg is kept and a
                        // 5000-byte /a/b/2.jpg is dropped.
                        if (largeEnough) {
                            allImages.add(fileItem);
                        }
                        PhotoPickerFragment photoPickerFragment = PhotoPickerFragment.this;
                        // Folders are built only while dataLoaded is false. Each kept image's
                        // parent directory becomes a group, and its cover is the first qualifying
                        // row seen for that directory in the loader's sort order.
                        if (!photoPickerFragment.dataLoaded && largeEnough) {
                            File parentFile = new File(path).getParentFile();
                            ImageGroup imageGroup = new ImageGroup();
                            imageGroup.name = parentFile.getName();
                            imageGroup.path = parentFile.getAbsolutePath();
                            imageGroup.cover = fileItem;
                            // Whether contains finds an existing group depends on ImageGroup's
                            // equality. The else branch then locates that group by matching both
                            // path and name.
                            if (!photoPickerFragment.folders.contains(imageGroup)) {
                                ArrayList<FileItem> groupImages = new ArrayList<>();
                                groupImages.add(fileItem);
                                imageGroup.imageInfos = groupImages;
                                photoPickerFragment.folders.add(imageGroup);
                            } else {
                                Iterator<ImageGroup> it2 = photoPickerFragment.folders.iterator();
                                while (it2.hasNext()) {
                                    ImageGroup next = it2.next();
                                    if (next.path.equals(imageGroup.path) && imageGroup.name.equals(next.name)) {
                                        boolean alreadyListed = false;
                                        Iterator<FileItem> it3 = next.imageInfos.iterator();
                                        while (true) {
                                            if (it3.hasNext()) {
                                                // The path comparison keeps an image from being
                                                // listed twice in the same group.
                                                if (it3.next().path.equals(fileItem.path)) {
                                                    alreadyListed = true;
                                                    break;
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        if (!alreadyListed) {
                                            next.imageInfos.add(fileItem);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                    PhotoPickerFragment photoPickerFragment2 = PhotoPickerFragment.this;
                    // The default name that init assigns means every kept image is shown. Any
                    // other name is looked up among the folders.
                    if (photoPickerFragment2.currentFolderName.equals("\u6240\u6709\u56fe\u7247")) {
                        photoPickerFragment2.imageAdapter.setImages(allImages);
                    } else {
                        Iterator<ImageGroup> it4 = photoPickerFragment2.folders.iterator();
                        while (true) {
                            if (it4.hasNext()) {
                                ImageGroup next2 = it4.next();
                                if (next2.name.equals(photoPickerFragment2.currentFolderName)) {
                                    photoPickerFragment2.imageAdapter.setImages(next2.imageInfos);
                                    break;
                                }
                            } else {
                                // No folder carries the current name, so the grid falls back to
                                // all images and the name and title are reset to the default.
                                photoPickerFragment2.imageAdapter.setImages(allImages);
                                photoPickerFragment2.currentFolderName = "\u6240\u6709\u56fe\u7247";
                                photoPickerFragment2.finishButton.setTitleText("\u6240\u6709\u56fe\u7247");
                                break;
                            }
                        }
                    }
                    // A pending camera file means this reload follows a capture. The new image is
                    // toggled into the selection, the count is refreshed, and cameraFile is
                    // cleared so later reloads do not toggle it again.
                    if (photoPickerFragment2.cameraFile != null) {
                        PhotoPickerAdapter photoPickerAdapter = photoPickerFragment2.imageAdapter;
                        photoPickerAdapter.toggleSelection(photoPickerAdapter.findImageByPath(photoPickerFragment2.cameraFile.getPath()));
                        photoPickerFragment2.updateCountText(photoPickerFragment2.imageAdapter.selected.size());
                        photoPickerFragment2.cameraFile = null;
                    }
                    FolderListAdapter folderListAdapter2 = photoPickerFragment2.folderAdapter;
                    if (folderListAdapter2 != null) {
                        if (photoPickerFragment2.folders != null && photoPickerFragment2.folders.size() > 0) {
                            // The list is assigned by reference, so the adapter and this fragment
                            // share one folders list from here on.
                            folderListAdapter2.folders = photoPickerFragment2.folders;
                        } else {
                            folderListAdapter2.folders.clear();
                        }
                        folderListAdapter2.notifyDataSetChanged();
                    }
                    photoPickerFragment2.dataLoaded = true;
                }
            }
        }

        @Override // androidx.loader.app.LoaderManager.LoaderCallbacks
        public final void onLoaderReset(Loader loader) {
        }
    };

    /**
     * Runs after selectFolder's delay. Position 0 is the all-images entry: it starts loader 0
     * through initLoader, which reuses an existing loader with that id and redelivers its last
     * data to onLoadFinished. Other positions show the chosen group's already-built images without
     * a query.
     */
    private void showFolder(int position, boolean scrollToTop) {
        PopupWindow popupWindow = this.folderPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (position == 0) {
            LoaderManager.getInstance(this).initLoader(0, null, this.loaderCallbacks);
            this.finishButton.setTitleText(getString(R.string.photo_pick_crop_all_photos));
            this.currentFolderName = getString(R.string.photo_pick_crop_all_photos);
            PhotoPickerAdapter photoPickerAdapter = this.imageAdapter;
            boolean showCamera = this.showCamera;
            if (photoPickerAdapter.showCamera != showCamera) {
                photoPickerAdapter.showCamera = showCamera;
                photoPickerAdapter.notifyDataSetChanged();
            }
        } else {
            ImageGroup item = this.folderAdapter.getItem(position);
            // A null item leaves the grid, title and current name unchanged.
            if (item != null) {
                this.imageAdapter.setImages(item.imageInfos);
                this.finishButton.setTitleText(item.name);
                this.currentFolderName = item.name;
            }
        }
        if (scrollToTop) {
            this.imageGrid.smoothScrollToPosition(0);
        }
    }

    /**
     * Builds the finish label from a fixed prefix and the selected count out of maxCount. For
     * example, 2 selected with maxCount 9 ends in (2/9). Nothing happens while finishButton is
     * null.
     */
    public final void updateCountText(int i) {
        String format = "\u5b8c\u6210(" + i + "/" + this.imageAdapter.maxCount + ")";
        FinishButtonController finishButtonController = this.finishButton;
        if (finishButtonController != null) {
            finishButtonController.setFinishText(format);
            this.finishButton.clickFinishButton();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 4098 is the code openCamera uses for the capture. -1 is Activity.RESULT_OK, and any
        // other result is ignored.
        if (requestCode == 4098) {
            if (resultCode == -1) {
                // The media-scan broadcast asks the system to index the new file so the reload
                // below can find it in MediaStore.
                requireActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(this.cameraFile)));
                getLoadingDialog().show();
                // After 800 ms, the folder highlight, title and current name are reset to all
                // images, and selectFolder(0, true) triggers the reload. The loading dialog stays
                // up during the wait. onLoadFinished then selects the captured image through
                // cameraFile.
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        FolderListAdapter folderListAdapter = PhotoPickerFragment.this.folderAdapter;
                        if (folderListAdapter.selectedIndex != 0) {
                            folderListAdapter.selectedIndex = 0;
                            folderListAdapter.notifyDataSetChanged();
                        }
                        PhotoPickerFragment photoPickerFragment = PhotoPickerFragment.this;
                        photoPickerFragment.finishButton.setTitleText(photoPickerFragment.getString(R.string.photo_pick_crop_all_photos));
                        PhotoPickerFragment photoPickerFragment2 = PhotoPickerFragment.this;
                        photoPickerFragment2.currentFolderName = photoPickerFragment2.getString(R.string.photo_pick_crop_all_photos);
                        PhotoPickerFragment.this.selectFolder(0, true);
                        PhotoPickerFragment.this.getLoadingDialog().dismiss();
                    }
                }, 800L);
                return;
            }
            return;
        }
        File file = this.cameraFile;
        // Request 10 results are applied only when they are OK and no existing camera file is
        // pending.
        if ((file == null || !file.exists()) && resultCode == -1 && requestCode == 10) {
            boolean booleanExtra = intent.getBooleanExtra("is_click_complete", false);
            PhotoSelection photoSelection = (PhotoSelection) intent.getParcelableExtra("preview");
            // The intent must carry a PhotoSelection under "preview". Its previewPaths replace the
            // adapter's selection.
            this.imageAdapter.setSelectedPaths(photoSelection.previewPaths);
            updateCountText(this.imageAdapter.selected.size());
            // Re-showing the current folder without scrolling refreshes the grid against the new
            // selection.
            selectFolder(this.folderAdapter.selectedIndex, false);
            // When is_click_complete is true, the finish button's click action runs at once.
            if (booleanExtra) {
                this.finishButton.clickFinishButton();
            }
        }
    }

    /**
     * Highlights the folder immediately but defers showFolder by 100 ms. The no-argument Handler
     * binds to the calling thread's looper, so this must be called on a looper thread such as the
     * main thread.
     */
    public final void selectFolder(final int position, final boolean scrollToTop) {
        FolderListAdapter folderListAdapter = this.folderAdapter;
        if (folderListAdapter.selectedIndex != position) {
            folderListAdapter.selectedIndex = position;
            folderListAdapter.notifyDataSetChanged();
        }
        new Handler().postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                PhotoPickerFragment.this.showFolder(position, scrollToTop);
            }
        }, 100L);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        updateLiveVisible(hidden);
    }

    public final void openCamera() {
        // Without the CAMERA permission, this only requests it with code 1 and returns.
        // onRequestPermissionsResult calls openCamera again once the permission is granted.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.CAMERA") != 0) {
            requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
            return;
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
            // The output file is kept in cameraFile so onActivityResult can rescan it and
            // onLoadFinished can select it.
            this.cameraFile = AddressCodec.createImageFile(requireActivity());
            requireActivity().getPackageName();
            Uri uri = DataColumnHelper.getUri(this.cameraFile);
            intent.putExtra("output", uri);
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION for the output URI.
            intent.addFlags(1);
            startActivityForResult(intent, 4098);
            return;
        }
        Toast.makeText(requireActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
    }

    public final void onHiddenChanged2(boolean z) {
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.fragment_photopicker;
    }

    @Override
    public final void init() {
        // Order matters here. currentFolderName, both adapters and maxCount must be set before
        // loader 0 starts, because updateCountText and onLoadFinished read them.
        this.currentFolderName = "\u6240\u6709\u56fe\u7247";
        this.imageGrid = (GridView) findView(R.id.grid_image);
        PhotoPickerAdapter photoPickerAdapter = new PhotoPickerAdapter(requireActivity(), this.showCamera);
        this.imageAdapter = photoPickerAdapter;
        photoPickerAdapter.maxCount = this.displayMode;
        this.imageGrid.setAdapter(photoPickerAdapter);
        this.folderAdapter = new FolderListAdapter(requireActivity());
        updateCountText(this.imageAdapter.selected.size());
        LoaderManager.getInstance(this).initLoader(0, null, this.loaderCallbacks);
        this.imageGrid.setOnScrollListener(new EmptyScrollListener());
        // The cell size is computed once, after the grid's first layout, when its width is known.
        this.imageGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnWidthListener(this));
        this.imageGrid.setOnItemClickListener(new ImageItemClickListener(this));
        this.imageAdapter.selectionListener = new SelectionChangeListener(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a grant in the first result for request 1 retries openCamera. A denial does
        // nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == 0) {
            openCamera();
        }
    }
}
