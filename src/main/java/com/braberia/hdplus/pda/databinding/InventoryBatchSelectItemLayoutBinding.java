/*
 * Wraps the inventory_batch_select_item_layout layout, exposing its root ConstraintLayout, four
 * TextViews and an IconFontView. Both inflate overloads end in bind, which searches the root for
 * each ID in a fixed order and throws a NullPointerException naming the first view it cannot find.
 * Fields are assigned once in the private constructor, which only bind calls after every lookup
 * has returned a view.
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
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class InventoryBatchSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView inventoryBatchCodeTv;

  /**
   * Sits beside numTv in the layout's field set as its caption; both are plain TextViews found by
   * ID.
   */
  @NonNull
  public final TextView numTitleTv;

  @NonNull
  public final TextView numTv;

  /**
   * Typed as IconFontView, so findViewById casts to it; a view under select_ifv of another class
   * throws ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public final IconFontView selectIfv;

  private InventoryBatchSelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView inventoryBatchCodeTv,
      @NonNull TextView numTitleTv, @NonNull TextView numTv, @NonNull IconFontView selectIfv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.inventoryBatchCodeTv = inventoryBatchCodeTv;
    this.numTitleTv = numTitleTv;
    this.numTv = numTv;
    this.selectIfv = selectIfv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryBatchSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryBatchSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is done by hand afterwards; attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.inventory_batch_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryBatchSelectItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Order matters only for reporting: the first null stops the search, and later IDs go
      // unchecked.
      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.inventory_batch_code_tv;
      TextView inventoryBatchCodeTv = rootView.findViewById(id);
      if (inventoryBatchCodeTv == null) {
        break missingId;
      }

      id = R.id.num_title_tv;
      TextView numTitleTv = rootView.findViewById(id);
      if (numTitleTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.select_ifv;
      IconFontView selectIfv = rootView.findViewById(id);
      if (selectIfv == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new InventoryBatchSelectItemLayoutBinding((ConstraintLayout) rootView, amountTv,
          inventoryBatchCodeTv, numTitleTv, numTv, selectIfv);
    }
    // id holds the ID that failed, named in the message through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
