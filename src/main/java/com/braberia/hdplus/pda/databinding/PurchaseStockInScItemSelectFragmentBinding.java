/*
 * Gives typed access to the item-select fragment layout: a ConstraintLayout root with six required
 * children, including an EditText, a RecyclerView, a LinearLayout and an IconFontView. Both
 * inflate overloads load R.layout.purchase_stock_in_sc_item_select_fragment and pass the result to
 * bind. bind resolves the children in order and either builds the holder or throws a
 * NullPointerException naming the first absent ID.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class PurchaseStockInScItemSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final LinearLayout filterLl;

  /**
   * Typed as RecyclerView, so the cast in bind fails with ClassCastException if the layout puts
   * another view type under sc_item_rv.
   */
  @NonNull
  public final RecyclerView scItemRv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  private PurchaseStockInScItemSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull TextView categoryTv,
      @NonNull LinearLayout filterLl, @NonNull RecyclerView scItemRv, @NonNull EditText searchEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.categoryTv = categoryTv;
    this.filterLl = filterLl;
    this.scItemRv = scItemRv;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInScItemSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInScItemSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent adds the root below and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_stock_in_sc_item_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInScItemSelectFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so a break from the labelled block reports exactly that view.
    int id;
    missingId: {
      // Stops at the first miss. If back_ifv, category_tv and filter_ll are found but sc_item_rv
      // is not, id equals R.id.sc_item_rv when the block is left, and search_et and title_tv are
      // never checked.
      id = R.id.back_ifv;
      IconFontView backIfv = (IconFontView) rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = (TextView) rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = (LinearLayout) rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.sc_item_rv;
      RecyclerView scItemRv = (RecyclerView) rootView.findViewById(id);
      if (scItemRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new PurchaseStockInScItemSelectFragmentBinding((ConstraintLayout) rootView, backIfv,
          categoryTv, filterLl, scItemRv, searchEt, titleTv);
    }
    // getResourceName maps the ID to its package:type/entry form, so the message ends in a name
    // like id/sc_item_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
