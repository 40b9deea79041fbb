/*
 * Wraps the inventory_batch_item_layout layout, exposing its root ConstraintLayout, three
 * TextViews and a RoundCornerProgressBar. Both inflate overloads end in bind, which looks up the
 * four views by ID in a fixed order and throws a NullPointerException naming the first absent one.
 * Each field is set once in the private constructor, so a returned instance never holds a null
 * view.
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
import com.braberia.hdplus.pda.pda.widget.roundCornerProgressBar.RoundCornerProgressBar;

public final class InventoryBatchItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inventoryBatchNameTv;

  @NonNull
  public final TextView memoTv;

  /**
   * findViewById infers its result type from this field's type, so a view found under num_pb that
   * is not a RoundCornerProgressBar throws ClassCastException rather than reading as missing.
   */
  @NonNull
  public final RoundCornerProgressBar numPb;

  @NonNull
  public final TextView numTv;

  private InventoryBatchItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inventoryBatchNameTv, @NonNull TextView memoTv,
      @NonNull RoundCornerProgressBar numPb, @NonNull TextView numTv) {
    this.rootView = rootView;
    this.inventoryBatchNameTv = inventoryBatchNameTv;
    this.memoTv = memoTv;
    this.numPb = numPb;
    this.numTv = numTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryBatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryBatchItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; adding happens below so bind always gets the
    // layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.inventory_batch_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryBatchItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checked in this order; if memo_tv and num_tv were both missing, only memo_tv would appear
      // in the error.
      id = R.id.inventory_batch_name_tv;
      TextView inventoryBatchNameTv = rootView.findViewById(id);
      if (inventoryBatchNameTv == null) {
        break missingId;
      }

      id = R.id.memo_tv;
      TextView memoTv = rootView.findViewById(id);
      if (memoTv == null) {
        break missingId;
      }

      id = R.id.num_pb;
      RoundCornerProgressBar numPb = rootView.findViewById(id);
      if (numPb == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      return new InventoryBatchItemLayoutBinding((ConstraintLayout) rootView, inventoryBatchNameTv,
          memoTv, numPb, numTv);
    }
    // id still holds the ID that broke out of the block, and its resource name is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
