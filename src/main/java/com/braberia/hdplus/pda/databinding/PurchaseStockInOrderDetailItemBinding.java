/*
 * Wraps the purchase_stock_in_order_detail_item layout in one object that holds typed, non-null
 * references to its twenty-two TextViews and its ConstraintLayout root. Most of the views come in
 * ten label/value pairs that share a name stem, such as costLabelTv and costTv. barcodeTv and
 * itemNameTv have no label partner. inflate creates the tree and passes it to bind. bind fetches
 * each view by ID, in the same order as the fields, and either builds the instance or throws at
 * the first view that is missing.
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

/**
 * Every field is final and is assigned once in the constructor, so binding a different tree needs
 * a new bind call and a new instance.
 */
public final class PurchaseStockInOrderDetailItemBinding implements ViewBinding {
  /**
   * This field is private; callers reach the root only through getRoot, which returns the same
   * object that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualAmountLabelTv;

  @NonNull
  public final TextView actualAmountTv;

  @NonNull
  public final TextView actualGiftNumLabelTv;

  @NonNull
  public final TextView actualGiftNumTv;

  @NonNull
  public final TextView actualNumLabelTv;

  @NonNull
  public final TextView actualNumTv;

  @NonNull
  public final TextView actualTaxAmountLabelTv;

  @NonNull
  public final TextView actualTaxAmountTv;

  /**
   * barcodeTv and itemNameTv are the only views here without a matching label field.
   */
  @NonNull
  public final TextView barcodeTv;

  @NonNull
  public final TextView costLabelTv;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final TextView planGiftNumLabelTv;

  @NonNull
  public final TextView planGiftNumTv;

  @NonNull
  public final TextView planNumLabelTv;

  @NonNull
  public final TextView planNumTv;

  @NonNull
  public final TextView produceTimeLabelTv;

  @NonNull
  public final TextView produceTimeTv;

  @NonNull
  public final TextView taxRatioLabelTv;

  @NonNull
  public final TextView taxRatioTv;

  @NonNull
  public final TextView validTimeLabelTv;

  @NonNull
  public final TextView validTimeTv;

