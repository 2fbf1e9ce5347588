/*
 * Lets the user pick a local video from MediaStore in a grid after asking for the video read
 * permission. init requests the permission and, on grant, builds the grid and adapters and starts
 * a CursorLoader. The loader callbacks keep rows with known video extensions, group them by parent
 * directory into folders, and fill the adapter with all items or with the group named by
 * currentFolder. pendingFile links onActivityResult and onLoadFinished: a result for requestCode
 * 4098 broadcasts the file for media scanning, and a later load that contains it toggles it into
 * the selection and clears it.
 */
package com.milaren.asp.ui.album;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import app.album.ActivityResultRunnable;
import app.album.LayoutListener;
import app.album.PhotoSelection;
import app.album.EmptyScrollListener;
import app.album.VideoItemClickListener;

import ui.base.BaseViewBindingActivity;

import com.milaren.asp.R;
import com.milaren.asp.bean.FileItem;
import com.milaren.asp.bean.ImageGroup;
import com.milaren.asp.databinding.ActivitySelectVideoBinding;

import app.dialog.ClickDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import app.permission.PermissionCallback;
import app.permission.PermissionUtils;

import app.photopicker.FolderListAdapter;
import app.photopicker.PhotoPickerAdapter;

import app.listeners2.DelayedRunnable;
import app.listeners2.PathJoiner;
import app.listeners2.ViewOnClickListener;

import app.format2.ActivityUtil;

public final class SelectVideoActivity extends BaseViewBindingActivity<ActivitySelectVideoBinding> {

    public static final int NO_FLAGS = 0;

    public GridView gridView;

    /**
     * Shared between onActivityResult and onLoadFinished: the first broadcasts it for media
     * scanning, the second selects the item with its path and then sets it back to null. While it
     * is non-null and the file exists, the requestCode 10 branch is skipped.
     */
    public File pendingFile;

    /**
     * Set true at the end of a load with at least one row; once true, later loads no longer add to
     * the folder groups in folders.
     */
    public boolean scanned;

    /**
     * Created only after the permission is granted, so they are null until then; the
     * Intrinsics.checkNotNull calls throw NullPointerException if a result or load reaches them
     * earlier.
     */
    public PhotoPickerAdapter videoAdapter;
    public FolderListAdapter folderAdapter;
    public android.widget.PopupWindow folderPopup;
    /*
     * 记录选中的文件夹
     */
    public String currentFolder;

    /**
     * Changes page config fields after the base setup, so these values replace whatever the base
     * class put there.
     */
    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();

