package com.milaren.asp.ui.user;

import com.milaren.asp.databinding.ActivityFeedbackBinding;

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

    /**
     * An empty result changes nothing.
     */
    @Override public final void onResult(ArrayList<ImageItem> arrayList) {
        if (arrayList.size() > 0) {
            // 剩余可上传的数量
            if (arrayList.size() + picAdapter.getData().size() > 6) {
                picAdapter.removeAt(picAdapter.getData().size() - 1);
                ActivityFeedbackBinding binding2 = activity.getBinding();
                binding2.tvPicNum.setText("图片(最多6张,还可以上传0张)");
            } else {
                ActivityFeedbackBinding binding3 = activity.getBinding();
                binding3.tvPicNum
                        .setText("图片(最多6张,还可以上传" + (7 - picAdapter.getData().size() - arrayList.size()) + "张)");
            }
            ArrayList arrayList2 = new ArrayList();
            for (ImageItem imageItem : arrayList) {
                if (imageItem.getRealPath() == null) {
                    // The real path is resolved only when it is missing.
                    imageItem.setRealPath(DataColumnHelper.getRealPath(imageItem.getPath()));
                }
                arrayList2.add(imageItem);
            }
            // New pictures are inserted at the front, so the add slot stays last.
            picAdapter.addData(0, arrayList2);
        }
    }
}
