/*
 * Wraps history_stock_in_order_detail_activity, whose FrameLayout root is the only view it
 * exposes. No ids are looked up, so bind checks only that the root is non-null and of the right
 * type.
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

public final class HistoryStockInOrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HistoryStockInOrderDetailActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStockInOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStockInOrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the FrameLayout itself. addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.history_stock_in_order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStockInOrderDetailActivityBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException naming rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HistoryStockInOrderDetailActivityBinding((FrameLayout) rootView);
  }
}
