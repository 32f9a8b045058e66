/*
 * Wraps the item_mcsa_city layout so callers get a RelativeLayout root, a gap view, a LinearLayout
 * named llCity and two text views as fields. The inflate overloads produce the tree and pass it to
 * bind. bind finds all four children by id in a fixed order, then builds the binding or throws
 * naming the first id not found.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemMcsaCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View gap;

  /**
   * Unlike the root, llCity is a descendant found by its own id, so it is null-checked in bind.
   */
  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvCity;

  private ItemMcsaCityBinding(@NonNull RelativeLayout rootView, @NonNull View gap,
      @NonNull LinearLayout llCity, @NonNull TextView tvAlphabet, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.gap = gap;
    this.llCity = llCity;
    this.tvAlphabet = tvAlphabet;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcsaCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcsaCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that bind gets the RelativeLayout root. Attaching, when
    // requested, is done below.
    View root = inflater.inflate(R.layout.item_mcsa_city, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMcsaCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order gap, llCity, tvAlphabet, tvCity, and the first failure ends the
      // block.
      id = R.id.gap;
      View gap = rootView.findViewById(id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.llCity;
      // Any view with this id that is not a LinearLayout causes a ClassCastException on this
      // assignment.
      LinearLayout llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tvAlphabet;
      TextView tvAlphabet = rootView.findViewById(id);
      if (tvAlphabet == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      // Only reached after all four null checks pass. The root must be a RelativeLayout or the
      // cast throws.
      return new ItemMcsaCityBinding((RelativeLayout) rootView, gap, llCity, tvAlphabet, tvCity);
    }
    // For example, if only tvAlphabet is missing, id still holds R.id.tvAlphabet here, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
