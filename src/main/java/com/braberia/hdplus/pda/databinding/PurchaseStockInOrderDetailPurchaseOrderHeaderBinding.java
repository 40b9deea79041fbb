/*
 * Wraps the purchase_stock_in_order_detail_purchase_order_header layout in an object that holds
 * typed, non-null references to its root and to two children with an ID. Both inflate overloads
 * end in bind, which looks up the children by ID and either returns a full instance or throws,
 * naming the first missing ID. The root appears twice: as rootView behind getRoot and as the
 * public purchaseOrderHeader field.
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

public final class PurchaseStockInOrderDetailPurchaseOrderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView purchaseOrderCodeTv;

  /**
   * This refers to the same object as rootView; bind takes it from the root, not from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout purchaseOrderHeader;

  @NonNull
  public final IconFontView purchaseOrderRightArrowIfv;

  private PurchaseStockInOrderDetailPurchaseOrderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView purchaseOrderCodeTv, @NonNull ConstraintLayout purchaseOrderHeader,
      @NonNull IconFontView purchaseOrderRightArrowIfv) {
    this.rootView = rootView;
    this.purchaseOrderCodeTv = purchaseOrderCodeTv;
    this.purchaseOrderHeader = purchaseOrderHeader;
    this.purchaseOrderRightArrowIfv = purchaseOrderRightArrowIfv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInOrderDetailPurchaseOrderHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInOrderDetailPurchaseOrderHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the parent only supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.purchase_stock_in_order_detail_purchase_order_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInOrderDetailPurchaseOrderHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The header root is assigned between the two lookups with no check, so id still holds
    // purchase_order_code_tv at that point. A later failure updates id before it breaks.
    missingId: {
      id = R.id.purchase_order_code_tv;
      TextView purchaseOrderCodeTv = (TextView) rootView.findViewById(id);
      if (purchaseOrderCodeTv == null) {
        break missingId;
      }

      // This is cast directly from the root. It throws ClassCastException if the root is not a
      // ConstraintLayout, never the missing-view exception.
      ConstraintLayout purchaseOrderHeader = (ConstraintLayout) rootView;

      id = R.id.purchase_order_right_arrow_ifv;
      IconFontView purchaseOrderRightArrowIfv = (IconFontView) rootView.findViewById(id);
      if (purchaseOrderRightArrowIfv == null) {
        break missingId;
      }

      return new PurchaseStockInOrderDetailPurchaseOrderHeaderBinding((ConstraintLayout) rootView,
          purchaseOrderCodeTv, purchaseOrderHeader, purchaseOrderRightArrowIfv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
