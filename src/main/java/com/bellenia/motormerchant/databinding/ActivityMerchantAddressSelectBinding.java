/*
 * Holds typed references to the merchant address selection layout, whose root is a
 * LinearLayoutCompat: the included title bar, wrapped in its own binding, and a map view. inflate
 * builds the view tree and hands it to bind. bind checks the include first and then the map view,
 * and throws a NullPointerException on the first ID it cannot find.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.bellenia.motormerchant.R;

public final class ActivityMerchantAddressSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewTitleNavigationBinding include;

  @NonNull
  public final MapView mapView;

  private ActivityMerchantAddressSelectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewTitleNavigationBinding include, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.include = include;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent, if given, only shapes layout parameters.
    // Attaching happens below through addView, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_merchant_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantAddressSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include is wrapped by ViewTitleNavigationBinding.bind before the map view lookup, so
      // its views are reached through this binding's include field.
      ViewTitleNavigationBinding binding_include = ViewTitleNavigationBinding.bind(include);

      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new ActivityMerchantAddressSelectBinding((LinearLayoutCompat) rootView,
          binding_include, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
