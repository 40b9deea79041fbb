/*
 * Wraps the check input dialog layout, which shows item details, stock and base figures, unit and
 * batch rows, a quantity entry field and a keyboard. inflate builds the tree and bind resolves all
 * twenty-one child views in a fixed order. The first missing view stops the lookup with an
 * exception, so a constructed object never carries a null field. Callers read and write these
 * views directly through the public final fields, and getRoot hands back the frame layout that was
 * bound.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;
import com.braberia.hdplus.pda.pda.widget.keyboardView.CheckInputKeyboardView;

public final class CheckInputDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baseNumLabelTv;

  @NonNull
  public final TextView baseNumTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CheckInputKeyboardView checkInputKeyboardView;

  @NonNull
  public final TextView currentStockLabelTv;

  @NonNull
  public final TextView currentStockTv;

  @NonNull
  public final TextView inputRecordTv;

  @NonNull
  public final TextView itemBatchLabelTv;

  @NonNull
  public final TextView itemBatchTv;

  @NonNull
  public final TextView itemCodeTv;

  @NonNull
  public final ConstraintLayout itemDetailCl;

  @NonNull
  public final TextView itemNameTv;

  @NonNull
  public final ConstraintLayout itemNumCl;

  @NonNull
  public final EditText itemNumEt;

  @NonNull
  public final TextView itemNumLabelTv;

  @NonNull
  public final ImageView itemPicIv;

  @NonNull
  public final ConstraintLayout itemUnitCl;

  @NonNull
  public final IconFontView itemUnitDownArrow;

  @NonNull
  public final TextView itemUnitLabelTv;

  @NonNull
  public final TextView itemUnitTv;

  @NonNull
  public final FrameLayout keyboardFl;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each parameter is known
   * to be non-null.
   */
  private CheckInputDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baseNumLabelTv, @NonNull TextView baseNumTv, @NonNull TextView cancelTv,
      @NonNull CheckInputKeyboardView checkInputKeyboardView,
      @NonNull TextView currentStockLabelTv, @NonNull TextView currentStockTv,
      @NonNull TextView inputRecordTv, @NonNull TextView itemBatchLabelTv,
      @NonNull TextView itemBatchTv, @NonNull TextView itemCodeTv,
      @NonNull ConstraintLayout itemDetailCl, @NonNull TextView itemNameTv,
      @NonNull ConstraintLayout itemNumCl, @NonNull EditText itemNumEt,
      @NonNull TextView itemNumLabelTv, @NonNull ImageView itemPicIv,
      @NonNull ConstraintLayout itemUnitCl, @NonNull IconFontView itemUnitDownArrow,
      @NonNull TextView itemUnitLabelTv, @NonNull TextView itemUnitTv,
      @NonNull FrameLayout keyboardFl) {
    this.rootView = rootView;
    this.baseNumLabelTv = baseNumLabelTv;
    this.baseNumTv = baseNumTv;
    this.cancelTv = cancelTv;
    this.checkInputKeyboardView = checkInputKeyboardView;
    this.currentStockLabelTv = currentStockLabelTv;
    this.currentStockTv = currentStockTv;
    this.inputRecordTv = inputRecordTv;
    this.itemBatchLabelTv = itemBatchLabelTv;
    this.itemBatchTv = itemBatchTv;
    this.itemCodeTv = itemCodeTv;
    this.itemDetailCl = itemDetailCl;
    this.itemNameTv = itemNameTv;
    this.itemNumCl = itemNumCl;
    this.itemNumEt = itemNumEt;
    this.itemNumLabelTv = itemNumLabelTv;
    this.itemPicIv = itemPicIv;
    this.itemUnitCl = itemUnitCl;
    this.itemUnitDownArrow = itemUnitDownArrow;
    this.itemUnitLabelTv = itemUnitLabelTv;
    this.itemUnitTv = itemUnitTv;
    this.keyboardFl = keyboardFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view passed to bind, which is the layout's root after an inflate call.
    return rootView;
  }

  @NonNull
  public static CheckInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens separately, and
    // a true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.check_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInputDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, and each failure breaks to the throw with id still set to the
    // view just tried. If base_num_label_tv is found but base_num_tv is not, id is
    // R.id.base_num_tv and the message names it, even if later views are also missing.
    missingId: {
      id = R.id.base_num_label_tv;
      TextView baseNumLabelTv = rootView.findViewById(id);
      if (baseNumLabelTv == null) {
        break missingId;
      }

      id = R.id.base_num_tv;
      TextView baseNumTv = rootView.findViewById(id);
      if (baseNumTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.check_input_keyboard_view;
      // The found view is cast to CheckInputKeyboardView on assignment, so a different view type
      // under this id throws ClassCastException instead of taking the missing-view path.
      CheckInputKeyboardView checkInputKeyboardView = rootView.findViewById(id);
      if (checkInputKeyboardView == null) {
        break missingId;
      }

      id = R.id.current_stock_label_tv;
      TextView currentStockLabelTv = rootView.findViewById(id);
      if (currentStockLabelTv == null) {
        break missingId;
      }

      id = R.id.current_stock_tv;
      TextView currentStockTv = rootView.findViewById(id);
      if (currentStockTv == null) {
        break missingId;
      }

      id = R.id.input_record_tv;
      TextView inputRecordTv = rootView.findViewById(id);
      if (inputRecordTv == null) {
        break missingId;
      }

      id = R.id.item_batch_label_tv;
      TextView itemBatchLabelTv = rootView.findViewById(id);
      if (itemBatchLabelTv == null) {
        break missingId;
      }

      id = R.id.item_batch_tv;
      TextView itemBatchTv = rootView.findViewById(id);
      if (itemBatchTv == null) {
        break missingId;
      }

      id = R.id.item_code_tv;
      TextView itemCodeTv = rootView.findViewById(id);
      if (itemCodeTv == null) {
        break missingId;
      }

      id = R.id.item_detail_cl;
      ConstraintLayout itemDetailCl = rootView.findViewById(id);
      if (itemDetailCl == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.item_num_cl;
      ConstraintLayout itemNumCl = rootView.findViewById(id);
      if (itemNumCl == null) {
        break missingId;
      }

      id = R.id.item_num_et;
      // Typed as EditText, so a plain TextView carrying this id would fail the cast on assignment.
      EditText itemNumEt = rootView.findViewById(id);
      if (itemNumEt == null) {
        break missingId;
      }

      id = R.id.item_num_label_tv;
      TextView itemNumLabelTv = rootView.findViewById(id);
      if (itemNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_pic_iv;
      ImageView itemPicIv = rootView.findViewById(id);
      if (itemPicIv == null) {
        break missingId;
      }

      id = R.id.item_unit_cl;
      ConstraintLayout itemUnitCl = rootView.findViewById(id);
      if (itemUnitCl == null) {
        break missingId;
      }

      id = R.id.item_unit_down_arrow;
      // Only the IconFontView type is required here; any view of that class with this id satisfies
      // the lookup.
      IconFontView itemUnitDownArrow = rootView.findViewById(id);
      if (itemUnitDownArrow == null) {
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

      id = R.id.keyboard_fl;
      // The keyboard container is looked up after the keyboard view itself, so if both are absent
      // the reported id is check_input_keyboard_view.
      FrameLayout keyboardFl = rootView.findViewById(id);
      if (keyboardFl == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a FrameLayout. The argument order must
      // match the constructor's parameter order, because several neighbouring parameters share the
      // TextView type and a swap would still compile.
      return new CheckInputDialogBinding((FrameLayout) rootView, baseNumLabelTv, baseNumTv,
          cancelTv, checkInputKeyboardView, currentStockLabelTv, currentStockTv, inputRecordTv,
          itemBatchLabelTv, itemBatchTv, itemCodeTv, itemDetailCl, itemNameTv, itemNumCl, itemNumEt,
          itemNumLabelTv, itemPicIv, itemUnitCl, itemUnitDownArrow, itemUnitLabelTv, itemUnitTv,
          keyboardFl);
    }
    // Reached only through a break, and the exception message names the first required view that
    // could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
