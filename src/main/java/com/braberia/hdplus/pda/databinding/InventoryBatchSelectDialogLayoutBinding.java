/*
 * Wraps the inventory_batch_select_dialog_layout layout: a root ConstraintLayout holding cancel,
 * confirm and title TextViews and a RecyclerView. Both inflate overloads end in bind, which finds
 * the four views by ID and throws at the first one missing. The binding sets no adapter, layout
 * manager or click listeners; callers attach those through the public fields.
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

public final class InventoryBatchSelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  /**
   * Lookup gives only the view; it holds no adapter or data until a caller supplies them.
   */
  @NonNull
  public final RecyclerView inventoryBatchRv;

  @NonNull
  public final TextView titleTv;

  private InventoryBatchSelectDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv,
      @NonNull RecyclerView inventoryBatchRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.inventoryBatchRv = inventoryBatchRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryBatchSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryBatchSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; an explicit addView follows when
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.inventory_batch_select_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryBatchSelectDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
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

      id = R.id.inventory_batch_rv;
      RecyclerView inventoryBatchRv = rootView.findViewById(id);
      if (inventoryBatchRv == null) {
        break missingId;
      }

      // title_tv is also looked up in the photo header binding; sharing the ID causes no clash
      // because each search is limited to its own rootView.
      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new InventoryBatchSelectDialogLayoutBinding((ConstraintLayout) rootView, cancelTv,
          confirmTv, inventoryBatchRv, titleTv);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
