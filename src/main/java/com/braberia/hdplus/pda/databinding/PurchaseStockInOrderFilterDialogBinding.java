/*
 * Gives typed access to the purchase stock-in filter dialog layout, whose root is a FrameLayout
 * holding sixteen required views: thirteen looked up as TextView and three as plain View. The
 * inflate overloads load R.layout.purchase_stock_in_order_filter_dialog and pass the root to bind,
 * the only path to the private constructor. bind resolves each view by ID in one pass. It either
 * returns a fully populated holder or throws a NullPointerException naming the first ID that has
 * no matching view.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class PurchaseStockInOrderFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView auditTimeTv;

  @NonNull
  public final TextView canceledTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView filterTypeLabelTv;

  /**
   * Looked up without a cast, so the layout may use any View subclass for this ID; the same holds
   * for statusLabelView and timeLabelView.
   */
  @NonNull
  public final View filterTypeView;

  @NonNull
  public final TextView notSubmitTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView statusLabelTv;

  @NonNull
  public final View statusLabelView;

  @NonNull
  public final TextView submittedTv;

  @NonNull
  public final TextView timeDividerTv;

  @NonNull
  public final TextView timeLabelTv;

  @NonNull
  public final View timeLabelView;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once
   * construction succeeds.
   */
  private PurchaseStockInOrderFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView auditTimeTv, @NonNull TextView canceledTv, @NonNull TextView confirmTv,
      @NonNull TextView createTimeTv, @NonNull TextView endTimeTv,
      @NonNull TextView filterTypeLabelTv, @NonNull View filterTypeView,
      @NonNull TextView notSubmitTv, @NonNull TextView resetTv, @NonNull TextView startTimeTv,
      @NonNull TextView statusLabelTv, @NonNull View statusLabelView,
      @NonNull TextView submittedTv, @NonNull TextView timeDividerTv,
      @NonNull TextView timeLabelTv, @NonNull View timeLabelView) {
    this.rootView = rootView;
    this.auditTimeTv = auditTimeTv;
    this.canceledTv = canceledTv;
    this.confirmTv = confirmTv;
    this.createTimeTv = createTimeTv;
    this.endTimeTv = endTimeTv;
    this.filterTypeLabelTv = filterTypeLabelTv;
    this.filterTypeView = filterTypeView;
    this.notSubmitTv = notSubmitTv;
    this.resetTv = resetTv;
    this.startTimeTv = startTimeTv;
    this.statusLabelTv = statusLabelTv;
    this.statusLabelView = statusLabelView;
    this.submittedTv = submittedTv;
    this.timeDividerTv = timeDividerTv;
    this.timeLabelTv = timeLabelTv;
    this.timeLabelView = timeLabelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInOrderFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInOrderFilterDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The root is added to it below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_stock_in_order_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInOrderFilterDialogBinding bind(@NonNull View rootView) {
    // Holds the ID most recently searched for, so when a lookup breaks out of the labelled block
    // it still names the view that was not found.
    int id;
    missingId: {
      // Lookups run in alphabetical order of resource name and stop at the first miss. If
      // audit_time_tv exists but canceled_tv does not, the block is left with id equal to
      // R.id.canceled_tv and none of the later IDs are checked, so only one absent view is
      // reported per call.
      id = R.id.audit_time_tv;
      TextView auditTimeTv = (TextView) rootView.findViewById(id);
      if (auditTimeTv == null) {
        break missingId;
      }

      id = R.id.canceled_tv;
      TextView canceledTv = (TextView) rootView.findViewById(id);
      if (canceledTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = (TextView) rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = (TextView) rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = (TextView) rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.filter_type_label_tv;
      TextView filterTypeLabelTv = (TextView) rootView.findViewById(id);
      if (filterTypeLabelTv == null) {
        break missingId;
      }

      id = R.id.filter_type_view;
      View filterTypeView = rootView.findViewById(id);
      if (filterTypeView == null) {
        break missingId;
      }

      id = R.id.not_submit_tv;
      TextView notSubmitTv = (TextView) rootView.findViewById(id);
      if (notSubmitTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = (TextView) rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = (TextView) rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.status_label_tv;
      TextView statusLabelTv = (TextView) rootView.findViewById(id);
      if (statusLabelTv == null) {
        break missingId;
      }

      id = R.id.status_label_view;
      View statusLabelView = rootView.findViewById(id);
      if (statusLabelView == null) {
        break missingId;
      }

      id = R.id.submitted_tv;
      TextView submittedTv = (TextView) rootView.findViewById(id);
      if (submittedTv == null) {
        break missingId;
      }

      id = R.id.time_divider_tv;
      TextView timeDividerTv = (TextView) rootView.findViewById(id);
      if (timeDividerTv == null) {
        break missingId;
      }

      id = R.id.time_label_tv;
      TextView timeLabelTv = (TextView) rootView.findViewById(id);
      if (timeLabelTv == null) {
        break missingId;
      }

      id = R.id.time_label_view;
      View timeLabelView = rootView.findViewById(id);
      if (timeLabelView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after all sixteen
      // lookups have passed.
      return new PurchaseStockInOrderFilterDialogBinding((FrameLayout) rootView, auditTimeTv,
          canceledTv, confirmTv, createTimeTv, endTimeTv, filterTypeLabelTv, filterTypeView,
          notSubmitTv, resetTv, startTimeTv, statusLabelTv, statusLabelView, submittedTv,
          timeDividerTv, timeLabelTv, timeLabelView);
    }
    // getResourceName turns the integer ID into its package:type/entry name, giving a message such
    // as Missing required view with ID: followed by a name ending in id/canceled_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
