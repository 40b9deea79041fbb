/*
 * Wraps the history_stock_in_order_detail_item layout in one object that exposes its root
 * ConstraintLayout and 22 TextViews as fields. Both inflate overloads end in bind, and callers
 * holding an already inflated view can call bind directly. bind looks each view up by ID under the
 * root and throws at the first one that is absent. The constructor is private and only bind calls
 * it, so every field of an instance refers to a view that was actually found. After that the
 * object holds no other state and changes nothing.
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

public final class HistoryStockInOrderDetailItemBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most value TextViews have a matching ...LabelTv partner; barcodeTv and itemNameTv are the only
   * fields without one.
   */
  @NonNull
  public final TextView actualAmountLabelTv;

  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final TextView actualNumLabelTv;

  @NonNull
  public final TextView actualNumTv;

  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView batchLabelTv;

  @NonNull
  public final TextView batchTv;

  @NonNull
  public final TextView costLabelTv;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView giftNumLabelTv;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView itemUnitLabelTv;

  @NonNull
  public final TextView itemUnitTv;

  @NonNull
  public final TextView produceTimeLabelTv;

  @NonNull
  public final TextView produceTimeTv;

  @NonNull
  public final TextView stockInNumLabelTv;

  @NonNull
  public final TextView stockInNumTv;

  @NonNull
  public final TextView stockInUnitLabelTv;

  @NonNull
  public final TextView stockInUnitTv;

  @NonNull
  public final TextView validTimeLabelTv;

  @NonNull
  public final TextView validTimeTv;

  /**
   * Stores each argument unchanged in the field of the same name; reached only from bind after
   * every lookup succeeded.
   */
  private HistoryStockInOrderDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualAmountLabelTv, @NonNull TextView actualAmountTv,
      @NonNull TextView actualNumLabelTv, @NonNull TextView actualNumTv,
      @NonNull TextView barcodeTv, @NonNull TextView batchLabelTv, @NonNull TextView batchTv,
      @NonNull TextView costLabelTv, @NonNull TextView costTv, @NonNull TextView giftNumLabelTv,
      @NonNull TextView giftNumTv, @NonNull TextView itemNameTv, @NonNull TextView itemUnitLabelTv,
      @NonNull TextView itemUnitTv, @NonNull TextView produceTimeLabelTv,
      @NonNull TextView produceTimeTv, @NonNull TextView stockInNumLabelTv,
      @NonNull TextView stockInNumTv, @NonNull TextView stockInUnitLabelTv,
      @NonNull TextView stockInUnitTv, @NonNull TextView validTimeLabelTv,
      @NonNull TextView validTimeTv) {
    this.rootView = rootView;
    this.actualAmountLabelTv = actualAmountLabelTv;
    this.actualAmountTv = actualAmountTv;
    this.actualNumLabelTv = actualNumLabelTv;
    this.actualNumTv = actualNumTv;
    this.barcodeTv = barcodeTv;
    this.batchLabelTv = batchLabelTv;
    this.batchTv = batchTv;
    this.costLabelTv = costLabelTv;
    this.costTv = costTv;
    this.giftNumLabelTv = giftNumLabelTv;
    this.giftNumTv = giftNumTv;
    this.itemNameTv = itemNameTv;
    this.itemUnitLabelTv = itemUnitLabelTv;
    this.itemUnitTv = itemUnitTv;
    this.produceTimeLabelTv = produceTimeLabelTv;
    this.produceTimeTv = produceTimeTv;
    this.stockInNumLabelTv = stockInNumLabelTv;
    this.stockInNumTv = stockInNumTv;
    this.stockInUnitLabelTv = stockInUnitLabelTv;
    this.stockInUnitTv = stockInUnitTv;
    this.validTimeLabelTv = validTimeLabelTv;
    this.validTimeTv = validTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStockInOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // XML layout attributes are not applied; use the three-argument form when the view goes into a
    // list or other ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStockInOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while false keeps it from
    // adding the view; with true the call would return the parent, and bind would then search the
    // wrong root.
    View root = inflater.inflate(R.layout.history_stock_in_order_detail_item, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it; a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStockInOrderDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if batch_tv and cost_tv
      // were both absent, only batch_tv would be reported and cost_tv never checked.
      id = R.id.actual_amount_label_tv;
      TextView actualAmountLabelTv = rootView.findViewById(id);
      if (actualAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.actual_amount_tv;
      TextView actualAmountTv = rootView.findViewById(id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.actual_num_label_tv;
      TextView actualNumLabelTv = rootView.findViewById(id);
      if (actualNumLabelTv == null) {
        break missingId;
      }

      id = R.id.actual_num_tv;
      TextView actualNumTv = rootView.findViewById(id);
      if (actualNumTv == null) {
        break missingId;
      }

      id = R.id.barcode_tv;
      TextView barcodeTv = rootView.findViewById(id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.batch_label_tv;
      TextView batchLabelTv = rootView.findViewById(id);
      if (batchLabelTv == null) {
        break missingId;
      }

      id = R.id.batch_tv;
      TextView batchTv = rootView.findViewById(id);
      if (batchTv == null) {
        break missingId;
      }

      id = R.id.cost_label_tv;
      TextView costLabelTv = rootView.findViewById(id);
      if (costLabelTv == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = rootView.findViewById(id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.gift_num_label_tv;
      TextView giftNumLabelTv = rootView.findViewById(id);
      if (giftNumLabelTv == null) {
        break missingId;
      }

      id = R.id.gift_num_tv;
      TextView giftNumTv = rootView.findViewById(id);
      if (giftNumTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_unit_label_tv;
      TextView itemUnitLabelTv = rootView.findViewById(id);
      if (itemUnitLabelTv == null) {
        break missingId;
      }

      id = R.id.item_unit_tv;
      TextView itemUnitTv = rootView.findViewById(id);
      if (itemUnitTv == null) {
        break missingId;
      }

      id = R.id.produce_time_label_tv;
      TextView produceTimeLabelTv = rootView.findViewById(id);
      if (produceTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.produce_time_tv;
      TextView produceTimeTv = rootView.findViewById(id);
      if (produceTimeTv == null) {
        break missingId;
      }

      id = R.id.stock_in_num_label_tv;
      TextView stockInNumLabelTv = rootView.findViewById(id);
      if (stockInNumLabelTv == null) {
        break missingId;
      }

      id = R.id.stock_in_num_tv;
      TextView stockInNumTv = rootView.findViewById(id);
      if (stockInNumTv == null) {
        break missingId;
      }

      id = R.id.stock_in_unit_label_tv;
      TextView stockInUnitLabelTv = rootView.findViewById(id);
      if (stockInUnitLabelTv == null) {
        break missingId;
      }

      id = R.id.stock_in_unit_tv;
      TextView stockInUnitTv = rootView.findViewById(id);
      if (stockInUnitTv == null) {
        break missingId;
      }

      id = R.id.valid_time_label_tv;
      TextView validTimeLabelTv = rootView.findViewById(id);
      if (validTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.valid_time_tv;
      TextView validTimeTv = rootView.findViewById(id);
      if (validTimeTv == null) {
        break missingId;
      }

      // Every local is non-null here; the cast needs a ConstraintLayout root, and any other root
      // type throws ClassCastException instead of the missing-view error.
      return new HistoryStockInOrderDetailItemBinding((ConstraintLayout) rootView,
          actualAmountLabelTv, actualAmountTv, actualNumLabelTv, actualNumTv, barcodeTv,
          batchLabelTv, batchTv, costLabelTv, costTv, giftNumLabelTv, giftNumTv, itemNameTv,
          itemUnitLabelTv, itemUnitTv, produceTimeLabelTv, produceTimeTv, stockInNumLabelTv,
          stockInNumTv, stockInUnitLabelTv, stockInUnitTv, validTimeLabelTv, validTimeTv);
    }
    // Reached only through a break, with id set to the ID that failed; getResourceName turns it
    // into a package:type/entry string, e.g. ending in id/batch_tv, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
