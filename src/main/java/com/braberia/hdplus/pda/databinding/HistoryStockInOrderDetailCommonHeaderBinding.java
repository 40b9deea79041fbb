/*
 * Binds history_stock_in_order_detail_common_header, a ConstraintLayout root with three views
 * looked up by id: content_tv, copy_ifv and title_tv. Both inflate overloads end in bind, which
 * returns a binding only when all three are found and otherwise throws naming the first missing
 * id. The root is exposed twice, through getRoot and through purchaseOrderHeader, and both refer
 * to the same object.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class HistoryStockInOrderDetailCommonHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final IconFontView copyIfv;

  /**
   * Set from the root view itself rather than found by id, so it is never missing and always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout purchaseOrderHeader;

  @NonNull
  public final TextView titleTv;

  private HistoryStockInOrderDetailCommonHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTv, @NonNull IconFontView copyIfv,
      @NonNull ConstraintLayout purchaseOrderHeader, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.copyIfv = copyIfv;
    this.purchaseOrderHeader = purchaseOrderHeader;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStockInOrderDetailCommonHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStockInOrderDetailCommonHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_stock_in_order_detail_common_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStockInOrderDetailCommonHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.copy_ifv;
      IconFontView copyIfv = rootView.findViewById(id);
      if (copyIfv == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, so this step cannot break out,
      // and a root that is not a ConstraintLayout fails with ClassCastException.
      ConstraintLayout purchaseOrderHeader = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new HistoryStockInOrderDetailCommonHeaderBinding((ConstraintLayout) rootView,
          contentTv, copyIfv, purchaseOrderHeader, titleTv);
    }
    // id still holds the last lookup attempted. So if copy_ifv is absent, the message names
    // copy_ifv even though title_tv was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
