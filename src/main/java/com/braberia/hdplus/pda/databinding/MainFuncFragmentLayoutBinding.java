/*
 * Binds main_func_fragment_layout: a ConstraintLayout root with a GridLayout, seven LinearLayouts
 * and one TextView, each stored in a final field. inflate builds the tree and passes its root to
 * bind, which looks the views up in alphabetical id order. bind constructs the object only if all
 * nine exist; otherwise it throws a NullPointerException.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

/**
 * A view binding that gives access to the views of the <code>main_func_fragment_layout</code> layout.
 */
public final class MainFuncFragmentLayoutBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public fields is null, because the only constructor call comes after every lookup
   * in bind has passed.
   */
  @NonNull
  public final LinearLayout funcCheckLl;

  @NonNull
  public final LinearLayout funcDistributionLl;

  /**
   * Declared as android.widget.GridLayout, not the androidx one, so the view under func_group_gl
   * must be that class or bind fails with ClassCastException.
   */
  @NonNull
  public final GridLayout funcGroupGl;

  @NonNull
  public final LinearLayout funcInventoryQueryLl;

  @NonNull
  public final LinearLayout funcPurchaseStockInLl;

  @NonNull
  public final LinearLayout funcTempCheckLl;

  @NonNull
  public final LinearLayout mineLl;

  @NonNull
  public final TextView tenantNameTv;

  @NonNull
  public final LinearLayout tenantSelectLl;

  private MainFuncFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout funcCheckLl, @NonNull LinearLayout funcDistributionLl,
      @NonNull GridLayout funcGroupGl, @NonNull LinearLayout funcInventoryQueryLl,
      @NonNull LinearLayout funcPurchaseStockInLl, @NonNull LinearLayout funcTempCheckLl,
      @NonNull LinearLayout mineLl, @NonNull TextView tenantNameTv,
      @NonNull LinearLayout tenantSelectLl) {
    this.rootView = rootView;
    this.funcCheckLl = funcCheckLl;
    this.funcDistributionLl = funcDistributionLl;
    this.funcGroupGl = funcGroupGl;
    this.funcInventoryQueryLl = funcInventoryQueryLl;
    this.funcPurchaseStockInLl = funcPurchaseStockInLl;
    this.funcTempCheckLl = funcTempCheckLl;
    this.mineLl = mineLl;
    this.tenantNameTv = tenantNameTv;
    this.tenantSelectLl = tenantSelectLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no container
   * layout params.
   */
  @NonNull
  public static MainFuncFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFuncFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root itself. Attaching happens below only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_func_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFuncFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break jumps out of this block to the throw, with id still set to the lookup that
    // failed. For example, if func_group_gl is missing, the first two lookups pass and the message
    // names that id.
    missingId: {
      id = R.id.func_check_ll;
      LinearLayout funcCheckLl = rootView.findViewById(id);
      if (funcCheckLl == null) {
        break missingId;
      }

      id = R.id.func_distribution_ll;
      LinearLayout funcDistributionLl = rootView.findViewById(id);
      if (funcDistributionLl == null) {
        break missingId;
      }

      id = R.id.func_group_gl;
      GridLayout funcGroupGl = rootView.findViewById(id);
      if (funcGroupGl == null) {
        break missingId;
      }

      id = R.id.func_inventory_query_ll;
      LinearLayout funcInventoryQueryLl = rootView.findViewById(id);
      if (funcInventoryQueryLl == null) {
        break missingId;
      }

      id = R.id.func_purchase_stock_in_ll;
      LinearLayout funcPurchaseStockInLl = rootView.findViewById(id);
      if (funcPurchaseStockInLl == null) {
        break missingId;
      }

      id = R.id.func_temp_check_ll;
      LinearLayout funcTempCheckLl = rootView.findViewById(id);
      if (funcTempCheckLl == null) {
        break missingId;
      }

      id = R.id.mine_ll;
      LinearLayout mineLl = rootView.findViewById(id);
      if (mineLl == null) {
        break missingId;
      }

      id = R.id.tenant_name_tv;
      TextView tenantNameTv = rootView.findViewById(id);
      if (tenantNameTv == null) {
        break missingId;
      }

      id = R.id.tenant_select_ll;
      LinearLayout tenantSelectLl = rootView.findViewById(id);
      if (tenantSelectLl == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MainFuncFragmentLayoutBinding((ConstraintLayout) rootView, funcCheckLl,
          funcDistributionLl, funcGroupGl, funcInventoryQueryLl, funcPurchaseStockInLl,
          funcTempCheckLl, mineLl, tenantNameTv, tenantSelectLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
