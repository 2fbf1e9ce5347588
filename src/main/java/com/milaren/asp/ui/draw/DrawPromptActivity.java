/*
 * Shows a draw-prompt screen with a text field and live character count, a confirm button, and a
 * one-column list of sample prompts fetched from the server. init wires up the input first, then
 * shows the loading dialog and requests the config list. The response callback dismisses the
 * dialog and turns each config's name into an AIPromptConfig. Only then does it attach the adapter
 * and layout manager to the list. The prompt field is read elsewhere as the "key" extra for the
 * details screen.
 */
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

public final class DrawPromptActivity extends BaseViewBindingActivity<ActivityDrawPromptBinding> {
    public static final int DEFAULT_INDEX = 0;
    public final PromptImageAdapter promptAdapter = new PromptImageAdapter();
    /**
     * Starts empty; AuthGateCallback passes it on as the "key" extra.
     */
    public String prompt = "";

    @Override
    public final void init() {
        getBinding().edtDrawPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text instead of using the changed-range arguments, so
                // pastes and deletions both show the true length.
                getBinding().tvPromptTextCount.setText(String.valueOf(getBinding().edtDrawPrompt.getText().length()));
            }
        });
        getBinding().tvDrawConfirm.setOnClickListener(new OnClickDispatcher(19, this));
        // The dialog stays up until one of the callbacks below dismisses it, on success or on
        // error.
        getLoadingDialog().show();
        NetCallback netCallback = new NetCallback<ArrayList<FindBasicConfigList>>() {
            @Override
            public final void onSuccess(ArrayList<FindBasicConfigList> configs) {
                final DrawPromptActivity drawPromptActivity = DrawPromptActivity.this;
                drawPromptActivity.getLoadingDialog().dismiss();
                ArrayList prompts = new ArrayList();
                if (configs != null) {
                    Iterator it = configs.iterator();
                    while (it.hasNext()) {
                        FindBasicConfigList findBasicConfigList = (FindBasicConfigList) it.next();
                        String name = findBasicConfigList.getName();
                        // Configs with a null or empty name are skipped, as are names JsonUtil
                        // cannot turn into an AIPromptConfig, so prompts may be shorter than
                        // configs or empty.
                        if (name != null && name.length() != 0) {
                            AIPromptConfig aIPromptConfig = JsonUtil.fromJson(AIPromptConfig.class, findBasicConfigList.getName());
                            if (aIPromptConfig != null) {
                                prompts.add(aIPromptConfig);
                            }
                        }
                    }
                }
                PromptImageAdapter promptImageAdapter = drawPromptActivity.promptAdapter;
                promptImageAdapter.getClass();
                promptImageAdapter.setNewInstance(prompts);
                // One span in vertical orientation gives a single column. The adapter and click
                // listener are attached only once data arrives, so the list stays empty before the
                // first success.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                drawPromptActivity.getBinding().rcPromptImageList.setLayoutManager(staggeredGridLayoutManager);
                drawPromptActivity.getBinding().rcPromptImageList.setAdapter(promptImageAdapter);
                promptImageAdapter.setOnItemClickListener(new ItemClickListener(2, drawPromptActivity));
            }

            @Override
            public final void onError(String code, String errorMsg, NetResponseBody errorBody) {
                // On error the list is left without adapter or data; only the message is shown.
                ToastUtil.show(errorMsg);
                DrawPromptActivity.this.getLoadingDialog().dismiss();
            }
        };
        ApiClient.client.findBasicConfigList(RequestParams.buildSignedParams(Enums.buildParams("ai_graphics_sample", "type", "10022", "dataVersion"), false, null, 3)).enqueue(netCallback);
        StatusBarHelper.setLightStatusBar(getWindow(), true);
    }

    public static final class PromptImageAdapter extends BaseQuickAdapter {
        public PromptImageAdapter() {
            super(R.layout.item_image_prompt_layout, null);
        }

        /**
         * Setting the background to null for unchecked items matters because rows are recycled;
         * without it, a highlight from an earlier item would stay on the reused view.
         */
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
