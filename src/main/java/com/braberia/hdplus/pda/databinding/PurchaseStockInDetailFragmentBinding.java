/*
 * Wraps the purchase_stock_in_detail_fragment layout in one object that holds a typed, non-null
 * reference to the root and to each of its twelve views with an ID. Both inflate overloads end in
 * bind, and callers can also pass an existing view tree to bind directly. bind finds each view by
 * ID under the root. It then either builds the object through the private constructor or throws,
 * so a half-filled instance cannot exist. The fields are final and set once, so an instance stays
 * tied to the tree it was bound to.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class PurchaseStockInDetailFragmentBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot; it is the same view object that bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addGoodsLl;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final SwipeRecyclerView stockInOrderDetailRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountLabelTv;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final TextView totalTaxLabelTv;

  @NonNull
  public final TextView totalTaxTv;

  /**
   * The constructor is private, so bind is its only caller and every argument has already passed
   * its null check.
   */
  private PurchaseStockInDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addGoodsLl, @NonNull IconFontView backIfv,
      @NonNull ConstraintLayout bottomCl, @NonNull TextView confirmTv, @NonNull TextView saveTv,
      @NonNull View splitLine1, @NonNull SwipeRecyclerView stockInOrderDetailRv,
      @NonNull TextView titleTv, @NonNull TextView totalAmountLabelTv, @NonNull TextView totalAmountTv,
      @NonNull TextView totalTaxLabelTv, @NonNull TextView totalTaxTv) {
    this.rootView = rootView;
    this.addGoodsLl = addGoodsLl;
    this.backIfv = backIfv;
    this.bottomCl = bottomCl;
    this.confirmTv = confirmTv;
    this.saveTv = saveTv;
    this.splitLine1 = splitLine1;
    this.stockInOrderDetailRv = stockInOrderDetailRv;
    this.titleTv = titleTv;
    this.totalAmountLabelTv = totalAmountLabelTv;
    this.totalAmountTv = totalAmountTv;
    this.totalTaxLabelTv = totalTaxLabelTv;
    this.totalTaxTv = totalTaxTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot turn the root's layout_ attributes into
    // LayoutParams, and the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is passed only so the root gets LayoutParams
    // of the parent's type, and this way the inflater returns the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.purchase_stock_in_detail_fragment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInDetailFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break missingId leaves this block with id still holding the ID that failed, skips the
    // return and reaches the throw below. For example, if back_ifv is absent, add_goods_ll passes
    // and id is R.id.back_ifv at the break.
    missingId: {
      id = R.id.add_goods_ll;
      // The cast throws ClassCastException if a view with this ID exists but is not a
      // LinearLayout; only a missing view reaches the missing-ID path.
      LinearLayout addGoodsLl = (LinearLayout) rootView.findViewById(id);
      if (addGoodsLl == null) {
        break missingId;
      }

      id = R.id.back_ifv;
      IconFontView backIfv = (IconFontView) rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = (ConstraintLayout) rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = (TextView) rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = (TextView) rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.stock_in_order_detail_rv;
      SwipeRecyclerView stockInOrderDetailRv = (SwipeRecyclerView) rootView.findViewById(id);
      if (stockInOrderDetailRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_amount_label_tv;
      TextView totalAmountLabelTv = (TextView) rootView.findViewById(id);
      if (totalAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = (TextView) rootView.findViewById(id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_tax_label_tv;
      TextView totalTaxLabelTv = (TextView) rootView.findViewById(id);
      if (totalTaxLabelTv == null) {
        break missingId;
      }

      id = R.id.total_tax_tv;
      TextView totalTaxTv = (TextView) rootView.findViewById(id);
      if (totalTaxTv == null) {
        break missingId;
      }

      // The root itself is cast with no ID check, and this throws ClassCastException if the top
      // view of the tree is not a ConstraintLayout.
      return new PurchaseStockInDetailFragmentBinding((ConstraintLayout) rootView, addGoodsLl,
          backIfv, bottomCl, confirmTv, saveTv, splitLine1, stockInOrderDetailRv, titleTv,
          totalAmountLabelTv, totalAmountTv, totalTaxLabelTv, totalTaxTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first failure, so views later in the sequence are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
