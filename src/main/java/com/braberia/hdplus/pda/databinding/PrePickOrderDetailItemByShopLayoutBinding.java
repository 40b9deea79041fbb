/*
 * Holds typed references to one item row of a detail list: an item name, a choose icon, planned
 * and actual quantities each with a title text, and a divider. Either inflate overload inflates
 * the row and passes its root to bind. An adapter can instead call bind on a recycled row. bind
 * resolves the seven children in a fixed order and throws on the first one missing, so every field
 * of a built binding is non-null.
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

/**
 * 配货-按门店-配货单详情item
 */
public final class PrePickOrderDetailItemByShopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualNumTitleTv;

  @NonNull
  public final TextView actualNumTv;

  @NonNull
  public final IconFontView chooseIfv;

  @NonNull
  public final TextView planNumTitleTv;

  @NonNull
  public final TextView planNumTv;

  @NonNull
  public final TextView scItemNameTv;

  @NonNull
  public final View splitView;

  /**
   * Private, so bind is the only way in, and bind has checked every argument before calling it.
   */
  private PrePickOrderDetailItemByShopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualNumTitleTv, @NonNull TextView actualNumTv,
      @NonNull IconFontView chooseIfv, @NonNull TextView planNumTitleTv,
      @NonNull TextView planNumTv, @NonNull TextView scItemNameTv, @NonNull View splitView) {
    this.rootView = rootView;
    this.actualNumTitleTv = actualNumTitleTv;
    this.actualNumTv = actualNumTv;
    this.chooseIfv = chooseIfv;
    this.planNumTitleTv = planNumTitleTv;
    this.planNumTv = planNumTv;
    this.scItemNameTv = scItemNameTv;
    this.splitView = splitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePickOrderDetailItemByShopLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePickOrderDetailItemByShopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and handled below; parent, if present, shapes the row's layout
    // params.
    View root = inflater.inflate(R.layout.pre_pick_order_detail_item_by_shop_layout, parent, false);
    // Inside a RecyclerView this should be false, because the list adds rows itself. When true,
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePickOrderDetailItemByShopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id naming the view that
      // failed.
      id = R.id.actual_num_title_tv;
      TextView actualNumTitleTv = rootView.findViewById(R.id.actual_num_title_tv);
      if (actualNumTitleTv == null) {
        break missingId;
      }

      id = R.id.actual_num_tv;
      TextView actualNumTv = rootView.findViewById(R.id.actual_num_tv);
      if (actualNumTv == null) {
        break missingId;
      }

      id = R.id.choose_ifv;
      // The icon is typed as IconFontView, so a view with this id of another type throws
      // ClassCastException here.
      IconFontView chooseIfv = rootView.findViewById(R.id.choose_ifv);
      if (chooseIfv == null) {
        break missingId;
      }

      id = R.id.plan_num_title_tv;
      TextView planNumTitleTv = rootView.findViewById(R.id.plan_num_title_tv);
      if (planNumTitleTv == null) {
        break missingId;
      }

      id = R.id.plan_num_tv;
      TextView planNumTv = rootView.findViewById(R.id.plan_num_tv);
      if (planNumTv == null) {
        break missingId;
      }

      id = R.id.sc_item_name_tv;
      TextView scItemNameTv = rootView.findViewById(R.id.sc_item_name_tv);
      if (scItemNameTv == null) {
        break missingId;
      }

      // The divider is checked like the rest; a row layout lacking split_view cannot be bound.
      id = R.id.split_view;
      View splitView = rootView.findViewById(R.id.split_view);
      if (splitView == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout.
      return new PrePickOrderDetailItemByShopLayoutBinding((ConstraintLayout) rootView,
          actualNumTitleTv, actualNumTv, chooseIfv, planNumTitleTv, planNumTv, scItemNameTv,
          splitView);
    }
    // Example: if the first three views resolve but plan_num_title_tv does not, id is
    // R.id.plan_num_title_tv and the message ends with that resource name; the last three are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
