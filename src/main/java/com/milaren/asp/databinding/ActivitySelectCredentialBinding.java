/*
 * Binds the activity_select_credential layout, a LinearLayout root with five children: an
 * EditText, an ImageView, a LinearLayout, a RecyclerView and a ViewPager2. inflate produces the
 * root and passes it to bind. bind fetches the children by ID in a fixed order and builds the
 * binding only if all of them exist; otherwise it throws, naming the first one missing.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectCredentialBinding implements ViewBinding {
    public final EditText edtSearch;
    public final ImageView ivClear;
    public final LinearLayout llSearch;
    public final RecyclerView rcList;
    /**
     * Returned by getRoot; its type is fixed by the cast in bind.
     */
    private final LinearLayout rootView;
    public final ViewPager2 viewPage;

    private ActivitySelectCredentialBinding(LinearLayout rootView, EditText edtSearch, ImageView ivClear, LinearLayout llSearch, RecyclerView rcList, ViewPager2 viewPage) {
        this.rootView = rootView;
        this.edtSearch = edtSearch;
        this.ivClear = ivClear;
        this.llSearch = llSearch;
        this.rcList = rcList;
        this.viewPage = viewPage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySelectCredentialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach, and parent only supplies layout params. addView
     * attaches afterwards when attachToParent is true, which needs parent to be non-null.
     */
    public static ActivitySelectCredentialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_credential, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySelectCredentialBinding bind(View rootView) {
        // id is set just before each search so that, on a null result, it names that view. A
        // layout without viewPage yields a message naming R.id.viewPage after the first four
        // lookups succeed.
        int id = R.id.edt_search;
        EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.edt_search);
        if (edtSearch != null) {
            id = R.id.iv_clear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_clear);
            if (ivClear != null) {
                id = R.id.ll_search;
                LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search);
                if (llSearch != null) {
                    id = R.id.rc_list;
                    RecyclerView rcList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rc_list);
                    if (rcList != null) {
                        id = R.id.viewPage;
                        ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPage);
                        if (viewPage != null) {
                            // All five children were found; rootView must be a LinearLayout, or
                            // this cast throws ClassCastException.
                            return new ActivitySelectCredentialBinding((LinearLayout) rootView, edtSearch, ivClear, llSearch, rcList, viewPage);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
