/*
 * Gives typed access to the batch-picking fragment layout: a back icon, a title, a search box, a
 * filter row, a divider and the batch list. Either inflate overload builds the tree and passes its
 * root to bind. bind resolves all six children by id in a fixed order and throws, naming the first
 * one not found, so callers never receive a partly filled binding. getRoot returns the
 * ConstraintLayout top view for the fragment to show.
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

/**
 * Fields are public and final, so a fragment can use them directly for as long as it keeps this
 * binding.
 */
public final class PickBatchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final RecyclerView batchRv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final View splitView1;

  @NonNull
  public final TextView titleTv;

  private PickBatchFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull RecyclerView batchRv, @NonNull LinearLayout filterLl,
      @NonNull EditText searchEt, @NonNull View splitView1, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.batchRv = batchRv;
    this.filterLl = filterLl;
    this.searchEt = searchEt;
    this.splitView1 = splitView1;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickBatchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickBatchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but it uses parent, if given, to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.pick_batch_fragment_layout, parent, false);
    // Parent must be non-null when this is true, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickBatchFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before each lookup lets the break jump carry out which view was missing.
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(R.id.back_ifv);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.batch_rv;
      RecyclerView batchRv = rootView.findViewById(R.id.batch_rv);
      if (batchRv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      // The lookup is assigned to a LinearLayout variable, so a view with this id of an unrelated
      // type throws ClassCastException rather than being skipped.
      LinearLayout filterLl = rootView.findViewById(R.id.filter_ll);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(R.id.search_et);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.split_view1;
      View splitView1 = rootView.findViewById(R.id.split_view1);
      if (splitView1 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; another root type throws ClassCastException.
      return new PickBatchFragmentLayoutBinding((ConstraintLayout) rootView, backIfv, batchRv,
          filterLl, searchEt, splitView1, titleTv);
    }
    // Example: if back_ifv, batch_rv and filter_ll resolve but search_et does not, id is
    // R.id.search_et and the message ends with that resource name; split_view1 and title_tv are
    // then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
