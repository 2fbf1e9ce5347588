/*
 * Shows a choice dialog whose title, message text or custom content view and up to three buttons
 * all come from one shared AlertParams object. Builder fills that object, and create() hands the
 * same instance to a new MessageDialog. When init() runs, the dialog reads params to set
 * visibility, text and click handlers on views from its layout, or lets a DetachableView adapter
 * attach itself to the content container. Each button click runs its listener once, clears it,
 * then dismisses the dialog.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import app.screen.ResourceUtils;

import com.easy.core.R;

import java.util.Objects;

/**
 * Class MessageDialog
 * description：选择弹框
 */
public final class MessageDialog<T extends DetachableView> extends BaseDialogFragment implements DialogInterface, DialogInterface.OnKeyListener {

    public static final int DEFAULT_FLAG = 0;

    /**
     * 弹窗配置
     */
    public AlertParams params;


    @Override
    public final boolean isRootClickDismissable() {
        // A dialog without params counts as dismissable by a root click. Otherwise the autoDismiss
        // flag decides.
        return params != null ? params.autoDismiss : true;
    }

    @Override
    public final void cancel() {
        // Cancelling from DialogInterface is the same as dismissing. No negative listener is
        // called on this path.
        dismiss();
    }

    /**
     * 拦截返回键
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, on both down and up events, so the dialog's
        // default back handling does not run. This listener is only registered by init() when
        // cancelable is true.
        return keyCode == KeyEvent.KEYCODE_BACK && params != null && params.cancelable;
    }

    @Override
    public final void init() {
        if (params != null) {
            if (getRootView() != null) {

                TextView tv_title = getRootView().findViewById(R.id.tv_title);
                if (tv_title != null) {
                    //标题
                    if (params != null && params.title != null) {
                        AlertParams.StringData data = params.title;
                        // A null or empty title string hides the title view, but the text and size
                        // are still applied. The font size is in pixels, e.g. the x36 dimension
                        // set by applyTitleStyle.
                        if (data.str == null || data.str.length() == 0) {
                            tv_title.setVisibility(View.GONE);
                        } else {
                            tv_title.setVisibility(View.VISIBLE);
                        }
                        tv_title.setText(data.str);
                        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, data.fontSize);
                    } else {
                        tv_title.setVisibility(View.GONE);
                    }
                }

                //内容
                if (params != null) {
                    AlertParams.StringData data = params.message;
                    // The message text is used only when there is no adapter, so text content and
                    // a custom content view never appear together. An empty string adds nothing.
                    if (data != null && params.adapter == null && data.str.length() > 0) {
                        TextView textView = new TextView(getActivity());
                        textView.setGravity(Gravity.CENTER);
                        textView.setText(data.str);

                        // The horizontal padding comes from the x10 dimension. After the text is
                        // added, the container gets bottom padding from the x20 dimension.
                        int blockDimen = (int) ResourceUtils.getAppDimension(R.dimen.x10);
                        textView.setPadding(blockDimen, 0, blockDimen, 0);
                        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

                        View contentView = getRootView();
                        if (contentView != null) {
                            LinearLayout ll_content = contentView.findViewById(R.id.ll_content);
                            if (ll_content != null) {
                                ll_content.addView(textView);
                                ll_content.setPadding(0, 0, 0, (int) ResourceUtils.getAppDimension(R.dimen.x20));
                            }
                        }
                    }
                }

                //菜单分割线
                if (params != null && !params.outsideCancelable) {
                    getRootView().findViewById(R.id.view_menu_line).setVisibility(View.GONE);
                } else {
                    getRootView().findViewById(R.id.view_menu_line).setVisibility(View.VISIBLE);
                }
                TextView tv_cancel = getRootView().findViewById(R.id.tv_cancel);
                if (tv_cancel != null) {
                    //取消按钮
                    if (params == null || params.negativeText == null || params.negativeText.length() == 0) {
                        tv_cancel.setVisibility(View.GONE);
                    } else {
                        tv_cancel.setVisibility(View.VISIBLE);
                    }
                    tv_cancel.setText(params != null ? params.negativeText : null);
                    // The listener is nulled after its first call so that repeated taps before
                    // dismissal cannot fire it twice.
                    tv_cancel.setOnClickListener(v -> {
                        if (params == null) {
                            return;
                        }
                        if (params.negativeListener != null) {
                            params.negativeListener.onClick(this, BUTTON_NEGATIVE);
                            params.negativeListener = null;
                        }
                        dismiss();
                    });
                }

                TextView tv_negative = getRootView().findViewById(R.id.tv_negative);
                // The third (neutral) button and its divider appear only for a non-empty tag. With
                // no tag they keep whatever visibility the layout gives them.
                if (tv_negative != null && params != null && params.tag != null && !params.tag.isEmpty()) {
                    tv_negative.setText(params != null ? params.tag : null);
                    tv_negative.setVisibility(View.VISIBLE);
                    tv_negative.setOnClickListener(v -> {
                        if (params == null) {
                            return;
                        }
                        if (params.tagListener != null) {
                            params.tagListener.onClick(this, BUTTON_NEUTRAL);
                            params.tagListener = null;
                        }
                        dismiss();
                    });
                    // This view is dereferenced without a null check, so the layout must contain
                    // v_negative, as it must for view_menu_line, ll_menu and view_line_cancel.
                    View view_negative = getRootView().findViewById(R.id.v_negative);
                    view_negative.setVisibility(View.VISIBLE);
                }
                TextView tv_determine = getRootView().findViewById(R.id.tv_determine);
                if (tv_determine != null) {
                    //确认按钮
                    if (params == null || params.positiveText == null || params.positiveText.length() == 0) {
                        tv_determine.setVisibility(View.GONE);
                    } else {
                        tv_determine.setVisibility(View.VISIBLE);
                    }
                    tv_determine.setText(params != null ? params.positiveText : null);
                    // requireNonNull makes textColor a precondition: it must be set in params
                    // before init runs, or showing the dialog throws.
                    tv_determine.setTextColor(ResourceUtils.getAppColor(Objects.requireNonNull(params != null ? params.textColor : null)));
                    tv_determine.setOnClickListener(this::onTabDetermine);
                }

                //没有任何按钮时隐藏整个菜单栏
                if ((params.positiveText == null || params.positiveText.length() == 0)
                        && (params.tag == null || params.tag.length() == 0)
                        && (params.negativeText == null || params.negativeText.length() == 0)) {
                    // When all three button texts are null or empty, the whole menu row and its
                    // divider are hidden, overriding the earlier divider choice.
                    getRootView().findViewById(R.id.view_menu_line).setVisibility(View.GONE);
                    getRootView().findViewById(R.id.ll_menu).setVisibility(View.GONE);
                } else {
                    // Without cancel text only the cancel divider is hidden. With cancel text, the
                    // menu row and divider are forced visible even if outsideCancelable hid the
                    // divider above.
                    if (params.negativeText == null || params.negativeText.length() == 0) {
                        getRootView().findViewById(R.id.view_line_cancel).setVisibility(View.GONE);
                    } else {
                        getRootView().findViewById(R.id.view_menu_line).setVisibility(View.VISIBLE);
                        getRootView().findViewById(R.id.ll_menu).setVisibility(View.VISIBLE);
                    }
                }
            }
            // The key listener is attached only for cancelable dialogs, so onKey never sees events
            // otherwise.
            if (params != null && params.cancelable && getDialog() != null) {
                getDialog().setOnKeyListener(this);
            }
        }

        // The instanceof check below also rules out a null adapter, so the adapter branch runs
        // only when params carries one.
        DetachableView adapter = null;
        if (params != null) {
            adapter = params.adapter;
        }

        // 绑定布局视图
        if (adapter instanceof DetachableView) {
            View rootView = getRootView();
            Objects.requireNonNull(rootView);
            ViewGroup rootParent = rootView.findViewById(R.id.ll_content);
            FragmentActivity activity = getActivity();
            Context context = getContext();
            Lifecycle lifecycle = getLifecycle();

            // The adapter receives the ll_content container plus the fragment's activity, context
            // and lifecycle, and binds its own views there.
            adapter.setRootContainer(rootParent, activity, context, lifecycle);
        }
    }

    /**
     * The positive button follows the same pattern as the others: call the listener once with
     * BUTTON_POSITIVE, clear it, then dismiss.
     */
    private void onTabDetermine(View view) {
        if (params == null) {
            return;
        }
        if (params.positiveListener != null) {
            params.positiveListener.onClick(this, BUTTON_POSITIVE);
            params.positiveListener = null;
        }
        dismiss();
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.dialogAnimation_fade_in2fade_out;
    }

