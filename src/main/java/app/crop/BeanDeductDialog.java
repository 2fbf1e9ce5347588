/*
 * Builds a notice dialog whose detail text is a fixed Chinese sentence followed by a tappable link
 * span that opens IdolBillActivity. init attaches LinkMovementMethod before setting the spanned
 * text, because clickable spans only receive taps through that movement method. It then wires the
 * OK view to a shared ClickHandler and installs KeyListener on the underlying Dialog; KeyListener
 * returns true for key code 4, so those key events are consumed. A tap on the root view does not
 * dismiss the dialog, and the theme comes from num_dialog_style.
 */
package app.crop;

import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.milaren.asp.R;
import dialog.BaseBindingDialog;
import navigation.ActivityNavigator;
import app.photo.adjust.ClickHandler;
import app.screen.ResourceUtils;
import app.ui.span.SpanTextBuilder;
import com.milaren.asp.databinding.DialogIntegtalSaveBinding;
import com.milaren.asp.ui.idol.IdolBillActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BeanDeductDialog extends BaseBindingDialog<DialogIntegtalSaveBinding>
{
    public static final int DEFAULT_FLAG = 0;
    public boolean dismissOnBack = false;
    public Function0<Unit> onConfirm;

    /**
     * Reports the root view as not click-dismissable by always returning false.
     */
    @Override
    public final boolean isRootClickDismissable()
    {
        boolean rootView = ( boolean ) false;
        return rootView;
    }

    @Override
    public final void init()
    {
        ( ( DialogIntegtalSaveBinding ) getBinding() ).tvDetail.setMovementMethod( LinkMovementMethod.getInstance() );

        TextView textView = ( ( DialogIntegtalSaveBinding ) getBinding() ).tvDetail;

        final SpannableStringBuilder spannableString = new SpannableStringBuilder();
        String string = "您今日赠送的次数已经使用完，本次为您使用爱豆抵扣，";
        spannableString.append( string );
        int linkColor = ResourceUtils.getAppColor( R.color.num_color_link );

        // Opens the bill page when the link text is tapped
        final SpanTextBuilder.ClickListener clickListener = new SpanTextBuilder.ClickListener()
        {
            @Override
            public final void onAction()
            {
                ActivityNavigator.startActivity( BeanDeductDialog.this, IdolBillActivity.class, null );
            }
        };

        String string2 = "查看详情";
        if ( !TextUtils.isEmpty( string2 ) )
        {
            // The start offset is taken before appending, so the span covers exactly the link
            // text: if the notice is N characters long, the four-character link spans N to N + 4.
            final int length = spannableString.length();
            spannableString.append( string2 );
            int end = length + string2.length();
            spannableString.setSpan( new SpanTextBuilder.ClickableTextSpan( string2, linkColor, clickListener ), length, end, 33 );
        }
        textView.setText( spannableString );
        ( ( DialogIntegtalSaveBinding ) getBinding() ).tvOk.setOnClickListener( new ClickHandler( 3, this ) );
        // getDialog can be null when no Dialog exists for this fragment, so the key listener is
        // only set when one does.
        Dialog dialog = getDialog();
        if ( dialog != null )
        {
            dialog.setOnKeyListener( new KeyListener() );
        }
    }

    @Override
    public final int getTheme()
    {
        return R.style.num_dialog_style;
    }
}
