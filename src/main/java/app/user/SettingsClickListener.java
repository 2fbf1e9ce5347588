/*
 * One click listener serves nine screens, and the action number decides which screen target is
 * cast to and what the click does there. The cases cover closing the Bluetooth screen, rotating
 * the crop image and switching it to free crop, and submitting feedback. Others compose an email
 * to the help screen's address, open a web page, the avatar preview or the invite log, or pick a
 * date on the withdraw account screen. Each case casts target to its own screen type, so a
 * mismatched pair throws ClassCastException on click. Every action above 7 falls into the
 * date-picker case.
 */
package app.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.milaren.asp.R;
import com.milaren.asp.databinding.ActivityCropImageBinding;
import com.milaren.asp.databinding.ActivityCropImageV2Binding;
import com.milaren.asp.databinding.ActivityFeedbackBinding;
import com.milaren.asp.databinding.ActivityHelpBinding;
import com.milaren.asp.net.ApiClient;
import com.milaren.asp.net.RequestParams;
import com.milaren.asp.ui.user.BluetoothDeviceActivity;
import com.milaren.asp.ui.user.CropImageActivity;
import com.milaren.asp.ui.user.CropImageV2Activity;
import com.milaren.asp.ui.user.FeedbackActivity;
import com.milaren.asp.ui.user.HeadPreviewActivity;
import com.milaren.asp.ui.user.HelpActivity;
import com.milaren.asp.ui.user.LoginActivity;
import com.milaren.asp.ui.user.PersonalInfoActivity;
import com.milaren.asp.ui.user.vip.InviteLogActivity;
import com.milaren.asp.ui.user.vip.MyVipActivity;
import com.milaren.asp.ui.user.vip.WithdrawAddAccountActivity;
import com.milaren.asp.ui.web.WebActivity;
import com.milaren.asp.view.crop.MyCropImageView;

