/*
 * Binds R.layout.supplier_select_fragment to typed references for an IconFontView, an EditText, a
 * plain View, a RecyclerView and a TextView. inflate creates the view tree and calls bind. bind
 * finds the five children by id under the ConstraintLayout root and either returns a populated
 * binding or throws, naming the first missing id.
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

public final class SupplierSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final EditText searchEt;

  /**
   * Typed as plain View, so only generic View methods apply to it without a cast.
   */
  @NonNull
  public final View splitLine1;

  /**
   * bind only locates the RecyclerView; any adapter or layout manager setup happens outside this
   * class.
   */
  @NonNull
  public final RecyclerView supplierRv;

  @NonNull
  public final TextView titleTv;

  private SupplierSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull EditText searchEt, @NonNull View splitLine1,
      @NonNull RecyclerView supplierRv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.searchEt = searchEt;
    this.splitLine1 = splitLine1;
    this.supplierRv = supplierRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater size the root for that parent. The
   * root is attached by addView only when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static SupplierSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplier_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierSelectFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.supplier_rv;
      RecyclerView supplierRv = rootView.findViewById(id);
      if (supplierRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root element; any other type throws
      // ClassCastException.
      return new SupplierSelectFragmentBinding((ConstraintLayout) rootView, backIfv, searchEt,
          splitLine1, supplierRv, titleTv);
    }
    // Reached only through a break, with id holding the value of the failed lookup;
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
