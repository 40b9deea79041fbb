/*
 * Wraps distribution_by_shop_detail_list_activity_layout without binding any child views: inflate
 * yields the root, and bind null-checks it and casts it to FrameLayout, which getRoot then
 * returns.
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

public final class DistributionByShopDetailListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DistributionByShopDetailListActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByShopDetailListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByShopDetailListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout params; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.distribution_by_shop_detail_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionByShopDetailListActivityLayoutBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null argument at run time, so a null is rejected here
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DistributionByShopDetailListActivityLayoutBinding((FrameLayout) rootView);
  }
}
