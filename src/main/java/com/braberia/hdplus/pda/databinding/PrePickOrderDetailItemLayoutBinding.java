/*
 * Gives typed access to the views of the pre_pick_order_detail_item_layout layout, whose root must
 * be a ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up seven child views by ID and passes them, with the root, to the private
 * constructor, so each instance holds non-null references that are set once. A missing child stops
 * binding with a NullPointerException that names the resource, and getRoot returns the root for
 * the caller to show.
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

public final class PrePickOrderDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actualNumTitleTv;

  @NonNull
  public final TextView actualNumTv;

  @NonNull
  public final IconFontView chooseIfv;

  @NonNull
  public final TextView planNumTitleTv;

  @NonNull
  public final TextView planNumTv;

  @NonNull
  public final View splitView;

  @NonNull
  public final TextView tenantNameTv;

  private PrePickOrderDetailItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actualNumTitleTv, @NonNull TextView actualNumTv,
      @NonNull IconFontView chooseIfv, @NonNull TextView planNumTitleTv,
      @NonNull TextView planNumTv, @NonNull View splitView, @NonNull TextView tenantNameTv) {
    this.rootView = rootView;
    this.actualNumTitleTv = actualNumTitleTv;
    this.actualNumTv = actualNumTv;
    this.chooseIfv = chooseIfv;
    this.planNumTitleTv = planNumTitleTv;
    this.planNumTv = planNumTv;
    this.splitView = splitView;
    this.tenantNameTv = tenantNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePickOrderDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePickOrderDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but never attaching here lets the parent shape the root's layout params
    // while this method decides whether to attach. attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.pre_pick_order_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePickOrderDetailItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id always holds the ID
    // being tried, so the message names the first missing view in this order (actual_num_title_tv
    // first, tenant_name_tv last), even when several are absent.
    missingId: {
      id = R.id.actual_num_title_tv;
      TextView actualNumTitleTv = rootView.findViewById(id);
      if (actualNumTitleTv == null) {
        break missingId;
      }

      id = R.id.actual_num_tv;
      TextView actualNumTv = rootView.findViewById(id);
      if (actualNumTv == null) {
        break missingId;
      }

      id = R.id.choose_ifv;
      IconFontView chooseIfv = rootView.findViewById(id);
      if (chooseIfv == null) {
        break missingId;
      }

      id = R.id.plan_num_title_tv;
      TextView planNumTitleTv = rootView.findViewById(id);
      if (planNumTitleTv == null) {
        break missingId;
      }

      id = R.id.plan_num_tv;
      TextView planNumTv = rootView.findViewById(id);
      if (planNumTv == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = rootView.findViewById(id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.tenant_name_tv;
      TextView tenantNameTv = rootView.findViewById(id);
      if (tenantNameTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PrePickOrderDetailItemLayoutBinding((ConstraintLayout) rootView,
          actualNumTitleTv, actualNumTv, chooseIfv, planNumTitleTv, planNumTv, splitView,
          tenantNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
