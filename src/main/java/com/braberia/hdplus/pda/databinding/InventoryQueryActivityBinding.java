/*
 * Wraps the inventory_query_activity layout, whose root FrameLayout is the only view it exposes;
 * no child views are looked up.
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

public final class InventoryQueryActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private InventoryQueryActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryQueryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryQueryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the root is added to it afterwards when requested, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.inventory_query_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryQueryActivityBinding bind(@NonNull View rootView) {
    // With no child lookups there is no findViewById call to fail on a null root, so null is
    // checked here and reported with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new InventoryQueryActivityBinding((FrameLayout) rootView);
  }
}
