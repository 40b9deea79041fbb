/*
 * Holds typed references to the views of the shop-employee selection layout: a back icon, the
 * employee list, a search box and a divider. Both inflate overloads build the view tree and pass
 * its root to bind, which finds each child by id and stores it in a final field. bind can also be
 * called on a tree inflated elsewhere, and getRoot hands back the top view, which must be a
 * ConstraintLayout.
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

public final class MultiFirstCheckSelectShopEmployeeFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final RecyclerView employeeRv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final View toolbarDivider;

  private MultiFirstCheckSelectShopEmployeeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull RecyclerView employeeRv, @NonNull EditText searchEt,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.employeeRv = employeeRv;
    this.searchEt = searchEt;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFirstCheckSelectShopEmployeeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFirstCheckSelectShopEmployeeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done below. Parent is still
    // passed so the inflater can build the root's layout params from it; with a null parent, the
    // root's own layout_width and layout_height are dropped.
    View root = inflater.inflate(R.layout.multi_first_check_select_shop_employee_fragment, parent, false);
    // Parent must be non-null when attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFirstCheckSelectShopEmployeeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(R.id.back_ifv);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.employee_rv;
      RecyclerView employeeRv = rootView.findViewById(R.id.employee_rv);
      if (employeeRv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(R.id.search_et);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(R.id.toolbar_divider);
      if (toolbarDivider == null) {
        break missingId;
      }

      return new MultiFirstCheckSelectShopEmployeeFragmentBinding((ConstraintLayout) rootView,
          backIfv, employeeRv, searchEt, toolbarDivider);
    }
    // If back_ifv and employee_rv are found but search_et is not, id stays R.id.search_et and the
    // message ends with its resource name; only the first missing view, in lookup order, is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