    @Override
    public final int getLayoutId() {
        // The layout must provide every id that init() looks up.
        return R.layout.dialog_base_select_dialog;
    }

    /**
     * Collects settings in its own AlertParams before create() builds the dialog.
     */
    public final static class Builder {

        /**
         * 实时配置
         */
        public final AlertParams params;

        public Builder() {
            // Each builder owns a fresh AlertParams, which create() passes on by reference, so
            // later builder calls still change a dialog already created.
            params = new AlertParams();
        }

        /**
         * The title text is replaced only when both the new text and the title object exist. The
         * x36 font size is applied whenever a title object exists, even for a null text.
         */
        public static void applyTitleStyle(Builder builder, CharSequence title) {
            float fontSize = ResourceUtils.getAppDimension(R.dimen.x36);

            AlertParams alertParams = builder.params;
            if (title != null && alertParams.title != null) {
                alertParams.title.str = title;
            }

            if (alertParams.title != null) {
                alertParams.title.fontSize = fontSize;
            }
        }

        /**
         * 创建弹窗
         */
        public final MessageDialog<?> create() {
            MessageDialog<?> dialog = new MessageDialog<>();
            dialog.params = params;
            return dialog;
        }

        public final void setTitle(String title) {
            if (title != null) {
                // Writes into the message data, not the title, so this text appears as the body
                // unless an adapter is set. Null leaves the current text unchanged.
                params.message.str = title;
            }
        }

        /**
         * 设置取消按钮及监听
         */
        public final void setCancelButton(String text, DialogInterface.OnClickListener listener) {
            // A null or empty text hides the cancel button in init(), and its listener then cannot
            // be reached.
            params.negativeListener = listener;
            params.negativeText = text;
        }

        /**
         * 设置确定按钮及监听
         */
        public final void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            // The positive button shows only for non-empty text, and it also needs textColor set
            // in params.
            AlertParams _params = this.params;
            _params.positiveText = text;
            _params.positiveListener = listener;
        }


    }

}
