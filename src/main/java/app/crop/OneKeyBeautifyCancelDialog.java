/*
 * Shows a cancel prompt whose hint text depends on mode, then wires its close, cancel and OK views
 * to click dispatchers. The close icon and the OK text get separate ClickDispatcher3 instances
 * built with the same index 9 and this dialog, while the cancel text uses ClickHandler with index
 * 4.
 */
package app.crop;

import android.widget.TextView;

import com.milaren.asp.R;
import dialog.BaseBindingDialog;
import app.photo.adjust.ClickHandler;
import app.screen.ResourceUtils;
import app.ui.listeners.ClickDispatcher3;
import com.milaren.asp.databinding.DialogOneKeyBeautifyCancelBinding;

public final class OneKeyBeautifyCancelDialog
        extends BaseBindingDialog<DialogOneKeyBeautifyCancelBinding>
{
    public static final int DEFAULT_FLAG = 0;
    public CancelListener cancelListener;
    public int mode;

    public interface CancelListener
    {
        void onCancel();
    }

    @Override
    public final void init()
    {
        // init reads mode, so it must be set before the dialog is initialised; 0 selects
        // onekey_cancel_hint_0 and every other value selects onekey_cancel_hint_1.
        if ( mode == 0 )
        {
            String string = ResourceUtils.getAppString( R.string.onekey_cancel_hint_0 );
            TextView textView = ( ( DialogOneKeyBeautifyCancelBinding ) getBinding() ).tvOnekeyCancelHint;
            textView.setText( string );
        }
        else
        {
            String string = ResourceUtils.getAppString( R.string.onekey_cancel_hint_1 );
            TextView textView = ( ( DialogOneKeyBeautifyCancelBinding ) getBinding() ).tvOnekeyCancelHint;
            textView.setText( string );
        }

        ( ( DialogOneKeyBeautifyCancelBinding ) getBinding() ).ivDialogOnekeyCancelClose.setOnClickListener( new ClickDispatcher3(
                9,
                this
        ) );

        ( ( DialogOneKeyBeautifyCancelBinding ) getBinding() ).tvDialogOnekeyCancelCancel.setOnClickListener( new ClickHandler(
                4, this ) );

        ( ( DialogOneKeyBeautifyCancelBinding ) getBinding() ).tvDialogOnekeyCancelOk.setOnClickListener( new ClickDispatcher3(
                9,
                this
        ) );
    }
}
