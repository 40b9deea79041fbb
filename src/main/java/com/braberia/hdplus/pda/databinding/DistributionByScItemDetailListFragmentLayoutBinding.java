/*
 * Wraps a screen layout with a ConstraintLayout root and exposes fourteen child views as final
 * fields. These are layout containers, icon views, text views, an image, a search EditText, a
 * RecyclerView and two plain Views. The inflate overloads lead to bind, which looks up each id in
 * a fixed order and either builds the instance or throws with the name of the first missing id.
 * The binding only finds these views; it sets no text, listeners or adapters on them.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class DistributionByScItemDetailListFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addTenantLl;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final IconFontView filterIfv;

  /**
   * Typed as FrameLayout in this binding, while the screen in
   * DistributionByScItemFragmentLayoutBinding types its filter_ll as LinearLayout; each binding
   * casts to its own type.
   */
  @NonNull
  public final FrameLayout filterLl;

  @NonNull
  public final RecyclerView orderDetailRv;

  @NonNull
  public final TextView pluBarcodeTv;

  @NonNull
  public final ImageView scItemIv;

  @NonNull
  public final TextView scItemNameTv;

  @NonNull
  public final EditText searchEt;

  /**
   * Declared as plain View, so whatever view type sits under this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final TextView titleTv;

  /**
   * The argument order matches bind's lookup order. Several parameters share a type, such as two
   * LinearLayouts, two IconFontViews and two Views, so a swap among them would compile unnoticed.
   */
  private DistributionByScItemDetailListFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addTenantLl, @NonNull IconFontView backIfv,
      @NonNull LinearLayout bottomLl, @NonNull TextView confirmTv, @NonNull IconFontView filterIfv,
      @NonNull FrameLayout filterLl, @NonNull RecyclerView orderDetailRv,
      @NonNull TextView pluBarcodeTv, @NonNull ImageView scItemIv, @NonNull TextView scItemNameTv,
      @NonNull EditText searchEt, @NonNull View splitLine1, @NonNull View splitLine2,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addTenantLl = addTenantLl;
    this.backIfv = backIfv;
    this.bottomLl = bottomLl;
    this.confirmTv = confirmTv;
    this.filterIfv = filterIfv;
    this.filterLl = filterLl;
    this.orderDetailRv = orderDetailRv;
    this.pluBarcodeTv = pluBarcodeTv;
    this.scItemIv = scItemIv;
    this.scItemNameTv = scItemNameTv;
    this.searchEt = searchEt;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByScItemDetailListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByScItemDetailListFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params, and the
    // inflated root rather than the parent is returned for bind.
    View root = inflater.inflate(R.layout.distribution_by_sc_item_detail_list_fragment_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is cast to its declared type when assigned. A view that has the right
   * id but the wrong class throws ClassCastException at that line, not the missing-view error.
   */
  @NonNull
  public static DistributionByScItemDetailListFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of the block; success returns from inside it, so only a missing
    // view reaches the code after it.
    missingId: {
      id = R.id.add_tenant_ll;
      LinearLayout addTenantLl = rootView.findViewById(id);
      if (addTenantLl == null) {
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

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.filter_ifv;
      IconFontView filterIfv = rootView.findViewById(id);
      if (filterIfv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      FrameLayout filterLl = rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.order_detail_rv;
      // Only located here; bind sets no adapter or layout manager on it.
      RecyclerView orderDetailRv = rootView.findViewById(id);
      if (orderDetailRv == null) {
        break missingId;
      }

      id = R.id.plu_barcode_tv;
      TextView pluBarcodeTv = rootView.findViewById(id);
      if (pluBarcodeTv == null) {
        break missingId;
      }

      id = R.id.sc_item_iv;
      ImageView scItemIv = rootView.findViewById(id);
      if (scItemIv == null) {
        break missingId;
      }

      id = R.id.sc_item_name_tv;
      TextView scItemNameTv = rootView.findViewById(id);
      if (scItemNameTv == null) {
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. A root that is not a ConstraintLayout
      // fails at this cast.
      return new DistributionByScItemDetailListFragmentLayoutBinding((ConstraintLayout) rootView,
          addTenantLl, backIfv, bottomLl, confirmTv, filterIfv, filterLl, orderDetailRv,
          pluBarcodeTv, scItemIv, scItemNameTv, searchEt, splitLine1, splitLine2, titleTv);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, if search_et is missing, ten lookups succeed and the message names search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
