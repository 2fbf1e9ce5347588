/*
 * Binding-based dialog that holds a Boolean callback and wires its OK, cancel and hint-close views
 * to click dispatchers. Each dispatcher receives this dialog and a distinct integer code: 0, 2 or
 * 4.
 */
package app.dialog;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogLinitSizeBinding;
import com.milaren.asp.ui.photo.ActionOnTrueCallback;

import dialog.BaseBindingDialog;
import dialog.ClickHandler;
import dialog.ViewClickRouter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoSizeDialog extends BaseBindingDialog<DialogLinitSizeBinding> {
    /**
     * Typed as a Function1 over Boolean. The constructor accepts an ActionOnTrueCallback, which
     * has to satisfy that type.
     */
    public final Function1<? super Boolean, Unit> callback;

    public PhotoSizeDialog(ActionOnTrueCallback callback) {
        this.callback = callback;
    }

    @Override
    public final int getWindowAnimation() {
        return R.style.WindowWindowAnimationStyle;
    }

    @Override
    public final void init() {
        getBinding().tvOk.setOnClickListener(new OnClickDispatcher(0, this));
        getBinding().tvCancel.setOnClickListener(new ViewClickRouter(2, this));
        getBinding().ivHdHintClose.setOnClickListener(new ClickHandler(4, this));
    }

}
