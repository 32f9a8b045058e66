/*
 * Gives typed access to the views of the layout_dialog_list_select layout: a button, a
 * RecyclerView and a nested binding built from the view with ID title. inflate creates the
 * RelativeLayout root and hands it to bind, which may also be called on an existing view. bind
 * resolves each child once, and the final fields keep those references.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogListSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the child view with ID title rather than exposing it directly. It is created by
   * ViewTitleNavigationBinding.bind during this class's bind.
   */
  @NonNull
  public final ViewTitleNavigationBinding title;

  private LayoutDialogListSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull RecyclerView recyclerView,
      @NonNull ViewTitleNavigationBinding title) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is added at most once, by the
    // addView below. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogListSelectBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the button and the RecyclerView were found. Any exception thrown inside it
      // leaves this method as it is, not as the missing-ID error below.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      return new LayoutDialogListSelectBinding((RelativeLayout) rootView, btnSubmit, recyclerView,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
