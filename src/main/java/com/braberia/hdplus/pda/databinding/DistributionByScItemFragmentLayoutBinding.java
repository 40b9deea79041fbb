/*
 * Wraps a ConstraintLayout screen and exposes ten child views as final fields: a back icon, text
 * views, a filter container, a search box and its frame, a RecyclerView and two plain Views. The
 * inflate overloads end in bind. bind checks the ids one by one in a fixed order and throws with
 * the name of the first missing one, so an instance exists only when every view was found.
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

public final class DistributionByScItemFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final TextView categoryTv;

  /**
   * Typed as LinearLayout here; a filter_ll of another class in this layout would fail with
   * ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final RecyclerView scItemRv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final FrameLayout searchFl;

  /**
   * Plain View type, so no cast can fail for this id.
   */
  @NonNull
  public final View splitView1;

  @NonNull
  public final View splitView2;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameter order matches the fields and bind. splitView1 and splitView2 share a type, so
   * swapping them would compile but bind the wrong views.
   */
  private DistributionByScItemFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull TextView categoryTv, @NonNull LinearLayout filterLl,
      @NonNull RecyclerView scItemRv, @NonNull EditText searchEt, @NonNull FrameLayout searchFl,
      @NonNull View splitView1, @NonNull View splitView2, @NonNull TextView timeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.categoryTv = categoryTv;
    this.filterLl = filterLl;
    this.scItemRv = scItemRv;
    this.searchEt = searchEt;
    this.searchFl = searchFl;
    this.splitView1 = splitView1;
    this.splitView2 = splitView2;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByScItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByScItemFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is a separate step.
    View root = inflater.inflate(R.layout.distribution_by_sc_item_fragment_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds the ten ids; findViewById searches rootView and all its
   * descendants.
   */
  @NonNull
  public static DistributionByScItemFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A single labeled block gives every failed lookup one exit, and leaving it is the only route
    // to the throw below.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = rootView.findViewById(id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.sc_item_rv;
      RecyclerView scItemRv = rootView.findViewById(id);
      if (scItemRv == null) {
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

      id = R.id.split_view2;
      View splitView2 = rootView.findViewById(id);
      if (splitView2 == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DistributionByScItemFragmentLayoutBinding((ConstraintLayout) rootView, backIfv,
          categoryTv, filterLl, scItemRv, searchEt, searchFl, splitView1, splitView2, timeTv,
          titleTv);
    }
    // Worked case: if sc_item_rv is absent, the first three lookups pass, id is left at
    // R.id.sc_item_rv, and the message names it. search_et and the ids after it are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
