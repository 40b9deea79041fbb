/*
 * Wraps a list row with a ConstraintLayout root and exposes five TextViews and one divider-style
 * View as final fields. Both inflate overloads lead to bind. bind looks up the six ids in order
 * and either builds the instance or throws, naming the first id that is missing.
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

public final class DistributionByScItemItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auditTimeTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView planNumTv;

  @NonNull
  public final TextView pluBarcodeTv;

  @NonNull
  public final TextView scItemNameTv;

  /**
   * Declared as plain View, so any view class under split_view is accepted.
   */
  @NonNull
  public final View splitView;

  /**
   * Five of the six parameters are TextView, so the argument order must match the fields exactly;
   * a swap would compile and show values in the wrong place.
   */
  private DistributionByScItemItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auditTimeTv, @NonNull TextView numTv, @NonNull TextView planNumTv,
      @NonNull TextView pluBarcodeTv, @NonNull TextView scItemNameTv, @NonNull View splitView) {
    this.rootView = rootView;
    this.auditTimeTv = auditTimeTv;
    this.numTv = numTv;
    this.planNumTv = planNumTv;
    this.pluBarcodeTv = pluBarcodeTv;
    this.scItemNameTv = scItemNameTv;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByScItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByScItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root gets layout params for parent's type and inflate returns
    // the root itself.
    View root = inflater.inflate(R.layout.distribution_by_sc_item_item_layout, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view tree containing the six ids can be bound this way, not only one just inflated here.
   */
  @NonNull
  public static DistributionByScItemItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if plan_num_tv is
    // missing, the lookups for plu_barcode_tv, sc_item_name_tv and split_view never run.
    missingId: {
      id = R.id.audit_time_tv;
      TextView auditTimeTv = rootView.findViewById(id);
      if (auditTimeTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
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

      id = R.id.sc_item_name_tv;
      TextView scItemNameTv = rootView.findViewById(id);
      if (scItemNameTv == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = rootView.findViewById(id);
      if (splitView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root other than a ConstraintLayout fails
      // this cast.
      return new DistributionByScItemItemLayoutBinding((ConstraintLayout) rootView, auditTimeTv,
          numTv, planNumTv, pluBarcodeTv, scItemNameTv, splitView);
    }
    // id was last set to the failing lookup's id, so the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
