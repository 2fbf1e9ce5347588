/*
 * Shows the results of an image search: a two-column grid of products decoded from the JSON
 * "imageData" extra, with the searched image above it and a bottom sheet below. init reads the
 * intent extras, loads the image and sizes the image border view and the sheet's peek height from
 * lazily computed screen dimensions. finish puts an isClose flag in the result and removes the
 * local capture file before the activity closes.
 */
package com.milaren.asp.ui.SearchByImage;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.milaren.asp.R;
import kotlin.collections.CollectionsKt;

import ui.base.BaseViewBindingActivity;

import app.listeners2.ActionDispatcher;

import app.ui.click.ClickDispatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.milaren.asp.databinding.ActivityProductSearchBinding;
import com.milaren.asp.view.EditImageBorderView;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.ItemDecorationBuilder;

import kotlin.jvm.functions.Function0;

import json.JsonUtil;

import kotlin.jvm.internal.Lambda;

import ui.listeners.ItemClickListener;

import navigation.ActivityNavigator;

import product.ProductAdapter;

import text.TextUtil;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.File;
import java.util.ArrayList;

public final class ProductSearchActivity extends BaseViewBindingActivity<ActivityProductSearchBinding> {

    public final ProductAdapter adapter;
    /**
     * Screen height and width in pixels, computed on first read because the activity has no window
     * during construction; init is what first reads them.
     */
    public final Lazy screenHeight;
    public final Lazy screenWidth;
    public boolean fromAlbum;//是否来自相册
    public String imageUrl;


    /**
     * Local image path from the in-app camera; it is also the file that finish deletes when
     * fromAlbum is false.
     */
    public String imagePosition;


    /**
     * Taken from nsvView's layout params in init; its peek height is then set from the scaled
     * image height.
     */
    public BottomSheetBehavior<?> bottomSheetBehavior;

