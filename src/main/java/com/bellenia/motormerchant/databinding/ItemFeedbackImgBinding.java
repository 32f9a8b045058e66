/*
 * Binds the item_feedback_img layout: a RelativeLayout root holding two image views, image and
 * ivDel. Each inflate path creates the tree and goes through bind, which looks up both image views
 * by id. bind returns the binding only if both are present and throws with the name of the first
 * missing one otherwise.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemFeedbackImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView ivDel;

  private ItemFeedbackImgBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView ivDel) {
    this.rootView = rootView;
    this.image = image;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so that a supplied parent sets only layout parameters and the
    // returned view is this layout's root.
    View root = inflater.inflate(R.layout.item_feedback_img, parent, false);
    // When true, parent must not be null, because it receives the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackImgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // A view with this id that is not an AppCompatImageView makes this assignment throw
      // ClassCastException rather than return null.
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Checked after image, so if both are missing, only image is reported.
      id = R.id.ivDel;
      AppCompatImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a
      // RelativeLayout.
      return new ItemFeedbackImgBinding((RelativeLayout) rootView, image, ivDel);
    }
    // For example, if only ivDel is missing, id holds R.id.ivDel here, and its name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
