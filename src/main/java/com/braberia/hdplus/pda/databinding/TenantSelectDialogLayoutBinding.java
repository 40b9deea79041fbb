/*
 * Wraps the tenant_select_dialog_layout view tree in an object whose ten public fields point at
 * its children and whose getRoot returns the root ConstraintLayout. Either inflate overload
 * creates the tree and hands it to bind; bind can also be called directly on a tree inflated
 * elsewhere. bind resolves each id in turn and throws on the first one that is absent, so a
 * returned instance always has every field set. No adapter, listener or text is set here; the
 * binding only holds references.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class TenantSelectDialogLayoutBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, so callers get the ConstraintLayout type without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView allIfv;

  @NonNull
  public final LinearLayout allLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout clearLl;

  @NonNull
  public final TextView confirmTv;

  /**
   * Each of the two RecyclerView fields needs its own id, and bind checks shop_group_rv before
   * shop_rv.
   */
  @NonNull
  public final RecyclerView shopGroupRv;

  @NonNull
  public final RecyclerView shopRv;

  @NonNull
  public final TextView tenantCountTv;

  @NonNull
  public final TextView titleTv;

  private TenantSelectDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView allIfv, @NonNull LinearLayout allLl, @NonNull LinearLayout bottomLl,
      @NonNull TextView cancelTv, @NonNull LinearLayout clearLl, @NonNull TextView confirmTv,
      @NonNull RecyclerView shopGroupRv, @NonNull RecyclerView shopRv,
      @NonNull TextView tenantCountTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.allIfv = allIfv;
    this.allLl = allLl;
    this.bottomLl = bottomLl;
    this.cancelTv = cancelTv;
    this.clearLl = clearLl;
    this.confirmTv = confirmTv;
    this.shopGroupRv = shopGroupRv;
    this.shopRv = shopRv;
    this.tenantCountTv = tenantCountTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and has no LayoutParams derived
   * from a parent.
   */
  @NonNull
  public static TenantSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenantSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the inflated root, not the parent, because
    // the root is the view bind must receive.
    View root = inflater.inflate(R.layout.tenant_select_dialog_layout, parent, false);
    // addView runs after inflation, so a null parent here throws NullPointerException before bind
    // is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenantSelectDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The ten checks run in field order. If all_ifv and all_ll exist but bottom_ll does not, the
    // block is left with id set to R.id.bottom_ll, and the message names bottom_ll.
    missingId: {
      id = R.id.all_ifv;
      IconFontView allIfv = rootView.findViewById(id);
      if (allIfv == null) {
        break missingId;
      }

      id = R.id.all_ll;
      LinearLayout allLl = rootView.findViewById(id);
      if (allLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = rootView.findViewById(id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clear_ll;
      LinearLayout clearLl = rootView.findViewById(id);
      if (clearLl == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.shop_group_rv;
      RecyclerView shopGroupRv = rootView.findViewById(id);
      if (shopGroupRv == null) {
        break missingId;
      }

      id = R.id.shop_rv;
      RecyclerView shopRv = rootView.findViewById(id);
      if (shopRv == null) {
        break missingId;
      }

      id = R.id.tenant_count_tv;
      TextView tenantCountTv = rootView.findViewById(id);
      if (tenantCountTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast of the root can still fail with
      // ClassCastException.
      return new TenantSelectDialogLayoutBinding((ConstraintLayout) rootView, allIfv, allLl,
          bottomLl, cancelTv, clearLl, confirmTv, shopGroupRv, shopRv, tenantCountTv, titleTv);
    }
    // This runs only after a break, so id always holds the first missing resource id at this
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
