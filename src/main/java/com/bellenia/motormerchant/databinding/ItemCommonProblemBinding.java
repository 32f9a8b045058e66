/*
 * Gives typed access to the item_common_problem layout: a RelativeLayout root, a view with id gap,
 * and a title text view. The inflate overloads build the tree and pass it to bind, which finds the
 * two children by id, or throws naming the first one absent, and then constructs the binding.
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

public final class ItemCommonProblemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View gap;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemCommonProblemBinding(@NonNull RelativeLayout rootView, @NonNull View gap,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.gap = gap;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done separately below, so bind
    // is handed the RelativeLayout root and not the parent.
    View root = inflater.inflate(R.layout.item_common_problem, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonProblemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // gap is looked up first. If both views are missing, the message names gap.
      id = R.id.gap;
      View gap = rootView.findViewById(id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemCommonProblemBinding((RelativeLayout) rootView, gap, tvTitle);
    }
    // Turns the id still held in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
