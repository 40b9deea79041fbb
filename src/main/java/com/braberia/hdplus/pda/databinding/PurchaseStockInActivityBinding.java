/*
 * Holds only the FrameLayout root of the purchase_stock_in_activity layout. inflate passes the
 * inflated root to bind, which null-checks it, casts it and stores it for getRoot.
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

public final class PurchaseStockInActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PurchaseStockInActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, and only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.purchase_stock_in_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInActivityBinding bind(@NonNull View rootView) {
    // There are no child views to resolve, so the null check is the only test on the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a FrameLayout.
    return new PurchaseStockInActivityBinding((FrameLayout) rootView);
  }
}
