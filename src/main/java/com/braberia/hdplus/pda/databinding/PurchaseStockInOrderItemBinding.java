/*
 * Gives typed access to one purchase stock-in order row layout, a ConstraintLayout with ten
 * required children: nine TextViews and a RadioButton. Both inflate overloads load
 * R.layout.purchase_stock_in_order_item and hand the root to bind, which looks each child up by ID
 * and builds the holder through the private constructor. Callers then read or set the views
 * through the public final fields. bind either returns a complete holder or throws before
 * constructing one.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class PurchaseStockInOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualAmountLabelTv;

  @NonNull
  public final TextView actualAmountTv;

  /**
   * Cast to RadioButton in bind, so a view with this ID of another type raises ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final RadioButton chooseRb;

  @NonNull
  public final TextView createTimeLabelTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView skuCountLabelTv;

  @NonNull
  public final TextView skuCountTv;

  @NonNull
  public final TextView sourceTypeTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView supplierNameTv;

  private PurchaseStockInOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualAmountLabelTv, @NonNull TextView actualAmountTv,
      @NonNull RadioButton chooseRb, @NonNull TextView createTimeLabelTv,
      @NonNull TextView createTimeTv, @NonNull TextView skuCountLabelTv, @NonNull TextView skuCountTv,
      @NonNull TextView sourceTypeTv, @NonNull TextView statusTv, @NonNull TextView supplierNameTv) {
    this.rootView = rootView;
    this.actualAmountLabelTv = actualAmountLabelTv;
    this.actualAmountTv = actualAmountTv;
    this.chooseRb = chooseRb;
    this.createTimeLabelTv = createTimeLabelTv;
    this.createTimeTv = createTimeTv;
    this.skuCountLabelTv = skuCountLabelTv;
    this.skuCountTv = skuCountTv;
    this.sourceTypeTv = sourceTypeTv;
    this.statusTv = statusTv;
    this.supplierNameTv = supplierNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params. With true, the root is
    // added manually below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_stock_in_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the ID it searched for, so
    // the exception after the block names the first absent view in the order written.
    missingId: {
      // Lookups follow alphabetical order of the resource names. If actual_amount_label_tv and
      // actual_amount_tv are found but choose_rb is not, id is R.id.choose_rb on leaving the block
      // and the seven IDs after it are never checked.
      id = R.id.actual_amount_label_tv;
      TextView actualAmountLabelTv = (TextView) rootView.findViewById(id);
      if (actualAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.actual_amount_tv;
      TextView actualAmountTv = (TextView) rootView.findViewById(id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.choose_rb;
      RadioButton chooseRb = (RadioButton) rootView.findViewById(id);
      if (chooseRb == null) {
        break missingId;
      }

      id = R.id.create_time_label_tv;
      TextView createTimeLabelTv = (TextView) rootView.findViewById(id);
      if (createTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = (TextView) rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.sku_count_label_tv;
      TextView skuCountLabelTv = (TextView) rootView.findViewById(id);
      if (skuCountLabelTv == null) {
        break missingId;
      }

      id = R.id.sku_count_tv;
      TextView skuCountTv = (TextView) rootView.findViewById(id);
      if (skuCountTv == null) {
        break missingId;
      }

      id = R.id.source_type_tv;
      TextView sourceTypeTv = (TextView) rootView.findViewById(id);
      if (sourceTypeTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = (TextView) rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.supplier_name_tv;
      TextView supplierNameTv = (TextView) rootView.findViewById(id);
      if (supplierNameTv == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child was found.
      return new PurchaseStockInOrderItemBinding((ConstraintLayout) rootView, actualAmountLabelTv,
          actualAmountTv, chooseRb, createTimeLabelTv, createTimeTv, skuCountLabelTv, skuCountTv,
          sourceTypeTv, statusTv, supplierNameTv);
    }
    // Converts the numeric ID to its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
