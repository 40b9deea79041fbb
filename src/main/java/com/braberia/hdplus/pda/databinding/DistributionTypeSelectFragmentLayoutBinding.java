/*
 * Inflates or binds distribution_type_select_fragment_layout and holds direct references to its
 * ConstraintLayout root and five views found under it. Both inflate overloads delegate to bind.
 * bind looks up each view by id in a fixed order, then either builds the binding with all five or
 * throws naming the first id it could not find. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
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

public final class DistributionTypeSelectFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final LinearLayout distributionByScItemLl;

  @NonNull
  public final LinearLayout distributionByShopLl;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  private DistributionTypeSelectFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull LinearLayout distributionByScItemLl,
      @NonNull LinearLayout distributionByShopLl, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.distributionByScItemLl = distributionByScItemLl;
    this.distributionByShopLl = distributionByShopLl;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionTypeSelectFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionTypeSelectFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects, while a
    // non-null parent still supplies layout params. Attaching happens separately when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.distribution_type_select_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionTypeSelectFragmentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one breaks out to the error below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, and reaching the
    // return means all five views exist. Lookups run in field order, so if both back_ifv and
    // title_tv are absent the error names back_ifv.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.distribution_by_sc_item_ll;
      LinearLayout distributionByScItemLl = rootView.findViewById(id);
      if (distributionByScItemLl == null) {
        break missingId;
      }

      id = R.id.distribution_by_shop_ll;
      LinearLayout distributionByShopLl = rootView.findViewById(id);
      if (distributionByShopLl == null) {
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

      return new DistributionTypeSelectFragmentLayoutBinding((ConstraintLayout) rootView, backIfv,
          distributionByScItemLl, distributionByShopLl, titleCl, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
