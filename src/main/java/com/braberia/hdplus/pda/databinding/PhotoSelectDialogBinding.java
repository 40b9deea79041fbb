/*
 * Binds the photo-choice dialog layout: three option texts (camera, gallery, cancel) and two
 * divider views under a FrameLayout root. The inflate overloads inflate the layout and call bind,
 * which resolves every child by id and fails on the first one that is missing. The caller is
 * expected to take getRoot as the dialog's content and wire clicks on the three text views.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

/**
 * 点击“选取图片”弹出框
 */
public final class PhotoSelectDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as FrameLayout, so it does not need a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cameraTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView galleryTv;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  private PhotoSelectDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView cameraTv,
      @NonNull TextView cancelTv, @NonNull TextView galleryTv, @NonNull View splitLine1,
      @NonNull View splitLine2) {
    this.rootView = rootView;
    this.cameraTv = cameraTv;
    this.cancelTv = cancelTv;
    this.galleryTv = galleryTv;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by hand below, while parent still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.photo_select_dialog, parent, false);
    // Needs a non-null parent when true; addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoSelectDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Assigning id first means the catch-all throw after the block can tell which lookup failed.
      id = R.id.camera_tv;
      TextView cameraTv = rootView.findViewById(R.id.camera_tv);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.gallery_tv;
      TextView galleryTv = rootView.findViewById(R.id.gallery_tv);
      if (galleryTv == null) {
        break missingId;
      }

      // The divider views are required like the texts: a layout without split_line1 or split_line2
      // makes bind throw.
      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(R.id.split_line1);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line2;
      View splitLine2 = rootView.findViewById(R.id.split_line2);
      if (splitLine2 == null) {
        break missingId;
      }

      return new PhotoSelectDialogBinding((FrameLayout) rootView, cameraTv, cancelTv, galleryTv,
          splitLine1, splitLine2);
    }
    // Example: with camera_tv and cancel_tv present but gallery_tv absent, id equals
    // R.id.gallery_tv and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
