/*
 * Binds the dialog_version_upgrade layout, whose root is a ConstraintLayout, to four typed
 * children: one ImageView and three TextViews. The inflate overloads create the tree and pass it
 * to bind. bind resolves each child id once and either builds the binding or throws, naming the
 * first id it cannot find. The fields are final and set only by the private constructor.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogVersionUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as an ImageView despite its prefix, so only ImageView methods can be used on it
   * without a cast.
   */
  @NonNull
  public final ImageView tvUpgradeClose;

  @NonNull
  public final TextView tvUpgradeContent;

  @NonNull
  public final TextView tvUpgradeOk;

  @NonNull
  public final TextView tvUpgradeVersion;

  private DialogVersionUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tvUpgradeClose, @NonNull TextView tvUpgradeContent,
      @NonNull TextView tvUpgradeOk, @NonNull TextView tvUpgradeVersion) {
    this.rootView = rootView;
    this.tvUpgradeClose = tvUpgradeClose;
    this.tvUpgradeContent = tvUpgradeContent;
    this.tvUpgradeOk = tvUpgradeOk;
    this.tvUpgradeVersion = tvUpgradeVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is unattached and has no parent-based
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that inflate returns this layout's root for bind. Attaching is
    // a separate manual step that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order close, content, ok, version. Because id is set before each search, a
    // break leaves id on the failed one.
    missingId: {
      id = R.id.tv_upgrade_close;
      // The cast requires tv_upgrade_close to be an ImageView in the layout, or ClassCastException
      // is thrown.
      ImageView tvUpgradeClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeClose == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_content;
      TextView tvUpgradeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeContent == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_ok;
      TextView tvUpgradeOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeOk == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_version;
      TextView tvUpgradeVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVersion == null) {
        break missingId;
      }

      // All four children were found. The root must be a ConstraintLayout for this cast to pass.
      return new DialogVersionUpgradeBinding((ConstraintLayout) rootView, tvUpgradeClose,
          tvUpgradeContent, tvUpgradeOk, tvUpgradeVersion);
    }
    // Converts the numeric id to its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
