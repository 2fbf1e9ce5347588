/*
 * One list item-click handler shared by several screens, with behaviour chosen by kind. Kind 0
 * opens product details with the tapped item as JSON. Kind 1 toggles a drawing result's check mark
 * and previews it, but only once it has loaded. Kind 2 makes the tapped prompt the only checked
 * one and fills the editor with its text. Kind 3 and the default case record a selected position
 * on an adapter, and kind 4 closes an activity. The type of target must match kind, or the cast
 * throws ClassCastException.
 */
package ui.listeners;

import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ui.adapters.SelectableItemAdapter;

import com.milaren.asp.bean.LoadStatus;
import com.milaren.asp.ui.SearchByImage.ProductDetailsActivity;
import com.milaren.asp.ui.SearchByImage.ProductSearchActivity;
import com.milaren.asp.ui.draw.DrawDetailsActivity;
import com.milaren.asp.ui.draw.DrawPromptActivity;
import com.milaren.asp.ui.idol.IdolIndexActivity;

import app.image.ImageLoader;

import json.JsonUtil;

import model.AIPromptConfig;

import navigation.ActivityNavigator;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ItemClickListener implements OnItemClickListener {

    public final Object target;
    public final int kind;

    public ItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (kind) {
            case 0: {
                var activity = (ProductSearchActivity) target;

                // A null entry does nothing.
                Object item = adapter.getData().get(position);
                if (item != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("item", JsonUtil.toJson(item));
                    ActivityNavigator.startActivity(activity, ProductDetailsActivity.class, bundle);
                }
                return;
            }
            case 1: {
                var activity = (DrawDetailsActivity) target;

                DrawDetailsActivity.DrawImageAdapter drawImageAdapter = activity.adapter;
                // Taps on images whose state is not Success are ignored.
                if (drawImageAdapter.getData().get(position).getState() == LoadStatus.Success) {
                    // The check flag toggles, but the large preview loads this item's url whatever
                    // the new flag value is.
                    drawImageAdapter.getData().get(position).setChecked(!drawImageAdapter.getData().get(position).isChecked());
                    String url = drawImageAdapter.getData().get(position).getUrl();
                    ImageView img = activity.getBinding().ivDrawImageShow;
                    ImageLoader.loadImage(url, img);
                    drawImageAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                var activity = (DrawPromptActivity) target;

                DrawPromptActivity.PromptImageAdapter promptImageAdapter = activity.promptAdapter;
                // Clearing every entry first keeps exactly one prompt checked.
                for (AIPromptConfig config : (List<AIPromptConfig>) promptImageAdapter.getData()) {
                    config.setChecked(false);
                }
                ((AIPromptConfig) promptImageAdapter.getData().get(position)).setChecked(true);
                activity.prompt = ((AIPromptConfig) promptImageAdapter.getData().get(position)).getName();
                activity.getBinding().edtDrawPrompt.setText(((AIPromptConfig) promptImageAdapter.getData().get(position)).getDesc());
                // Puts the cursor at the end of the inserted description. For example, a
                // 12-character desc gives selection 12.
                activity.getBinding().edtDrawPrompt.setSelection(((AIPromptConfig) promptImageAdapter.getData().get(position)).getDesc().length());
                promptImageAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                var priceAdapter = (IdolIndexActivity.PriceAdapter) target;

                // Redrawing every row also clears the highlight on the previously selected one.
                priceAdapter.setSelectedPosition(position);
                priceAdapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                // A tap on a full-screen preview picture closes the preview.
                ((Activity) target).finish();
                return;
            }
            default: {
                var typeAdapter = (SelectableItemAdapter) target;

                // Writes the field directly, while kind 3 goes through a setter.
                typeAdapter.selectedPosition = position;
                typeAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
