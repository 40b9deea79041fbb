/*
 * Gives typed access to the search-header layout. Either inflate overload loads
 * R.layout.purchase_stock_in_order_detail_search_header and hands the result to bind, which finds
 * the EditText and returns a holder whose fields never change afterwards. If the EditText is
 * absent, bind throws a NullPointerException naming the resource ID rather than returning a partly
 * filled holder.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class PurchaseStockInOrderDetailSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText searchEt;

  /**
   * Refers to the same object as rootView, since bind casts the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout searchHeader;

  private PurchaseStockInOrderDetailSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchEt, @NonNull ConstraintLayout searchHeader) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.searchHeader = searchHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInOrderDetailSearchHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInOrderDetailSearchHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params from it; attaching is
    // left to the check below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_stock_in_order_detail_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInOrderDetailSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_et;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      ConstraintLayout searchHeader = (ConstraintLayout) rootView;

      return new PurchaseStockInOrderDetailSearchHeaderBinding((ConstraintLayout) rootView, searchEt,
          searchHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