        getPageConfig().windowFlag = true;
        getPageConfig().windowMode = 0;
        getPageConfig().builder.statusBarVisible = false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 4098 with RESULT_OK (-1): the pending file is announced through a
        // MEDIA_SCANNER_SCAN_FILE broadcast so MediaStore can index it, the loading dialog is
        // shown and DelayedRunnable is posted 800 ms later.
        if (requestCode == this.requestCode) {
            if (resultCode == -1) {
                Uri fromFile = Uri.fromFile(pendingFile);
                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile));
                getLoadingDialog().show();
                new Handler().postDelayed(new DelayedRunnable(8, this), 800L);
            }
        } else {
            File file = pendingFile;
            // Request 10 with RESULT_OK is handled only when there is no existing pendingFile; the
            // result must carry a "preview" PhotoSelection, otherwise the checkNotNull below
            // throws.
            if ((file == null || !file.exists()) && resultCode == -1 && requestCode == 10) {
                PhotoSelection photoSelection = null;
                Boolean clickComplete = data != null ? Boolean.valueOf(data.getBooleanExtra("is_click_complete", false)) : null;

                if (data != null) {
                    photoSelection = (PhotoSelection) data.getParcelableExtra("preview");
                }

                PhotoPickerAdapter pickerAdapter = this.videoAdapter;
                Intrinsics.checkNotNull(pickerAdapter);
                Intrinsics.checkNotNull(photoSelection);

                // The selection made on the preview screen replaces the adapter's selected paths.
                pickerAdapter.setSelectedPaths(photoSelection.previewPaths);

                PhotoPickerAdapter pickerAdapter2 = this.videoAdapter;
                Intrinsics.checkNotNull(pickerAdapter2);

                pickerAdapter2.selected.size();

                FolderListAdapter folderListAdapter = this.folderAdapter;
                Intrinsics.checkNotNull(folderListAdapter);

                int selectedIndex = folderListAdapter.selectedIndex;
                FolderListAdapter folderListAdapter2 = this.folderAdapter;
                Intrinsics.checkNotNull(folderListAdapter2);

                if (folderListAdapter2.selectedIndex != selectedIndex) {
                    folderListAdapter2.selectedIndex = selectedIndex;
                    folderListAdapter2.notifyDataSetChanged();
                }

                // ActivityResultRunnable gets the folder index read above and false, and runs 100
                // ms later on this thread's looper.
                new Handler().postDelayed(new ActivityResultRunnable(this, selectedIndex, false), 100L);

                Intrinsics.areEqual(clickComplete, Boolean.TRUE);
                return;
            }
        }
    }

    @Override
    public final void init() {
        // Starting label; onLoadFinished compares currentFolder with group names and with the
        // all-pictures label to decide which items to show.
        currentFolder = "所有视频";

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        // With API 33 or later and a target SDK of 33 or higher, READ_MEDIA_VIDEO is requested,
        // otherwise READ_EXTERNAL_STORAGE; the Chinese text is passed as the rationale.
        PermissionUtils.requestWithRationale(fragmentManager, new String[]{Build.VERSION.SDK_INT >= 33 && getApplicationInfo().targetSdkVersion >= 33 ? "android.permission.READ_MEDIA_VIDEO" : "android.permission.READ_EXTERNAL_STORAGE"}, "视频权限说明：选择本地视频使用", new PermissionCallback() {
            @Override
            public final void onResult(boolean granted) {
                // 申请权限的回调

                if (granted) {
                    View findViewById = findViewById(R.id.gridView);
                    Intrinsics.checkNotNull(findViewById);

                    gridView = (GridView) findViewById;

                    videoAdapter = new PhotoPickerAdapter(requireActivity(), false);
                    PhotoPickerAdapter pickerAdapter = videoAdapter;

                    // maxCount is taken from the resultCode field (1), not from any activity
                    // result.
                    pickerAdapter.maxCount = resultCode;
                    GridView grid = gridView;
                    Intrinsics.checkNotNull(grid);

                    grid.setAdapter(videoAdapter);

                    folderAdapter = new FolderListAdapter(requireActivity());

                    PhotoPickerAdapter pickerAdapter2 = videoAdapter;
                    Intrinsics.checkNotNull(pickerAdapter2);

                    pickerAdapter2.selected.size();

                    getBinding().imgClose.setOnClickListener(new ClickDispatcher(17, SelectVideoActivity.this));
                    // Starts loader id 0 with loaderCallbacks; onCreateLoader builds the
                    // MediaStore query and onLoadFinished fills videoAdapter and folderAdapter, so
                    // both must be assigned before this call.
                    LoaderManager.getInstance(SelectVideoActivity.this).initLoader(0, null, loaderCallbacks);

                    AbsListView scrollGrid = gridView;
                    Intrinsics.checkNotNull(scrollGrid);

                    scrollGrid.setOnScrollListener(new EmptyScrollListener());

                    View layoutGrid = gridView;
                    Intrinsics.checkNotNull(layoutGrid);

                    layoutGrid.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(SelectVideoActivity.this));

                    AdapterView clickGrid = gridView;
                    Intrinsics.checkNotNull(clickGrid);

                    clickGrid.setOnItemClickListener(new VideoItemClickListener(SelectVideoActivity.this));

                    PhotoPickerAdapter pickerAdapter3 = videoAdapter;
                    Intrinsics.checkNotNull(pickerAdapter3);

                    pickerAdapter3.selectionListener = new ViewOnClickListener(5, SelectVideoActivity.this);
                } else {
                    // Without the permission the MediaStore query cannot run, so the activity
                    // closes.
                    SelectVideoActivity.this.finish();
                }
            }
        });
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final String tag = "SelectVideoActivity";

    /**
     * resultCode serves as the adapter's maxCount and requestCode is matched in onActivityResult;
     * neither is an Android result code.
     */
    public final int resultCode = 1;
    public final int requestCode = 4098;

    /**
     * Folder groups, one per parent directory, accumulated across loads and handed by reference to
     * folderAdapter.folders.
     */
    public final ArrayList<ImageGroup> folders = new ArrayList<>();

    public final LoaderManager.LoaderCallbacks loaderCallbacks = new LoaderManager.LoaderCallbacks() {
        // Columns 0 to 2 (path, display name, date added) are read through this array in
        // onLoadFinished; column 2 is also the sort column.
        public final String[] projection = {"_data", "_display_name", "date_added", "_id", "duration"};

        @Override
        public final void onLoadFinished(Loader loader, Object data) {
            Cursor cursor = (Cursor) data;

            // Once the folder adapter passes ActivityUtil.isNotEmpty and a folder above index 0 is
            // chosen, a new cursor is ignored and the chosen folder's list stays on screen.
            if (ActivityUtil.isNotEmpty(folderAdapter)) {
                FolderListAdapter folderListAdapter = folderAdapter;
                Intrinsics.checkNotNull(folderListAdapter);

                if (folderListAdapter.selectedIndex > 0) {
                    return;
                }
            }

            Logger2.debug("开始", tag);

            // A null cursor or one with zero rows changes nothing and leaves scanned false.
            if (cursor != null) {
                ArrayList<FileItem> photoItems = new ArrayList<>();
                int photoNumber = cursor.getCount();
                Logger2.debug("共有 " + photoNumber, tag);
                if (photoNumber > 0) {
                    cursor.moveToFirst();
                    ArrayList<ImageGroup> imageGroups = folders;
                    do {
                        String videoPathString = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                        long time = cursor.getLong(cursor.getColumnIndexOrThrow(projection[2]));
                        File videoPath = new File(videoPathString);

                        File previewPath = new File(".webm");
                        kotlin.io.FilePathComponents videoSet = kotlin.io.FilesKt.toComponents(videoPath);
                        kotlin.io.FilePathComponents previewSet = kotlin.io.FilesKt.toComponents(previewPath);

                        // true when the path components of videoPath end with those of ".webm"
                        boolean sameFile = false;
                        int offset;
                        List<File> videoList;
                        List<File> previewList;
                        String previewPathString = previewSet.getRoot().getPath();

                        // new File(".webm") has an empty root, so this branch runs: for
                        // /sdcard/a/.webm the segments [sdcard, a, .webm] end with [.webm] (offset
                        // 2) and the row is skipped, while /sdcard/a/clip.webm ends with clip.webm
                        // and is kept.
                        if (previewPathString.length() <= 0) {
                            videoList = videoSet.getSegments();
                            previewList = previewSet.getSegments();

                            offset = videoList.size() - previewList.size();
                            if (offset >= 0) {
                                sameFile = videoList.subList(offset, videoList.size()).equals(previewList);
                            }

                        } else {
                            sameFile = Intrinsics.areEqual(videoPath, previewPath);
                        }

                        if (!sameFile) {
                            boolean isImage = false;

                            // isImage is set when the path, lowercased with Locale.ROOT so the
                            // device language cannot change the letters, ends with one of eight
                            // video extensions; rows with a null or empty path are skipped.
                            if (videoPathString == null || videoPathString.length() == 0) {
                                isImage = false;

                            } else {
                                Locale lowerLocale = Locale.ROOT;
                                String toLowerCase = videoPathString.toLowerCase(lowerLocale);

                                if (kotlin.text.StringsKt.endsWith(toLowerCase, ".mp4", false) || kotlin.text.StringsKt.endsWith(toLowerCase, ".mov", false) || kotlin.text.StringsKt.endsWith(toLowerCase, ".avi", false) || kotlin.text.StringsKt.endsWith(toLowerCase, ".mkv", false) || kotlin.text.StringsKt.endsWith(toLowerCase, ".flv", false) || kotlin.text.StringsKt.endsWith(toLowerCase, ".3gp", false) || kotlin.text.StringsKt.endsWith(toLowerCase, ".wmv", false) || kotlin.text.StringsKt.endsWith(toLowerCase, ".webm", false)) {
                                    isImage = true;
                                }
                            }

                            if (isImage) {
                                FileItem photoItem = new FileItem();

                                photoItem.path = videoPathString;
                                photoItem.name = displayName;
                                photoItem.time = time;
                                photoItems.add(photoItem);

                                // Groups are built only on the first populated load; each takes
                                // its name and absolute path from the video's parent directory and
                                // that video as cover.
                                if (!scanned) {
                                    File parentPath = new File(videoPathString).getParentFile();
                                    ImageGroup imageGroup = new ImageGroup();

                                    imageGroup.name = (parentPath.getName());
                                    imageGroup.path = parentPath.getAbsolutePath();
                                    imageGroup.cover = photoItem;

                                    // contains uses ImageGroup's own equality; the loop then finds
                                    // the entry with the same path and name and adds the item
                                    // unless one with the same path is already listed, so repeated
                                    // rows do not duplicate entries.
                                    if (imageGroups.contains(imageGroup)) {
                                        for (ImageGroup imageGroup2 : imageGroups) {
                                            if (Intrinsics.areEqual(imageGroup2.path, imageGroup.path) && Intrinsics.areEqual(imageGroup.name, imageGroup2.name)) {
                                                Iterator<FileItem> it = imageGroup2.imageInfos.iterator();
                                                boolean exists;

                                                for (exists = false; it.hasNext(); ) {
                                                    String value = it.next().path;

                                                    if (Intrinsics.areEqual(value, photoItem.path)) {
                                                        exists = true;
                                                        break;
                                                    }
                                                }
                                                if (!exists) {
                                                    imageGroup2.imageInfos.add(photoItem);
                                                }
                                                break;
                                            }
                                        }
                                    } else {
                                        // A new group starts with this video as its only item.
                                        ArrayList<FileItem> photoArray = new ArrayList<>();
                                        photoArray.add(photoItem);
                                        imageGroup.imageInfos = photoArray;
                                        imageGroups.add(imageGroup);
                                    }
                                }
                            }
                        }

                    } while (cursor.moveToNext());

                    Logger2.debug("循环数据 加载完毕", tag);

                    // If currentFolder names a group, that group's items are shown; if none
                    // matches, all items are shown and currentFolder becomes the all-pictures
                    // label, after which later loads take the else branch and show all items.
                    if (!Intrinsics.areEqual(currentFolder, "所有图片")) {
                        Iterator<ImageGroup> it = imageGroups.iterator();
                        boolean noImage = false;

                        do {
                            if (!it.hasNext()) {
                                PhotoPickerAdapter pickerAdapter = videoAdapter;
                                Intrinsics.checkNotNull(pickerAdapter);

                                pickerAdapter.setImages(photoItems);
                                currentFolder = "所有图片";
                                break;
                            }

                            ImageGroup imageGroup2 = it.next();
                            if (Intrinsics.areEqual(imageGroup2.name, currentFolder)) {
                                noImage = true;

                                PhotoPickerAdapter pickerAdapter5 = videoAdapter;
                                Intrinsics.checkNotNull(pickerAdapter5);

                                pickerAdapter5.setImages(imageGroup2.imageInfos);
                                break;
                            }
                        } while (!noImage);

                    } else {
                        Intrinsics.checkNotNull(videoAdapter);
                        videoAdapter.setImages(photoItems);
                    }

                    // The pending file is looked up by path in the new list and its selection
                    // toggled, then cleared so the next load does not toggle it again.
                    if (pendingFile != null) {
                        PhotoPickerAdapter pickerAdapter6 = videoAdapter;
                        Intrinsics.checkNotNull(pickerAdapter6);

                        PhotoPickerAdapter pickerAdapter7 = videoAdapter;
                        Intrinsics.checkNotNull(pickerAdapter7);

                        File value3 = pendingFile;
                        Intrinsics.checkNotNull(value3);

                        FileItem image = pickerAdapter7.findImageByPath(value3.getPath());
                        pickerAdapter6.toggleSelection(image);

                        PhotoPickerAdapter pickerAdapter9 = videoAdapter;
                        Intrinsics.checkNotNull(pickerAdapter9);

                        pickerAdapter9.selected.size();
                        pendingFile = null;
                    }

                    // The adapter gets the same folders list object, not a copy; with no groups
                    // its own list is cleared instead.
                    FolderListAdapter folderListAdapter2 = folderAdapter;
                    if (folderListAdapter2 != null) {
                        if (imageGroups != null && imageGroups.size() > 0) {
                            folderListAdapter2.folders = imageGroups;

                        } else {
                            folderListAdapter2.folders.clear();
                        }

                        folderListAdapter2.notifyDataSetChanged();
                    }

                    scanned = true;
                }
            }
            Logger2.debug("结束", tag);
        }

        @Override
        public final Loader onCreateLoader(int id, Bundle args) {

            // Queries all external videos with the projection above, no selection filter, and a
            // sort order joined from date_added and " DESC".
            return new CursorLoader(requireActivity(), MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, PathJoiner.appendStrings(new StringBuilder(), projection[2], " DESC"));
        }

        // Nothing to release here: the cursor is only read inside onLoadFinished and no reference
        // to it is kept.
        @Override
        public final void onLoaderReset(Loader loader) {
        }
    };
}
