/*
 * Holds typed references to the views of the fragment_user_center layout, along with a
 * SessionViewModel variable. Its static factories either inflate that layout or attach to a copy
 * that is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_user_center, and the library builds the concrete
 * subclass from there. That subclass fills the view fields through the constructor and implements
 * setVm. The view fields are final and set once. mVm stays null until setVm stores a model, and
 * getVm only reads it back.
 */
package com.milaren.asp.databinding;

import com.milaren.asp.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.easy.core.background.view.BLImageView;
import com.milaren.asp.view.VipIconView;

import app.clicks.SessionViewModel;

/**
 * Abstract, so callers depend only on the view fields and the vm accessors, while the subclass
 * chooses which views are observed and rebound.
 */
public abstract class FragmentUserCenterBinding extends ViewDataBinding {
    /**
     * Each public view field is assigned once in the constructor from the argument in the same
     * position, so swapping two arguments of the same type would bind the wrong view without any
     * error.
     */
    public final ConstraintLayout clAssist;
    public final ConstraintLayout clIdol;
    public final ConstraintLayout clNewInviteFriends;
    public final LinearLayout glInfo;
    public final ImageView ivAssistBgUrl;
    public final ImageView ivEdtUserName;
    public final ImageView ivHead;
    /**
     * Typed with its own view class, as ivVipIcon is, so code reaching these two views can use
     * their own API without casting.
     */
    public final BLImageView ivIdol;
    public final ImageView ivMessage;
    public final ImageView ivNewcomerDetailBgUrl;
    public final ImageView ivSetting;
    public final ImageView ivToolBarBg;
    public final VipIconView ivVipIcon;
    public final LinearLayout llAboutUs;
    public final LinearLayout llAboutUs1;
    public final LinearLayout llAccountSecurity;
    public final LinearLayout llAccountSecurity1;
    public final LinearLayout llAgent;
    public final LinearLayout llBluetoothDevice;
    public final LinearLayout llCache;
    public final LinearLayout llCache1;
    public final LinearLayout llHelp;
    public final LinearLayout llHelp1;
    public final LinearLayout llIdolInvite;
    public final LinearLayout llInviteFriends;
    public final LinearLayout llLoginOut;
    public final LinearLayout llOpinion;
    public final LinearLayout llOpinion1;
    public final LinearLayout llPicClassification;
    public final LinearLayout llVip;
    public final SeekBar sbSchedule;
    public final TextView tvAssist;
    public final TextView tvAssistBrief;
    public final TextView tvBirthday;
    public final TextView tvBrief;
    public final TextView tvCacheSize;
    public final TextView tvContent;
    public final TextView tvFind;
    public final TextView tvGroup;
    public final TextView tvIdol;
    public final TextView tvIdolName1;
    public final TextView tvIdolTemporaryName1;
    public final TextView tvMyService;
    public final TextView tvName;
    public final TextView tvPromotionName;
    public final TextView tvTemporaryIdol;
    public final TextView tvTitle;
    public final TextView tvUpVip;
    public final TextView tvVipMessage;
    public final TextView tvVipTime;
    /**
     * Protected so the subclass can write it in setVm. It is null until a model is set, and the
     * subclass reads it on each rebind.
     */
    protected SessionViewModel mVm;

