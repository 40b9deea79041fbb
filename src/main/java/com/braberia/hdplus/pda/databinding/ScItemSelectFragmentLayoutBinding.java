/*
 * Looks up the views of the sc_item_select_fragment_layout layout once and keeps them as typed
 * final fields, so callers never repeat findViewById. Both inflate overloads end in bind, which is
 * the only place a binding is built, since the constructor is private. bind checks ten ids in a
 * fixed order and throws at the first absent one, so a returned binding has no null field. The
 * root view must be a ConstraintLayout, because bind casts it to that type.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class ScItemSelectFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final TextView scItemCountTv;

  @NonNull
  public final RecyclerView scItemRv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  private ScItemSelectFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull LinearLayout bottomLl,
      @NonNull TextView categoryTv, @NonNull TextView clearTv, @NonNull TextView confirmTv,
      @NonNull LinearLayout filterLl, @NonNull TextView scItemCountTv,
      @NonNull RecyclerView scItemRv, @NonNull EditText searchEt, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.bottomLl = bottomLl;
    this.categoryTv = categoryTv;
    this.clearTv = clearTv;
    this.confirmTv = confirmTv;
    this.filterLl = filterLl;
    this.scItemCountTv = scItemCountTv;
    this.scItemRv = scItemRv;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemSelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemSelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attaching is done by
    // hand below because inflate returns the parent, not the new root, when it attaches the view
    // itself. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sc_item_select_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemSelectFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // findViewById searches rootView and all its descendants. For example, if back_ifv is found
    // but bottom_ll is not, the block exits with id equal to R.id.bottom_ll, and no later view is
    // looked up.
    missingId: {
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

      id = R.id.clear_tv;
      TextView clearTv = rootView.findViewById(id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = rootView.findViewById(id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.sc_item_count_tv;
      TextView scItemCountTv = rootView.findViewById(id);
      if (scItemCountTv == null) {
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

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all ten
      // views were found.
      return new ScItemSelectFragmentLayoutBinding((ConstraintLayout) rootView, backIfv, bottomLl,
          categoryTv, clearTv, confirmTv, filterLl, scItemCountTv, scItemRv, searchEt, titleTv);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
