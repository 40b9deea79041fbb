/*
 * Wraps the search_check_fragment layout, exposing its seven id-bearing views as final fields on a
 * binding whose root is a ConstraintLayout. Inflation with or without a parent funnels into bind,
 * and bind is the only caller of the private constructor, so a binding exists only after every
 * view has been found. A missing view ends bind with a NullPointerException naming that view's
 * resource, rather than leaving a null field.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class SearchCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final RecyclerView checkDetailRv;

  @NonNull
  public final IconFontView clearIfv;

  @NonNull
  public final FrameLayout menuFl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View toolbarDivider;

  private SearchCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull RecyclerView checkDetailRv,
      @NonNull IconFontView clearIfv, @NonNull FrameLayout menuFl, @NonNull EditText searchEt,
      @NonNull TextView titleTv, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.checkDetailRv = checkDetailRv;
    this.clearIfv = clearIfv;
    this.menuFl = menuFl;
    this.searchEt = searchEt;
    this.titleTv = titleTv;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies the parent's layout params to the root but
    // still returns the root itself. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.search_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCheckFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and each one records its id first. For example, if the search_et
    // view is absent, id holds R.id.search_et at the break, and title_tv and toolbar_divider are
    // never looked up.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.check_detail_rv;
      RecyclerView checkDetailRv = rootView.findViewById(id);
      if (checkDetailRv == null) {
        break missingId;
      }

      id = R.id.clear_ifv;
      IconFontView clearIfv = rootView.findViewById(id);
      if (clearIfv == null) {
        break missingId;
      }

      id = R.id.menu_fl;
      FrameLayout menuFl = rootView.findViewById(id);
      if (menuFl == null) {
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

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // All seven views are non-null here. A root of any type other than ConstraintLayout throws
      // ClassCastException at the cast.
      return new SearchCheckFragmentBinding((ConstraintLayout) rootView, backIfv, checkDetailRv,
          clearIfv, menuFl, searchEt, titleTv, toolbarDivider);
    }
    // Only a break reaches here, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
