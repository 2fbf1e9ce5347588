/*
 * Dialog body for editing the nickname on the personal info screen. init finds the name field in
 * the root view, caps it at 15 characters, sets the hint "please enter a name" and pre-fills the
 * current nickname from the activity's user info.
 */
package app.user;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.milaren.asp.R;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.user.PersonalInfoActivity;

import dialog.DetachableView;

public final class NicknameEditor extends DetachableView {

    public final PersonalInfoActivity activity;

    @Override
    public void init() {
        TextView nameInput;
        View view = this.rootContainer;
        View animationView = null;
        // With no root container, or no root view, the field stays null and init leaves the dialog
        // untouched.
        if (view == null || (animationView = view.getRootView()) == null) {
            nameInput = null;
        } else {
            nameInput = (EditText) animationView.findViewById(R.id.et_name_input);
        }
        if (nameInput != null) {
            nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }

        if (nameInput != null) {
            nameInput.setHint("请输入名称");
        }

        if (nameInput != null) {
            LoginResult.UserInfo userInfo = activity.userInfo;
            // The length filter is set first, so a longer nickname is cut to 15 characters when it
            // is set here.
            nameInput.setText(userInfo != null ? userInfo.getNickName() : null);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_nickname_input;
    }

    public NicknameEditor(PersonalInfoActivity activity) {
        this.activity = activity;
    }
}
