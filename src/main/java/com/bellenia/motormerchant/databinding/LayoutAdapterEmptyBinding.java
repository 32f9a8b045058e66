/*
 * Binds the layout_adapter_empty layout, a RelativeLayout root with one image view and one text
 * view, to typed fields. Both inflate overloads finish in bind, which finds the image and then the
 * text by ID and builds the binding only when both exist.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutAdapterEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private LayoutAdapterEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from it; attachment happens
    // below only on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only when image was found; if text is missing, id now holds R.id.text and the
      // error names that view.
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutAdapterEmptyBinding((RelativeLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
