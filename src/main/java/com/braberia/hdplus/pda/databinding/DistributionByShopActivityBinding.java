/*
 * Holds the FrameLayout root of a shop screen and exposes no child views. The inflate overloads
 * lead to bind, which only null-checks and casts the root, so getRoot is the binding's sole view
 * accessor.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class DistributionByShopActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DistributionByShopActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the FrameLayout as the returned view; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.distribution_by_shop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionByShopActivityBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name as message; a root of the wrong type fails at the cast
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DistributionByShopActivityBinding((FrameLayout) rootView);
  }
}