  /**
   * The constructor takes the root and all twenty-two TextViews by position, and bind must pass
   * them in this exact order. Every parameter is a TextView, so two arguments in the wrong places
   * would still compile.
   */
  private PurchaseStockInOrderDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualAmountLabelTv, @NonNull TextView actualAmountTv,
      @NonNull TextView actualGiftNumLabelTv, @NonNull TextView actualGiftNumTv,
      @NonNull TextView actualNumLabelTv, @NonNull TextView actualNumTv,
      @NonNull TextView actualTaxAmountLabelTv, @NonNull TextView actualTaxAmountTv,
      @NonNull TextView barcodeTv, @NonNull TextView costLabelTv, @NonNull TextView costTv,
      @NonNull TextView itemNameTv, @NonNull TextView planGiftNumLabelTv,
      @NonNull TextView planGiftNumTv, @NonNull TextView planNumLabelTv,
      @NonNull TextView planNumTv, @NonNull TextView produceTimeLabelTv,
      @NonNull TextView produceTimeTv, @NonNull TextView taxRatioLabelTv,
      @NonNull TextView taxRatioTv, @NonNull TextView validTimeLabelTv,
      @NonNull TextView validTimeTv) {
    this.rootView = rootView;
    this.actualAmountLabelTv = actualAmountLabelTv;
    this.actualAmountTv = actualAmountTv;
    this.actualGiftNumLabelTv = actualGiftNumLabelTv;
    this.actualGiftNumTv = actualGiftNumTv;
    this.actualNumLabelTv = actualNumLabelTv;
    this.actualNumTv = actualNumTv;
    this.actualTaxAmountLabelTv = actualTaxAmountLabelTv;
    this.actualTaxAmountTv = actualTaxAmountTv;
    this.barcodeTv = barcodeTv;
    this.costLabelTv = costLabelTv;
    this.costTv = costTv;
    this.itemNameTv = itemNameTv;
    this.planGiftNumLabelTv = planGiftNumLabelTv;
    this.planGiftNumTv = planGiftNumTv;
    this.planNumLabelTv = planNumLabelTv;
    this.planNumTv = planNumTv;
    this.produceTimeLabelTv = produceTimeLabelTv;
    this.produceTimeTv = produceTimeTv;
    this.taxRatioLabelTv = taxRatioLabelTv;
    this.taxRatioTv = taxRatioTv;
    this.validTimeLabelTv = validTimeLabelTv;
    this.validTimeTv = validTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates with no parent and no attach, so the row's layout_ attributes are
    // not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInOrderDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes the root's LayoutParams,
    // and the inflater returns the inflated row itself rather than the parent.
    View root = inflater.inflate(R.layout.purchase_stock_in_order_detail_item, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation. With attachToParent true and a null parent,
      // this throws NullPointerException before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInOrderDetailItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id left at the ID that failed.
    // The lookups run in field order, so if cost_tv and valid_time_tv are both absent, only
    // cost_tv is named.
    missingId: {
      id = R.id.actual_amount_label_tv;
      // findViewById searches the root and its descendants. If the ID belongs to a view that is
      // not a TextView, the cast throws ClassCastException and the missing-view message is never
      // built.
      TextView actualAmountLabelTv = (TextView) rootView.findViewById(id);
      if (actualAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.actual_amount_tv;
      TextView actualAmountTv = (TextView) rootView.findViewById(id);
      if (actualAmountTv == null) {
        break missingId;
      }

      id = R.id.actual_gift_num_label_tv;
      TextView actualGiftNumLabelTv = (TextView) rootView.findViewById(id);
      if (actualGiftNumLabelTv == null) {
        break missingId;
      }

      id = R.id.actual_gift_num_tv;
      TextView actualGiftNumTv = (TextView) rootView.findViewById(id);
      if (actualGiftNumTv == null) {
        break missingId;
      }

      id = R.id.actual_num_label_tv;
      TextView actualNumLabelTv = (TextView) rootView.findViewById(id);
      if (actualNumLabelTv == null) {
        break missingId;
      }

      id = R.id.actual_num_tv;
      TextView actualNumTv = (TextView) rootView.findViewById(id);
      if (actualNumTv == null) {
        break missingId;
      }

      id = R.id.actual_tax_amount_label_tv;
      TextView actualTaxAmountLabelTv = (TextView) rootView.findViewById(id);
      if (actualTaxAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.actual_tax_amount_tv;
      TextView actualTaxAmountTv = (TextView) rootView.findViewById(id);
      if (actualTaxAmountTv == null) {
        break missingId;
      }

      id = R.id.barcode_tv;
      TextView barcodeTv = (TextView) rootView.findViewById(id);
      if (barcodeTv == null) {
        break missingId;
      }

      id = R.id.cost_label_tv;
      TextView costLabelTv = (TextView) rootView.findViewById(id);
      if (costLabelTv == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = (TextView) rootView.findViewById(id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = (TextView) rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.plan_gift_num_label_tv;
      TextView planGiftNumLabelTv = (TextView) rootView.findViewById(id);
      if (planGiftNumLabelTv == null) {
        break missingId;
      }

      id = R.id.plan_gift_num_tv;
      TextView planGiftNumTv = (TextView) rootView.findViewById(id);
      if (planGiftNumTv == null) {
        break missingId;
      }

      id = R.id.plan_num_label_tv;
      TextView planNumLabelTv = (TextView) rootView.findViewById(id);
      if (planNumLabelTv == null) {
        break missingId;
      }

      id = R.id.plan_num_tv;
      TextView planNumTv = (TextView) rootView.findViewById(id);
      if (planNumTv == null) {
        break missingId;
      }

      id = R.id.produce_time_label_tv;
      TextView produceTimeLabelTv = (TextView) rootView.findViewById(id);
      if (produceTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.produce_time_tv;
      TextView produceTimeTv = (TextView) rootView.findViewById(id);
      if (produceTimeTv == null) {
        break missingId;
      }

      id = R.id.tax_ratio_label_tv;
      TextView taxRatioLabelTv = (TextView) rootView.findViewById(id);
      if (taxRatioLabelTv == null) {
        break missingId;
      }

      id = R.id.tax_ratio_tv;
      TextView taxRatioTv = (TextView) rootView.findViewById(id);
      if (taxRatioTv == null) {
        break missingId;
      }

      id = R.id.valid_time_label_tv;
      TextView validTimeLabelTv = (TextView) rootView.findViewById(id);
      if (validTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.valid_time_tv;
      TextView validTimeTv = (TextView) rootView.findViewById(id);
      if (validTimeTv == null) {
        break missingId;
      }

      // This line is reached only when all twenty-two lookups returned non-null views. The root
      // itself is cast without a check and throws ClassCastException if it is not a
      // ConstraintLayout.
      return new PurchaseStockInOrderDetailItemBinding((ConstraintLayout) rootView,
          actualAmountLabelTv, actualAmountTv, actualGiftNumLabelTv, actualGiftNumTv,
          actualNumLabelTv, actualNumTv, actualTaxAmountLabelTv, actualTaxAmountTv, barcodeTv,
          costLabelTv, costTv, itemNameTv, planGiftNumLabelTv, planGiftNumTv, planNumLabelTv,
          planNumTv, produceTimeLabelTv, produceTimeTv, taxRatioLabelTv, taxRatioTv,
          validTimeLabelTv, validTimeTv);
    }
    // getResourceName returns the full package:type/entry form, e.g.
    // com.braberia.hdplus.pda:id/valid_time_tv, so the message names the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Every path that skips the return ends here. The views found before the failure are dropped,
    // and no instance is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
