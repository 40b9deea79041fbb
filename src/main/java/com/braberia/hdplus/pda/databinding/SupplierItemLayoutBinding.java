/*
 * Binds R.layout.supplier_item_layout, whose ConstraintLayout root holds three required children:
 * an IconFontView, a plain View and a TextView. inflate creates the tree and passes it to bind.
 * bind finds each child by id and either builds the binding or throws, naming the missing id.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class SupplierItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView selectIfv;

  /**
   * Bound as a plain View, so only generic View operations such as visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView supplierNameTv;

  private SupplierItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView selectIfv, @NonNull View splitLine, @NonNull TextView supplierNameTv) {
    this.rootView = rootView;
    this.selectIfv = selectIfv;
    this.splitLine = splitLine;
    this.supplierNameTv = supplierNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.supplier_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all three findViewById lookups, so keeping the returned object avoids
   * repeating them for the same root.
   */
  @NonNull
  public static SupplierItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.select_ifv;
      IconFontView selectIfv = rootView.findViewById(id);
      if (selectIfv == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.supplier_name_tv;
      TextView supplierNameTv = rootView.findViewById(id);
      if (supplierNameTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new SupplierItemLayoutBinding((ConstraintLayout) rootView, selectIfv, splitLine,
          supplierNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
