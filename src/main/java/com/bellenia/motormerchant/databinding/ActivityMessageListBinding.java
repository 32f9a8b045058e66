/*
 * Holds typed references to the message list layout: a LinearLayoutCompat root, a MagicIndicator,
 * the title bar binding and a ViewPager2. bind resolves them in the order magicIndicator, title,
 * viewPager, and throws a NullPointerException naming the first ID it cannot find. A caller
 * therefore never receives a partly filled binding, and both inflate overloads end in bind.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellenia.motormerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The indicator view is only exposed here; no link between it and viewPager is set up in this
   * binding.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewTitleNavigationBinding title;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMessageListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewTitleNavigationBinding title,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters here, since the inflater is told
    // not to attach.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the searched ID in id before findViewById, so breaking out leaves the
    // failing ID for the message. For example, a layout missing only viewPager passes the first
    // two checks and reports viewPager.
    missingId: {
      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      ViewTitleNavigationBinding binding_title = ViewTitleNavigationBinding.bind(title);

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMessageListBinding((LinearLayoutCompat) rootView, magicIndicator,
          binding_title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
