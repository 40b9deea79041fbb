/*
 * Wraps the check order fragment layout, which has a back icon, an order list, a filter icon, a
 * search field and a toolbar divider. inflate produces the view tree and hands it to bind. bind
 * resolves the five children in order and throws when any is missing, so a returned object has
 * every field set.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class CheckOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final RecyclerView checkOrderRv;

  @NonNull
  public final IconFontView filterIfv;

  @NonNull
  public final EditText searchEt;

  /**
   * Typed as plain View, so the lookup for this id accepts any view class.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private, so instances come only from bind, after all five lookups succeed.
   */
  private CheckOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull RecyclerView checkOrderRv,
      @NonNull IconFontView filterIfv, @NonNull EditText searchEt, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.checkOrderRv = checkOrderRv;
    this.filterIfv = filterIfv;
    this.searchEt = searchEt;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.check_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOrderFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw with id left at the failed lookup. If search_et is
    // absent, the back icon, list and filter icon were found, and the message names search_et.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.check_order_rv;
      RecyclerView checkOrderRv = rootView.findViewById(id);
      if (checkOrderRv == null) {
        break missingId;
      }

      id = R.id.filter_ifv;
      IconFontView filterIfv = rootView.findViewById(id);
      if (filterIfv == null) {
        break missingId;
      }

      id = R.id.search_et;
      // The assignment casts the found view to EditText, so a different type under this id throws
      // ClassCastException instead of breaking out.
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CheckOrderFragmentBinding((ConstraintLayout) rootView, backIfv, checkOrderRv,
          filterIfv, searchEt, toolbarDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
