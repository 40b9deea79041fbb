/*
 * Binds distribution_by_shop_item_layout to its ConstraintLayout root and four TextViews. bind
 * looks the four views up by id in order and either builds the instance or throws for the first
 * one that is absent. The inflate overloads only produce the root and pass it to bind.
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

public final class DistributionByShopItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView auditTimeTv;

  @NonNull
  public final TextView detailNumTv;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView shopNameTv;

  private DistributionByShopItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auditTimeTv, @NonNull TextView detailNumTv, @NonNull TextView numTv,
      @NonNull TextView shopNameTv) {
    this.rootView = rootView;
    this.auditTimeTv = auditTimeTv;
    this.detailNumTv = detailNumTv;
    this.numTv = numTv;
    this.shopNameTv = shopNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionByShopItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionByShopItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return this layout's root, which bind requires,
    // while parent still supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.distribution_by_shop_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionByShopItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If, say, num_tv is absent, the break leaves id as R.id.num_tv, shop_name_tv is never looked
    // up, and the exception below names num_tv.
    missingId: {
      id = R.id.audit_time_tv;
      TextView auditTimeTv = rootView.findViewById(id);
      if (auditTimeTv == null) {
        break missingId;
      }

      id = R.id.detail_num_tv;
      TextView detailNumTv = rootView.findViewById(id);
      if (detailNumTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.shop_name_tv;
      TextView shopNameTv = rootView.findViewById(id);
      if (shopNameTv == null) {
        break missingId;
      }

      // Only reached with all four TextViews found; the root must be a ConstraintLayout or the
      // cast throws.
      return new DistributionByShopItemLayoutBinding((ConstraintLayout) rootView, auditTimeTv,
          detailNumTv, numTv, shopNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
