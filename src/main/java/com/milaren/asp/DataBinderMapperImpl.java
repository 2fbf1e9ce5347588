/*
 * Resolves the binding class for this module's data-bound layouts. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 16. That number
 * selects which binding constructor to call, after the root view's tag has been checked. The
 * static block fills the lookup once when the class loads, and both getDataBinder overloads read
 * from it. collectDependencies names two more mappers, from the base adapters package and from
 * com.easy.core, which the data binding library can consult for layouts not listed here.
 */
package com.milaren.asp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milaren.asp.databinding.ActivityBindAccountBindingImpl;
import com.milaren.asp.databinding.ActivityChangePasswordBindingImpl;
import com.milaren.asp.databinding.ActivityCropImageV2BindingImpl;
import com.milaren.asp.databinding.ActivityEdtPictureClassicationBindingImpl;
import com.milaren.asp.databinding.ActivityLoginBindingImpl;
import com.milaren.asp.databinding.ActivityMyCustomBindingImpl;
import com.milaren.asp.databinding.ActivityOrderManageBindingImpl;
import com.milaren.asp.databinding.ActivityPhotoAdjustBindingImpl;
import com.milaren.asp.databinding.ActivityPreviewOneKeyBeautifyImageBindingImpl;
import com.milaren.asp.databinding.ActivityProBindingImpl;
import com.milaren.asp.databinding.ActivityPublishProductBindingImpl;
import com.milaren.asp.databinding.ActivityReleaseBindingImpl;
import com.milaren.asp.databinding.ActivityWithdrawAddAccountBindingImpl;
import com.milaren.asp.databinding.ActivityWithdrawApplyBindingImpl;
import com.milaren.asp.databinding.FragmentUserCenterBindingImpl;
import com.milaren.asp.databinding.FragmentWatermarkListBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each call builds and returns a new list, so a caller can change the list without affecting
     * later calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The list keeps insertion order: the base adapters mapper comes first, then the
        // com.easy.core mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.easy.core.DataBinderMapperImpl());
        return result;
    }
    /**
     * This multi-view overload returns null for every input. It only enforces one rule: when at
     * least one view is passed for a layout known here, the first view must carry a tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
            View[] views, int layoutId) {
        // The length test comes first, so an empty array never reaches views[0]. An unknown
        // layoutId gives 0 from SparseIntArray.get, fails the > 0 test, and also skips the tag
        // check.
        if(views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // This return is reached for unknown layouts, for empty arrays and for tagged first views
        // alike.
        return null;
    }
    /**
     * This single-view overload maps layoutId to its local number. It then requires the root
     * view's tag to equal the exact string "layout/<layout name>_0" for that layout. Only then
     * does it construct the matching binding from the given component and view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
                                         int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, which is why every local
        // constant starts at 1. A result of 0 therefore means this mapper does not handle the
        // layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for known layouts, so a view from a foreign layout may be
            // untagged and still just yields null.
            final Object tag = view.getTag();
            // A known layout with no tag at all fails here with a RuntimeException, before any tag
            // string is compared.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag and, on a mismatch, throws IllegalArgumentException
            // naming the layout and the tag received. Example: R.layout.activity_login looks up to
            // 5, LAYOUT_ACTIVITYLOGIN. A tag of "layout/activity_login_0" returns a new
            // ActivityLoginBindingImpl, while any other non-null tag throws.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBINDACCOUNT: {
                    if("layout/activity_bind_account_0".equals(tag)) {
                        return new ActivityBindAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
                    if("layout/activity_change_password_0".equals(tag)) {
                        return new ActivityChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCROPIMAGEV2: {
                    if("layout/activity_crop_image_v2_0".equals(tag)) {
                        return new ActivityCropImageV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_crop_image_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDTPICTURECLASSICATION: {
                    if("layout/activity_edt_picture_classication_0".equals(tag)) {
                        return new ActivityEdtPictureClassicationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edt_picture_classication is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMYCUSTOM: {
                    if("layout/activity_my_custom_0".equals(tag)) {
                        return new ActivityMyCustomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_my_custom is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYORDERMANAGE: {
                    if("layout/activity_order_manage_0".equals(tag)) {
                        return new ActivityOrderManageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_order_manage is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPHOTOADJUST: {
                    if("layout/activity_photo_adjust_0".equals(tag)) {
                        return new ActivityPhotoAdjustBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_photo_adjust is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPREVIEWONEKEYBEAUTIFYIMAGE: {
                    if("layout/activity_preview_one_key_beautify_image_0".equals(tag)) {
                        return new ActivityPreviewOneKeyBeautifyImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview_one_key_beautify_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRO: {
                    if("layout/activity_pro_0".equals(tag)) {
                        return new ActivityProBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pro is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPUBLISHPRODUCT: {
                    if("layout/activity_publish_product_0".equals(tag)) {
                        return new ActivityPublishProductBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_publish_product is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYRELEASE: {
                    if("layout/activity_release_0".equals(tag)) {
                        return new ActivityReleaseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHDRAWADDACCOUNT: {
                    if("layout/activity_withdraw_add_account_0".equals(tag)) {
                        return new ActivityWithdrawAddAccountBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw_add_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWITHDRAWAPPLY: {
                    if("layout/activity_withdraw_apply_0".equals(tag)) {
                        return new ActivityWithdrawApplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_withdraw_apply is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUSERCENTER: {
                    if("layout/fragment_user_center_0".equals(tag)) {
                        return new FragmentUserCenterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_center is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTWATERMARKLIST: {
                    if("layout/fragment_watermark_list_0".equals(tag)) {
                        return new FragmentWatermarkListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_watermark_list is invalid. Received: " + tag);
                }
            }
        }
        // Only ids absent from the lookup reach this line. The switch has a case for every one of
        // the 16 values the lookup holds, and each case either returns or throws.
        return null;
    }
    /**
     * These are the local layout numbers 1 through 16. Each must be distinct, since the switch
     * keys on them, and above zero, since 0 is the lookup's missing-key result.
     */
    private static final int LAYOUT_ACTIVITYBINDACCOUNT = 1;

    private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

    private static final int LAYOUT_ACTIVITYCROPIMAGEV2 = 3;

    private static final int LAYOUT_ACTIVITYEDTPICTURECLASSICATION = 4;

    private static final int LAYOUT_ACTIVITYLOGIN = 5;

    private static final int LAYOUT_ACTIVITYMYCUSTOM = 6;

    private static final int LAYOUT_ACTIVITYORDERMANAGE = 7;

    private static final int LAYOUT_ACTIVITYPHOTOADJUST = 8;

    private static final int LAYOUT_ACTIVITYPREVIEWONEKEYBEAUTIFYIMAGE = 9;

    private static final int LAYOUT_ACTIVITYPRO = 10;

    private static final int LAYOUT_ACTIVITYPUBLISHPRODUCT = 11;

    private static final int LAYOUT_ACTIVITYRELEASE = 12;

    private static final int LAYOUT_ACTIVITYWITHDRAWADDACCOUNT = 13;

    private static final int LAYOUT_ACTIVITYWITHDRAWAPPLY = 14;

    private static final int LAYOUT_FRAGMENTUSERCENTER = 15;

    private static final int LAYOUT_FRAGMENTWATERMARKLIST = 16;

    /**
     * Maps layout resource ids to the local numbers above, with an initial capacity of 16 for its
     * 16 entries. Because it is public and static, every instance and both getDataBinder overloads
     * share it.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

    static {
        // The table is filled once at class load, before any getDataBinder call can read it.
        // Adding a layout needs three things: a new constant, an entry here and a matching switch
        // case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_account, LAYOUT_ACTIVITYBINDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image_v2, LAYOUT_ACTIVITYCROPIMAGEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edt_picture_classication, LAYOUT_ACTIVITYEDTPICTURECLASSICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_custom, LAYOUT_ACTIVITYMYCUSTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_manage, LAYOUT_ACTIVITYORDERMANAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photo_adjust, LAYOUT_ACTIVITYPHOTOADJUST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_one_key_beautify_image, LAYOUT_ACTIVITYPREVIEWONEKEYBEAUTIFYIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro, LAYOUT_ACTIVITYPRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_product, LAYOUT_ACTIVITYPUBLISHPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_release, LAYOUT_ACTIVITYRELEASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_add_account, LAYOUT_ACTIVITYWITHDRAWADDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_apply, LAYOUT_ACTIVITYWITHDRAWAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_center, LAYOUT_FRAGMENTUSERCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark_list, LAYOUT_FRAGMENTWATERMARKLIST);
    }

}
