/*
 * Binds the dialog_show_warm_prompt layout, whose root is a LinearLayout, to five typed TextView
 * fields. A caller either inflates a fresh tree, optionally adding it to a parent, or binds a tree
 * that already exists. Either path runs through bind, which resolves every id once and fails fast
 * with a named error if the layout lacks one.
 */
package com.milaren.asp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milaren.asp.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogShowWarmPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarmPromptAgreement;

  @NonNull
  public final TextView tvWarmPromptCancel;

  @NonNull
  public final TextView tvWarmPromptDefine;

  @NonNull
  public final TextView tvWarmPromptPolicy;

  private DialogShowWarmPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvWarmPromptAgreement, @NonNull TextView tvWarmPromptCancel,
      @NonNull TextView tvWarmPromptDefine, @NonNull TextView tvWarmPromptPolicy) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvWarmPromptAgreement = tvWarmPromptAgreement;
    this.tvWarmPromptCancel = tvWarmPromptCancel;
    this.tvWarmPromptDefine = tvWarmPromptDefine;
    this.tvWarmPromptPolicy = tvWarmPromptPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowWarmPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent and nothing is attached, so the returned root has
    // no layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowWarmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout's own root rather than
    // parent. A true attachToParent then adds it manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_warm_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowWarmPromptBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order: title, agreement, cancel, define, policy. The first one not
    // found ends the block with id still holding it, and none of the later lookups run.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt_agreement;
      TextView tvWarmPromptAgreement = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarmPromptAgreement == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt_cancel;
      TextView tvWarmPromptCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarmPromptCancel == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt_define;
      TextView tvWarmPromptDefine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarmPromptDefine == null) {
        break missingId;
      }

      id = R.id.tv_warm_prompt_policy;
      TextView tvWarmPromptPolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarmPromptPolicy == null) {
        break missingId;
      }

      // Every lookup succeeded, so all constructor arguments are non-null. The cast throws
      // ClassCastException if the layout root is not a LinearLayout.
      return new DialogShowWarmPromptBinding((LinearLayout) rootView, tvTitle,
          tvWarmPromptAgreement, tvWarmPromptCancel, tvWarmPromptDefine, tvWarmPromptPolicy);
    }
    // The NullPointerException carries the resource name, not the raw integer, so a missing view
    // can be identified from the message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
