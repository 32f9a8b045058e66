/*
 * Wraps the item_asd_address layout so callers get its root LinearLayoutCompat and three child
 * views as typed fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind, which finds each child by id once and hands them to the private
 * constructor. bind can also be called on its own for a tree that was inflated elsewhere. The
 * object holds only these view references and no other state.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class ItemAsdAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View gap;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemAsdAddressBinding(@NonNull LinearLayoutCompat rootView, @NonNull View gap,
      @NonNull AppCompatTextView tvDetail, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.gap = gap;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsdAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until something adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsdAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a non-null parent only supplies layout parameters.
    // Attaching is done by hand below, which lets bind receive the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_asd_address, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsdAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so at a break it still holds the id that was just found
    // missing. The return inside the block is the only way to skip the throw.
    missingId: {
      id = R.id.gap;
      // findViewById checks rootView itself and then searches its descendants.
      View gap = rootView.findViewById(id);
      if (gap == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      AppCompatTextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ItemAsdAddressBinding((LinearLayoutCompat) rootView, gap, tvDetail, tvName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends in
    // something readable such as id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
