/*
 * Both adapters are built in the constructor and attached to their three-column grids in init.
 * init also shows a loading dialog and requests the advice types, which FeedbackListCallback
 * receives. imagePath starts empty and is sent as img. submitFeedback trims the text by hand,
 * requires a selected type inside the list, and posts signed parameters that
 * FeedbackSuccessCallback handles.
 */
package com.milaren.asp.ui.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityFeedbackBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.response.AdviceType;

import ui.base.BaseViewBindingActivity;

import statusbar.BarUtils;

import kotlin.jvm.internal.Intrinsics;

import app.user.FeedbackListCallback;
import app.user.FeedbackSuccessCallback;
import app.user.SettingsClickListener;

import ui.adapters.ImageItemAdapter;
import ui.adapters.SelectableItemAdapter;

import ui.listeners.ItemClickListener;

import app.screen.ResourceUtils;
import app.screen.ToastUtil;

import app.click.DispatchingListener;

import album3.ImageItem;

import pick.ImageItemClickListener;

import app.photo.adjust.SwitchingTouchListener;

import app.decoration.DividerConfig;
import app.decoration.DividerDecoration;
import app.decoration.DividerStyle;

import app.geo.Enums;

/**
 * Feedback screen: loads the feedback types, counts the typed characters, lets the user
 * attach pictures and submits the selected type with the text and image.
 */
public final class FeedbackActivity extends BaseViewBindingActivity<ActivityFeedbackBinding> {
    public static final int DEFAULT_CODE = 0;
    // 分类列表
    public final SelectableItemAdapter typeAdapter;
    // 图片选择
    public final ImageItemAdapter picAdapter;
    // 上传的图片路径地址
    public String imagePath;

    /**
     * Final fields must be assigned here, so both adapters and their listeners exist before init
     * attaches them to the views.
     */
    public FeedbackActivity() {
        // 反馈类型
        SelectableItemAdapter selectableItemAdapter = new SelectableItemAdapter();
        selectableItemAdapter.setOnItemClickListener(new ItemClickListener(4, selectableItemAdapter));
        this.typeAdapter = selectableItemAdapter;
        // 选择图片
        ImageItemAdapter imageItemAdapter = new ImageItemAdapter();
        imageItemAdapter.setOnItemClickListener(new ImageItemClickListener(imageItemAdapter, 5, this));
        imageItemAdapter.setOnItemChildClickListener(new DispatchingListener(imageItemAdapter, 9, this));
        this.picAdapter = imageItemAdapter;
        // Starts empty and is sent as the img value on submit.
        this.imagePath = "";
    }

    @Override public final void init() {
        BarUtils.setLightStatusBar(this);

        // 反馈类型
        getBinding().rcType.setLayoutManager(new GridLayoutManager(this, 3));
        // 分割线
        getBinding().rcType.addItemDecoration(new DividerDecoration() {
            // Returns the same four styles for every position, so all type cells share one divider
            // look. The second style is built with false and width 0.
            @Override public final DividerConfig getItemStyle(int position) {
                return new DividerConfig(
                        new DividerStyle(true, ContextCompat.getColor(requireActivity(), R.color.num_color_white),
                                ResourceUtils.getDimension(requireActivity(), R.dimen.x10)),
                        new DividerStyle(false, -10066330, 0),
                        new DividerStyle(true, ContextCompat.getColor(requireActivity(), R.color.num_color_white),
                                ResourceUtils.getDimension(requireActivity(), R.dimen.x10)),
                        new DividerStyle(true, ContextCompat.getColor(requireActivity(), R.color.num_color_white),
                                ResourceUtils.getDimension(requireActivity(), R.dimen.x20)));
            }
        });
        getBinding().rcType.setAdapter(typeAdapter);

        // 选择照片
        getBinding().rcSelectPic.setLayoutManager(new GridLayoutManager(this, 3));
        getBinding().rcSelectPic.setAdapter(picAdapter);
        // Seeds the picture grid with one empty ImageItem. PictureSelectResultListener inserts new
        // picks at index 0, so this item stays last.
        picAdapter.addData(new ImageItem());

        // 输入框
        getBinding().edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Recounts after every edit, so 12 characters show as 12/200. The 200 is only display
            // text here.
            @Override public final void afterTextChanged(Editable s) {
                int length = String.valueOf(s).length();
                getBinding().ivInputNum.setText(length + "/200");
            }
        });
        getBinding().edtContent.setOnTouchListener(new SwitchingTouchListener(this, 3));
        // The dialog is shown before the type request is queued, and FeedbackListCallback receives
        // that request's result.
        getLoadingDialog().show();
        ApiClient.client.getAdviceTypes(RequestParams.buildSignedParams(new RequestParams(), false, null, 3))
                .enqueue(new FeedbackListCallback(this));
        getBinding().tvConfirm.setOnClickListener(new SettingsClickListener(this, 3));
    }

    @Override public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch-down hides the keyboard. The event is then dispatched as usual, so it still
        // reaches the touched view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            BarUtils.hideKeyboard(getBinding().edtContent);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 提交
     */
    public final void submitFeedback() {
        // 去掉前后空格后的内容
        String rawContent = getBinding().edtContent.getText().toString();
        // Hand-written trim: i moves forward past characters at or below a space, then length
        // moves back from the end. For "  hi " i stops at 2 and length at 3, which gives "hi". An
        // all-blank text leaves i past length and gives "".
        int i = 0;
        int length = rawContent.length() - 1;
        boolean startFound = false;
        while (i <= length) {
            boolean isBlank = Intrinsics.compare(rawContent.charAt(!startFound ? i : length), 32) <= 0;
            if (startFound) {
                if (!isBlank) {
                    break;
                }
                length--;
            } else if (isBlank) {
                i++;
            } else {
                startFound = true;
            }
        }
        String content = rawContent.subSequence(i, length + 1).toString();
        // 校验
        if (typeAdapter.getItemCount() <= typeAdapter.selectedPosition) {
            ToastUtil.show("请选择类型");
            return;
        }
        String id = ((AdviceType) typeAdapter.getItem(typeAdapter.selectedPosition)).getId();
        getLoadingDialog().show();
        // Arguments go value first, then key: the type id goes under type and imagePath under img.
        // The same order applies to put.
        RequestParams params = Enums.buildParams(id, "type", imagePath, "img");
        params.put("", "phoneNum");
        params.put(content, "content");
        // Signed with the same arguments as the type-list request. FeedbackSuccessCallback handles
        // the reply.
        ApiClient.client
                .submitAdvice(RequestParams.buildSignedParams(params, false, null, 3))
                .enqueue(new FeedbackSuccessCallback(this));
    }
}
