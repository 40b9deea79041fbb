/*
 * Binds the inventory_query_item_adapter layout: a ConstraintLayout root holding three TextViews
 * that bind looks up in order and stores in final fields. The inflate overloads create the tree
 * and pass its root to bind, and a missing child ends binding with a NullPointerException.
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
 * A view binding that gives access to the views of the <code>inventory_query_item_adapter</code> layout.
 */
public final class InventoryQueryItemAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields are set only from bind after a successful lookup, so none is null.
   */
  @NonNull
  public final TextView inventoryAmountTv;

  @NonNull
  public final TextView inventoryNumTv;

  @NonNull
  public final TextView itemNameTv;

  private InventoryQueryItemAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inventoryAmountTv, @NonNull TextView inventoryNumTv,
      @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.inventoryAmountTv = inventoryAmountTv;
    this.inventoryNumTv = inventoryNumTv;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryQueryItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryQueryItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the item's own top view even when a parent is
    // given; the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.inventory_query_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryQueryItemAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If, say, inventory_num_tv is absent, the first lookup passes, id becomes
    // R.id.inventory_num_tv, and the break jumps to the throw carrying that id.
    missingId: {
      id = R.id.inventory_amount_tv;
      TextView inventoryAmountTv = rootView.findViewById(id);
      if (inventoryAmountTv == null) {
        break missingId;
      }

      id = R.id.inventory_num_tv;
      TextView inventoryNumTv = rootView.findViewById(id);
      if (inventoryNumTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new InventoryQueryItemAdapterBinding((ConstraintLayout) rootView, inventoryAmountTv,
          inventoryNumTv, itemNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
