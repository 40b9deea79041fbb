/*
 * Binds the distribution_by_shop_fragment_layout resource to its ConstraintLayout root and eight
 * child views found by resource id. The inflate overloads only produce a root view and hand it to
 * bind. bind performs the lookups in a fixed order and returns a fully filled instance when all of
 * them succeed; otherwise it throws, naming the first id it could not find.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class DistributionByShopFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All public fields come from bind's checked lookups and are set once, so they stay non-null for
   * the instance's lifetime.
   */
  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final FrameLayout searchFl;

  /**
   * Declared as plain View, so whatever class the layout uses under split_view1 passes bind.
   */
  @NonNull
  public final View splitView1;

  @NonNull
  public final RecyclerView tenantRv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private DistributionByShopFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull LinearLayout filterLl, @NonNull EditText searchEt,
      @NonNull FrameLayout searchFl, @NonNull View splitView1, @NonNull RecyclerView tenantRv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.filterLl = filterLl;
    this.searchEt = searchEt;
    this.searchFl = searchFl;
    this.splitView1 = splitView1;
    this.tenantRv = tenantRv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByShopFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByShopFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root for bind while still using parent
    // to build its layout params; because addView is called by hand afterwards, a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.distribution_by_shop_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionByShopFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding exactly the id that came back
    // null. Example: if back_ifv and filter_ll exist but search_et does not, id is R.id.search_et
    // when the block exits.
    missingId: {
      id = R.id.back_ifv;
      // A view found under this id but of another class fails the typed assignment with
      // ClassCastException; it does not reach the null check.
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_fl;
      FrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.split_view1;
      View splitView1 = rootView.findViewById(id);
      if (splitView1 == null) {
        break missingId;
      }

      id = R.id.tenant_rv;
      RecyclerView tenantRv = rootView.findViewById(id);
      if (tenantRv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new DistributionByShopFragmentLayoutBinding((ConstraintLayout) rootView, backIfv,
          filterLl, searchEt, searchFl, splitView1, tenantRv, timeTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
