/*
 * Binds history_stock_in_order_detail_fragment, a ConstraintLayout root with eleven views found by
 * id. Among them are a SwipeRecyclerView, two ConstraintLayout groups, a plain View and six
 * TextViews. Both inflate overloads delegate to bind, which searches for each view in a fixed
 * order and either builds the binding with all eleven or throws a NullPointerException naming the
 * first id not found. The fields are final, so each binding stays tied to the single view tree
 * passed to bind.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class HistoryStockInOrderDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final ConstraintLayout cancelCl;

  @NonNull
  public final TextView cancelTv;

  /**
   * Typed as plain View, so any view carrying split_line1 satisfies the lookup.
   */
  @NonNull
  public final View splitLine1;

  /**
   * The list type comes from the com.yanzhenjie.recyclerview library. A view with this id but
   * another type would make the assignment in bind fail with ClassCastException rather than break
   * out.
   */
  @NonNull
  public final SwipeRecyclerView stockInOrderDetailRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView totalAmountLabelTv;

  @NonNull
  public final TextView totalAmountTv;

  @NonNull
  public final ConstraintLayout totalCl;

  @NonNull
  public final TextView totalNumLabelTv;

  @NonNull
  public final TextView totalNumTv;

  private HistoryStockInOrderDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull ConstraintLayout cancelCl,
      @NonNull TextView cancelTv, @NonNull View splitLine1,
      @NonNull SwipeRecyclerView stockInOrderDetailRv, @NonNull TextView titleTv,
      @NonNull TextView totalAmountLabelTv, @NonNull TextView totalAmountTv,
      @NonNull ConstraintLayout totalCl, @NonNull TextView totalNumLabelTv,
      @NonNull TextView totalNumTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.cancelCl = cancelCl;
    this.cancelTv = cancelTv;
    this.splitLine1 = splitLine1;
    this.stockInOrderDetailRv = stockInOrderDetailRv;
    this.titleTv = titleTv;
    this.totalAmountLabelTv = totalAmountLabelTv;
    this.totalAmountTv = totalAmountTv;
    this.totalCl = totalCl;
    this.totalNumLabelTv = totalNumLabelTv;
    this.totalNumTv = totalNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStockInOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStockInOrderDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the fragment's root rather than parent, which bind
    // requires, while a non-null parent still provides layout params. Attaching is done below only
    // if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.history_stock_in_order_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStockInOrderDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one breaks out to the error below.
    int id;
    // Lookups run in declaration order, back_ifv through total_num_tv, and stop at the first null.
    // For example, with both cancel_tv and total_cl missing, the block breaks at cancel_tv,
    // total_cl is never searched, and the error names cancel_tv.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.cancel_cl;
      ConstraintLayout cancelCl = rootView.findViewById(id);
      if (cancelCl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.stock_in_order_detail_rv;
      SwipeRecyclerView stockInOrderDetailRv = rootView.findViewById(id);
      if (stockInOrderDetailRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.total_amount_label_tv;
      TextView totalAmountLabelTv = rootView.findViewById(id);
      if (totalAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      TextView totalAmountTv = rootView.findViewById(id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_cl;
      ConstraintLayout totalCl = rootView.findViewById(id);
      if (totalCl == null) {
        break missingId;
      }

      id = R.id.total_num_label_tv;
      TextView totalNumLabelTv = rootView.findViewById(id);
      if (totalNumLabelTv == null) {
        break missingId;
      }

      id = R.id.total_num_tv;
      TextView totalNumTv = rootView.findViewById(id);
      if (totalNumTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, and the cast still requires the root itself
      // to be a ConstraintLayout.
      return new HistoryStockInOrderDetailFragmentBinding((ConstraintLayout) rootView, backIfv,
          cancelCl, cancelTv, splitLine1, stockInOrderDetailRv, titleTv, totalAmountLabelTv,
          totalAmountTv, totalCl, totalNumLabelTv, totalNumTv);
    }
    // getResourceName yields the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
