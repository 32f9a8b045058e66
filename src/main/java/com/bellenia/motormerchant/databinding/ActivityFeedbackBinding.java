/*
 * Gives typed access to the nine required children of the activity_feedback layout, among them two
 * text inputs, a list, a row container and the title sub-layout. inflate builds the tree from that
 * layout and calls bind. bind looks up each child by id in a fixed order, wraps title in a
 * ViewTitleNavigationBinding, and constructs the instance only once every lookup has succeeded.
 * The first missing child stops the process with a NullPointerException that names its resource.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.noober.background.view.BLEditText;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * A RelativeLayout; bind casts the supplied root to this type, so any other root type fails at
   * that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * A BLEditText from the noober background library, held with that concrete type so its extra API
   * stays reachable without a cast.
   */
  @NonNull
  public final BLEditText etContent;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A child container typed as RelativeLayout, separate from the root, which is also a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlProblemType;

  /**
   * A nested binding made from the view with id title, not the raw view itself.
   */
  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvType;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull BLEditText etContent,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlProblemType,
      @NonNull ViewTitleNavigationBinding title, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvType) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.rlProblemType = rlProblemType;
    this.title = title;
    this.tvCount = tvCount;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at this step; addView below attaches the root
    // only when asked and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the same root whether or not it was attached keeps the returned references identical
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etContent;
      BLEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etPhone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlProblemType;
      RelativeLayout rlProblemType = rootView.findViewById(id);
      if (rlProblemType == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view is known to be non-null, so the nested bind never receives
      // null from this method.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvType;
      AppCompatTextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((RelativeLayout) rootView, btnSubmit, etContent, etPhone,
          ivArrow, recyclerView, rlProblemType, binding_title, tvCount, tvType);
    }
    // The resource name of the failing id makes the error readable. Reaching this line always ends
    // in the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
