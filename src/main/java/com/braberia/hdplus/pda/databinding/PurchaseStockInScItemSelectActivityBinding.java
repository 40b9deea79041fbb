/*
 * Wraps the purchase stock-in item-select activity layout, whose FrameLayout root has no bound
 * children, so the holder exposes only getRoot. Both inflate overloads load
 * R.layout.purchase_stock_in_sc_item_select_activity and pass the root to bind.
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

public final class PurchaseStockInScItemSelectActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PurchaseStockInScItemSelectActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInScItemSelectActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInScItemSelectActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_stock_in_sc_item_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInScItemSelectActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, and there are no child lookups that could fail. Without
    // this check, a null root would pass the cast below and yield a holder whose getRoot returns
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails here with ClassCastException.
    return new PurchaseStockInScItemSelectActivityBinding((FrameLayout) rootView);
  }
}
