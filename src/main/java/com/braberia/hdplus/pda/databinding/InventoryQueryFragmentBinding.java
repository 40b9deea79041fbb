/*
 * Wraps the inventory_query_fragment layout's root ConstraintLayout and twenty-two of its child
 * views in final fields, so callers reach them without their own lookups. Either inflate overload
 * creates the view tree and hands its root to bind. bind finds each child by id in alphabetical id
 * order and builds the object only once all are found, otherwise throwing a NullPointerException.
 * getRoot returns the same root that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

/**
 * A view binding that gives access to the views of the <code>inventory_query_fragment</code> layout.
 */
public final class InventoryQueryFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found for the matching R.id entry. The private
   * constructor is called only after every lookup returned non-null, so none of these fields is
   * null.
   */
  @NonNull
  public final IconFontView amountExpandDownIfv;

  @NonNull
  public final IconFontView amountExpandUpIfv;

  @NonNull
  public final TextView amountHeaderTv;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final LinearLayout categorySelectLl;

  @NonNull
  public final TextView categorySelectTv;

  @NonNull
  public final IconFontView excludeZeroIfv;

  @NonNull
  public final LinearLayout excludeZeroLl;

  @NonNull
  public final ConstraintLayout headingCl;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final IconFontView numExpandDownIfv;

  @NonNull
  public final IconFontView numExpandUpIfv;

  @NonNull
  public final TextView numHeaderTv;

  @NonNull
  public final TextView selectItemTv;

  @NonNull
  public final LinearLayout shopSelectLl;

  @NonNull
  public final TextView shopSelectTv;

  @NonNull
  public final TextView sumAmountTv;

  @NonNull
  public final LinearLayout sumLl;

  @NonNull
  public final TextView sumNumTv;

  /**
   * Typed as ShadowLayout, so the view under sum_sl must be that class, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout sumSl;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  /**
   * Only stores references; bind is the sole caller and does all checks first.
   */
  private InventoryQueryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView amountExpandDownIfv, @NonNull IconFontView amountExpandUpIfv,
      @NonNull TextView amountHeaderTv, @NonNull IconFontView backIfv,
      @NonNull LinearLayout categorySelectLl, @NonNull TextView categorySelectTv,
      @NonNull IconFontView excludeZeroIfv, @NonNull LinearLayout excludeZeroLl,
      @NonNull ConstraintLayout headingCl, @NonNull RecyclerView itemRv,
      @NonNull IconFontView numExpandDownIfv, @NonNull IconFontView numExpandUpIfv,
      @NonNull TextView numHeaderTv, @NonNull TextView selectItemTv,
      @NonNull LinearLayout shopSelectLl, @NonNull TextView shopSelectTv,
      @NonNull TextView sumAmountTv, @NonNull LinearLayout sumLl, @NonNull TextView sumNumTv,
      @NonNull ShadowLayout sumSl, @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.amountExpandDownIfv = amountExpandDownIfv;
    this.amountExpandUpIfv = amountExpandUpIfv;
    this.amountHeaderTv = amountHeaderTv;
    this.backIfv = backIfv;
    this.categorySelectLl = categorySelectLl;
    this.categorySelectTv = categorySelectTv;
    this.excludeZeroIfv = excludeZeroIfv;
    this.excludeZeroLl = excludeZeroLl;
    this.headingCl = headingCl;
    this.itemRv = itemRv;
    this.numExpandDownIfv = numExpandDownIfv;
    this.numExpandUpIfv = numExpandUpIfv;
    this.numHeaderTv = numHeaderTv;
    this.selectItemTv = selectItemTv;
    this.shopSelectLl = shopSelectLl;
    this.shopSelectTv = shopSelectTv;
    this.sumAmountTv = sumAmountTv;
    this.sumLl = sumLl;
    this.sumNumTv = sumNumTv;
    this.sumSl = sumSl;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
  }

  /**
   * Returns the view that bind received, typed as ConstraintLayout to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static InventoryQueryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent makes parent.addView throw a
   * NullPointerException.
   */
  @NonNull
  public static InventoryQueryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so the root is built with that parent's layout params.
    // Attach is false so the call returns the inflated root, not the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.inventory_query_fragment, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root as the layout's own top view for bind.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Its generic result is cast to each local's
   * declared class, so a view of another class under an id throws ClassCastException.
   */
  @NonNull
  public static InventoryQueryFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the lookup that failed. Example: if only item_rv is missing, the first nine lookups
    // pass, id is R.id.item_rv, and the message ends with that id's resource name.
    missingId: {
      id = R.id.amount_expand_down_ifv;
      IconFontView amountExpandDownIfv = rootView.findViewById(id);
      if (amountExpandDownIfv == null) {
        break missingId;
      }

      id = R.id.amount_expand_up_ifv;
      IconFontView amountExpandUpIfv = rootView.findViewById(id);
      if (amountExpandUpIfv == null) {
        break missingId;
      }

      id = R.id.amount_header_tv;
      TextView amountHeaderTv = rootView.findViewById(id);
      if (amountHeaderTv == null) {
        break missingId;
      }

      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.category_select_ll;
      LinearLayout categorySelectLl = rootView.findViewById(id);
      if (categorySelectLl == null) {
        break missingId;
      }

      id = R.id.category_select_tv;
      TextView categorySelectTv = rootView.findViewById(id);
      if (categorySelectTv == null) {
        break missingId;
      }

      id = R.id.exclude_zero_ifv;
      IconFontView excludeZeroIfv = rootView.findViewById(id);
      if (excludeZeroIfv == null) {
        break missingId;
      }

      id = R.id.exclude_zero_ll;
      LinearLayout excludeZeroLl = rootView.findViewById(id);
      if (excludeZeroLl == null) {
        break missingId;
      }

      id = R.id.heading_cl;
      ConstraintLayout headingCl = rootView.findViewById(id);
      if (headingCl == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = rootView.findViewById(id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.num_expand_down_ifv;
      IconFontView numExpandDownIfv = rootView.findViewById(id);
      if (numExpandDownIfv == null) {
        break missingId;
      }

      id = R.id.num_expand_up_ifv;
      IconFontView numExpandUpIfv = rootView.findViewById(id);
      if (numExpandUpIfv == null) {
        break missingId;
      }

      id = R.id.num_header_tv;
      TextView numHeaderTv = rootView.findViewById(id);
      if (numHeaderTv == null) {
        break missingId;
      }

      id = R.id.select_item_tv;
      TextView selectItemTv = rootView.findViewById(id);
      if (selectItemTv == null) {
        break missingId;
      }

      id = R.id.shop_select_ll;
      LinearLayout shopSelectLl = rootView.findViewById(id);
      if (shopSelectLl == null) {
        break missingId;
      }

      id = R.id.shop_select_tv;
      TextView shopSelectTv = rootView.findViewById(id);
      if (shopSelectTv == null) {
        break missingId;
      }

      id = R.id.sum_amount_tv;
      TextView sumAmountTv = rootView.findViewById(id);
      if (sumAmountTv == null) {
        break missingId;
      }

      id = R.id.sum_ll;
      LinearLayout sumLl = rootView.findViewById(id);
      if (sumLl == null) {
        break missingId;
      }

      id = R.id.sum_num_tv;
      TextView sumNumTv = rootView.findViewById(id);
      if (sumNumTv == null) {
        break missingId;
      }

      id = R.id.sum_sl;
      ShadowLayout sumSl = rootView.findViewById(id);
      if (sumSl == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a layout whose top view is another class fails
      // here with a ClassCastException even when every child was found.
      return new InventoryQueryFragmentBinding((ConstraintLayout) rootView, amountExpandDownIfv,
          amountExpandUpIfv, amountHeaderTv, backIfv, categorySelectLl, categorySelectTv,
          excludeZeroIfv, excludeZeroLl, headingCl, itemRv, numExpandDownIfv, numExpandUpIfv,
          numHeaderTv, selectItemTv, shopSelectLl, shopSelectTv, sumAmountTv, sumLl, sumNumTv,
          sumSl, titleCl, titleTv);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
