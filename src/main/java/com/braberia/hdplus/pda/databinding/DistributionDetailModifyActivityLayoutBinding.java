/*
 * Wraps distribution_detail_modify_activity_layout, whose binding holds only its FrameLayout root:
 * inflate produces that root, and bind checks it for null and casts it without any child lookups.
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

public final class DistributionDetailModifyActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DistributionDetailModifyActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionDetailModifyActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionDetailModifyActivityLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the returned view is this layout's root rather than
    // parent; a true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.distribution_detail_modify_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionDetailModifyActivityLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new DistributionDetailModifyActivityLayoutBinding((FrameLayout) rootView);
  }
}
