/*
 * Renders one row per EditToolItem processing task, and switches the background, status icon and
 * status text on the item's state. Every bind first loads the logo, clears its color filter and
 * hides all four status icons. The switch then only turns on what its state needs, so recycled
 * rows cannot keep a previous state's icon or grayscale. The hint text set before the switch stays
 * for the None and Error states, while Running and Complete replace it.
 */
package app.ui.adapter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;

import java.util.Arrays;

import app.beautify.EditToolItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import app.screen.ResourceUtils;

public final class TaskStatusAdapter extends BaseQuickAdapter {

    public TaskStatusAdapter() {
        super(R.layout.item_task_status);
    }


    @Override
    public final void convert(final BaseViewHolder baseViewHolder, final Object o) {
        final EditToolItem editItemFilter = (EditToolItem) o;
        Intrinsics.checkNotNullParameter(editItemFilter, "item");
        final FrameLayout frameLayout = (FrameLayout) baseViewHolder.getView(R.id.line_bg);
        final ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_logo);
        final TextView textView = (TextView) baseViewHolder.getView(R.id.text_title);
        final TextView textView2 = (TextView) baseViewHolder.getView(R.id.text_status);
        final ImageView imageView2 = (ImageView) baseViewHolder.getView(R.id.iv_stop);
        final ImageView imageView3 = (ImageView) baseViewHolder.getView(R.id.iv_ing);
        final ImageView imageView4 = (ImageView) baseViewHolder.getView(R.id.iv_success);
        final ImageView imageView5 = (ImageView) baseViewHolder.getView(R.id.iv_fail);
        ImageLoader.loadImage(editItemFilter.getImage(), imageView);
        imageView.setColorFilter((ColorFilter) null);
        textView.setText(editItemFilter.getName());
        textView2.setText(editItemFilter.getHint());
        imageView2.setVisibility(View.GONE);
        imageView3.setVisibility(View.GONE);
        imageView4.setVisibility(View.GONE);
        imageView5.setVisibility(View.GONE);
        String s;
        // Switching on the enum reads the state's ordinal, so a null state throws
        // NullPointerException here.
        switch (editItemFilter.getState()) {
            case None:
                // 未开始
                frameLayout.setBackground(ResourceUtils.getAppDrawable(R.drawable.bg_gray_48_round_footer));
                imageView2.setVisibility(View.VISIBLE);
                // A saturation of 0 turns the logo gray to mark a task that has not started.
                final ColorMatrix colorM = new ColorMatrix();
                colorM.setSaturation(0.0f);
                imageView.setColorFilter(new ColorMatrixColorFilter(colorM));
                return;
            case Running:
                // 进行中
                frameLayout.setBackground(ResourceUtils.getAppDrawable(R.drawable.bg_gray_dark_round_footer));
                // RESOURCE keeps the transformed result on disk, so rebinding a running row can
                // reuse it instead of reprocessing the asset.
                final BaseRequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                Intrinsics.checkNotNullExpressionValue(requestOptions, "diskCacheStrategy(...)");
                final RequestOptions requestOptions2 = (RequestOptions) requestOptions;
                Glide.with(imageView3).load("file:///android_asset/ic_funnel.gif").apply(requestOptions2).into(imageView3);
                imageView3.setVisibility(View.VISIBLE);
                // For a task named Blur, the status text becomes "Blur正在处理中...".
                s = String.format("%s正在处理中...", Arrays.copyOf(new Object[]{editItemFilter.getName()}, 1));
                Intrinsics.checkNotNullExpressionValue(s, "format(...)");
                break;
            case Complete:
                // 完成
                frameLayout.setBackground(ResourceUtils.getAppDrawable(R.drawable.bg_green_48_round_footer));
                imageView4.setVisibility(View.VISIBLE);
                s = "处理完成";
                break;
            case Error:
                frameLayout.setBackground(ResourceUtils.getAppDrawable(R.drawable.bg_gray_dark_round_footer));
                imageView5.setVisibility(View.VISIBLE);
                // Error keeps the item's hint as the status text and shows only the fail icon.
                return;
            default:
                // Any other state leaves the row with the reset views and the hint text.
                return;
        }
        // Reached only from Running and Complete, the two branches that assign s and break.
        textView2.setText(s);
    }

}
