/*
 * Builds a captcha dialog. init sizes a CaptchaGenerator from two dimension resources, attaches it
 * to the bound image view and stores the generator's code in captchaCode. It then wires click
 * listeners onto the image, the cancel row and the confirm row, each given this dialog and an int
 * code.
 */
package app.dialog;

import android.widget.ImageView;

import com.milaren.asp.R;
import com.milaren.asp.databinding.DialogCaptchaBinding;

import dialog.BaseBindingDialog;
import app.ui.click.ClickDispatcher2;
import app.featureusage.CaptchaGenerator;
import app.click2.DispatchClickListener;
import app.screen.ResourceUtils;

public final class CaptchaDialog extends BaseBindingDialog<DialogCaptchaBinding> {
    /**
     * Fetched through CaptchaGenerator.instance rather than constructed, then resized in init.
     */
    public final CaptchaGenerator captcha;
    public String captchaCode;
    public OnConfirmListener confirmListener;
    public static final int DEFAULT_TAB;

    public CaptchaDialog() {
        this.captcha = (CaptchaGenerator) CaptchaGenerator.instance.getValue();
    }

    @Override
    public final void init() {
        // The float dimension is cast to int, which truncates, so 200.7 becomes 200.
        float width = ResourceUtils.getAppDimension(R.dimen.x200);
        int widthPx = (int)width;
        float height = ResourceUtils.getAppDimension(R.dimen.x78);
        CaptchaGenerator generator = this.captcha;
        generator.height = (int)height;
        generator.width = widthPx;
        CaptchaGenerator.instance.getValue();
        ImageView ivCaptcha = ((DialogCaptchaBinding)this.getBinding()).ivCaptcha;
        generator.attach(ivCaptcha);
        // Read only after width, height and attach are applied, so the code comes from the
        // generator in its configured state.
        this.captchaCode = generator.getCode();
        ((DialogCaptchaBinding)this.getBinding()).ivCaptcha.setOnClickListener(new ClickDispatcher2(3,this));
        ((DialogCaptchaBinding)this.getBinding()).llCancel.setOnClickListener(new ClickDispatcher(0,this));
        ((DialogCaptchaBinding)this.getBinding()).llYes.setOnClickListener(new DispatchClickListener(1,this));
    }

    static {
        DEFAULT_TAB = 0;
    }


    public interface OnConfirmListener {
        void onConfirm();
    }
}
