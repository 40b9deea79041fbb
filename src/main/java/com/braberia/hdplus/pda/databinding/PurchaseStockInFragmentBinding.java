/*
 * Wraps the purchase_stock_in_fragment layout in one object that holds a typed, non-null reference
 * to the root and to each of its eight views with an ID. Both inflate overloads end in bind, which
 * finds each view by ID beneath the given root and either returns a complete instance or throws.
 * The constructor is private and is reached only after every check passes, so no field is ever
 * null.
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
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class PurchaseStockInFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final TextView batchReceivingTv;

  @NonNull
  public final IconFontView filterIfv;

  @NonNull
  public final TextView newStockInOrderTv;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final RecyclerView stockInOrderRv;

  @NonNull
  public final TextView supplierTv;

  @NonNull
  public final TextView titleTv;

  private PurchaseStockInFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull TextView batchReceivingTv,
      @NonNull IconFontView filterIfv, @NonNull TextView newStockInOrderTv,
      @NonNull View splitLine1, @NonNull RecyclerView stockInOrderRv, @NonNull TextView supplierTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.batchReceivingTv = batchReceivingTv;
    this.filterIfv = filterIfv;
    this.newStockInOrderTv = newStockInOrderTv;
    this.splitLine1 = splitLine1;
    this.stockInOrderRv = stockInOrderRv;
    this.supplierTv = supplierTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, when given, only supplies LayoutParams for the root,
    // and when attachToParent is true the root is added below; with a null parent that addView
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.purchase_stock_in_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // When a lookup returns null, break missingId jumps past the return with id set to that
    // lookup's ID, which the throw below puts in its message.
    missingId: {
      id = R.id.back_ifv;
      // If a view with this ID is not an IconFontView, this line throws ClassCastException, not
      // the missing-view error.
      IconFontView backIfv = (IconFontView) rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.batch_receiving_tv;
      TextView batchReceivingTv = (TextView) rootView.findViewById(id);
      if (batchReceivingTv == null) {
        break missingId;
      }

      id = R.id.filter_ifv;
      IconFontView filterIfv = (IconFontView) rootView.findViewById(id);
      if (filterIfv == null) {
        break missingId;
      }

      id = R.id.new_stock_in_order_tv;
      TextView newStockInOrderTv = (TextView) rootView.findViewById(id);
      if (newStockInOrderTv == null) {
        break missingId;
      }

      id = R.id.split_line1;
      // This view is taken as a plain View with no cast, so any view type under split_line1 fits.
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.stock_in_order_rv;
      // The cast also accepts any RecyclerView subclass that has this ID.
      RecyclerView stockInOrderRv = (RecyclerView) rootView.findViewById(id);
      if (stockInOrderRv == null) {
        break missingId;
      }

      id = R.id.supplier_tv;
      TextView supplierTv = (TextView) rootView.findViewById(id);
      if (supplierTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without any ID check, and this throws ClassCastException if it is not a
      // ConstraintLayout.
      return new PurchaseStockInFragmentBinding((ConstraintLayout) rootView, backIfv,
          batchReceivingTv, filterIfv, newStockInOrderTv, splitLine1, stockInOrderRv, supplierTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
