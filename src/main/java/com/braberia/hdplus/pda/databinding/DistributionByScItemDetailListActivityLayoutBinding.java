/*
 * Holds the inflated FrameLayout root of a list screen and looks up no children. The inflate
 * overloads lead to bind, which rejects null and casts the root, so any FrameLayout root is
 * accepted whatever it contains.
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

public final class DistributionByScItemDetailListActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DistributionByScItemDetailListActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByScItemDetailListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByScItemDetailListActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachment is a separate step, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.distribution_by_sc_item_detail_list_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionByScItemDetailListActivityLayoutBinding bind(@NonNull View rootView) {
    // Null is rejected with a message naming the parameter. A non-null root of another type gets
    // past this check and fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DistributionByScItemDetailListActivityLayoutBinding((FrameLayout) rootView);
  }
}
