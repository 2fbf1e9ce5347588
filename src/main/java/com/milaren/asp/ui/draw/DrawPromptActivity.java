package com.milaren.asp.ui.draw;

import app.screen.ToastUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.base.BaseViewBindingActivity;

import app.dialog.OnClickDispatcher;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityDrawPromptBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.NetCallback;
import com.milaren.asp.net.NetResponseBody;
import com.milaren.asp.net.RequestParams;

import app.image.ImageLoader;

import json.JsonUtil;

import kotlin.jvm.internal.Intrinsics;

import ui.listeners.ItemClickListener;

import model.AIPromptConfig;
import model.FindBasicConfigList;

import app.geo.Enums;

import app.screen.ResourceUtils;

import app.statusbar.StatusBarHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Screen where the user types a drawing prompt or picks a sample. Samples are loaded once in
 * init().
 */
public final class DrawPromptActivity extends BaseViewBindingActivity<ActivityDrawPromptBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final PromptImageAdapter promptAdapter = new PromptImageAdapter();
    /**
     * Starts empty rather than null, so it can be put in the launch bundle before the user has
     * typed anything.
     */
    public String prompt = "";

    @Override
    public final void init() {
        ((ActivityDrawPromptBinding) getBinding()).edtDrawPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The counter shows the full current text length on every change. For example,
                // typing "cat" shows 3.
                BaseViewBindingActivity baseViewBindingActivity = DrawPromptActivity.this;
                ((ActivityDrawPromptBinding) baseViewBindingActivity.getBinding()).tvPromptTextCount.setText(String.valueOf(((ActivityDrawPromptBinding) baseViewBindingActivity.getBinding()).edtDrawPrompt.getText().length()));
            }
        });
        ((ActivityDrawPromptBinding) getBinding()).tvDrawConfirm.setOnClickListener(new OnClickDispatcher(19, this));
        // The loading dialog is dismissed in both onSuccess and onError, so every reply closes it.
        getLoadingDialog().show();
        NetCallback netCallback = new NetCallback<ArrayList<FindBasicConfigList>>() {
            @Override
            public final void onSuccess(ArrayList<FindBasicConfigList> obj) {
                // A null list gives an empty adapter rather than an error.
                ArrayList arrayList = (ArrayList) obj;
                final DrawPromptActivity drawPromptActivity = DrawPromptActivity.this;
                drawPromptActivity.getLoadingDialog().dismiss();
                ArrayList arrayList2 = new ArrayList();
                if (arrayList != null) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        FindBasicConfigList findBasicConfigList = (FindBasicConfigList) it.next();
                        String name = findBasicConfigList.getName();
                        // Each config's name field holds JSON for an AIPromptConfig. Entries with
                        // a null or empty name are skipped.
                        if (name != null && name.length() != 0) {
                            AIPromptConfig aIPromptConfig = (AIPromptConfig) JsonUtil.fromJson(AIPromptConfig.class, findBasicConfigList.getName());
                            if (aIPromptConfig != null) {
                                // Entries whose JSON does not parse to a config are dropped
                                // silently, so the grid can show fewer items than the server sent.
                                arrayList2.add(aIPromptConfig);
                            }
                        }
                    }
                }
                PromptImageAdapter promptImageAdapter = drawPromptActivity.promptAdapter;
                promptImageAdapter.getClass();
                // The data is assigned before the adapter is attached, so the first layout pass
                // already sees the full list.
                promptImageAdapter.setNewInstance(arrayList2);
                // One span with vertical orientation gives a single-column list.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                ((ActivityDrawPromptBinding) drawPromptActivity.getBinding()).rcPromptImageList.setLayoutManager(staggeredGridLayoutManager);
                ((ActivityDrawPromptBinding) drawPromptActivity.getBinding()).rcPromptImageList.setAdapter(promptImageAdapter);
                // The click listener is set only after data arrives, so taps are not handled
                // before the list loads.
                promptImageAdapter.setOnItemClickListener(new ItemClickListener(2, drawPromptActivity));
            }

            @Override
            public final void onError(String str, String str2, NetResponseBody netResponseBody) {
                ToastUtil.show(str2);
                DrawPromptActivity.this.getLoadingDialog().dismiss();
            }
        };
        // Requests the sample configs for the "ai_graphics_sample" type with the given type and
        // version values. The reply is handled by netCallback.
        ApiClient.client.findBasicConfigList(RequestParams.buildSignedParams(Enums.buildParams("ai_graphics_sample", "type", "10022", "dataVersion"), false, null, 3)).enqueue(netCallback);
        StatusBarHelper.setLightStatusBar(getWindow(), true);
    }

    /**
     * Shows each prompt sample as a thumbnail with its name. The checked item gets a highlighted
     * background.
     */
    public static final class PromptImageAdapter extends BaseQuickAdapter {
        public PromptImageAdapter() {
            super(R.layout.item_image_prompt_layout, null);
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, Object obj) {
            AIPromptConfig aIPromptConfig = (AIPromptConfig) obj;
            Intrinsics.checkNotNullParameter(aIPromptConfig, "item");
            ImageLoader.loadImage(aIPromptConfig.getThumbnail(), (ImageView) baseViewHolder.getView(R.id.iv_product));
            ((TextView) baseViewHolder.getView(R.id.tv_prompt_title)).setText(aIPromptConfig.getName());
            ((LinearLayout) baseViewHolder.getView(R.id.image_bg)).setBackground(aIPromptConfig.isChecked() ? ResourceUtils.getAppDrawable(R.drawable.shape_background) : null);
        }
    }
}
