/*
 * Gives typed access to the fragment_main_car layout: a LinearLayoutCompat root holding add and
 * message image buttons, a MagicIndicator and a ViewPager2. The inflate overloads inflate that
 * layout and hand the root to bind. bind resolves the four children by id in order and builds the
 * holder, or throws naming the first id that was not found.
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

public final class FragmentMainCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibMessage;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainCarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibMessage,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.ibMessage = ibMessage;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given to the inflater only for layout params, and addView attaches
    // afterwards. A null parent with attachToParent true throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_main_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The four lookups run as ibAdd, ibMessage, magicIndicator, viewPager. A break leaves id on
    // the failing one, such as R.id.magicIndicator if only the indicator is absent, and that id's
    // resource name goes into the exception message.
    missingId: {
      id = R.id.ibAdd;
      ImageButton ibAdd = (ImageButton) rootView.findViewById(id);
      if (ibAdd == null) {
        break missingId;
      }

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

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentMainCarBinding((LinearLayoutCompat) rootView, ibAdd, ibMessage,
          magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
