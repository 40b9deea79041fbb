/*
 * Gives a purchase order list row typed access to its views: eight children of the
 * purchase_order_item layout under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and call bind. bind resolves the children by ID in a fixed order and either returns a
 * fully populated instance or throws a NullPointerException naming the first ID it could not find.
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

public final class PurchaseOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabelTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView auditTimeTv;

  @NonNull
  public final TextView logisticsStatusDescTv;

  @NonNull
  public final TextView orderCodeTv;

  /**
   * Bound as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView supplierNameLabelTv;

  @NonNull
  public final TextView supplierNameTv;

  private PurchaseOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabelTv, @NonNull TextView amountTv, @NonNull TextView auditTimeTv,
      @NonNull TextView logisticsStatusDescTv, @NonNull TextView orderCodeTv,
      @NonNull View splitLine, @NonNull TextView supplierNameLabelTv,
      @NonNull TextView supplierNameTv) {
    this.rootView = rootView;
    this.amountLabelTv = amountLabelTv;
    this.amountTv = amountTv;
    this.auditTimeTv = auditTimeTv;
    this.logisticsStatusDescTv = logisticsStatusDescTv;
    this.orderCodeTv = orderCodeTv;
    this.splitLine = splitLine;
    this.supplierNameLabelTv = supplierNameLabelTv;
    this.supplierNameTv = supplierNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, passing the parent with attachToParent false gives the root proper layout
    // params without adding it to the parent. Adding is left to whatever owns the row.
    View root = inflater.inflate(R.layout.purchase_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: amount_label_tv, amount_tv, audit_time_tv, logistics_status_desc_tv,
    // order_code_tv, split_line, supplier_name_label_tv, supplier_name_tv. The first null ends the
    // block with id left on that ID.
    missingId: {
      id = R.id.amount_label_tv;
      // The generic findViewById casts to TextView on assignment, so a view of another class under
      // this ID throws ClassCastException rather than reaching the null check.
      TextView amountLabelTv = rootView.findViewById(id);
      if (amountLabelTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.audit_time_tv;
      TextView auditTimeTv = rootView.findViewById(id);
      if (auditTimeTv == null) {
        break missingId;
      }

      id = R.id.logistics_status_desc_tv;
      TextView logisticsStatusDescTv = rootView.findViewById(id);
      if (logisticsStatusDescTv == null) {
        break missingId;
      }

      id = R.id.order_code_tv;
      TextView orderCodeTv = rootView.findViewById(id);
      if (orderCodeTv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.supplier_name_label_tv;
      TextView supplierNameLabelTv = rootView.findViewById(id);
      if (supplierNameLabelTv == null) {
        break missingId;
      }

      id = R.id.supplier_name_tv;
      TextView supplierNameTv = rootView.findViewById(id);
      if (supplierNameTv == null) {
        break missingId;
      }

      // Casting requires the layout root to be a ConstraintLayout.
      return new PurchaseOrderItemBinding((ConstraintLayout) rootView, amountLabelTv, amountTv,
          auditTimeTv, logisticsStatusDescTv, orderCodeTv, splitLine, supplierNameLabelTv,
          supplierNameTv);
    }
    // For example, with order_code_tv absent, id equals R.id.order_code_tv and the message reads
    // "Missing required view with ID: " followed by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
