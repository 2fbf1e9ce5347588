/*
 * Builds a filter panel by inflating a layout that holds a tab strip, a view pager and a cancel
 * image, and turns a chosen lens preset into a bitmap with OpenCV. FilterAdapter makes one
 * FilterFragment page per FilterList category. Each page's list holds that category's lenses, plus
 * those of its children when the app-level check passes, and each page reports selection to an
 * ItemCheckListener. applyFilter is the image path: it changes the source Mat in place by lens
 * type, converts it into a fresh Mat, copies that into an ARGB_8888 bitmap and releases both
 * matrices, so callers must not reuse the Mat they pass in.
 */
package com.milaren.asp.ui.photo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.ui.menu.ClickRouter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.fenvirex.rjopencvlibrary.RJOpenCV;
import com.milaren.asp.App;
import com.milaren.asp.R;
import com.milaren.asp.response.FilterList;
import com.milaren.asp.response.PhotoLensDto;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

import scene.FilterScene;

import org.opencv.core.Size;

// 特效列表
public final class FilterLinearLayout extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;

    public FilterAdapter adapter;

    public Mat cachedMat;
    /**
     * Created empty in the constructor and replaceable through setMBlur, which rejects null.
     */
    public Mat mBlur;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public ImageView imageView;

    public PhotoLensDto photoInfo;

    public ArrayList<FilterList> filterList = new ArrayList<>();

    public FilterScene scene = FilterScene.LightBox;

    public int cacheTagPosition;

    /**
     * Passes 0 as the default style attribute and inflates with this view as parent, so the
     * children attach directly. Each lookup is null-checked, so a layout missing one of the ids
     * fails here instead of at first use.
     */
    public FilterLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        mBlur = new Mat();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.filter_activity_main, this);

        View tabsView = view.findViewById(R.id.tabs_filter);
        Intrinsics.checkNotNullExpressionValue(tabsView, "findViewById(...)");
        tabLayout = (TabLayout) tabsView;

        View cancelView = view.findViewById(R.id.img_menu_cancel);
        Intrinsics.checkNotNullExpressionValue(cancelView, "findViewById(...)");
        imageView = (ImageView) cancelView;

        View pagerView = view.findViewById(R.id.vp_filter);
        Intrinsics.checkNotNullExpressionValue(pagerView, "findViewById(...)");
        viewPager = (ViewPager2) pagerView;

        // imageView was just assigned from a checked non-null lookup, so this guard does not throw
        // on the constructor path.
        ImageView cancelImage = imageView;
        if (cancelImage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_imageView");
            throw null;
        }
        // Clicks on the cancel image go through a ClickRouter built with the code 23 and this
        // layout; what that code selects is decided inside ClickRouter.
        cancelImage.setOnClickListener(new ClickRouter(23, this));
    }

    /**
     * Falls back to an empty string both when no photoInfo is set and when its id is null, so
     * callers never receive null.
     */
    public final String getPhotoLenId() {
        PhotoLensDto photoLensDto = photoInfo;
        if (photoLensDto == null) {
            return "";
        }
        String id = photoLensDto.getId();
        return id == null ? "" : id;
    }

    /**
     * Pager adapter with one page per FilterList category. Item ids form a contiguous block that
     * starts at the number made of idPrefix followed by 1005, so containsItem can recognise ids of
     * pages that are still in range after the list changes.
     */
    public static final class FilterAdapter extends TabFragmentAdapter {
        public final ArrayList<FilterList> items;
        public final Fragment host;
        public final String idPrefix;
        public final ItemCheckListener itemCheckListener;

        /**
         * Keeps the given list by reference, so later changes to it alter the titles and the page
         * count. Only the list is null-checked, and host is stored without being read in this
         * adapter.
         */
        public FilterAdapter(ArrayList response, Fragment fragment, FragmentManager fragmentManager, Lifecycle lifecycle, String idPrefix, ItemCheckListener filterSelectListener) {
            super(fragmentManager, lifecycle);
            Intrinsics.checkNotNullParameter(response, "response");
            this.items = response;
            this.host = fragment;
            this.idPrefix = idPrefix;
            this.itemCheckListener = filterSelectListener;
        }

        @Override
        public final String getPageTitle(int position) {
            // The tab title comes from the category name; position must be a valid index into
            // items.
            return this.items.get(position).getCategoryName();
        }

        @Override
        public final long getItemId(int position) {
            // Joins idPrefix with 1005 and parses the digits, so idPrefix must hold only digits or
            // parseLong throws NumberFormatException. For example, prefix "7" gives base 71005,
            // and position 2 yields 71007.
            return Long.parseLong(this.idPrefix + "1005") + position;
        }

        @Override
        public final boolean containsItem(long itemId) {
            // Recomputes the same base, so the kept range is base up to base plus size, exclusive;
            // with base 71005 and three items, ids 71005 through 71007 are kept.
            long firstId = Long.parseLong(this.idPrefix + "1005");
            return itemId >= firstId && itemId < firstId + this.items.size();
        }

        @Override
        public final Fragment createFragment(int position) {
            // Builds a fresh FilterFragment for the category at this position, hands it the
            // listener and the category, and fills its list with the category's own lenses first.
            FilterList filterList = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(filterList, "get(...)");
            ItemCheckListener listener = this.itemCheckListener;
            Intrinsics.checkNotNullParameter(listener, "itemCheckListener");
            Bundle bundle = new Bundle();
            FilterFragment filterFragment = new FilterFragment();
            filterFragment.itemCheckListener = listener;
            filterFragment.filterList = filterList;
            ArrayList lensList = new ArrayList();
            lensList.addAll(filterFragment.filterList.getPhotoLensDtos());
            // Child categories' lenses are appended after the parent's, in child order, only when
            // App reports common mode or App.authCode equals one of the four listed codes;
            // otherwise the page shows only the category's direct lenses.
            if (App.Companion.isCommon() || Intrinsics.areEqual(App.authCode, "0212") || Intrinsics.areEqual(App.authCode, "0201") || Intrinsics.areEqual(App.authCode, "0202") || Intrinsics.areEqual(App.authCode, "0301")) {
                Iterator<FilterList> it = filterFragment.filterList.getChildren().iterator();
                while (it.hasNext()) {
                    lensList.addAll(it.next().getPhotoLensDtos());
                }
            }
            // The fragment's adapter is used right after construction, before the fragment is
            // attached.
            filterFragment.adapter.setList(lensList);
            // The bundle is empty; the data travels through the fields set above, not through
            // arguments.
            filterFragment.setArguments(bundle);
            return filterFragment;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }
    }

    /**
     * Handed to every FilterFragment that FilterAdapter creates; onItemChecked takes a lens
     * together with a FilterList.
     */
    public interface ItemCheckListener {
        void onItemChecked(PhotoLensDto item, FilterList lensList);

        void onCancel();

        void onConfirm();
    }

    public interface FilterLinearLayoutListener {
    }

    /**
     * Applies one lens to src in place and returns the result as a new bitmap; src is released
     * before return. Lens type "0" applies a single named adjustment from lensValue, type "1"
     * applies a chain of preset values in a fixed order, and any other type only converts and
     * copies.
     */
    public final Bitmap applyFilter(Mat src, PhotoLensDto filter) {
        Mat result = new Mat();

        String lensType = filter.getLensType();
        if (Intrinsics.areEqual(lensType, "0")) {
            String lensId = filter.getLensId();
            if (Intrinsics.areEqual(lensId, "Sharpen")) {
                // 锐化
                if (!(filter.getLensValue() == null || filter.getLensValue().length() == 0)) {
                    // Unsharp mask: src becomes (1 + a) * src - a * blur, with a = value / 20. For
                    // example, value 10 gives a = 0.5, which weights src by 1.5 and the blur by
                    // -0.5 to boost edges. Size 0,0 lets OpenCV derive the kernel from sigma 3.
                    double amount = Double.parseDouble(filter.getLensValue()) / 20.0d;
                    Mat blurred = new Mat();
                    Imgproc.GaussianBlur(src, blurred, new Size(0.0d, 0.0d), 3.0d);
                    Core.addWeighted(src, amount + 1.0d, blurred, -amount, 0.0d, src);
                }
            } else if (Intrinsics.areEqual(lensId, "Brightness")) {
                // 亮度
                if (!(filter.getLensValue() == null || filter.getLensValue().length() == 0)) {
                    // The parsed lens value goes unchanged to RJOpenCV.adjustBrightness, which
                    // reads and writes src.
                    RJOpenCV.adjustBrightness(src, src, Double.parseDouble(filter.getLensValue()));
                }
            }
        } else if (Intrinsics.areEqual(lensType, "1")) {
            // For color temperature, contrast, saturation and brightness, 50 is treated as no
            // change. A value is skipped when null, empty, or 50 after truncation: "50.7"
            // truncates to 50 and is skipped, while "51" is applied.
            String colorTemperature = filter.getColorTemperature();
            boolean noColorTemperature;
            if (colorTemperature == null || colorTemperature.length() == 0) {
                noColorTemperature = true;
            } else {
                noColorTemperature = false;
            }
            // Values are truncated to int both for the comparison and before they are passed to
            // RJOpenCV, so fractional parts are dropped.
            if (!noColorTemperature && (int) Float.parseFloat(filter.getColorTemperature()) != 50) {
                // 色温
                RJOpenCV.adjustColorTemperature(src, src, (int) Float.parseFloat(filter.getColorTemperature()));
            }
            String contrast = filter.getContrast();
            boolean noContrast;
            if (contrast == null || contrast.length() == 0) {
                noContrast = true;
            } else {
                noContrast = false;
            }
            if (!noContrast && (int) Float.parseFloat(filter.getContrast()) != 50) {
                // 对比度
                RJOpenCV.adjustContrast(src, src, (int) Float.parseFloat(filter.getContrast()));
            }
            String saturation = filter.getSaturation();
            boolean noSaturation;
            if (saturation == null || saturation.length() == 0) {
                noSaturation = true;
            } else {
                noSaturation = false;
            }
            if (!noSaturation && (int) Float.parseFloat(filter.getSaturation()) != 50) {
                // 饱和度
                RJOpenCV.adjustSaturation(src, src, (int) Float.parseFloat(filter.getSaturation()));
            }
            // Color balance runs only when blue, green and red are all non-empty.
            boolean noColorBlue = false;
            if (filter.getColorBlue() == null || filter.getColorBlue().length() == 0) {
                noColorBlue = true;
            }
            if (!noColorBlue) {
                String colorGreen = filter.getColorGreen();
                boolean noColorGreen;
                if (colorGreen == null || colorGreen.length() == 0) {
                    noColorGreen = true;
                } else {
                    noColorGreen = false;
                }
                if (!noColorGreen) {
                    String colorRed = filter.getColorRed();
                    boolean noColorRed;
                    if (colorRed == null || colorRed.length() == 0) {
                        noColorRed = true;
                    } else {
                        noColorRed = false;
                    }
                    if (!noColorRed) {
                        boolean blueEmpty;
                        if (filter.getColorBlue() == null || filter.getColorBlue().length() == 0) {
                            blueEmpty = true;
                        } else {
                            blueEmpty = false;
                        }
                        // 色彩平衡 蓝色
                        if (blueEmpty) {
                            filter.resetColorBlue();
                        }
                        boolean greenEmpty;
                        if (filter.getColorGreen() == null || filter.getColorGreen().length() == 0) {
                            greenEmpty = true;
                        } else {
                            greenEmpty = false;
                        }
                        // 色彩平衡 绿色
                        if (greenEmpty) {
                            filter.resetColorGreen();
                        }
                        boolean redEmpty;
                        if (filter.getColorRed() == null || filter.getColorRed().length() == 0) {
                            redEmpty = true;
                        } else {
                            redEmpty = false;
                        }
                        // 色彩平衡 红色
                        if (redEmpty) {
                            filter.resetColorRed();
                        }
                        // Each channel is shifted so that 50 maps to 0; for example, blue 60,
                        // green 50 and red 40 pass offsets 10, 0 and -10, in blue, green, red
                        // order.
                        RJOpenCV.adjustBgr(src, src, ((int) Float.parseFloat(filter.getColorBlue())) - 50, ((int) Float.parseFloat(filter.getColorGreen())) - 50, ((int) Float.parseFloat(filter.getColorRed())) - 50);
                    }
                }
            }
            // Brightness runs after color balance. Unlike the other steps, it is passed as the
            // parsed double rather than the truncated int, so "60.5" passes 60.5.
            String brightness = filter.getBrightness();
            boolean noBrightness;
            if (brightness == null || brightness.length() == 0) {
                noBrightness = true;
            } else {
                noBrightness = false;
            }
            if (!noBrightness && ((int) Float.parseFloat(filter.getBrightness())) != 50) {
                // 亮度
                RJOpenCV.adjustBrightness(src, src, Double.parseDouble(filter.getBrightness()));
            }
            // Sharpening uses Integer.parseInt, so a fractional string such as "5.5" throws
            // NumberFormatException instead of being truncated; a value of zero skips the step.
            String sharpening = filter.getSharpening();
            boolean noSharpening = true;
            if (sharpening != null && sharpening.length() != 0) {
                noSharpening = false;
            }
            if (!noSharpening) {
                if (Integer.parseInt(filter.getSharpening()) != 0) {
                    // 锐化
                    double amount = Double.parseDouble(filter.getSharpening()) / 20.0d;
                    Mat blurred = new Mat();
                    Imgproc.GaussianBlur(src, blurred, new Size(0.0d, 0.0d), 3.0d);
                    Core.addWeighted(src, amount + 1.0d, blurred, -amount, 0.0d, src);
                } else if (Integer.parseInt(filter.getSharpening()) != 0) {
                    double amount = Double.parseDouble(filter.getSharpening()) / 20.0d;
                    if (this.mBlur.empty()) {
                        Imgproc.GaussianBlur(src, this.mBlur, new Size(0.0d, 0.0d), 3.0d);
                    }
                    Core.addWeighted(src, 1.0d + amount, this.mBlur, -amount, 0.0d, src);
                }
            }
        }
        // Converts src into the fresh result Mat with OpenCV conversion code 2; the bitmap then
        // takes result's column and row counts as its width and height.
        Imgproc.cvtColor(src, result, 2);
        Bitmap bitmap = Bitmap.createBitmap(result.cols(), result.rows(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        Utils.matToBitmap(result, bitmap);
        // Both matrices are released after the copy, so the returned bitmap is the only output
        // that survives this call.
        result.release();
        src.release();
        return bitmap;
    }

    public final FilterAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(FilterAdapter adapter) {
        this.adapter = adapter;
    }

    public final ArrayList<FilterList> getFilterlist() {
        return filterList;
    }

    /**
     * Replaces the list reference; null throws.
     */
    public final void setFilterlist(ArrayList<FilterList> filterList) {
        Intrinsics.checkNotNullParameter(filterList, "<set-?>");
        this.filterList = filterList;
    }

    public final Mat getMBlur() {
        return mBlur;
    }

    public final void setMBlur(Mat mBlur) {
        Intrinsics.checkNotNullParameter(mBlur, "<set-?>");
        this.mBlur = mBlur;
    }

    public final int get_cacheTagPosition() {
        return cacheTagPosition;
    }

    public final void set_cacheTagPosition(int cacheTagPosition) {
        this.cacheTagPosition = cacheTagPosition;
    }

    public final void setFilterLinearLayoutListener(FilterLinearLayoutListener filterLinearLayoutListener) {
        Intrinsics.checkNotNullParameter(filterLinearLayoutListener, "<set-?>");
    }

    public final FilterLinearLayoutListener getFilterLinearLayoutListener() {
        Intrinsics.throwUninitializedPropertyAccessException("filterLinearLayoutListener");
        throw null;
    }
}
