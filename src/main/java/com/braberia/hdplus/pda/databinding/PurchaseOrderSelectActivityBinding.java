/*
 * Wraps the root of the purchase_order_select_activity layout, which must be a FrameLayout, and
 * keeps no child references. inflate builds the layout and bind simply checks the root and stores
 * it, so getRoot is the only access this binding gives.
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

public final class PurchaseOrderSelectActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PurchaseOrderSelectActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent gives the root no layout params from its XML attributes; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_order_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderSelectActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation before the root is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new PurchaseOrderSelectActivityBinding((FrameLayout) rootView);
  }
}
