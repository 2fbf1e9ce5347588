/*
 * Routes a dialog button click to one of several screens: kind chooses the action, and target
 * holds the screen it acts on, cast to the type that kind expects. Kind 0 opens the app's settings
 * page, 1 and 2 hand off to the release and drawing detail screens, 3 deletes the current batch
 * refinement task, 4 calls ProcessKiller.killAllProcesses and 5 saves a new nickname. Any other
 * kind goes to the one-tap beauty screen. A mismatched target fails with a ClassCastException, and
 * a null target fails the not-null checks.
 */
package app.permission;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityBatchAiRefinementBinding;
import com.milaren.asp.net.ApiRequests;
import com.milaren.asp.response.LoginResult;
import com.milaren.asp.ui.blog.ReleaseActivity;
import com.milaren.asp.ui.draw.DrawDetailsActivity;
import com.milaren.asp.ui.solvoRia.BatchAiRefinementActivity;
import com.milaren.asp.ui.index.MainActivity;
import com.milaren.asp.ui.photo.onetapbeauty.OneKeyBeautifyActivity;

import app.clicks.ModifyInfoCallback;
import app.clicks.SessionViewModel;
import app.clicks.UserCenterFragment;
import app.featureusage.ProcessKiller;
import app.screen.ToastUtil;
import dialog.BaseDialogFragment;
import app.solvoria.PreviewScrollAction;
import ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 点击监听
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the switch branch in onClick; values other than 0 to 5 take the default branch.
     */
    public final int kind;

    /**
     * The screen the chosen branch works on; its runtime type must match kind.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                PermissionsFragment fragment = (PermissionsFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent();
                // Opens the system details page for this app's own package so permissions can be
                // granted there. The result returns to the fragment under request code 85.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
                fragment.startActivityForResult(intent, 85);
                dialog.dismiss();
                break;
            }
            case 1: {
                ((ReleaseActivity) target).confirmExit(dialog);
                break;
            }
            case 2: {
                DrawDetailsActivity.onDialogDismiss((DrawDetailsActivity) target, dialog);
                break;
            }
            case 3: {
                BatchAiRefinementActivity batchActivity = (BatchAiRefinementActivity) target;
                Intrinsics.checkNotNullParameter(batchActivity, "this$0");
                dialog.dismiss();
                ArrayList<BatchAiRefinementActivity.BatchTaskParams> tasks = batchActivity.taskList;
                // With no tasks there is nothing to delete, and the dialog is only dismissed.
                if (!tasks.isEmpty()) {
                    // 删除当前选中项
                    tasks.remove(batchActivity.currentPosition);
                    if (tasks.isEmpty()) {
                        batchActivity.finish();
                    } else {
                        // After removal, the same index points at the task that followed the
                        // removed one. When the last task was removed, the index is pulled back:
                        // with three tasks at index 2, removal leaves indices 0 to 1, so the index
                        // becomes 1.
                        int finalPosition = batchActivity.currentPosition;
                        int lastIndex = CollectionsKt.getLastIndex(tasks);
                        if (finalPosition > lastIndex) {
                            finalPosition = lastIndex;
                        }
                        BatchAiRefinementActivity.PreviewAdapter previewAdapter = batchActivity.previewAdapter;
                        // Both adapters are refilled from the task list, so the preview and the
                        // thumbnails show the same tasks in the same order.
                        ArrayList<BatchAiRefinementActivity.BatchTaskParams> previewItems = previewAdapter.items;
                        previewItems.clear();
                        previewItems.addAll(tasks);
                        previewAdapter.refresh();
                        BatchAiRefinementActivity.ThumbAdapter thumbAdapter = batchActivity.thumbAdapter;
                        ArrayList<BatchAiRefinementActivity.BatchTaskParams> thumbItems = thumbAdapter.items;
                        thumbItems.clear();
                        thumbItems.addAll(tasks);
                        thumbAdapter.refresh();
                        batchActivity.currentPosition = finalPosition;
                        // Copied into a final local for the lambda; the scroll is posted to the
                        // pager so it runs after this click handler returns.
                        final int scrollPosition = finalPosition;
                        ((ActivityBatchAiRefinementBinding) batchActivity.getBinding()).vpPreview.post(() -> new PreviewScrollAction(batchActivity).invoke(scrollPosition));
                    }
                }
                break;
            }
            case 4: {
                BaseActivity baseActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                ProcessKiller.INSTANCE.killAllProcesses(baseActivity);
                break;
            }
            case 5: {
                UserCenterFragment fragment2 = (UserCenterFragment) target;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                BaseDialogFragment dialog2 = fragment2.getEditNameDialog();
                View rootView;
                EditText input;
                if (dialog2 != null && (rootView = dialog2.rootView) != null) {
                    input = (EditText) rootView.findViewById(R.id.editInputName);
                } else {
                    input = null;
                }

                // Reads the typed name from the edit dialog's input field; input stays null when
                // the dialog or its root view is missing.
                String nickname = String.valueOf(input != null ? input.getText() : null);

                boolean isEmpty = false;

                boolean isBlank = false;

                // An empty name and a name made only of whitespace both count as missing; for
                // example, removing every whitespace character from "  " leaves an empty string.
                if (nickname.length() == 0) {
                    isEmpty = true;
                } else {
                    Pattern pattern = Pattern.compile("\\s");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    String stripped = pattern.matcher(nickname).replaceAll("");
                    Intrinsics.checkNotNullExpressionValue(stripped, "replaceAll(...)");
                    if (stripped.length() == 0) {
                        isBlank = true;
                    }
                }

                String message;

                if (isEmpty || isBlank) {
                    message = "请输入昵称";
                    ToastUtil.show(message);
                    return;
                }
                // Length counts UTF-16 characters, so 15 characters pass and 16 are rejected with
                // a toast. Both rejections return before any request or dismissal, which leaves
                // the dialog open.
                if (nickname.length() > 15) {
                    message = "昵称太长了";
                    ToastUtil.show(message);
                    return;
                }

                SessionViewModel modify = fragment2.getViewModel();

                LiveData sessionLiveData = modify.getSessionLiveData();

                // Every other profile field comes from the current session value, which is read
                // again before each field; a null session yields null for the first two fields.
                LoginResult.UserInfo userInfo = (LoginResult.UserInfo) sessionLiveData.getValue();

                // syntheticId is the account name and userName the profile text.
                String syntheticId = userInfo != null ? userInfo.getUserName() : null;

                userInfo = (LoginResult.UserInfo) sessionLiveData.getValue();

                String userName = userInfo != null ? userInfo.getUserProfile() : null;

                userInfo = (LoginResult.UserInfo) sessionLiveData.getValue();

                String slogan = userInfo != null ? userInfo.getSlogan() : null;

                // Slogan, address and mobile are sent as empty strings when missing, while the two
                // name fields may be sent as null.
                String sloganValue = slogan == null ? "" : slogan;

                userInfo = (LoginResult.UserInfo) sessionLiveData.getValue();

                String userAddress = userInfo != null ? userInfo.getUserAddress() : null;

                String userAddressValue = userAddress == null ? "" : userAddress;

                userInfo = (LoginResult.UserInfo) sessionLiveData.getValue();

                String mobile = userInfo != null ? userInfo.getMobile() : null;

                String mobileValue = mobile == null ? "" : mobile;

                // ModifyInfoCallback is given the view model and the new nickname to handle the
                // response.
                ApiRequests.updateUserProfile("", nickname, syntheticId, userName, sloganValue, userAddressValue, mobileValue, new ModifyInfoCallback(modify, nickname));

                BaseDialogFragment editDialog = fragment2.getEditNameDialog();

                if (editDialog != null) {
                    editDialog.dismiss();
                }

                // Clearing the stored dialog means a later click finds no dialog and no input
                // field.
                fragment2.setEditNameDialog(null);

                break;
            }
            // Every kind outside 0 to 5 lands here, so target must be a OneKeyBeautifyActivity.
            // Only this branch null-checks dialog before dismissing it.
            default:
                OneKeyBeautifyActivity activity = (OneKeyBeautifyActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (dialog != null) {
                    dialog.dismiss();
                }
                activity.handleDialogClick();
                break;
        }
    }

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
