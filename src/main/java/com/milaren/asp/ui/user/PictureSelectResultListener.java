/*
 * Receives the images picked for the feedback form and updates the remaining-count label against a
 * six-image cap. It resolves any missing real paths and inserts the picks at the front of the
 * feedback picture adapter.
 */
package com.milaren.asp.ui.user;

import java.util.ArrayList;

import ui.adapters.ImageItemAdapter;

import album2.AlbumFoldersCallback;

import album3.ImageItem;

import storage.DataColumnHelper;

public final class PictureSelectResultListener implements AlbumFoldersCallback {
    public final ImageItemAdapter picAdapter;
    public final FeedbackActivity activity;

    public PictureSelectResultListener(ImageItemAdapter picAdapter, FeedbackActivity activity) {
        this.picAdapter = picAdapter;
        this.activity = activity;
    }

    @Override public final void onResult(ArrayList<ImageItem> pickedImages) {
        // An empty pick list changes neither the label nor the adapter.
        if (pickedImages.size() > 0) {
            // 剩余可上传的数量
            if (pickedImages.size() + picAdapter.getData().size() > 6) {
                picAdapter.removeAt(picAdapter.getData().size() - 1);
                activity.getBinding().tvPicNum.setText("图片(最多6张,还可以上传0张)");
            } else {
                // Remaining is 7 minus items minus picks. With only the seeded item and 2 picks, 7
                // - 1 - 2 = 4.
                activity.getBinding().tvPicNum
                        .setText("图片(最多6张,还可以上传" + (7 - picAdapter.getData().size() - pickedImages.size()) + "张)");
            }
            ArrayList resolvedImages = new ArrayList();
            for (ImageItem imageItem : pickedImages) {
                // Items that lack a real path get one resolved from their path before they are
                // added.
                if (imageItem.getRealPath() == null) {
                    imageItem.setRealPath(DataColumnHelper.getRealPath(imageItem.getPath()));
                }
                resolvedImages.add(imageItem);
            }
            // Inserting at index 0 keeps the adapter's existing last item at the end.
            picAdapter.addData(0, resolvedImages);
        }
    }
}
