/*
 * Binds the dialog_grade layout's close image, list and confirm text to typed fields. inflate
 * builds the tree and forwards its root to bind. bind checks the three ids in order and builds the
 * object only when all are found, otherwise it throws naming the first absent one.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcList;

  @NonNull
  public final TextView tvConfirm;

  private DialogGradeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rcList, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcList = rcList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the inflated root itself. Attaching
    // happens on the next line only when asked, and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before the lookup so that a break leaves it naming the view that could
      // not be found.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rc_list;
      RecyclerView rcList = ViewBindings.findChildViewById(rootView, id);
      if (rcList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout whose root is another type fails here with
      // ClassCastException.
      return new DialogGradeBinding((LinearLayout) rootView, ivClose, rcList, tvConfirm);
    }
    // getResourceName gives a readable name such as one ending in id/rc_list for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