import album3.ImageItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import statusbar.BarUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import navigation.ActivityNavigator;
import app.pay.DatePickListener;
import app.pay.WithdrawAddAccountViewModel;
import app.screen.ToastUtil;
import app.format2.ActivityUtil;
import kotlin.jvm.internal.Intrinsics;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import ui.base.BaseActivity;
import ui.base.BaseViewBindingActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SettingsClickListener implements View.OnClickListener {
    public final BaseActivity target;

    public final int action;

    public SettingsClickListener(BaseActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View value) {
        switch (this.action) {
            case 0: {
                BaseActivity activity = (BluetoothDeviceActivity) this.target;
                BarUtils.hideKeyboard(activity);
                activity.finish();
                return;
            }
            case 1: {
                BaseViewBindingActivity activity = (CropImageActivity) this.target;
                ((ActivityCropImageBinding) activity.getBinding()).cropImageView.rotateImage(com.isseiaoki.simplecropview.CropImageView.RotateDegrees.ROTATE_M90D);
                return;
            }
            case 2: {
                CropImageV2Activity activity = (CropImageV2Activity) this.target;
                // The free-crop tab gets its selected icon after updateTabIcons, and the view
                // model's cropMode is set to 2 to record free mode; an initial frame scale of 1.0
                // makes the crop frame cover the full image.
                activity.updateTabIcons();
                ((ActivityCropImageV2Binding) activity.getBinding()).cropImageView.setCropMode(MyCropImageView.CropMode.FREE);
                ((ActivityCropImageV2Binding) activity.getBinding()).cropImageView.setInitialFrameScale(1.0F);
                Drawable drawable = activity.getResources().getDrawable(R.mipmap.ic_crop_2_selected);
                ((ActivityCropImageV2Binding) activity.getBinding()).tvAdjustCropFree
                        .setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                ((CropImageViewModel) activity.getViewModel()).cropMode.setValue(2);
                return;
            }
            case 3: {
                FeedbackActivity activity = (FeedbackActivity) this.target;
                String content = ((ActivityFeedbackBinding) activity.getBinding()).edtContent.getText().toString();
                // trim whitespace from both ends
                int end = content.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    // Until the start is found the front character is tested, and after that the
                    // back one; any character at or below the space code, including tab and
                    // newline, counts as blank.
                    boolean blank = content.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    end--;
                }
                if (ActivityUtil.isEmptyValue(content.subSequence(start, end + 1).toString())) {
                    ToastUtil.show("\u8bf7\u8f93\u5165\u53cd\u9988\u5185\u5bb9");
                } else {
                    BaseQuickAdapter adapter = activity.picAdapter;
                    // More than one adapter item leads to an upload, and only items whose path is
                    // non-null and non-empty are attached.
                    if (adapter.getData().size() > 1) {
                        // The dialog is shown before the request is queued; nothing in this method
                        // dismisses it.
                        activity.getLoadingDialog().show();
                        ArrayList list = new ArrayList<>();
                        for (Iterator iterator = adapter.getData().iterator(); iterator.hasNext();) {
                            // Items are gathered into list first, so the part-building loop below
                            // only sees real file paths.
                            ImageItem item = (ImageItem) iterator.next();
                            if (item.getPath() != null) {
                                String path = item.getPath();
                                Intrinsics.checkNotNull(path);
                                if (path.length() > 0) {
                                    list.add(item);
                                }
                            }
                        }
                        FeedbackTagsCallback callback = new FeedbackTagsCallback(activity);
                        // The signed request parameters are computed from an empty RequestParams
                        // and then added as plain text form fields after the file parts.
                        HashMap map = RequestParams.buildSignedParams(new RequestParams(), false, null, 3);
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            File file = new File(((ImageItem) list.get(index)).getPath());
                            MediaType contentType = MediaType.get("multipart/form-data");
                            RequestBody body = RequestBody.create(file, contentType);
                            // Each image becomes its own part under the same field name "file",
                            // with the file name URL-encoded.
                            builder.addFormDataPart("file", URLEncoder.encode(file.getName()), body);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            builder.addFormDataPart((String) entry.getKey(), ((String) entry.getValue()).toString());
                        }
                        // The request runs asynchronously, and FeedbackTagsCallback receives the
                        // outcome for the feedback screen.
                        ApiClient.client.uploadOtherImage(builder.build()).enqueue(callback);
                    } else {
                        // With no images there is nothing to upload, so the feedback is submitted at once.
                        activity.submitFeedback();
                    }
                }
                return;
            }
            case 4: {
                HelpActivity activity = (HelpActivity) this.target;
                Intent intent = new Intent("android.intent.action.SENDTO");
                StringBuilder builder = new StringBuilder("mailto:");
                String email = ((ActivityHelpBinding) activity.getBinding()).tvEmail.getText().toString();
                // trim whitespace from both ends
                int end = email.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= end) {
                    boolean blank = email.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!blank) {
                            startFound = true;
                            continue;
                        }
                        start++;
                        continue;
                    }
                    if (!blank) {
                        break;
                    }
                    end--;
                }
                intent.setData(Uri.parse(builder.append(email.subSequence(start, end + 1).toString()).toString()));
                intent.putExtra("android.intent.extra.SUBJECT", "");
                intent.putExtra("android.intent.extra.TEXT", "");
                activity.startActivity(intent);
                return;
            }
            case 5: {
                LoginActivity activity = (LoginActivity) this.target;
                Bundle bundle = new Bundle();
                // The page URL and the title go into the bundle under keys taken from string
                // resources, for WebActivity to open.
                bundle.putString(activity.getString(R.string.key_page_url), "https://app.example/photo/privacy.html");
                bundle.putString(activity.getString(R.string.key_nav_title), "\u9690\u79c1\u653f\u7b56");
                ActivityNavigator.startActivity(activity, WebActivity.class, bundle);
                return;
            }
            case 6: {
                PersonalInfoActivity activity = (PersonalInfoActivity) this.target;
                activity.startActivity(new Intent(activity.requireActivity(), HeadPreviewActivity.class));
                return;
            }
            case 7: {
                Context context = (MyVipActivity) this.target;
                context.startActivity(new Intent(context, InviteLogActivity.class));
                return;
            }
            default: {
                WithdrawAddAccountActivity activity = (WithdrawAddAccountActivity) this.target;
                // While the view model's loading flag is TRUE the click does nothing; a null flag
                // counts as not loading.
                if (!Boolean.TRUE.equals(((WithdrawAddAccountViewModel) activity.getViewModel()).loading.getValue())) {
                    BarUtils.hideKeyboard(activity.requireActivity());
                    // The picker opens on the current date.
                    Calendar selected = Calendar.getInstance();
                    Calendar.getInstance().set(2000, 1, 23);
                    Calendar.getInstance().set(2069, 2, 28);
                    DatePickListener listener = new DatePickListener(activity);
                    // date picker with year, month and day columns
                    PickerOptions config = new PickerOptions(2);
                    config.context = activity;
                    // A chosen date goes to DatePickListener.onDateSelected, and the view argument
                    // is not passed on.
                    config.timeSelectListener = (date, view) -> listener.onDateSelected(date);
                    config.date = selected;
                    config.label_year = "\u5e74";
                    config.label_month = "\u6708";
                    config.label_day = "\u65e5";
                    config.label_hours = "\u65f6";
                    config.label_minutes = "\u5206";
                    config.label_seconds = "\u79d2";
                    // Only the year, month and day columns are shown; the hour, minute and second
                    // labels are set but stay hidden.
                    config.type = new boolean[]{true, true, true, false, false, false};
                    new TimePickerView(config).show();
                }
                return;
            }
        }
    }
}
