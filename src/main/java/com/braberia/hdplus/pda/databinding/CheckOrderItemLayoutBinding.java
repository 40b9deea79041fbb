/*
 * Wraps an inflated check order list item so its seven text views can be reached as typed fields,
 * with the root kept as a ConstraintLayout. Both inflate overloads end in bind, and a caller that
 * already holds an inflated view can call bind directly. bind looks up each child by id in a fixed
 * order and builds the object only when all seven are found. If one is absent, it throws and names
 * the first missing id.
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

public final class CheckOrderItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once by the private constructor, and only bind calls that
   * constructor after checking every view for null, so no field is null once an instance exists.
   */
  @NonNull
  public final TextView checkOrderStatusTv;

  @NonNull
  public final TextView itemNumLabelTv;

  @NonNull
  public final TextView itemNumTv;

  @NonNull
  public final TextView planNameTv;

  @NonNull
  public final TextView planTimeLabelTv;

  @NonNull
  public final TextView planTimeTv;

  @NonNull
  public final TextView planTypeTv;

  /**
   * Private, so bind is the only way to create an instance; the parameter order must match the
   * argument order of the call at the end of bind.
   */
  private CheckOrderItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkOrderStatusTv, @NonNull TextView itemNumLabelTv,
      @NonNull TextView itemNumTv, @NonNull TextView planNameTv, @NonNull TextView planTimeLabelTv,
      @NonNull TextView planTimeTv, @NonNull TextView planTypeTv) {
    this.rootView = rootView;
    this.checkOrderStatusTv = checkOrderStatusTv;
    this.itemNumLabelTv = itemNumLabelTv;
    this.itemNumTv = itemNumTv;
    this.planNameTv = planNameTv;
    this.planTimeLabelTv = planTimeLabelTv;
    this.planTimeTv = planTimeTv;
    this.planTypeTv = planTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOrderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attaching stays false here so that
    // inflate returns the item root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.check_order_item_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOrderItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block before the constructor call. For example, if the
    // first three views are found and plan_name_tv is not, id still holds R.id.plan_name_tv when
    // the break runs, and the three later ids are never searched.
    missingId: {
      id = R.id.check_order_status_tv;
      TextView checkOrderStatusTv = (TextView) rootView.findViewById(id);
      if (checkOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.item_num_label_tv;
      TextView itemNumLabelTv = (TextView) rootView.findViewById(id);
      if (itemNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_num_tv;
      TextView itemNumTv = (TextView) rootView.findViewById(id);
      if (itemNumTv == null) {
        break missingId;
      }

      id = R.id.plan_name_tv;
      TextView planNameTv = (TextView) rootView.findViewById(id);
      if (planNameTv == null) {
        break missingId;
      }

      id = R.id.plan_time_label_tv;
      TextView planTimeLabelTv = (TextView) rootView.findViewById(id);
      if (planTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.plan_time_tv;
      TextView planTimeTv = (TextView) rootView.findViewById(id);
      if (planTimeTv == null) {
        break missingId;
      }

      id = R.id.plan_type_tv;
      TextView planTypeTv = (TextView) rootView.findViewById(id);
      if (planTypeTv == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new CheckOrderItemLayoutBinding((ConstraintLayout) rootView, checkOrderStatusTv,
          itemNumLabelTv, itemNumTv, planNameTv, planTimeLabelTv, planTimeTv, planTypeTv);
    }
    // Reached only through a break. The numeric id is turned into its full resource name so that
    // the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
