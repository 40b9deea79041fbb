/*
 * Binds the purchase_order_filter_dialog layout, whose root must be a FrameLayout, to sixteen
 * typed view fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child in a fixed order and builds the instance through the private constructor
 * only when all sixteen are found. Otherwise it throws a NullPointerException naming the first
 * missing ID. Instances keep final, non-null references, and getRoot returns the FrameLayout for
 * the dialog to display.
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

public final class PurchaseOrderFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView auditTimeTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView filterTypeLabelTv;

  /**
   * Typed as View, so the lookup in bind accepts any widget class under this ID, unlike the
   * TextView fields, which need a TextView there.
   */
  @NonNull
  public final View filterTypeView;

  @NonNull
  public final View logisticsStatusLabelView;

  @NonNull
  public final TextView logisticsStatusTv;

  @NonNull
  public final TextView partiallyReceivedTv;

  @NonNull
  public final TextView receivedTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView timeDividerTv;

  @NonNull
  public final TextView timeLabelTv;

  @NonNull
  public final View timeLabelView;

  @NonNull
  public final TextView unreceivedTv;

  /**
   * Arguments are positional and many share the TextView type, so swapping two of them still
   * compiles but leaves fields pointing at the wrong views; bind must pass them in this exact
   * order.
   */
  private PurchaseOrderFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView auditTimeTv, @NonNull TextView confirmTv, @NonNull TextView createTimeTv,
      @NonNull TextView endTimeTv, @NonNull TextView filterTypeLabelTv,
      @NonNull View filterTypeView, @NonNull View logisticsStatusLabelView,
      @NonNull TextView logisticsStatusTv, @NonNull TextView partiallyReceivedTv,
      @NonNull TextView receivedTv, @NonNull TextView resetTv, @NonNull TextView startTimeTv,
      @NonNull TextView timeDividerTv, @NonNull TextView timeLabelTv, @NonNull View timeLabelView,
      @NonNull TextView unreceivedTv) {
    this.rootView = rootView;
    this.auditTimeTv = auditTimeTv;
    this.confirmTv = confirmTv;
    this.createTimeTv = createTimeTv;
    this.endTimeTv = endTimeTv;
    this.filterTypeLabelTv = filterTypeLabelTv;
    this.filterTypeView = filterTypeView;
    this.logisticsStatusLabelView = logisticsStatusLabelView;
    this.logisticsStatusTv = logisticsStatusTv;
    this.partiallyReceivedTv = partiallyReceivedTv;
    this.receivedTv = receivedTv;
    this.resetTv = resetTv;
    this.startTimeTv = startTimeTv;
    this.timeDividerTv = timeDividerTv;
    this.timeLabelTv = timeLabelTv;
    this.timeLabelView = timeLabelView;
    this.unreceivedTv = unreceivedTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes have no parent to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(R.layout.purchase_order_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found.
    missingId: {
      id = R.id.audit_time_tv;
      // findViewById is generic, so assigning to TextView casts the result; a view of another
      // class under this ID throws ClassCastException instead of a null.
      TextView auditTimeTv = rootView.findViewById(id);
      if (auditTimeTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = rootView.findViewById(id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.filter_type_label_tv;
      TextView filterTypeLabelTv = rootView.findViewById(id);
      if (filterTypeLabelTv == null) {
        break missingId;
      }

      // filter_type_view, logistics_status_label_view and time_label_view are bound as plain View,
      // so only their presence is checked, not their class.
      id = R.id.filter_type_view;
      View filterTypeView = rootView.findViewById(id);
      if (filterTypeView == null) {
        break missingId;
      }

      id = R.id.logistics_status_label_view;
      View logisticsStatusLabelView = rootView.findViewById(id);
      if (logisticsStatusLabelView == null) {
        break missingId;
      }

      id = R.id.logistics_status_tv;
      TextView logisticsStatusTv = rootView.findViewById(id);
      if (logisticsStatusTv == null) {
        break missingId;
      }

      id = R.id.partially_received_tv;
      TextView partiallyReceivedTv = rootView.findViewById(id);
      if (partiallyReceivedTv == null) {
        break missingId;
      }

      id = R.id.received_tv;
      TextView receivedTv = rootView.findViewById(id);
      if (receivedTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.time_divider_tv;
      TextView timeDividerTv = rootView.findViewById(id);
      if (timeDividerTv == null) {
        break missingId;
      }

      id = R.id.time_label_tv;
      TextView timeLabelTv = rootView.findViewById(id);
      if (timeLabelTv == null) {
        break missingId;
      }

      id = R.id.time_label_view;
      View timeLabelView = rootView.findViewById(id);
      if (timeLabelView == null) {
        break missingId;
      }

      id = R.id.unreceived_tv;
      TextView unreceivedTv = rootView.findViewById(id);
      if (unreceivedTv == null) {
        break missingId;
      }

      // The root view must be a FrameLayout; a different root type throws ClassCastException here.
      return new PurchaseOrderFilterDialogBinding((FrameLayout) rootView, auditTimeTv, confirmTv,
          createTimeTv, endTimeTv, filterTypeLabelTv, filterTypeView, logisticsStatusLabelView,
          logisticsStatusTv, partiallyReceivedTv, receivedTv, resetTv, startTimeTv, timeDividerTv,
          timeLabelTv, timeLabelView, unreceivedTv);
    }
    // For example, if start_time_tv is missing while the eleven IDs before it were found, id holds
    // R.id.start_time_tv and the exception text ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
