/*
 * Gives typed access to six views of the activity_login layout: two buttons, two text inputs, an
 * image and a text view. The layout's root is a SmartRefreshLayout. inflate builds the tree from
 * the layout and calls bind. bind finds each child by id and creates the instance only when all
 * six exist. There is no nested title binding here, so every field is a direct view reference.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is a SmartRefreshLayout, and getRoot returns it with that type, so callers get the
   * refresh container without casting.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnForgetPwd;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatEditText etPwd;

  @NonNull
  public final AppCompatImageView ivEye;

  /**
   * This field is filled from the id tv_cant_login, so the field name and the layout id differ in
   * spelling.
   */
  @NonNull
  public final AppCompatTextView tvCantLogin;

  private ActivityLoginBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton btnForgetPwd, @NonNull AppCompatButton btnLogin,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etPwd,
      @NonNull AppCompatImageView ivEye, @NonNull AppCompatTextView tvCantLogin) {
    this.rootView = rootView;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.tvCantLogin = tvCantLogin;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and the optional parent is used only for layout parameters;
    // attaching happens in the next step, and only when requested with a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnForgetPwd;
      AppCompatButton btnForgetPwd = rootView.findViewById(id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      AppCompatButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etAccount;
      AppCompatEditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.etPwd;
      AppCompatEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivEye;
      AppCompatImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tv_cant_login;
      AppCompatTextView tvCantLogin = rootView.findViewById(id);
      if (tvCantLogin == null) {
        break missingId;
      }

      // The root is cast to SmartRefreshLayout only after all six children were found, so a root
      // of another type fails here with a ClassCastException.
      return new ActivityLoginBinding((SmartRefreshLayout) rootView, btnForgetPwd, btnLogin,
          etAccount, etPwd, ivEye, tvCantLogin);
    }
    // The numeric id is turned into its resource name before the throw below, so the error names
    // the view instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
