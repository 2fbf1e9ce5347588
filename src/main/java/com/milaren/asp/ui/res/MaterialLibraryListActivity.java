/*
 * Hosts the material library screen with no status-bar strip and no toolbar. In init it places a
 * MaterialLibraryFragment through a FragmentStackManager. The fragment's arguments carry this
 * activity's "data" string argument and its page type.
 */
package com.milaren.asp.ui.res;

import android.os.Bundle;

import app.material.MaterialLibraryFragment;

import app.screen.BundleHolder;
import app.screen.FragmentStackManager;

import com.milaren.asp.databinding.ActivityMaterialLibraryListBinding;

import androidx.fragment.app.Fragment;

import ui.base.BaseViewBindingActivity;

public final class MaterialLibraryListActivity extends BaseViewBindingActivity<ActivityMaterialLibraryListBinding> {

    @Override
    public final void applyPortraitLock() {
        // The base setup runs first, so the two visibility flags below are set after it.
        super.applyPortraitLock();
        // The status-bar strip and the toolbar are both hidden on this screen.
        getPageConfig().builder.statusBarVisible = false;
        getPageConfig().builder.toolbarVisible = false;
    }

    @Override
    public final void init() {
        final FragmentStackManager fragmentStackManager = new FragmentStackManager(this);
        final Fragment fragment = new MaterialLibraryFragment();
        final Bundle bundle = new Bundle();
        bundle.putString("data", BundleHolder.BundleExtras.getStringArg(this, "data"));
        bundle.putInt("type", getPageType());
        // The arguments are attached before coverFragment, so the fragment already has them when
        // the manager shows it.
        fragment.setArguments(bundle);
        fragmentStackManager.coverFragment(fragment);
    }
}
