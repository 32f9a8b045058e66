/*
 * Inflates or wraps the nickname dialog layout and keeps typed references to its edit field, clear
 * icon, cancel and confirm texts and title. Inflate always goes through bind, which checks the
 * five required children by id in field order. It either returns the binding or throws a
 * NullPointerException carrying the resource name of the first one absent. The root must be a
 * LinearLayoutCompat, since bind casts it without checking.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogUserNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText edUserNickname;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutDialogUserNickNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edUserNickname, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.edUserNickname = edUserNickname;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogUserNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is built without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogUserNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the parent, which must
    // then be non-null, receives the root through addView before binding.
    View root = inflater.inflate(R.layout.layout_dialog_user_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogUserNickNameBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.ed_user_nickname;
      AppCompatEditText edUserNickname = rootView.findViewById(id);
      if (edUserNickname == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root cast fails with a
      // ClassCastException for any other root type.
      return new LayoutDialogUserNickNameBinding((LinearLayoutCompat) rootView, edUserNickname,
          ivClear, tvCancel, tvConfirm, tvTitle);
    }
    // Example: if tv_cancel and tv_title are both absent, the break at tv_cancel leaves id set to
    // it, so only tv_cancel is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
