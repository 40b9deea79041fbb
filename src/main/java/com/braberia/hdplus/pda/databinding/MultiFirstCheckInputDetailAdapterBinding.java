/*
 * Binds the multi_first_check_input_detail_adapter layout, whose root is a ConstraintLayout
 * holding one divider and thirteen text views for item and check values. A caller either inflates
 * a fresh tree through inflate or wraps an existing one through bind; both paths end in the same
 * ordered lookup. A missing id ends the lookup at once with a NullPointerException naming it. A
 * returned instance therefore always has all fourteen fields non-null, and it keeps no other
 * state.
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

public final class MultiFirstCheckInputDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the only child held as plain View. Its lookup does no cast, so any view class in the
   * layout satisfies it.
   */
  @NonNull
  public final View checkEmployeeDivider;

  @NonNull
  public final TextView checkEmployeeNameLabelTv;

  @NonNull
  public final TextView checkEmployeeNameTv;

  @NonNull
  public final TextView checkTimeTv;

  /**
   * Every field from here down is a TextView. The layout may declare a subclass such as a Button,
   * since the cast only requires TextView.
   */
  @NonNull
  public final TextView itemBatchIconTv;

  @NonNull
  public final TextView itemBatchLabelTv;

  @NonNull
  public final TextView itemBatchTv;

  @NonNull
  public final TextView itemCheckBaseNumLabelTv;

  @NonNull
  public final TextView itemCheckBaseNumTv;

  @NonNull
  public final TextView itemCheckNumLabelTv;

  @NonNull
  public final TextView itemCheckNumTv;

  /**
   * This is a separate view from itemCheckNumTv, so a number and its unit can be set
   * independently.
   */
  @NonNull
  public final TextView itemCheckNumUnitTv;

  @NonNull
  public final TextView itemCodeTv;

  @NonNull
  public final TextView itemNameTv;

  private MultiFirstCheckInputDetailAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View checkEmployeeDivider, @NonNull TextView checkEmployeeNameLabelTv,
      @NonNull TextView checkEmployeeNameTv, @NonNull TextView checkTimeTv,
      @NonNull TextView itemBatchIconTv, @NonNull TextView itemBatchLabelTv,
      @NonNull TextView itemBatchTv, @NonNull TextView itemCheckBaseNumLabelTv,
      @NonNull TextView itemCheckBaseNumTv, @NonNull TextView itemCheckNumLabelTv,
      @NonNull TextView itemCheckNumTv, @NonNull TextView itemCheckNumUnitTv,
      @NonNull TextView itemCodeTv, @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.checkEmployeeDivider = checkEmployeeDivider;
    this.checkEmployeeNameLabelTv = checkEmployeeNameLabelTv;
    this.checkEmployeeNameTv = checkEmployeeNameTv;
    this.checkTimeTv = checkTimeTv;
    this.itemBatchIconTv = itemBatchIconTv;
    this.itemBatchLabelTv = itemBatchLabelTv;
    this.itemBatchTv = itemBatchTv;
    this.itemCheckBaseNumLabelTv = itemCheckBaseNumLabelTv;
    this.itemCheckBaseNumTv = itemCheckBaseNumTv;
    this.itemCheckNumLabelTv = itemCheckNumLabelTv;
    this.itemCheckNumTv = itemCheckNumTv;
    this.itemCheckNumUnitTv = itemCheckNumUnitTv;
    this.itemCodeTv = itemCodeTv;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFirstCheckInputDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a container are applied to the root. If it is
    // later added to a list or container, that container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFirstCheckInputDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent's type shape the root's layout params,
    // and keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.multi_first_check_input_detail_adapter, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFirstCheckInputDetailAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.check_employee_divider;
      // The first lookup is the divider. A layout lacking it fails here, and none of the thirteen
      // text views are looked up.
      View checkEmployeeDivider = rootView.findViewById(id);
      if (checkEmployeeDivider == null) {
        break missingId;
      }

      id = R.id.check_employee_name_label_tv;
      // This cast throws ClassCastException if the id belongs to a view that is not a TextView.
      // That error surfaces instead of the missing-view message.
      TextView checkEmployeeNameLabelTv = (TextView) rootView.findViewById(id);
      if (checkEmployeeNameLabelTv == null) {
        break missingId;
      }

      id = R.id.check_employee_name_tv;
      TextView checkEmployeeNameTv = (TextView) rootView.findViewById(id);
      if (checkEmployeeNameTv == null) {
        break missingId;
      }

      id = R.id.check_time_tv;
      TextView checkTimeTv = (TextView) rootView.findViewById(id);
      if (checkTimeTv == null) {
        break missingId;
      }

      id = R.id.item_batch_icon_tv;
      TextView itemBatchIconTv = (TextView) rootView.findViewById(id);
      if (itemBatchIconTv == null) {
        break missingId;
      }

      id = R.id.item_batch_label_tv;
      TextView itemBatchLabelTv = (TextView) rootView.findViewById(id);
      if (itemBatchLabelTv == null) {
        break missingId;
      }

      id = R.id.item_batch_tv;
      TextView itemBatchTv = (TextView) rootView.findViewById(id);
      if (itemBatchTv == null) {
        break missingId;
      }

      id = R.id.item_check_base_num_label_tv;
      TextView itemCheckBaseNumLabelTv = (TextView) rootView.findViewById(id);
      if (itemCheckBaseNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_check_base_num_tv;
      TextView itemCheckBaseNumTv = (TextView) rootView.findViewById(id);
      if (itemCheckBaseNumTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_label_tv;
      TextView itemCheckNumLabelTv = (TextView) rootView.findViewById(id);
      if (itemCheckNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_tv;
      TextView itemCheckNumTv = (TextView) rootView.findViewById(id);
      if (itemCheckNumTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_unit_tv;
      TextView itemCheckNumUnitTv = (TextView) rootView.findViewById(id);
      if (itemCheckNumUnitTv == null) {
        break missingId;
      }

      id = R.id.item_code_tv;
      TextView itemCodeTv = (TextView) rootView.findViewById(id);
      if (itemCodeTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      // This is the last required view. Only when it is also found does control reach the
      // constructor below instead of falling out of the labelled block.
      TextView itemNameTv = (TextView) rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout. Any other type throws
      // ClassCastException even though every child was found.
      return new MultiFirstCheckInputDetailAdapterBinding((ConstraintLayout) rootView,
          checkEmployeeDivider, checkEmployeeNameLabelTv, checkEmployeeNameTv, checkTimeTv,
          itemBatchIconTv, itemBatchLabelTv, itemBatchTv, itemCheckBaseNumLabelTv,
          itemCheckBaseNumTv, itemCheckNumLabelTv, itemCheckNumTv, itemCheckNumUnitTv, itemCodeTv,
          itemNameTv);
    }
    // The resource name is built from the id left by the failed step. For example, if item_code_tv
    // is missing, the message ends with a name of the form package:id/item_code_tv. An id unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
