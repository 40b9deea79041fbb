/*
 * Wraps the history_stock_in_order_detail_photo_header layout, exposing its root ConstraintLayout,
 * a LinearLayout photoLl and a title TextView. Both inflate overloads end in bind, which finds the
 * two child views by ID and throws a NullPointerException naming the first one missing.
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

public final class HistoryStockInOrderDetailPhotoHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout photoLl;

  /**
   * Not looked up: bind fills it with the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout purchaseOrderHeader;

  @NonNull
  public final TextView titleTv;

  private HistoryStockInOrderDetailPhotoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout photoLl, @NonNull ConstraintLayout purchaseOrderHeader,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.photoLl = photoLl;
    this.purchaseOrderHeader = purchaseOrderHeader;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryStockInOrderDetailPhotoHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryStockInOrderDetailPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here; the view is added separately when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.history_stock_in_order_detail_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryStockInOrderDetailPhotoHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.photo_ll;
      LinearLayout photoLl = rootView.findViewById(id);
      if (photoLl == null) {
        break missingId;
      }

      // Plain cast with no null check; because it follows the photo_ll lookup, a missing photo_ll
      // is reported before a wrong root type can throw ClassCastException.
      ConstraintLayout purchaseOrderHeader = (ConstraintLayout) rootView;

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new HistoryStockInOrderDetailPhotoHeaderBinding((ConstraintLayout) rootView, photoLl,
          purchaseOrderHeader, titleTv);
    }
    // The failed ID is turned into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
