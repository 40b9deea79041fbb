/*
 * Holds typed references to the six text views of the pre_pick_order_status_filter_dialog_layout
 * layout under a ConstraintLayout root. Each inflate overload inflates that layout and sends the
 * root to bind, which resolves every child by ID before calling the private constructor. A view
 * that cannot be found makes bind throw a NullPointerException carrying the missing resource's
 * name instead of returning a partial binding.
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

public final class PrePickOrderStatusFilterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView notUpdatedTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updatedTv;

  private PrePickOrderStatusFilterDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTv, @NonNull TextView confirmTv, @NonNull TextView notUpdatedTv,
      @NonNull TextView resetTv, @NonNull TextView titleTv, @NonNull TextView updatedTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.confirmTv = confirmTv;
    this.notUpdatedTv = notUpdatedTv;
    this.resetTv = resetTv;
    this.titleTv = titleTv;
    this.updatedTv = updatedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePickOrderStatusFilterDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePickOrderStatusFilterDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pre_pick_order_status_filter_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePickOrderStatusFilterDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run all_tv, confirm_tv, not_updated_tv, reset_tv, title_tv, updated_tv. findViewById
    // searches only within rootView, so IDs such as title_tv or confirm_tv that other layouts also
    // use resolve to this layout's own views.
    missingId: {
      id = R.id.all_tv;
      TextView allTv = rootView.findViewById(id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.not_updated_tv;
      TextView notUpdatedTv = rootView.findViewById(id);
      if (notUpdatedTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.updated_tv;
      TextView updatedTv = rootView.findViewById(id);
      if (updatedTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PrePickOrderStatusFilterDialogLayoutBinding((ConstraintLayout) rootView, allTv,
          confirmTv, notUpdatedTv, resetTv, titleTv, updatedTv);
    }
    // For example, if reset_tv is absent, id still holds R.id.reset_tv and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
