/*
 * Gives typed access to the fragment_main_order layout: a LinearLayoutCompat root with a message
 * image button, a MagicIndicator and a ViewPager2. The inflate overloads inflate that layout and
 * pass the root to bind. bind resolves the three children by id and builds the holder, or throws
 * naming the first missing id.
 */
package com.bellenia.motormerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellenia.motormerchant.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton ibMessage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpOrderList;

  private FragmentMainOrderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton ibMessage, @NonNull MagicIndicator magicIndicator,
      @NonNull ViewPager2 vpOrderList) {
    this.rootView = rootView;
    this.ibMessage = ibMessage;
    this.magicIndicator = magicIndicator;
    this.vpOrderList = vpOrderList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only shapes layout params.
    // Attaching is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is ibMessage, magicIndicator, vpOrderList. If vpOrderList is the only one
    // absent, id holds R.id.vpOrderList at the break and its resource name is reported.
    missingId: {
      id = R.id.ibMessage;
      ImageButton ibMessage = (ImageButton) rootView.findViewById(id);
      if (ibMessage == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.vpOrderList;
      ViewPager2 vpOrderList = (ViewPager2) rootView.findViewById(id);
      if (vpOrderList == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all three lookups pass, so a wrong root
      // type shows up as ClassCastException rather than as a missing id.
      return new FragmentMainOrderBinding((LinearLayoutCompat) rootView, ibMessage, magicIndicator,
          vpOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
