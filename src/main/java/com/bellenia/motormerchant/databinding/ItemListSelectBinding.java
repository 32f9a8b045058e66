/*
 * Holds typed references to the item_list_select layout: a RelativeLayout root, a gap view, a
 * selection image and a title. Both inflate overloads inflate the tree and delegate to bind. bind
 * looks up the three children by id in order and constructs the binding. At the first missing id
 * it stops and throws with that id's resource name.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemListSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View gap;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  private ItemListSelectBinding(@NonNull RelativeLayout rootView, @NonNull View gap,
      @NonNull AppCompatImageView ivSelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gap = gap;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row starts with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater, so bind always receives this layout's root. A
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_list_select, parent, false);
    // Calling this with a null parent and attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is gap, ivSelect, then tvTitle. The first absent view in that order is the one
      // reported.
      id = R.id.gap;
      View gap = rootView.findViewById(id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle only needs to be some TextView, so a subclass with this id is accepted as well.
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemListSelectBinding((RelativeLayout) rootView, gap, ivSelect, tvTitle);
    }
    // Converts the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
