/*
 * Binds the distribution_by_shop_detail_list_fragment_layout resource to typed references for
 * fifteen of its child views plus the ConstraintLayout root. Both inflate overloads end in bind,
 * which looks each child up by resource id in a fixed order. It either builds the instance with
 * one constructor call or throws on the first id that finds no view. The fields are final and set
 * only by the constructor, so an instance stays tied to the one view tree it was built from.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class DistributionByShopDetailListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is filled from a lookup in bind that has already passed its null check, so
   * none of them is null on a built instance.
   */
  @NonNull
  public final TextView addScItemTv;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final IconFontView filterIfv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final RecyclerView orderDetailRv;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final EditText searchEt;

  /**
   * Typed as plain View, so any view class under split_line1 or split_line2 is accepted without a
   * cast failure.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final TextView stockOutTv;

  @NonNull
  public final ImageView tenantIv;

  @NonNull
  public final TextView tenantNameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only path that builds an instance.
   */
  private DistributionByShopDetailListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addScItemTv, @NonNull IconFontView backIfv, @NonNull LinearLayout bottomLl,
      @NonNull TextView categoryTv, @NonNull IconFontView filterIfv, @NonNull LinearLayout filterLl,
      @NonNull RecyclerView orderDetailRv, @NonNull TextView saveTv, @NonNull EditText searchEt,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull TextView stockOutTv,
      @NonNull ImageView tenantIv, @NonNull TextView tenantNameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addScItemTv = addScItemTv;
    this.backIfv = backIfv;
    this.bottomLl = bottomLl;
    this.categoryTv = categoryTv;
    this.filterIfv = filterIfv;
    this.filterLl = filterLl;
    this.orderDetailRv = orderDetailRv;
    this.saveTv = saveTv;
    this.searchEt = searchEt;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.stockOutTv = stockOutTv;
    this.tenantIv = tenantIv;
    this.tenantNameTv = tenantNameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByShopDetailListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByShopDetailListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params; attaching stays
    // false so inflate returns the layout's own root, which bind needs, rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.distribution_by_shop_detail_list_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionByShopDetailListFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; since id is
    // reassigned just before each lookup, after the block it holds the id of the first view that
    // was not found.
    missingId: {
      id = R.id.add_sc_item_tv;
      // The result is cast to the local's type on assignment, so a view under this id with an
      // incompatible class throws ClassCastException here instead of counting as absent.
      TextView addScItemTv = rootView.findViewById(id);
      if (addScItemTv == null) {
        break missingId;
      }

      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.filter_ifv;
      IconFontView filterIfv = rootView.findViewById(id);
      if (filterIfv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.order_detail_rv;
      RecyclerView orderDetailRv = rootView.findViewById(id);
      if (orderDetailRv == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = rootView.findViewById(id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line2;
      View splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.stock_out_tv;
      TextView stockOutTv = rootView.findViewById(id);
      if (stockOutTv == null) {
        break missingId;
      }

      id = R.id.tenant_iv;
      ImageView tenantIv = rootView.findViewById(id);
      if (tenantIv == null) {
        break missingId;
      }

      id = R.id.tenant_name_tv;
      TextView tenantNameTv = rootView.findViewById(id);
      if (tenantNameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the layout's root must be a
      // ConstraintLayout for the cast to succeed.
      return new DistributionByShopDetailListFragmentLayoutBinding((ConstraintLayout) rootView,
          addScItemTv, backIfv, bottomLl, categoryTv, filterIfv, filterLl, orderDetailRv, saveTv,
          searchEt, splitLine1, splitLine2, stockOutTv, tenantIv, tenantNameTv, titleTv);
    }
    // Example: if search_et is found but split_line1 is not, the block breaks with id equal to
    // R.id.split_line1. The message then ends with that resource's package:type/entry name, and
    // split_line2 and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