    public ProductSearchActivity() {
        new ArrayList<>();
        new ArrayList<>();
        final class ScreenHeightInitializer extends Lambda implements Function0 {
            public ScreenHeightInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (Integer) getScreenSize(ProductSearchActivity.this).get(1);
            }
        }
        screenHeight = LazyKt.lazy(new ScreenHeightInitializer());
        final class ScreenWidthInitializer extends Lambda implements Function0 {
            public ScreenWidthInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return (Integer) getScreenSize(ProductSearchActivity.this).get(0);
            }
        }
        screenWidth = LazyKt.lazy(new ScreenWidthInitializer());
        ProductAdapter productAdapter = new ProductAdapter();
        productAdapter.setOnItemClickListener(new ItemClickListener(0, this));
        productAdapter.setOnItemChildClickListener(new ActionDispatcher(4, this));
        adapter = productAdapter;
    }

    @Override
    public final void applyPortraitLock() {
        super.applyPortraitLock();
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = true;
    }

    /**
     * 获取屏幕尺寸
     */
    public static final ArrayList getScreenSize(ProductSearchActivity activity) {
        // Returns [width, height] of the default display, so index 0 feeds screenWidth and index 1
        // feeds screenHeight.
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return CollectionsKt.arrayListOf(new Integer[]{point.x, point.y});
    }

    @Override
    public final void init() {
        View nsvView = getBinding().nsvView;
        ViewGroup.LayoutParams layoutParams = nsvView.getLayoutParams();
        // nsvView must be a direct CoordinatorLayout child whose behavior is a
        // BottomSheetBehavior; otherwise init throws IllegalArgumentException before any list or
        // image setup.
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
        bottomSheetBehavior = (BottomSheetBehavior) behavior;

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        getBinding().rcList.setLayoutManager(layoutManager);
        String imageData = getIntent().getStringExtra("imageData");
        if (imageData != null) {
            // Decodes the JSON extra into PayLoadImg items through the type token; a null or empty
            // list leaves the adapter unchanged.
            ArrayList list = (ArrayList) JsonUtil.fromJson(imageData, new ProductSearchActivity$initView$1$list$1().getType());
            if (list != null && !list.isEmpty()) {
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }
        getBinding().rcList.addItemDecoration(new DividerDecoration() {
            @Override
            public final DividerConfig getItemStyle(int position) {
                ItemDecorationBuilder builder = new ItemDecorationBuilder();
                // Positions alternate between the two grid columns. Even positions (left column)
                // get left, right and bottom spacing, while odd positions get only right and
                // bottom; for example, position 5 gives 5 % 2 = 1 and uses the right-column case.
                switch (position % 2) {
                    case 0:
                        builder.setLeft(requireActivity(), R.dimen.x17);
                        builder.setRight(requireActivity(), R.dimen.x16);
                        builder.setBottom(requireActivity(), R.dimen.x24);
                        break;
                    case 1:
                        builder.setRight(requireActivity(), R.dimen.x17);
                        builder.setBottom(requireActivity(), R.dimen.x24);
                        break;
                }
                return builder.build();
            }
        });
        getBinding().rcList.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        imageUrl = getIntent().getStringExtra("imageUrl");//传进来的图片URL
        imagePosition = getIntent().getStringExtra("imagePosition");//内部相机传进来的path

        // search_from_camera makes the local imagePosition path win over imageUrl; with neither
        // the flag nor a URL, no image is loaded.
        if (getIntent().getBooleanExtra("search_from_camera", false)) {
            com.bumptech.glide.Glide.with(this).load(imagePosition).into(getBinding().ivProductImg);
        } else if (imageUrl != null) {
            com.bumptech.glide.Glide.with(this).load(imageUrl).into(getBinding().ivProductImg);
        }

        fromAlbum = getIntent().getBooleanExtra("imgFromAlbum", false);


        // The image is scaled to the screen width and the sheet fills the rest. With a 1080x2340
        // screen and the default sizes 750 wide and 1000 high, scale = 1080 / 750 = 1.44, the
        // image shows 1440 high, and the peek height is 2340 - 1440 = 900.
        if (imageUrl != null || imagePosition != null) {
            int imgHeight = getIntent().getIntExtra("img_height", 1000);
            int imgWidth = getIntent().getIntExtra("img_weight", 750);

            String imgPath = getIntent().getStringExtra("img_path");

            float scale = ((Number) screenWidth.getValue()).intValue() / (float) imgWidth;//缩放比例
            // The border view gets its size and path only when img_path is given; its size is the
            // scaled image, matching the space left above the sheet.
            if (imgPath != null) {
                EditImageBorderView editImg = getBinding().editImg;
                editImg.viewHeight = imgHeight * scale;
                editImg.viewWidth = imgWidth * scale;
                editImg.imgPath = imgPath;
                editImg.scale = scale;
            }

            //底布高度 = 屏幕高度 - 图片显示高度
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setPeekHeight(((Number) screenHeight.getValue()).intValue() - (int) (imgHeight * scale));
            }
            if (bottomSheetBehavior != null) {
                // The collapsed state puts the sheet at the peek height just computed.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }
        getIntent().getStringExtra("imageId");


        getBinding().ivClose.setOnClickListener(new ClickDispatcher(14, this));

    }

    @Override
    public final void finish() {
        // 在Bundle中put一个true
        Bundle bundle = new Bundle();
        bundle.putBoolean("isClose", true);
        // 设置返回结果
        ActivityNavigator.setResult(this, bundle);
        // 非相册图片在关闭时删除
        if (!fromAlbum) {
            // A blank path yields no File, so nothing is deleted; exists and isFile keep missing
            // paths and directories from being deleted.
            String path = imagePosition;
            if (path != null) {
                File file;
                if (TextUtil.isEmpty(path)) {
                    file = null;
                } else {
                    file = new File(path);
                }
                if (file != null && file.exists() && file.isFile()) {
                    file.delete();
                }
            }
        }


        // Runs last so the result and the file deletion above happen before the activity finishes.
        super.finish();
    }


}
