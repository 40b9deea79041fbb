/*
 * Binds double_confirm_dialog, whose root is a ShadowLayout from the com.lihang library, and
 * exposes four TextViews found by id. inflate always routes through bind, so a binding exists only
 * if all four views are present. Otherwise bind throws a NullPointerException with the resource
 * name of the first missing id, checked in the order cancel, content, ok, title.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.braberia.hdplus.pda.R;

public final class DoubleConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView sdConfirmCancelBtn;

  @NonNull
  public final TextView sdConfirmContentTv;

  @NonNull
  public final TextView sdConfirmOkBtn;

  @NonNull
  public final TextView sdConfirmTitleTv;

  private DoubleConfirmDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView sdConfirmCancelBtn, @NonNull TextView sdConfirmContentTv,
      @NonNull TextView sdConfirmOkBtn, @NonNull TextView sdConfirmTitleTv) {
    this.rootView = rootView;
    this.sdConfirmCancelBtn = sdConfirmCancelBtn;
    this.sdConfirmContentTv = sdConfirmContentTv;
    this.sdConfirmOkBtn = sdConfirmOkBtn;
    this.sdConfirmTitleTv = sdConfirmTitleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the ShadowLayout itself. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.double_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleConfirmDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up; the first missing one breaks out to the error below.
    int id;
    // Each lookup overwrites id before searching, so on a break id still holds the view that
    // failed. For example, if only sd_confirm_ok_btn is absent, the first two lookups pass and the
    // message names sd_confirm_ok_btn.
    missingId: {
      id = R.id.sd_confirm_cancel_btn;
      TextView sdConfirmCancelBtn = rootView.findViewById(id);
      if (sdConfirmCancelBtn == null) {
        break missingId;
      }

      id = R.id.sd_confirm_content_tv;
      TextView sdConfirmContentTv = rootView.findViewById(id);
      if (sdConfirmContentTv == null) {
        break missingId;
      }

      id = R.id.sd_confirm_ok_btn;
      TextView sdConfirmOkBtn = rootView.findViewById(id);
      if (sdConfirmOkBtn == null) {
        break missingId;
      }

      id = R.id.sd_confirm_title_tv;
      TextView sdConfirmTitleTv = rootView.findViewById(id);
      if (sdConfirmTitleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ShadowLayout, even
      // when all four views were found.
      return new DoubleConfirmDialogBinding((ShadowLayout) rootView, sdConfirmCancelBtn,
          sdConfirmContentTv, sdConfirmOkBtn, sdConfirmTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
