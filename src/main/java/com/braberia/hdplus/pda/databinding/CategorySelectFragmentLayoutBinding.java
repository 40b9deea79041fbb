/*
 * Wraps the category selection fragment layout: a back icon, a count text, a recycler list, a
 * confirm container with its text, and a title. Both inflate overloads end in bind. bind fetches
 * the six views in a fixed order and throws on the first one absent, so a successful object always
 * holds non-null references for every field.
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

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class CategorySelectFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final TextView categoryCountTv;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final LinearLayout confirmLl;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so an instance exists only after bind has confirmed all six views are present.
   */
  private CategorySelectFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull TextView categoryCountTv,
      @NonNull RecyclerView categoryRv, @NonNull LinearLayout confirmLl,
      @NonNull TextView confirmTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.categoryCountTv = categoryCountTv;
    this.categoryRv = categoryRv;
    this.confirmLl = confirmLl;
    this.confirmTv = confirmTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent provide layout params while the attach
    // step below stays optional. Callers passing attachToParent true must supply a non-null
    // parent.
    View root = inflater.inflate(R.layout.category_select_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySelectFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the throw after this block, and id keeps the last id tried. For
    // example, if category_rv is absent, the back icon and count text were found, and the
    // exception names category_rv's resource.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.category_count_tv;
      TextView categoryCountTv = rootView.findViewById(id);
      if (categoryCountTv == null) {
        break missingId;
      }

      id = R.id.category_rv;
      // The assignment casts the found view to RecyclerView, so a view with this id of another
      // type throws ClassCastException rather than breaking out.
      RecyclerView categoryRv = rootView.findViewById(id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.confirm_ll;
      LinearLayout confirmLl = rootView.findViewById(id);
      if (confirmLl == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CategorySelectFragmentLayoutBinding((ConstraintLayout) rootView, backIfv,
          categoryCountTv, categoryRv, confirmLl, confirmTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
