/*
 * Binds the item_mcsa_hot_city layout, a RelativeLayout root with one text view, tvHotCity.
 * Inflating goes through bind, which either finds tvHotCity by id and builds the binding or throws
 * with that id's resource name.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemMcsaHotCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvHotCity;

  private ItemMcsaHotCityBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvHotCity) {
    this.rootView = rootView;
    this.tvHotCity = tvHotCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMcsaHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMcsaHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the root. A non-null parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.item_mcsa_hot_city, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMcsaHotCityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // tvHotCity is the only required child, so when this lookup fails the message always names
      // it.
      id = R.id.tvHotCity;
      TextView tvHotCity = rootView.findViewById(id);
      if (tvHotCity == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemMcsaHotCityBinding((RelativeLayout) rootView, tvHotCity);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
