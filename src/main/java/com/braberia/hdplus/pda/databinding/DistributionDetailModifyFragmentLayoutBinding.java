/*
 * Binds distribution_detail_modify_fragment_layout to its ConstraintLayout root and twenty-three
 * child views, among them four EditTexts and a nested ConstraintLayout. Both inflate overloads
 * produce the root and pass it to bind, which looks the children up by id in one fixed order. When
 * every lookup succeeds, bind builds the instance through the private constructor; otherwise it
 * throws, naming the first id that came back null. After construction the references never change.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class DistributionDetailModifyFragmentLayoutBinding implements ViewBinding {
  /**
   * The root is never looked up by id; its only requirement is that the inflated layout's
   * top-level view is a ConstraintLayout, which the cast in bind enforces.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * null-checked, so code reading these fields needs no null test.
   */
  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView distributionPriceTv;

  @NonNull
  public final EditText grossEt;

  @NonNull
  public final LinearLayout grossLl;

  /**
   * infoCl is found among the root's descendants by id and is a separate view from rootView, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout infoCl;

  @NonNull
  public final LinearLayout inventoryBatchLl;

  @NonNull
  public final TextView inventoryBatchTv;

  @NonNull
  public final EditText multiNumEt;

  @NonNull
  public final EditText numEt;

  @NonNull
  public final TextView planMultiNumTv;

  @NonNull
  public final TextView planNumTv;

  @NonNull
  public final TextView pluBarcodeTv;

  @NonNull
  public final ImageView scItemIv;

  @NonNull
  public final TextView scItemNameTv;

  /**
   * splitLine1 and splitView1 are plain View, so any view class under those ids satisfies bind.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitView1;

  @NonNull
  public final EditText tareEt;

  @NonNull
  public final LinearLayout tareLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout unitLl;

  @NonNull
  public final TextView unitNameTv;

  /**
   * bind passes all twenty-four arguments by position in this exact order, so any reordering here
   * must be mirrored in bind's return statement.
   */
  private DistributionDetailModifyFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull TextView confirmTv, @NonNull TextView costTv,
      @NonNull TextView distributionPriceTv, @NonNull EditText grossEt,
      @NonNull LinearLayout grossLl, @NonNull ConstraintLayout infoCl,
      @NonNull LinearLayout inventoryBatchLl, @NonNull TextView inventoryBatchTv,
      @NonNull EditText multiNumEt, @NonNull EditText numEt, @NonNull TextView planMultiNumTv,
      @NonNull TextView planNumTv, @NonNull TextView pluBarcodeTv, @NonNull ImageView scItemIv,
      @NonNull TextView scItemNameTv, @NonNull View splitLine1, @NonNull View splitView1,
      @NonNull EditText tareEt, @NonNull LinearLayout tareLl, @NonNull TextView titleTv,
      @NonNull LinearLayout unitLl, @NonNull TextView unitNameTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.confirmTv = confirmTv;
    this.costTv = costTv;
    this.distributionPriceTv = distributionPriceTv;
    this.grossEt = grossEt;
    this.grossLl = grossLl;
    this.infoCl = infoCl;
    this.inventoryBatchLl = inventoryBatchLl;
    this.inventoryBatchTv = inventoryBatchTv;
    this.multiNumEt = multiNumEt;
    this.numEt = numEt;
    this.planMultiNumTv = planMultiNumTv;
    this.planNumTv = planNumTv;
    this.pluBarcodeTv = pluBarcodeTv;
    this.scItemIv = scItemIv;
    this.scItemNameTv = scItemNameTv;
    this.splitLine1 = splitLine1;
    this.splitView1 = splitView1;
    this.tareEt = tareEt;
    this.tareLl = tareLl;
    this.titleTv = titleTv;
    this.unitLl = unitLl;
    this.unitNameTv = unitNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionDetailModifyFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated without layout params from a container and
    // is left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionDetailModifyFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent yet still return the root itself, which bind needs; with attaching, the inflater
    // would return parent instead. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.distribution_detail_modify_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionDetailModifyFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all twenty-three lookups one exit, since each null result breaks out
    // past the return. Because id is reassigned before each findViewById, it holds the failing id
    // when control reaches the code after the block.
    missingId: {
      id = R.id.back_ifv;
      // The typed local makes the generic findViewById cast its result, so a view of the wrong
      // class under back_ifv throws ClassCastException here rather than being reported as absent.
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = rootView.findViewById(id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.distribution_price_tv;
      TextView distributionPriceTv = rootView.findViewById(id);
      if (distributionPriceTv == null) {
        break missingId;
      }

      id = R.id.gross_et;
      EditText grossEt = rootView.findViewById(id);
      if (grossEt == null) {
        break missingId;
      }

      id = R.id.gross_ll;
      LinearLayout grossLl = rootView.findViewById(id);
      if (grossLl == null) {
        break missingId;
      }

      id = R.id.info_cl;
      ConstraintLayout infoCl = rootView.findViewById(id);
      if (infoCl == null) {
        break missingId;
      }

      id = R.id.inventory_batch_ll;
      LinearLayout inventoryBatchLl = rootView.findViewById(id);
      if (inventoryBatchLl == null) {
        break missingId;
      }

      id = R.id.inventory_batch_tv;
      TextView inventoryBatchTv = rootView.findViewById(id);
      if (inventoryBatchTv == null) {
        break missingId;
      }

      id = R.id.multi_num_et;
      EditText multiNumEt = rootView.findViewById(id);
      if (multiNumEt == null) {
        break missingId;
      }

      id = R.id.num_et;
      EditText numEt = rootView.findViewById(id);
      if (numEt == null) {
        break missingId;
      }

      id = R.id.plan_multi_num_tv;
      TextView planMultiNumTv = rootView.findViewById(id);
      if (planMultiNumTv == null) {
        break missingId;
      }

      id = R.id.plan_num_tv;
      TextView planNumTv = rootView.findViewById(id);
      if (planNumTv == null) {
        break missingId;
      }

      id = R.id.plu_barcode_tv;
      TextView pluBarcodeTv = rootView.findViewById(id);
      if (pluBarcodeTv == null) {
        break missingId;
      }

      id = R.id.sc_item_iv;
      ImageView scItemIv = rootView.findViewById(id);
      if (scItemIv == null) {
        break missingId;
      }

      id = R.id.sc_item_name_tv;
      TextView scItemNameTv = rootView.findViewById(id);
      if (scItemNameTv == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_view1;
      View splitView1 = rootView.findViewById(id);
      if (splitView1 == null) {
        break missingId;
      }

      id = R.id.tare_et;
      EditText tareEt = rootView.findViewById(id);
      if (tareEt == null) {
        break missingId;
      }

      id = R.id.tare_ll;
      LinearLayout tareLl = rootView.findViewById(id);
      if (tareLl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit_ll;
      LinearLayout unitLl = rootView.findViewById(id);
      if (unitLl == null) {
        break missingId;
      }

      id = R.id.unit_name_tv;
      TextView unitNameTv = rootView.findViewById(id);
      if (unitNameTv == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups have succeeded; the arguments follow the
      // constructor's parameter order exactly.
      return new DistributionDetailModifyFragmentLayoutBinding((ConstraintLayout) rootView, backIfv,
          confirmTv, costTv, distributionPriceTv, grossEt, grossLl, infoCl, inventoryBatchLl,
          inventoryBatchTv, multiNumEt, numEt, planMultiNumTv, planNumTv, pluBarcodeTv, scItemIv,
          scItemNameTv, splitLine1, splitView1, tareEt, tareLl, titleTv, unitLl, unitNameTv);
    }
    // Example: if every view up to sc_item_name_tv is present but split_line1 is absent, id equals
    // R.id.split_line1 here. The message is then the fixed prefix followed by that resource's
    // package:type/entry name, and split_view1 through unit_name_tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
