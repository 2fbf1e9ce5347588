/*
 * Dialog view for editing the nickname. It finds the name field through the content view's root
 * view, caps its length and prefills it with the stored user's nickname. If there is no content
 * view or no such field, nothing is configured.
 */
package app.clicks;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.milaren.asp.R;
import com.milaren.asp.response.LoginResult;
import dialog.DetachableView;
import app.featureusage.AppPrefsKt;

public final class NicknameInputFragment extends DetachableView {
    @Override
    public final int getLayoutRes() {
        return R.layout.dialog_list;
    }

    @Override
    public final void init() {
        View view;
        EditText editText = null;
        View contentView = this.contentView;
        if (contentView != null && (view = contentView.getRootView()) != null) {
            editText = (EditText) view.findViewById(R.id.edt_name);
        }
        if (editText != null) {
            // setFilters replaces any existing filters, and LengthFilter cuts typed or pasted text
            // beyond 15 characters.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
        if (editText != null) {
            LoginResult.UserInfo user = AppPrefsKt.getUser();
            // With no stored user the field gets null text, which shows as empty.
            editText.setText(user != null ? user.getNickName() : null);
        }
    }
}
