/*
 * Gives typed access to the supplier-header layout, holding its root ConstraintLayout, the
 * supplier name TextView and an IconFontView. Both inflate overloads load
 * R.layout.purchase_stock_in_order_detail_supplier_header and end in bind. bind resolves the two
 * children in a fixed order and throws a NullPointerException naming the first ID it cannot find.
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

public final class PurchaseStockInOrderDetailSupplierHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the root view itself, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout supplierHeader;

  @NonNull
  public final TextView supplierNameTv;

  @NonNull
  public final IconFontView supplierRightArrowIfv;

  private PurchaseStockInOrderDetailSupplierHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout supplierHeader, @NonNull TextView supplierNameTv,
      @NonNull IconFontView supplierRightArrowIfv) {
    this.rootView = rootView;
    this.supplierHeader = supplierHeader;
    this.supplierNameTv = supplierNameTv;
    this.supplierRightArrowIfv = supplierRightArrowIfv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInOrderDetailSupplierHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInOrderDetailSupplierHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; the root is added to the parent below only on request.
    View root = inflater.inflate(R.layout.purchase_stock_in_order_detail_supplier_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInOrderDetailSupplierHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return while id still holds the ID just
    // searched for. With the name view present but no arrow view, id is
    // R.id.supplier_right_arrow_ifv when the block is left.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist.
      ConstraintLayout supplierHeader = (ConstraintLayout) rootView;

      id = R.id.supplier_name_tv;
      TextView supplierNameTv = (TextView) rootView.findViewById(id);
      if (supplierNameTv == null) {
        break missingId;
      }

      id = R.id.supplier_right_arrow_ifv;
      IconFontView supplierRightArrowIfv = (IconFontView) rootView.findViewById(id);
      if (supplierRightArrowIfv == null) {
        break missingId;
      }

      return new PurchaseStockInOrderDetailSupplierHeaderBinding((ConstraintLayout) rootView,
          supplierHeader, supplierNameTv, supplierRightArrowIfv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
