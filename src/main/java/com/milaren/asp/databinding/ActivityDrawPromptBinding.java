/*
 * Gives typed access to R.layout.activity_draw_prompt: a LinearLayout root, an EditText, a
 * RecyclerView and two TextViews. inflate creates the views and passes the root to bind, which
 * finds the four children by id and builds the binding, or throws a NullPointerException naming
 * the first id not found.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.milaren.asp.R;

public final class ActivityDrawPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtDrawPrompt;

  @NonNull
  public final RecyclerView rcPromptImageList;

  @NonNull
  public final TextView tvDrawConfirm;

  @NonNull
  public final TextView tvPromptTextCount;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ActivityDrawPromptBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtDrawPrompt, @NonNull RecyclerView rcPromptImageList,
      @NonNull TextView tvDrawConfirm, @NonNull TextView tvPromptTextCount) {
    this.rootView = rootView;
    this.edtDrawPrompt = edtDrawPrompt;
    this.rcPromptImageList = rcPromptImageList;
    this.tvDrawConfirm = tvDrawConfirm;
    this.tvPromptTextCount = tvPromptTextCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_draw_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawPromptBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the throw below can name it.
    int id;
    missingId: {
      id = R.id.edt_draw_prompt;
      EditText edtDrawPrompt = ViewBindings.findChildViewById(rootView, id);
      if (edtDrawPrompt == null) {
        break missingId;
      }

      id = R.id.rc_prompt_image_list;
      RecyclerView rcPromptImageList = ViewBindings.findChildViewById(rootView, id);
      if (rcPromptImageList == null) {
        break missingId;
      }

      id = R.id.tv_draw_confirm;
      TextView tvDrawConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawConfirm == null) {
        break missingId;
      }

      id = R.id.tv_prompt_text_count;
      TextView tvPromptTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptTextCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityDrawPromptBinding((LinearLayout) rootView, edtDrawPrompt, rcPromptImageList,
          tvDrawConfirm, tvPromptTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with edt_draw_prompt present but rc_prompt_image_list absent, the break leaves id
    // at R.id.rc_prompt_image_list, and its resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
