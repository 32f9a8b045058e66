/*
 * Inflates or wraps one favorites camp type list item, exposing the BLRelativeLayout item
 * container and its type name text. Inflate always ends in bind, which looks both views up by id
 * in order. bind either returns the binding or throws naming the first id not found, and the root
 * itself must be a LinearLayout.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.noober.background.view.BLRelativeLayout;

public final class ListItemFavoritesCampTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under rl_item must be a BLRelativeLayout from the background library for the lookup's
   * cast to succeed.
   */
  @NonNull
  public final BLRelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView tvTypeName;

  private ListItemFavoritesCampTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BLRelativeLayout rlItem, @NonNull AppCompatTextView tvTypeName) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFavoritesCampTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavoritesCampTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only supplies layout params; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_favorites_camp_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFavoritesCampTypeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id.
    int id;
    missingId: {
      id = R.id.rl_item;
      BLRelativeLayout rlItem = rootView.findViewById(id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      AppCompatTextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ListItemFavoritesCampTypeBinding((LinearLayout) rootView, rlItem, tvTypeName);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
