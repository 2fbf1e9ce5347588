/*
 * Edits the text watermark: each control writes into the parent view model's watermarkParams (a
 * PictureSettings) and then calls updateWatermark() so the preview follows. newInstance hands the
 * fragment the editor's view model, which init(), onResume() and the listeners read back through
 * getParentViewModel(). init() wires the listeners, fills the colour list with eight entries and
 * loads the stored text, bold flag, alpha and font size into the controls. onResume() selects the
 * watermark type and, once lazy init is done, reloads those four values. ColorAdapter draws each
 * colour entry as a circle with an optional check mark.
 */
package app.ui.effect;

import com.milaren.asp.ui.photo.PhotoAdjustViewModel;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.bean.PictureSettings;
import com.milaren.asp.databinding.FragmentTextMarkBinding;
import com.milaren.asp.view.CircleRelativeLayout;

import app.dialog.ViewCallbackAdapter;

import app.featureusage.ColorUtil;

import app.ui.listeners.ClickDispatcher2;
import app.ui.listeners.DispatchClickListener;

import app.clicks.ClickListener;
import app.ui.menu.ClickRouter;

import app.format2.ActivityUtil;

import model.FindBasicConfigList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class TextMarkFragment extends BaseEditFragment<FragmentTextMarkBinding> {

    /** A page of the watermark menu working on the editor's view model. */
    public static TextMarkFragment newInstance(PhotoAdjustViewModel parentViewModel) {
        TextMarkFragment fragment = new TextMarkFragment();
        // Stored on the new instance before it is returned, so it is in place before any lifecycle
        // callback can read it.
        fragment.parentViewModel = parentViewModel;
        return fragment;
    }


    public static final int INDEX = 0;

    /**
     * Built once in the constructor with its click listener already attached; init() later fills
     * it and binds it to rcList.
     */
    public final ColorAdapter colorAdapter;

    /** Gives the colour list a horizontal layout manager. */
    private void initLayoutManager() {
        getBinding().rcList.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
    }

    public TextMarkFragment() {
        ColorAdapter adapter = new ColorAdapter();
        // Item clicks go to a ClickListener that holds both this adapter and the fragment.
        adapter.setOnItemClickListener(new ClickListener(adapter, 2, this));
        colorAdapter = adapter;
    }

    @Override
    public final void init() {
        // The alpha slider runs from 1 to 10; the range is set here, before setCurrentValue loads
        // the stored alpha near the end of init().
        getBinding().sbvWatermarkAlpha.setMinValue(1);
        getBinding().sbvWatermarkAlpha.setMaxValue(10);
        // Tile and free share code 14 but go through different dispatcher classes; the none button
        // uses code 11.
        getBinding().tvWatermarkTile.setOnClickListener(
        		new DispatchClickListener(14, this));
        getBinding().tvWatermarkFree.setOnClickListener(
        		new ClickDispatcher2(14, this));
        getBinding().tvWatermarkNone.setOnClickListener(
        		new ClickRouter(11, this));
        getBinding().edtText.addTextChangedListener(
        		new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                PictureSettings currentSettings = getParentViewModel().watermarkParams;
                // A null Editable is stored as the empty string, so this path never stores a null
                // mark text; every edit refreshes the preview at once.
                String markText = editable == null ? "" : editable.toString();
                currentSettings.setCurrentMarkText(markText);
                getParentViewModel().updateWatermark();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        getBinding().shBold.setOnCheckedChangeListener(
        		new CheckedChangeListener(this));

        // Only a minimum of 5 is set for the font size bar here; no maximum is set in this method.
        getBinding().sbFontSize.setMinValue(5);
        // Type 0 makes the listener store the value as the font size and refresh the watermark.
        getBinding().sbFontSize.setSeekBarValueChangeListener(
        		new TextMarkSeekListener(this, 0));
        getBinding().sbvWatermarkAlpha.setSeekBarValueChangeListener(
        		new ViewCallbackAdapter(2, this));
        RecyclerView recyclerView2 = getBinding().rcList;
        initLayoutManager();
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        getBinding().rcList.setAdapter((RecyclerView.Adapter) this.colorAdapter);
        ColorAdapter colorAdapter2 = this.colorAdapter;
        String string = ColorUtil.formatHexColor(R.color.num_color_white);
        // Each entry's name holds the hex string from formatHexColor; convert() parses that name
        // and the loop below matches it against the stored font colour. White is created checked,
        // but the loop resets every check flag anyway.
        colorAdapter2.addData(new FindBasicConfigList("", string, 0, true, null, 244));
        String string2 = ColorUtil.formatHexColor(R.color.num_color_selected_text);
        colorAdapter2.addData(new FindBasicConfigList("", string2, 0, false, null, 252));
        String string3 = ColorUtil.formatHexColor(R.color.num_color_mark_5);
        colorAdapter2.addData(new FindBasicConfigList("", string3, 0, false, null, 252));
        String string4 = ColorUtil.formatHexColor(R.color.num_color_mark_6);
        colorAdapter2.addData(new FindBasicConfigList("", string4, 0, false, null, 252));
        String string5 = ColorUtil.formatHexColor(R.color.num_color_mark_7);
        colorAdapter2.addData(new FindBasicConfigList("", string5, 0, false, null, 252));
        String string6 = ColorUtil.formatHexColor(R.color.num_color_mark_3);
        colorAdapter2.addData(new FindBasicConfigList("", string6, 0, false, null, 252));
        String string7 = ColorUtil.formatHexColor(R.color.num_color_mark_2);
        colorAdapter2.addData(new FindBasicConfigList("", string7, 0, false, null, 252));
        String string8 = ColorUtil.formatHexColor(R.color.num_color_mark_4);
        colorAdapter2.addData(new FindBasicConfigList("", string8, 0, false, null, 252));
        PictureSettings currentSettings = getParentViewModel( ).watermarkParams;
        // setText fires the text watcher and setChecked fires the bold listener when the state
        // changes, so loading these values can write them back and refresh the preview.
        getBinding().edtText.setText(currentSettings.getCurrentMarkText());
        getBinding().shBold.setChecked(currentSettings.getCurrentBold());
        getBinding().sbvWatermarkAlpha.setCurrentValue(currentSettings.getCurrent());
        getBinding().sbFontSize.setCurrentValue(currentSettings.getCurrentFontSize());
        // Mark the color entry that matches the current font color
        Iterator it = this.colorAdapter.getData().iterator();
        // Exact string comparison: a stored colour whose case or format differs from
        // formatHexColor's output checks no entry, and two entries with the same string would both
        // be checked.
        while (it.hasNext()) {
            FindBasicConfigList features = (FindBasicConfigList) it.next();
            if (features.getName().equals(currentSettings.getCurrentFontColor())) {
                features.setChecked(true);
            } else {
            	features.setChecked(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each time this page resumes, the shared settings switch to watermark type 1, then the
        // preview and the action buttons are refreshed.
        getParentViewModel().watermarkParams.setCurrentType(1);
        getParentViewModel().updateWatermark();
        updateActionButtons();
        // Before lazy init is done the controls are left as they are; init() loads the same four
        // values itself.
        if (lazyInitDone) {
            PictureSettings currentSettings = getParentViewModel().watermarkParams;
            getBinding().edtText.setText(currentSettings.getCurrentMarkText());
            getBinding().shBold.setChecked(currentSettings.getCurrentBold());
            getBinding().sbvWatermarkAlpha.setCurrentValue(currentSettings.getCurrent());
            getBinding().sbFontSize.setCurrentValue(currentSettings.getCurrentFontSize());
        }
    }

    @Override
    public final void onAutoSelect() {
    }

    @Override
    public final void refreshWatermark() {
    }

    /**
     * Binds FindBasicConfigList entries to a row whose circle colour comes from the entry name.
     */
    public static final class ColorAdapter extends BaseQuickAdapter {

        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object o) {
            FindBasicConfigList item = (FindBasicConfigList) o;
            Intrinsics.checkNotNullParameter(item, "item");
            View view = baseViewHolder.getView(R.id.color_view);
            CircleRelativeLayout circleRelativeLayout = (CircleRelativeLayout) view;
            // An empty name draws a fully transparent circle (colour 0, alpha 0); any other name
            // must be a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB, or it throws
            // IllegalArgumentException.
            if (!ActivityUtil.isEmptyValue(item.getName()))
                circleRelativeLayout.setColor(Color.parseColor(item.getName()));
            else {
                circleRelativeLayout.setColor(0);
                circleRelativeLayout.setAlhpa(0);
            }
            ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_color_checked);
            FrameLayout frameLayout = (FrameLayout) baseViewHolder.getView(R.id.color_view_bg);
            FrameLayout frameLayout2 = (FrameLayout) baseViewHolder.getView(R.id.fl_pick_color_selected);
            // Only an entry whose name equals the white resource's hex string shows the extra
            // background frame; every other row hides it.
            if (Intrinsics.areEqual(item.getName(), ColorUtil.formatHexColor(R.color.num_color_white))) {
                frameLayout.setVisibility(View.VISIBLE);
            }
            else {
            	frameLayout.setVisibility(View.GONE);
            }
            // Both branches set visibility on every bind because recycled rows keep whatever the
            // previous item left.
            if (item.isChecked()) {
            	frameLayout2.setVisibility(View.VISIBLE);
            	imageView.setVisibility(View.VISIBLE);
            }
            else {
            	frameLayout2.setVisibility(View.GONE);
            	imageView.setVisibility(View.GONE);
            }
        }

        public ColorAdapter() {
            super(R.layout.layout_text_mark_180);
        }
    }
}
