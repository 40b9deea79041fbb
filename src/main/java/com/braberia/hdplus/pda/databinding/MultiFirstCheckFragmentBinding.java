/*
 * Binds the multi_first_check_fragment layout and exposes fifteen required child views as typed
 * fields: icon views, labels, a search field, two lists and three plain divider or underline
 * views. inflate creates the tree and delegates to bind. bind resolves each id in declaration
 * order, stops at the first one that is absent, and reports it by resource name. Callers then read
 * the fields directly, and getRoot returns the ConstraintLayout to attach to a container.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class MultiFirstCheckFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final IconFontView clearIfv;

  @NonNull
  public final TextView completeCheckLabelTv;

  @NonNull
  public final TextView finishTv;

  /**
   * This is the only list held as the swipe-capable type from the yanzhenjie library. The layout
   * must declare that class, or a subclass of it, for the cast in bind to pass.
   */
  @NonNull
  public final SwipeRecyclerView firstCheckDetailRv;

  @NonNull
  public final TextView firstCheckDetailTv;

  /**
   * This is typed as plain View, so the layout may use any view class for it without failing a
   * cast.
   */
  @NonNull
  public final View firstCheckDetailUnderline;

  @NonNull
  public final TextView firstCheckLabelTv;

  /**
   * This is held as a standard RecyclerView. Its lookup casts only to that type, unlike the detail
   * list.
   */
  @NonNull
  public final RecyclerView firstCheckSummaryRv;

  @NonNull
  public final TextView firstCheckSummaryTv;

  @NonNull
  public final View firstCheckSummaryUnderline;

  @NonNull
  public final TextView newInputTv;

  /**
   * This is an EditText rather than a TextView, so callers can read and edit the entered text
   * through it.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TextView secondCheckLabelTv;

  @NonNull
  public final View toolbarDivider;

  private MultiFirstCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull IconFontView clearIfv,
      @NonNull TextView completeCheckLabelTv, @NonNull TextView finishTv,
      @NonNull SwipeRecyclerView firstCheckDetailRv, @NonNull TextView firstCheckDetailTv,
      @NonNull View firstCheckDetailUnderline, @NonNull TextView firstCheckLabelTv,
      @NonNull RecyclerView firstCheckSummaryRv, @NonNull TextView firstCheckSummaryTv,
      @NonNull View firstCheckSummaryUnderline, @NonNull TextView newInputTv,
      @NonNull EditText searchEt, @NonNull TextView secondCheckLabelTv,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.clearIfv = clearIfv;
    this.completeCheckLabelTv = completeCheckLabelTv;
    this.finishTv = finishTv;
    this.firstCheckDetailRv = firstCheckDetailRv;
    this.firstCheckDetailTv = firstCheckDetailTv;
    this.firstCheckDetailUnderline = firstCheckDetailUnderline;
    this.firstCheckLabelTv = firstCheckLabelTv;
    this.firstCheckSummaryRv = firstCheckSummaryRv;
    this.firstCheckSummaryTv = firstCheckSummaryTv;
    this.firstCheckSummaryUnderline = firstCheckSummaryUnderline;
    this.newInputTv = newInputTv;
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
  public static MultiFirstCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived for the root, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFirstCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the layout root itself and not the parent.
    // Attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.multi_first_check_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or the call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFirstCheckFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_ifv;
      // Each lookup assigns id before searching, so the failure path below always sees the id of
      // the lookup that came up empty.
      IconFontView backIfv = (IconFontView) rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.clear_ifv;
      IconFontView clearIfv = (IconFontView) rootView.findViewById(id);
      if (clearIfv == null) {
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

      id = R.id.first_check_detail_rv;
      // The cast throws ClassCastException if the view under this id is not a SwipeRecyclerView.
      // That happens before the null check, so a wrong type gives a different error from a missing
      // view.
      SwipeRecyclerView firstCheckDetailRv = (SwipeRecyclerView) rootView.findViewById(id);
      if (firstCheckDetailRv == null) {
        break missingId;
      }

      id = R.id.first_check_detail_tv;
      TextView firstCheckDetailTv = (TextView) rootView.findViewById(id);
      if (firstCheckDetailTv == null) {
        break missingId;
      }

      id = R.id.first_check_detail_underline;
      // Lookups typed as View need no cast, so the null check is the only test they can fail.
      View firstCheckDetailUnderline = rootView.findViewById(id);
      if (firstCheckDetailUnderline == null) {
        break missingId;
      }

      id = R.id.first_check_label_tv;
      TextView firstCheckLabelTv = (TextView) rootView.findViewById(id);
      if (firstCheckLabelTv == null) {
        break missingId;
      }

      id = R.id.first_check_summary_rv;
      RecyclerView firstCheckSummaryRv = (RecyclerView) rootView.findViewById(id);
      if (firstCheckSummaryRv == null) {
        break missingId;
      }

      id = R.id.first_check_summary_tv;
      TextView firstCheckSummaryTv = (TextView) rootView.findViewById(id);
      if (firstCheckSummaryTv == null) {
        break missingId;
      }

      id = R.id.first_check_summary_underline;
      View firstCheckSummaryUnderline = rootView.findViewById(id);
      if (firstCheckSummaryUnderline == null) {
        break missingId;
      }

      id = R.id.new_input_tv;
      TextView newInputTv = (TextView) rootView.findViewById(id);
      if (newInputTv == null) {
        break missingId;
      }

      id = R.id.search_et;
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
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // This is reached only when all fifteen views were found. The rootView cast to
      // ConstraintLayout fails with ClassCastException if the root of the layout is a different
      // type.
      return new MultiFirstCheckFragmentBinding((ConstraintLayout) rootView, backIfv, clearIfv,
          completeCheckLabelTv, finishTv, firstCheckDetailRv, firstCheckDetailTv,
          firstCheckDetailUnderline, firstCheckLabelTv, firstCheckSummaryRv, firstCheckSummaryTv,
          firstCheckSummaryUnderline, newInputTv, searchEt, secondCheckLabelTv, toolbarDivider);
    }
    // For example, if search_et is missing, the loop stops there, id equals R.id.search_et, and
    // the exception text ends with a name of the form package:id/search_et. Views checked later,
    // such as toolbar_divider, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
