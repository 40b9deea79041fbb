/*
 * Wraps the complete check screen under a ConstraintLayout root. The screen has a back icon, an
 * item RecyclerView, a search EditText, several label and finish text views, and a divider. Both
 * inflate overloads pass the inflated root to bind. bind looks up the eight children in a fixed
 * order and returns an instance only when each is found. The first missing one stops the lookups
 * and is reported by resource name in a NullPointerException.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class CompleteCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final RecyclerView completeCheckItemRv;

  @NonNull
  public final TextView completeCheckLabelTv;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final TextView firstCheckLabelTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView secondCheckLabelTv;

  /**
   * Held as a plain View, so any view class with id toolbar_divider is accepted.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Called only from bind once all eight views are non-null; the parameter order must match the
   * argument order of that call.
   */
  private CompleteCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull RecyclerView completeCheckItemRv,
      @NonNull TextView completeCheckLabelTv, @NonNull TextView finishTv,
      @NonNull TextView firstCheckLabelTv, @NonNull EditText searchEt,
      @NonNull TextView secondCheckLabelTv, @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.completeCheckItemRv = completeCheckItemRv;
    this.completeCheckLabelTv = completeCheckLabelTv;
    this.finishTv = finishTv;
    this.firstCheckLabelTv = firstCheckLabelTv;
    this.searchEt = searchEt;
    this.secondCheckLabelTv = secondCheckLabelTv;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false here so the result is the screen root that bind expects; inflating
    // with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.complete_check_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteCheckFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the first five views
    // are found and search_et is not, the break leaves id equal to R.id.search_et, and
    // second_check_label_tv and toolbar_divider are never searched.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = (IconFontView) rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.complete_check_item_rv;
      RecyclerView completeCheckItemRv = (RecyclerView) rootView.findViewById(id);
      if (completeCheckItemRv == null) {
        break missingId;
      }

      id = R.id.complete_check_label_tv;
      TextView completeCheckLabelTv = (TextView) rootView.findViewById(id);
      if (completeCheckLabelTv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = (TextView) rootView.findViewById(id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.first_check_label_tv;
      TextView firstCheckLabelTv = (TextView) rootView.findViewById(id);
      if (firstCheckLabelTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      // A view with this id that is not an EditText makes the cast throw ClassCastException
      // instead of the missing-view error.
      EditText searchEt = (EditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.second_check_label_tv;
      TextView secondCheckLabelTv = (TextView) rootView.findViewById(id);
      if (secondCheckLabelTv == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      // No cast is needed because the field type is View; only absence can fail this step.
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Requires the layout's top view to be a ConstraintLayout, or the cast throws.
      return new CompleteCheckFragmentBinding((ConstraintLayout) rootView, backIfv,
          completeCheckItemRv, completeCheckLabelTv, finishTv, firstCheckLabelTv, searchEt,
          secondCheckLabelTv, toolbarDivider);
    }
    // Reached only through a break, with id set to the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