    /**
     * _localFieldCount goes to ViewDataBinding and sizes its table of observed local fields; the
     * subclass passes 1 for the single LiveData it watches. The view arguments must come in the
     * same order as the fields declared above.
     */
    public FragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clAssist, ConstraintLayout clIdol, ConstraintLayout clNewInviteFriends
        , LinearLayout glInfo, ImageView ivAssistBgUrl, ImageView ivEdtUserName
        , ImageView ivHead, BLImageView ivIdol, ImageView ivMessage
        , ImageView ivNewcomerDetailBgUrl, ImageView ivSetting, ImageView ivToolBarBg
        , VipIconView ivVipIcon, LinearLayout llAboutUs, LinearLayout llAboutUs1
        , LinearLayout llAccountSecurity, LinearLayout llAccountSecurity1, LinearLayout llAgent
        , LinearLayout llBluetoothDevice, LinearLayout llCache, LinearLayout llCache1
        , LinearLayout llHelp, LinearLayout llHelp1, LinearLayout llIdolInvite
        , LinearLayout llInviteFriends, LinearLayout llLoginOut, LinearLayout llOpinion
        , LinearLayout llOpinion1, LinearLayout llPicClassification, LinearLayout llVip
        , SeekBar sbSchedule, TextView tvAssist, TextView tvAssistBrief
        , TextView tvBirthday, TextView tvBrief, TextView tvCacheSize
        , TextView tvContent, TextView tvFind, TextView tvGroup
        , TextView tvIdol, TextView tvIdolName1, TextView tvIdolTemporaryName1
        , TextView tvMyService, TextView tvName, TextView tvPromotionName
        , TextView tvTemporaryIdol, TextView tvTitle, TextView tvUpVip
        , TextView tvVipMessage, TextView tvVipTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAssist = clAssist;
        this.clIdol = clIdol;
        this.clNewInviteFriends = clNewInviteFriends;
        this.glInfo = glInfo;
        this.ivAssistBgUrl = ivAssistBgUrl;
        this.ivEdtUserName = ivEdtUserName;
        this.ivHead = ivHead;
        this.ivIdol = ivIdol;
        this.ivMessage = ivMessage;
        this.ivNewcomerDetailBgUrl = ivNewcomerDetailBgUrl;
        this.ivSetting = ivSetting;
        this.ivToolBarBg = ivToolBarBg;
        this.ivVipIcon = ivVipIcon;
        this.llAboutUs = llAboutUs;
        this.llAboutUs1 = llAboutUs1;
        this.llAccountSecurity = llAccountSecurity;
        this.llAccountSecurity1 = llAccountSecurity1;
        this.llAgent = llAgent;
        this.llBluetoothDevice = llBluetoothDevice;
        this.llCache = llCache;
        this.llCache1 = llCache1;
        this.llHelp = llHelp;
        this.llHelp1 = llHelp1;
        this.llIdolInvite = llIdolInvite;
        this.llInviteFriends = llInviteFriends;
        this.llLoginOut = llLoginOut;
        this.llOpinion = llOpinion;
        this.llOpinion1 = llOpinion1;
        this.llPicClassification = llPicClassification;
        this.llVip = llVip;
        this.sbSchedule = sbSchedule;
        this.tvAssist = tvAssist;
        this.tvAssistBrief = tvAssistBrief;
        this.tvBirthday = tvBirthday;
        this.tvBrief = tvBrief;
        this.tvCacheSize = tvCacheSize;
        this.tvContent = tvContent;
        this.tvFind = tvFind;
        this.tvGroup = tvGroup;
        this.tvIdol = tvIdol;
        this.tvIdolName1 = tvIdolName1;
        this.tvIdolTemporaryName1 = tvIdolTemporaryName1;
        this.tvMyService = tvMyService;
        this.tvName = tvName;
        this.tvPromotionName = tvPromotionName;
        this.tvTemporaryIdol = tvTemporaryIdol;
        this.tvTitle = tvTitle;
        this.tvUpVip = tvUpVip;
        this.tvVipMessage = tvVipMessage;
        this.tvVipTime = tvVipTime;
    }

    /**
     * The subclass implements this; it also marks the binding dirty and requests a rebind, so the
     * views pick up the new model.
     */
    public abstract void setVm(SessionViewModel vm);

    /**
     * Returns the last model passed to setVm, or null if none has been set yet.
     */
    public SessionViewModel getVm() {
        return mVm;
    }

    /**
     * Inflates with the default binding component, no parent and no attaching, so the root's
     * layout parameters are not resolved against any parent.
     */
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing a parent lets its layout parameters apply to the root even when attachToRoot is
     * false; with true, the root is also added to that parent.
     */
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object type) {
        // inflateInternal inflates fragment_user_center and returns the binding built for it
        // through the given component.
        return (FragmentUserCenterBinding)ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, root, attachToRoot, type);
    }

    @Deprecated
    public static FragmentUserCenterBinding inflate(LayoutInflater inflater, Object type) {
        // Same as the four-argument overload, with a null root and no attaching.
        return (FragmentUserCenterBinding)ViewDataBinding.<FragmentUserCenterBinding>inflateInternal(inflater, R.layout.fragment_user_center, null, false, type);
    }

    /**
     * Attaches to a view already inflated from fragment_user_center instead of inflating a new
     * one.
     */
    public static FragmentUserCenterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentUserCenterBinding bind(View view, Object type) {
        // The layout id lets ViewDataBinding pick the binding class that matches the view's
        // layout.
        return (FragmentUserCenterBinding)ViewDataBinding.<FragmentUserCenterBinding>bind(type, view, R.layout.fragment_user_center);
    }
}
