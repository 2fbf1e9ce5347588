/*
 * Keeps the avatar image and the nickname of fragment_user_center in step with the logged-in user
 * held by a SessionViewModel. setVm, invalidateAll and changes to the observed LiveData each set a
 * bit in mDirtyFlags and request a rebind. executeBindings then takes the bits, reads vm's session
 * LiveData and registers it as local field 0. It then writes the user's photo and nickName into
 * ivHead and tvName. Every other view is only located once, through the id table, and handed to
 * the base class. Each method that touches mDirtyFlags does so while holding the binding's own
 * lock.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageLoader;

import app.format2.ActivityUtil;

import app.clicks.SessionViewModel;

public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view ids mapped to their slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 0, 1 and 2 are not in this table: mapBindings finds the root, ivHead and tvName
        // through their binding tags, which is why the constructor clears those three tags
        // afterwards.
        sViewsWithIds.put(R.id.iv_toolBar_Bg, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_message, 5);
        sViewsWithIds.put(R.id.iv_setting, 6);
        sViewsWithIds.put(R.id.iv_vip_icon, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.iv_edtUserName, 9);
        sViewsWithIds.put(R.id.sb_schedule, 10);
        sViewsWithIds.put(R.id.tv_vip_time, 11);
        sViewsWithIds.put(R.id.ll_vip, 12);
        sViewsWithIds.put(R.id.tv_vip_message, 13);
        sViewsWithIds.put(R.id.tv_up_vip, 14);
        sViewsWithIds.put(R.id.ll_idol_invite, 15);
        sViewsWithIds.put(R.id.cl_idol, 16);
        sViewsWithIds.put(R.id.iv_idol, 17);
        sViewsWithIds.put(R.id.tv_idol_name1, 18);
        sViewsWithIds.put(R.id.tv_idol, 19);
        sViewsWithIds.put(R.id.tv_idol_temporary_name1, 20);
        sViewsWithIds.put(R.id.tv_temporary_idol, 21);
        sViewsWithIds.put(R.id.cl_new_invite_friends, 22);
        sViewsWithIds.put(R.id.iv_NewcomerDetail_bgUrl, 23);
        sViewsWithIds.put(R.id.tv_promotionName, 24);
        sViewsWithIds.put(R.id.tv_brief, 25);
        sViewsWithIds.put(R.id.cl_Assist, 26);
        sViewsWithIds.put(R.id.iv_Assist_bgUrl, 27);
        sViewsWithIds.put(R.id.tv_Assist, 28);
        sViewsWithIds.put(R.id.tv_Assist_brief, 29);
        sViewsWithIds.put(R.id.tv_group, 30);
        sViewsWithIds.put(R.id.tv_Birthday, 31);
        sViewsWithIds.put(R.id.tv_find, 32);
        sViewsWithIds.put(R.id.ll_pic_classification, 33);
        sViewsWithIds.put(R.id.ll_invite_friends, 34);
        sViewsWithIds.put(R.id.ll_bluetooth_device, 35);
        sViewsWithIds.put(R.id.ll_agent, 36);
        sViewsWithIds.put(R.id.ll_account_security, 37);
        sViewsWithIds.put(R.id.ll_opinion, 38);
        sViewsWithIds.put(R.id.ll_help, 39);
        sViewsWithIds.put(R.id.ll_about_us, 40);
        sViewsWithIds.put(R.id.ll_cache, 41);
        sViewsWithIds.put(R.id.tv_cache_size, 42);
        sViewsWithIds.put(R.id.tv_my_service, 43);
        sViewsWithIds.put(R.id.gl_info, 44);
        sViewsWithIds.put(R.id.ll_account_security_1, 45);
        sViewsWithIds.put(R.id.ll_opinion_1, 46);
        sViewsWithIds.put(R.id.ll_help_1, 47);
        sViewsWithIds.put(R.id.ll_about_us_1, 48);
        sViewsWithIds.put(R.id.ll_cache_1, 49);
        sViewsWithIds.put(R.id.ll_login_out, 50);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * Maps the hierarchy into an array of 51 slots (the 48 table entries, slots 3 to 50, plus
     * slots 0 to 2) before the private constructor casts them.
     */
    public FragmentUserCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * A localFieldCount of 1 reserves one observed field, used for vm's session LiveData at index
     * 0. Each cast takes the slot whose id matches the base-class parameter in that position; for
     * example, slot 26 is cl_Assist and goes to clAssist.
     */
    private FragmentUserCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.easy.core.background.view.BLImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.milaren.asp.view.VipIconView) bindings[7]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Tags used only to locate bound views are cleared once mapping is done.
        this.ivHead.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view so ViewDataBinding can retrieve it from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings fills ivHead and tvName even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing drops any other bits, which does no harm:
                // executeBindings tests the mask 0x7, and 0x4 & 0x7 = 0x4 is non-zero, so the full
                // pass runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag is set, that is, until executeBindings has taken and cleared them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; for any other id nothing is stored, and false tells the
        // caller this layout has no such variable.
        if (1 == variableId) {
            setVm((SessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(SessionViewModel Vm) {
        // The old LiveData stays registered until the next executeBindings, which moves the
        // observer over to the new model's LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change of variable 1 to property-change listeners on this binding before the
        // rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered in executeBindings; no other id is
                // observed, so other ids report no change.
                return onChangeVmUser((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Setting bit 0x1 and returning true tells ViewDataBinding the binding is now dirty, so it
     * schedules a rebind.
     */
    private boolean onChangeVmUser(MutableLiveData<com.milaren.asp.response.LoginResult.UserInfo> VmUser, int fieldId) {
        // field id 0 means the whole observed value changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while the
        // views are being written sets a fresh bit and leads to another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable Vm
        SessionViewModel Vm = mVm;
        // variable Vm.user
        com.milaren.asp.response.LoginResult.UserInfo VmUser = null;
        // variable Vm.user.photo
        java.lang.String VmUserPhoto = null;
        // variable Vm.user.nickName
        java.lang.String VmUserNickName = null;
        LiveData VmUser1 = null;

        // 0x7 covers all three flags, so a user change, a new model or invalidateAll each re-reads
        // the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read Vm.user
                    VmUser1 = Vm.getSessionLiveData();
                }
                // Called even when VmUser1 is null: with a null model the previous observer is
                // removed, and with a new model the observer moves to that model's LiveData as
                // local field 0.
                updateLiveDataRegistration(0, VmUser1);


                // Each step tolerates null, so a missing model, LiveData or user leaves photo and
                // nickname null. Example: setVm(null) sets 0x2, the chain stops at Vm, and photo
                // and nickname go on as null to the view writes below.
                if (VmUser1 != null) {
                    // read the current value of Vm.user
                    VmUser = (com.milaren.asp.response.LoginResult.UserInfo) VmUser1.getValue();
                }


                if (VmUser != null) {
                    // read Vm.user.photo
                    VmUserPhoto = VmUser.getPhoto();
                    // read Vm.user.nickName
                    VmUserNickName = VmUser.getNickName();
                }
        }
        // Tests the same mask again, so the views are written exactly when the values above were
        // re-read.
        if ((dirtyFlags & 0x7L) != 0) {
            // without a photo URL a fixed image is shown instead of loading one
            if (ActivityUtil.isEmptyValue(VmUserPhoto)) {
                this.ivHead.setImageResource(R.mipmap.ic_user_img_avatar);
            } else {
                ImageLoader.loadWithPlaceholder(VmUserPhoto, this.ivHead, R.mipmap.ic_def_head_circular);
            }
            // The data binding text adapter only writes when the content differs from what tvName
            // already shows, so rebinding the same nickname does not reset the view.
            TextViewBindingAdapter.setText(this.tvName, VmUserNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.user
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
