/*
 * Binds the item_message layout, whose root is a SwipeLayout, to typed fields for a content
 * container, a delete label, three text views and a view named vNewer. Both inflate overloads
 * build the tree and call bind. bind resolves each child by id in a fixed order and reuses the
 * root itself as swipeLayout. It returns the binding once every lookup succeeds, or throws naming
 * the first missing id.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.daimajia.swipe.SwipeLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final BLLinearLayout rlContent;

  /**
   * This is the root itself, taken directly in bind rather than found by id.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDateTime;

  @NonNull
  public final BLTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Declared only as View, so any view type carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vNewer;

  private ItemMessageBinding(@NonNull SwipeLayout rootView, @NonNull BLLinearLayout rlContent,
      @NonNull SwipeLayout swipeLayout, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDateTime, @NonNull BLTextView tvDelete,
      @NonNull AppCompatTextView tvTitle, @NonNull View vNewer) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.swipeLayout = swipeLayout;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.vNewer = vNewer;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that bind receives the SwipeLayout root. Attaching, if asked
    // for, happens in the next step.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // rlContent must be a BLLinearLayout. A view with this id of another type throws
      // ClassCastException on assignment.
      id = R.id.rlContent;
      BLLinearLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in. It throws ClassCastException if the
      // root is not a SwipeLayout.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tvContent;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      AppCompatTextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      // Checked after tvContent and tvDateTime, so a message naming tvDelete means those two were
      // found.
      BLTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vNewer;
      // vNewer is the last check. Reaching it means the five earlier lookups all succeeded.
      View vNewer = rootView.findViewById(id);
      if (vNewer == null) {
        break missingId;
      }

      // Both this cast and the earlier one apply to the same root, so they either both succeed or
      // the first one throws.
      return new ItemMessageBinding((SwipeLayout) rootView, rlContent, swipeLayout, tvContent,
          tvDateTime, tvDelete, tvTitle, vNewer);
    }
    // For example, if tvTitle is missing, id holds R.id.tvTitle when the block is left, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
