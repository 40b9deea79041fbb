/*
 * Binds the purchase_order_select_fragment layout, whose root is a ConstraintLayout, to five typed
 * views. The views are two IconFontView buttons, a RecyclerView, an EditText and a title TextView.
 * inflate produces the tree and passes its root to bind. bind resolves all five by ID and
 * constructs the instance only if each lookup succeeds, otherwise it throws a NullPointerException
 * naming the missing ID.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class PurchaseOrderSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final IconFontView filterIfv;

  @NonNull
  public final RecyclerView purchaseOrderRv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  private PurchaseOrderSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull IconFontView filterIfv,
      @NonNull RecyclerView purchaseOrderRv, @NonNull EditText searchEt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.filterIfv = filterIfv;
    this.purchaseOrderRv = purchaseOrderRv;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseOrderSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseOrderSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the view is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_order_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseOrderSelectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go back_ifv, filter_ifv, purchase_order_rv, search_et, title_tv. id tracks the
    // current one so the error path can report it.
    missingId: {
      id = R.id.back_ifv;
      // The result is cast to IconFontView on assignment; a different view class under back_ifv
      // throws ClassCastException instead of failing the null check.
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.filter_ifv;
      IconFontView filterIfv = rootView.findViewById(id);
      if (filterIfv == null) {
        break missingId;
      }

      id = R.id.purchase_order_rv;
      RecyclerView purchaseOrderRv = rootView.findViewById(id);
      if (purchaseOrderRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new PurchaseOrderSelectFragmentBinding((ConstraintLayout) rootView, backIfv, filterIfv,
          purchaseOrderRv, searchEt, titleTv);
    }
    // For example, if search_et is missing, id equals R.id.search_et and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
