package app.click2;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.easy.core.R;

import dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Explanation dialog shown before a request (e.g. the permission rationale): shows message with
 * cancel/confirm buttons and reports the choice through onConfirm (true = confirmed). Taps around
 * the content do not close it (see BaseDialogFragment.isRootClickDismissable).
 */
public final class DismissDialog extends BaseDialogFragment {
    public CharSequence message;
    public Function1<? super Boolean, Unit> onConfirm;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_base_select_dialog;
    }

    @Override
    public void init() {
        View root = getRootView();
        if (root == null) {
            return;
        }
        ((TextView) root.findViewById(R.id.tv_title)).setText("提示");
        if (message != null && message.length() > 0) {
            TextView textView = new TextView(getActivity());
            textView.setGravity(Gravity.CENTER);
            textView.setText(message);
            LinearLayout content = root.findViewById(R.id.ll_content);
            content.addView(textView);
        }
        // The given handlers: cancel reports false, confirm true, each then closes the dialog.
        root.findViewById(R.id.tv_cancel).setOnClickListener(new DispatchClickListener(0, this));
        root.findViewById(R.id.tv_determine).setOnClickListener(new ClickDispatcher(0, this));
    }
}
