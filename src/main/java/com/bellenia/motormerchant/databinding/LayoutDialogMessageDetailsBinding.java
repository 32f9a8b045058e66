/*
 * Gives typed access to the views of the layout_dialog_message_details layout: a nested binding
 * for the view with ID title and three TextViews. inflate creates the LinearLayout root and passes
 * it to bind, which can also take an already inflated view. The lookups happen once in bind, and
 * the final fields keep the results.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;

public final class LayoutDialogMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTopic;

  private LayoutDialogMessageDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleNavigationBinding title, @NonNull TextView tvContent,
      @NonNull TextView tvDateTime, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.title = title;
    this.tvContent = tvContent;
    this.tvDateTime = tvDateTime;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogMessageDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The nested bind runs before any TextView is checked. An exception from it therefore
      // surfaces even when tvContent, tvDateTime or tvTopic is also missing.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvTopic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
      return new LayoutDialogMessageDetailsBinding((LinearLayout) rootView, binding_title,
          tvContent, tvDateTime, tvTopic);
    }
    // id still holds the failed lookup. With tvDateTime and tvTopic both absent, the message names
    // tvDateTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
