/*
 * Shared confirm handler for dialogs on several screens: the action code picks which activity the
 * target is cast to and what confirming does, from an AI chat confirmation and search-history
 * clearing to a notice-clear request, closing photo screens, launching a delayed login coroutine
 * and saving a new user name. A target whose type doesn't match its code fails with
 * ClassCastException at click time. Any code outside 0 to 6 falls through to the user-name branch.
 */
package app.solvoria;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.milaren.asp.R;
import ui.base.BaseActivity;
import com.google.gson.Gson;
import com.milaren.asp.databinding.ActivityMainSearchBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.solvoRia.AIChatActivity;
import com.milaren.asp.ui.index.ClearNoticeCallback;
import com.milaren.asp.ui.index.MainSearchActivity;
import com.milaren.asp.ui.index.TrendNoticeActivity;
import com.milaren.asp.ui.photo.onetapbeauty.ShowOneKeyBeautifyImageActivity;
import com.milaren.asp.ui.photo.ringthing.Photo3DActivity;
import com.milaren.asp.ui.photo.scenefusion.SceneFusionResultActivity;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.LoginActivity.WechatLoginDelayCoroutine;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import dialog.MessageDialog;
import app.screen.ToastUtil;
import prefs.PreferenceStore;
import app.user.LoginViewModel;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 6 have their own cases, and every other value is treated
     * as the personal-info rename.
     */
    public final int action;
    public final BaseActivity target;

    public ActionDialogClickListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                AIChatActivity activity = (AIChatActivity) target;
                dialog.dismiss();
                activity.onDialogConfirmed(true);
                return;
            }
            case 1: {
                MainSearchActivity activity = (MainSearchActivity) target;
                // Resets the in-memory history before the stored copy is overwritten and the list
                // refreshed.
                activity.historyList = new ArrayList<>();
                String json = "";
                String key;
                // Community search and general search keep separate preference keys, so only the
                // active mode's history is overwritten.
                if (activity.isCommunity) {
                    ArrayList<Object> list = new ArrayList<>();
                    if (!list.isEmpty()) {
                        json = new Gson().toJson(list);
                    }
                    key = "communityHistory";
                } else {
                    ArrayList<Object> list = new ArrayList<>();
                    if (!list.isEmpty()) {
                        json = new Gson().toJson(list);
                    }
                    key = "history";
                }
                PreferenceStore.INSTANCE.put(activity, key, json);
                // Called after the preference write; both history views are then hidden regardless
                // of what the refresh shows.
                activity.refreshHistory();
                ((ActivityMainSearchBinding) activity.getBinding()).historicalSearch1.setVisibility(View.GONE);
                ((ActivityMainSearchBinding) activity.getBinding()).historicalSearch.setVisibility(View.GONE);
                dialog.dismiss();
                return;
            }
            case 2: {
                TrendNoticeActivity activity = (TrendNoticeActivity) target;
                dialog.dismiss();
                ClearNoticeCallback callback = new ClearNoticeCallback(activity);
                // The dialog closes before the request; ClearNoticeCallback handles the enqueued
                // response asynchronously, so onClick returns at once.
                ApiClient.client.clearFriendNotices(RequestParams.buildSignedParams(new RequestParams(), false, null, 3)).enqueue(callback);
                return;
            }
            case 3:
                dialog.dismiss();
                ((ShowOneKeyBeautifyImageActivity) target).finish();
                return;
            case 4:
                // Photo3DActivity handles the dismissal itself, so the dialog is passed along
                // instead of being dismissed here.
                Photo3DActivity.onExitConfirmed((Photo3DActivity) target, dialog);
                return;
            case 5: {
                SceneFusionResultActivity activity = (SceneFusionResultActivity) target;
                dialog.dismiss();
                activity.onDialogConfirmed();
                return;
            }
            case 6: {
                LoginActivity activity = (LoginActivity) target;
                dialog.dismiss();
                ((LoginViewModel) activity.getViewModel()).loadingState.postValue(Boolean.TRUE);
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new WechatLoginDelayCoroutine(activity, null));
                return;
            }
            default: {
                PersonalInfoActivity activity = (PersonalInfoActivity) target;
                MessageDialog<?> nameDialog = activity.messageDialog;
                View view;
                EditText input;
                // Either a missing dialog or a missing root view leaves input null.
                if (nameDialog != null && (view = nameDialog.rootView) != null) {
                    // name input field of the dialog
                    input = (EditText) view.findViewById(R.id.edt_userName);
                } else {
                    input = null;
                }
                String name = String.valueOf(input != null ? input.getText() : null);
                String message;
                // Empty text or text made only of whitespace gets one toast message, more than 15
                // characters gets another, and the dialog stays open in both cases. The 15 limit
                // counts the raw text, spaces included: " ab " is 4 characters, strips to "ab",
                // and is saved as typed.
                if (name.length() != 0) {
                    Pattern pattern = Pattern.compile("\\s");
                    String stripped = pattern.matcher(name).replaceAll("");
                    if (stripped.length() != 0) {
                        if (name.length() <= 15) {
                            // The dialog is dismissed only on this success path, after the update
                            // call is made.
                            PersonalInfoActivity.updateUserInfo(activity, name, null, null, null, null, 30);
                            MessageDialog<?> current = activity.messageDialog;
                            if (current != null) {
                                current.dismiss();
                            }
                            return;
                        }
                        message = "\u540d\u79f0\u592a\u957f\u4e86";
                    } else {
                        message = "\u8bf7\u8f93\u5165\u540d\u79f0";
                    }
                } else {
                    message = "\u8bf7\u8f93\u5165\u540d\u79f0";
                }
                ToastUtil.show(message);
                return;
            }
        }
    }
}
