/*
 * Holds typed references to the views of the map preview layout, whose root is a RelativeLayout:
 * an address row, its text, a map view and the nested title bar binding. Both inflate overloads
 * end in bind, which finds each required view by ID and throws on the first one that is absent.
 * Callers therefore get either a complete binding or an exception.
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

import com.baidu.mapapi.map.MapView;
import com.bellenia.motormerchant.R;

public final class ActivityMapPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final TextView tvAddress;

  private ActivityMapPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddress, @NonNull MapView mapView,
      @NonNull ViewTitleNavigationBinding title, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.llAddress = llAddress;
    this.mapView = mapView;
    this.title = title;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree itself; the parent only supplies layout parameters.
    // Attaching is done by the addView below, so a non-null parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_map_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Lookups
    // run in field order, so if mapView and tvAddress are both absent, only mapView is reported.
    missingId: {
      id = R.id.llAddress;
      LinearLayout llAddress = (LinearLayout) rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tvAddress;
      TextView tvAddress = (TextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      return new ActivityMapPreviewBinding((RelativeLayout) rootView, llAddress, mapView,
          binding_title, tvAddress);
    }
    // getResourceName gives the full resource name for the message, such as a package prefix
    // followed by ":id/tvAddress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
