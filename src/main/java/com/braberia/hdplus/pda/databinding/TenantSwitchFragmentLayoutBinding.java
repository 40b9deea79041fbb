/*
 * Binds seven children of tenant_switch_fragment_layout, including an EditText and a RecyclerView,
 * to fields under a ConstraintLayout root. inflate creates the tree and defers to bind. bind
 * fetches each id in field order and throws on the first one absent, so every field of a returned
 * binding is non-null. The fields are final, so they keep pointing at the same views for the
 * lifetime of the binding.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class TenantSwitchFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final FrameLayout searchFl;

  /**
   * splitLine1 and splitLine2 are typed as plain View, so any view class under split_line1 and
   * split_line2 satisfies the lookup.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final RecyclerView tenantRv;

  @NonNull
  public final TextView titleTv;

  private TenantSwitchFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull EditText searchEt, @NonNull FrameLayout searchFl,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull RecyclerView tenantRv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.searchEt = searchEt;
    this.searchFl = searchFl;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.tenantRv = tenantRv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenantSwitchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenantSwitchFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value, while a non-null parent still supplies
    // its LayoutParams.
    View root = inflater.inflate(R.layout.tenant_switch_fragment_layout, parent, false);
    // If attachToParent is true and the parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenantSwitchFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The seven lookups run in order. For instance, in a layout lacking search_fl, the block is
    // left after back_ifv and search_et succeed, with id at R.id.search_fl.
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

      id = R.id.search_fl;
      FrameLayout searchFl = rootView.findViewById(id);
      if (searchFl == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line2;
      View splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.tenant_rv;
      RecyclerView tenantRv = rootView.findViewById(id);
      if (tenantRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if rootView is some other layout class.
      return new TenantSwitchFragmentLayoutBinding((ConstraintLayout) rootView, backIfv, searchEt,
          searchFl, splitLine1, splitLine2, tenantRv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
