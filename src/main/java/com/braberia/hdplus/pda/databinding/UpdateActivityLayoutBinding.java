/*
 * Binds six children of update_activity_layout, including an ImageView and a plain View, under a
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind fetches
 * app_name_tv, logo_iv, progress_tv, split_view, title_tv and update_tv in that order and throws
 * on the first absent id. A returned binding therefore has every field non-null, and its getRoot
 * gives back the very view that bind received.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class UpdateActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNameTv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView progressTv;

  /**
   * Typed as View, so split_view may be any view class.
   */
  @NonNull
  public final View splitView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView updateTv;

  private UpdateActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNameTv, @NonNull ImageView logoIv, @NonNull TextView progressTv,
      @NonNull View splitView, @NonNull TextView titleTv, @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.appNameTv = appNameTv;
    this.logoIv = logoIv;
    this.progressTv = progressTv;
    this.splitView = splitView;
    this.titleTv = titleTv;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated root rather than the parent;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.update_activity_layout, parent, false);
    // If attachToParent is true and the parent is null, addView throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // If app_name_tv and logo_iv exist but progress_tv does not, id is R.id.progress_tv at the
    // break, and the exception names progress_tv.
    missingId: {
      id = R.id.app_name_tv;
      TextView appNameTv = rootView.findViewById(id);
      if (appNameTv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      TextView progressTv = rootView.findViewById(id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.split_view;
      View splitView = rootView.findViewById(id);
      if (splitView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      return new UpdateActivityLayoutBinding((ConstraintLayout) rootView, appNameTv, logoIv,
          progressTv, splitView, titleTv, updateTv);
    }
    // getResourceName turns the integer id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
