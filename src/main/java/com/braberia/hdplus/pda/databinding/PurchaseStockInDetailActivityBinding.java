/*
 * Wraps the root of the purchase_stock_in_detail_activity layout, which must be a FrameLayout, and
 * exposes nothing else. inflate sends the inflated root to bind, which null-checks it, casts it
 * and keeps it for getRoot.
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

public final class PurchaseStockInDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PurchaseStockInDetailActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_stock_in_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInDetailActivityBinding bind(@NonNull View rootView) {
    // The null check is the only validation, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout throws ClassCastException here.
    return new PurchaseStockInDetailActivityBinding((FrameLayout) rootView);
  }
}
