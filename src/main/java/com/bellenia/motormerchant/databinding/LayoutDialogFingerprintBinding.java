/*
 * Binds the layout_dialog_fingerprint layout, whose root is a RelativeLayout, exposing a cancel
 * button and cancel text, an image view, a message text, the llBottom LinearLayoutCompat and the
 * root again as rlBackground. inflate passes the new tree to bind, which looks up five views by ID
 * in order and takes rlBackground from the root itself, so the binding is built only if all five
 * lookups succeed.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogFingerprintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatImageView ivFingerprint;

  @NonNull
  public final LinearLayoutCompat llBottom;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  private LayoutDialogFingerprintBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatImageView ivFingerprint,
      @NonNull LinearLayoutCompat llBottom, @NonNull RelativeLayout rlBackground,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivFingerprint = ivFingerprint;
    this.llBottom = llBottom;
    this.rlBackground = rlBackground;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only lets it build the root's layout params, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogFingerprintBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivFingerprint;
      AppCompatImageView ivFingerprint = rootView.findViewById(id);
      if (ivFingerprint == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // rlBackground is taken from the root by a cast instead of a lookup, so no null check is
      // needed and id stays at R.id.llBottom, though nothing can break out at this step. A root
      // that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlBackground = (RelativeLayout) rootView;

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutDialogFingerprintBinding((RelativeLayout) rootView, btnCancel, ivFingerprint,
          llBottom, rlBackground, tvCancel, tvMessage);
    }
    // If, say, tvMessage is the only missing view, the four earlier lookups pass, id holds
    // R.id.tvMessage, and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
