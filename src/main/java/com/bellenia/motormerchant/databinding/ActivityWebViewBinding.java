/*
 * Gives typed access to the views of the activity_web_view layout, whose LinearLayout root holds a
 * progress bar, a SmartRefreshLayout, an included title bar and a SwipeRefreshWebView. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each child by id
 * and either builds the holder or throws, naming the first id it could not find.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenia.motormerchant.R;
import com.bellenia.motormerchant.widget.SwipeRefreshWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final SwipeRefreshWebView webview;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewTitleNavigationBinding title,
      @NonNull SwipeRefreshWebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is passed with attachToRoot false so the inflater can build layout params for it
    // without attaching. Attaching is then done explicitly, and if attachToParent is true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed; a
    // successful run returns from inside the block.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding before webview is looked up, so an
      // exception from that nested bind comes before any missing-webview report.
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.webview;
      SwipeRefreshWebView webview = (SwipeRefreshWebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, progressBar, refreshLayout,
          binding_title, webview);
    }
    // Example: if only refreshLayout is absent, id still equals R.id.refreshLayout, and the
    // message ends with id/refreshLayout because getResourceName gives a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
