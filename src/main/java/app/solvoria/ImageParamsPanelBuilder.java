/*
 * Builds the chat screen's parameter panel when invoked. It appends a prompt view and then a white
 * card holding a title with the parameter count, one hidden row per request parameter and, outside
 * local mode, a hidden options row. Each row is wrapped in a ParamItem, and the list goes to
 * typeNextPlanItem starting at index 0 along with a completion callback. That callback is a
 * ChatLayoutBuilder in local mode; otherwise it is an OptionsPanelBinder that also holds that
 * builder. layoutContent runs after each addition to the content container.
 */
package app.solvoria;

import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityAiChatBinding;
import com.milaren.asp.ui.solvoRia.AIChatActivity;

import java.util.ArrayList;

import app.ui.click.ClickDispatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.screen.ResourceUtils;

public final class ImageParamsPanelBuilder extends Lambda implements Function0 {

    public final AIChatActivity activity;

    public ImageParamsPanelBuilder(AIChatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AIChatActivity activity = this.activity;
        ((ActivityAiChatBinding) activity.getBinding()).llContent.addView(activity.createPromptView());
        activity.layoutContent();
        ViewGroup llContent = ((ActivityAiChatBinding) activity.getBinding()).llContent;
        ChatLayoutBuilder chatLayoutBuilder = new ChatLayoutBuilder(activity);
        // This is the default completion action; it is replaced below when the options row is
        // attached.
        Function0 onFinished = chatLayoutBuilder;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the card spans the full width and wraps
        // its height.
        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.setMargins(activity.getSpacing(), 0, activity.getSpacing(), activity.getSpacing());
        layout.setLayoutParams(params);
        layout.setPadding(activity.getSpacing(), activity.getSpacing(), activity.getSpacing(), activity.getSpacing());
        layout.setBackgroundResource(R.drawable.sp_white_20);
        TextView titleView = new TextView(activity);
        // The title embeds the size of the list from buildRequestParams, which is called again
        // below to build the rows.
        titleView.setText("\u6309\u62cd\u6444\u51fa\u56fe\u53c2\u6570\uff0c\u5c06\u8f93\u51fa"
                + activity.buildRequestParams().size() + "\u5f20\u56fe");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.x30));
        // -16777216 is opaque black, 0xFF000000.
        titleView.setTextColor(-16777216);
        layout.addView(titleView);
        ArrayList requestParams = activity.buildRequestParams();
        int padding = (int) ResourceUtils.getAppDimension(R.dimen.x20);
        int iconSize = (int) ResourceUtils.getAppDimension(R.dimen.x28);
        ArrayList<AIChatActivity.ParamItem> items = new ArrayList<>(requestParams.size());
        // One hidden row per request parameter; rows are revealed one by one later.
        for (String param : (ArrayList<String>) requestParams) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.topMargin = activity.getSpacing() / 2;
            row.setLayoutParams(rowParams);
            row.setBackgroundResource(R.drawable.sp_fc4848_15_2);
            // Rows take the full x20 padding horizontally and half of it vertically, and that half
            // also spaces the icon from the text.
            int halfPadding = padding / 2;
            row.setPadding(padding, halfPadding, padding, halfPadding);
            // INVISIBLE rather than GONE keeps each row's space, so the card's height is fixed
            // from the start.
            row.setVisibility(View.INVISIBLE);
            ImageView icon = new ImageView(activity);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.rightMargin = halfPadding;
            icon.setLayoutParams(iconParams);
            icon.setImageResource(R.mipmap.ic_check_bg_red);
            TextView text = new TextView(activity);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.x28));
            // -12303292 is 0xFF444444, a dark gray.
            text.setTextColor(-12303292);
            row.addView(icon);
            row.addView(text);
            layout.addView(row);
            // Each ParamItem keeps the row, its still-empty text view and the parameter string
            // together.
            items.add(new AIChatActivity.ParamItem(row, text, param));
        }
        LinearLayout optionsRow = new LinearLayout(activity);
        optionsRow.setOrientation(LinearLayout.HORIZONTAL);
        // 8388629 is Gravity.END combined with Gravity.CENTER_VERTICAL.
        optionsRow.setGravity(8388629);
        optionsRow.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams optionsParams = new LinearLayout.LayoutParams(-2, -2);
        optionsParams.topMargin = activity.getSpacing() / 2;
        optionsParams.gravity = Gravity.END;
        optionsRow.setLayoutParams(optionsParams);
        int halfPadding = padding / 2;
        optionsRow.setPadding(padding, halfPadding, padding, halfPadding);
        GradientDrawable background = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, rounded by the x8 corner radius.
        background.setShape(0);
        background.setCornerRadius(ResourceUtils.getAppDimension(R.dimen.x8));
        background.setColor(ResourceUtils.getAppColor(R.color.num_color_panel_bg));
        optionsRow.setBackground(background);
        ImageView optionsIcon = new ImageView(activity);
        LinearLayout.LayoutParams optionsIconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // The gap after the icon is a third of the padding, smaller than the half used in the
        // parameter rows.
        optionsIconParams.rightMargin = padding / 3;
        optionsIcon.setLayoutParams(optionsIconParams);
        optionsIcon.setImageResource(R.mipmap.ic_plan);
        optionsIcon.setVisibility(View.INVISIBLE);
        TextView optionsText = new TextView(activity);
        optionsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getAppDimension(R.dimen.x28));
        optionsText.setTextColor(-12303292);
        optionsText.setVisibility(View.INVISIBLE);
        optionsText.setGravity(Gravity.LEFT);
        optionsText.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        optionsRow.setOnClickListener(new ClickDispatcher(23, activity));
        optionsRow.addView(optionsIcon);
        optionsRow.addView(optionsText);
        // In local mode the options row is built but never attached, and the plain
        // ChatLayoutBuilder remains the completion action.
        if (!activity.isLocalMode()) {
            layout.addView(optionsRow);
            optionsText.setText("");
            onFinished = new OptionsPanelBinder(optionsRow, optionsText, optionsIcon, chatLayoutBuilder);
        }
        // The sequence starts at index 0 before the card is attached; the card is added and laid
        // out immediately after.
        activity.typeNextPlanItem(items, 0, onFinished);
        llContent.addView(layout);
        activity.layoutContent();
        return Unit.INSTANCE;
    }
}
