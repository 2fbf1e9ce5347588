/*
 * Binds the layout_toolbar_order_search layout, whose Toolbar root holds an EditText, a
 * FilterImageView, an ImageView and a TextView. bind resolves edt_search, iv_bar_back, iv_delete
 * and tv_bar_right by id, takes the Toolbar from the root itself, and throws a
 * NullPointerException naming the first id not found; both inflate overloads end in bind.
 */
package com.easy.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.easy.core.R;
import com.easy.core.album.customize.FilterImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarOrderSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FilterImageView ivBarBack;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Refers to the same Toolbar as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvBarRight;

  private LayoutToolbarOrderSearchBinding(@NonNull Toolbar rootView, @NonNull EditText edtSearch,
      @NonNull FilterImageView ivBarBack, @NonNull ImageView ivDelete, @NonNull Toolbar tbToolbar,
      @NonNull TextView tvBarRight) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivBarBack = ivBarBack;
    this.ivDelete = ivDelete;
    this.tbToolbar = tbToolbar;
    this.tvBarRight = tvBarRight;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams here; attaching, if requested, is done once by
    // addView.
    View root = inflater.inflate(R.layout.layout_toolbar_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarOrderSearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.edt_search;
      // edt_search is checked first, so a layout lacking every child is reported as missing
      // edt_search.
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_bar_back;
      FilterImageView ivBarBack = (FilterImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBarBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only below it; this step leaves
      // id untouched and cannot break out.
      Toolbar tbToolbar = (Toolbar) rootView;

      id = R.id.tv_bar_right;
      TextView tvBarRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarRight == null) {
        break missingId;
      }

      // All four children were found and the root passed the Toolbar cast, so the instance holds
      // no nulls.
      return new LayoutToolbarOrderSearchBinding((Toolbar) rootView, edtSearch, ivBarBack, ivDelete,
          tbToolbar, tvBarRight);
    }
    // getResourceName turns the failed id into a package:id/name string, such as
    // package:id/iv_delete when only iv_delete is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
