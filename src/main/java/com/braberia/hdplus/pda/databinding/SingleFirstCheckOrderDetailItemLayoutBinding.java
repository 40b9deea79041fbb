/*
 * Binds an item layout with a ConstraintLayout root and ten text views for an item's code, name,
 * batch, check number, its unit and a base check number, plus labels and a batch icon view. Both
 * inflate overloads inflate the layout and delegate to bind, which finds every child before
 * constructing the binding, so a returned instance has no null fields. A layout missing any of the
 * ten IDs makes bind throw a NullPointerException naming that ID. Beyond these references the
 * binding holds no state, so one instance per inflated item view can be kept and its views
 * refilled with new data.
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
 * 详情条目布局
 */
public final class SingleFirstCheckOrderDetailItemLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root view only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the element with this ID must be a TextView or a subclass for the
   * lookup in bind to succeed.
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

  @NonNull
  public final TextView itemCheckNumUnitTv;

  @NonNull
  public final TextView itemCodeTv;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Private, so the only way to get an instance is through bind and its complete set of lookups.
   */
  private SingleFirstCheckOrderDetailItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBatchIconTv, @NonNull TextView itemBatchLabelTv,
      @NonNull TextView itemBatchTv, @NonNull TextView itemCheckBaseNumLabelTv,
      @NonNull TextView itemCheckBaseNumTv, @NonNull TextView itemCheckNumLabelTv,
      @NonNull TextView itemCheckNumTv, @NonNull TextView itemCheckNumUnitTv,
      @NonNull TextView itemCodeTv, @NonNull TextView itemNameTv) {
    this.rootView = rootView;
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
  public static SingleFirstCheckOrderDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams; the parent
    // overload keeps the sizing from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFirstCheckOrderDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams of the parent's
    // type, which suits containers such as RecyclerView that attach children themselves.
    View root = inflater.inflate(R.layout.single_first_check_order_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFirstCheckOrderDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ten lookups run in the order below; the first null ends the chain, so later IDs are
      // not checked in that call.
      id = R.id.item_batch_icon_tv;
      TextView itemBatchIconTv = rootView.findViewById(id);
      if (itemBatchIconTv == null) {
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

      id = R.id.item_check_base_num_label_tv;
      TextView itemCheckBaseNumLabelTv = rootView.findViewById(id);
      if (itemCheckBaseNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_check_base_num_tv;
      TextView itemCheckBaseNumTv = rootView.findViewById(id);
      if (itemCheckBaseNumTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_label_tv;
      TextView itemCheckNumLabelTv = rootView.findViewById(id);
      if (itemCheckNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_tv;
      TextView itemCheckNumTv = rootView.findViewById(id);
      if (itemCheckNumTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_unit_tv;
      TextView itemCheckNumUnitTv = rootView.findViewById(id);
      if (itemCheckNumUnitTv == null) {
        break missingId;
      }

      id = R.id.item_code_tv;
      TextView itemCodeTv = rootView.findViewById(id);
      if (itemCodeTv == null) {
        break missingId;
      }

      // Last lookup; if it passes, every constructor argument is known to be non-null.
      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout root element; any other type throws
      // ClassCastException here.
      return new SingleFirstCheckOrderDetailItemLayoutBinding((ConstraintLayout) rootView,
          itemBatchIconTv, itemBatchLabelTv, itemBatchTv, itemCheckBaseNumLabelTv,
          itemCheckBaseNumTv, itemCheckNumLabelTv, itemCheckNumTv, itemCheckNumUnitTv, itemCodeTv,
          itemNameTv);
    }
    // id still holds the value from the step that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
