/*
 * Binds the four children of unit_select_dialog_layout, three TextViews and one RecyclerView,
 * under a ConstraintLayout root. Both inflate overloads end in bind, which checks cancel_tv,
 * confirm_tv, title_tv and unit_rv in that order. It throws, naming the first missing id, or
 * otherwise returns a binding whose fields are all set.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class UnitSelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The layout must declare a RecyclerView, or a subclass of it, for unit_rv; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView unitRv;

  private UnitSelectDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull TextView titleTv,
      @NonNull RecyclerView unitRv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.titleTv = titleTv;
    this.unitRv = unitRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept false so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.unit_select_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitSelectDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If only unit_rv is absent, the first three lookups succeed and id holds R.id.unit_rv at the
    // break.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit_rv;
      RecyclerView unitRv = rootView.findViewById(id);
      if (unitRv == null) {
        break missingId;
      }

      return new UnitSelectDialogLayoutBinding((ConstraintLayout) rootView, cancelTv, confirmTv,
          titleTv, unitRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
