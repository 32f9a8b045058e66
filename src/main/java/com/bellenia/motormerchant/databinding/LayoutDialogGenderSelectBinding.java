/*
 * Gives typed access to the three child views of the layout_dialog_gender_select layout, whose
 * root is a RelativeLayout. inflate creates the layout and hands it to bind, and bind can also be
 * called on a view inflated elsewhere. bind looks up each child once, and the final fields then
 * hold those references for the object's lifetime.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogGenderSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llBoy;

  @NonNull
  public final LinearLayoutCompat llGirl;

  @NonNull
  public final TextView or;

  private LayoutDialogGenderSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llBoy, @NonNull LinearLayoutCompat llGirl,
      @NonNull TextView or) {
    this.rootView = rootView;
    this.llBoy = llBoy;
    this.llGirl = llGirl;
    this.or = or;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_gender_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogGenderSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ll_boy;
      LinearLayoutCompat llBoy = rootView.findViewById(id);
      if (llBoy == null) {
        break missingId;
      }

      id = R.id.ll_girl;
      LinearLayoutCompat llGirl = rootView.findViewById(id);
      if (llGirl == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = rootView.findViewById(id);
      if (or == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new LayoutDialogGenderSelectBinding((RelativeLayout) rootView, llBoy, llGirl, or);
    }
    // This is reached only through a break, so id holds the lookup that failed. If both ll_boy and
    // or are missing, ll_boy is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
