/*
 * Wraps the category item row layout so callers get typed references instead of repeated lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind finds the name text, the
 * two icon-font views and the inner linear layout, and it throws rather than return an object with
 * an absent view.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class CategoryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTv;

  @NonNull
  public final IconFontView clickIfv;

  @NonNull
  public final IconFontView expandIfv;

  @NonNull
  public final LinearLayout rootLl;

  private CategoryItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTv, @NonNull IconFontView clickIfv,
      @NonNull IconFontView expandIfv, @NonNull LinearLayout rootLl) {
    this.rootView = rootView;
    this.categoryNameTv = categoryNameTv;
    this.clickIfv = clickIfv;
    this.expandIfv = expandIfv;
    this.rootLl = rootLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while this
    // method decides about attaching. When attachToParent is true, the parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.category_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. id holds the id
    // last looked up, so the message names the first missing view; if click_ifv is absent, id is
    // R.id.click_ifv and its resource name is reported.
    missingId: {
      id = R.id.category_name_tv;
      TextView categoryNameTv = rootView.findViewById(id);
      if (categoryNameTv == null) {
        break missingId;
      }

      id = R.id.click_ifv;
      IconFontView clickIfv = rootView.findViewById(id);
      if (clickIfv == null) {
        break missingId;
      }

      id = R.id.expand_ifv;
      IconFontView expandIfv = rootView.findViewById(id);
      if (expandIfv == null) {
        break missingId;
      }

      id = R.id.root_ll;
      LinearLayout rootLl = rootView.findViewById(id);
      if (rootLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new CategoryItemLayoutBinding((LinearLayout) rootView, categoryNameTv, clickIfv,
          expandIfv, rootLl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
