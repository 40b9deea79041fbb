/*
 * Binds a layout that exposes only its FrameLayout root and no child views. The inflate overloads
 * inflate the layout detached and pass the root to bind, which null-checks it and casts it.
 * Callers then reach the view through getRoot.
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

public final class StockInOrderModifyActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root is the only field, because no child views are exposed.
   */
  private StockInOrderModifyActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockInOrderModifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockInOrderModifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; attachment, when requested, is done by the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.stock_in_order_modify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockInOrderModifyActivityBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView; a non-null root that is not a
    // FrameLayout fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StockInOrderModifyActivityBinding((FrameLayout) rootView);
  }
}
