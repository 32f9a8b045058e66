/*
 * Gives typed access to the item_mcsa_title layout: a RelativeLayout root and a single
 * AppCompatTextView, tvTitle. Both inflate overloads inflate the tree and pass it to bind. bind
 * looks up tvTitle by id and returns the binding, or throws naming tvTitle when it is absent.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemMcsaTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMcsaTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcsaTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcsaTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means bind always gets this layout's root, even when a parent is
    // given for layout parameters.
    View root = inflater.inflate(R.layout.item_mcsa_title, parent, false);
    // A null parent here together with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMcsaTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // The view must be an AppCompatTextView. A plain TextView with this id makes the assignment
      // throw ClassCastException.
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new ItemMcsaTitleBinding((RelativeLayout) rootView, tvTitle);
    }
    // Only tvTitle can be missing, so its resource name is what the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
