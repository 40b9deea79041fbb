/*
 * Binds the two children of tenant_select_item_layout, chooseIfv and tenantNameTv, under a
 * ConstraintLayout root. Either inflate overload builds the tree and calls bind. bind looks up
 * choose_ifv and then tenant_name_tv, throwing on the first one that is missing, so a binding
 * never holds a null view.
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

public final class TenantSelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView chooseIfv;

  @NonNull
  public final TextView tenantNameTv;

  private TenantSelectItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView chooseIfv, @NonNull TextView tenantNameTv) {
    this.rootView = rootView;
    this.chooseIfv = chooseIfv;
    this.tenantNameTv = tenantNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the view detached and without LayoutParams derived from a parent.
   */
  @NonNull
  public static TenantSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenantSelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.tenant_select_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenantSelectItemLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If choose_ifv is present but tenant_name_tv is not, id ends as R.id.tenant_name_tv, and that
    // name goes into the exception.
    missingId: {
      id = R.id.choose_ifv;
      IconFontView chooseIfv = rootView.findViewById(id);
      if (chooseIfv == null) {
        break missingId;
      }

      id = R.id.tenant_name_tv;
      TextView tenantNameTv = rootView.findViewById(id);
      if (tenantNameTv == null) {
        break missingId;
      }

      return new TenantSelectItemLayoutBinding((ConstraintLayout) rootView, chooseIfv, tenantNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
