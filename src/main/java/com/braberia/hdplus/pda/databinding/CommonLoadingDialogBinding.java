/*
 * Wraps a loading dialog made of an image view and a tip text view under a FrameLayout root. Both
 * inflate overloads end in bind, which finds the two children by id and throws if either one is
 * missing.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class CommonLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView tipTv;

  /**
   * Only bind creates instances, and only with both views non-null.
   */
  private CommonLoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView loadingIv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.loadingIv = loadingIv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, inflate returns this layout's root; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.common_loading_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If loading_iv is missing, the break happens with id equal to R.id.loading_iv, and tip_tv is
    // never looked up.
    missingId: {
      id = R.id.loading_iv;
      ImageView loadingIv = (ImageView) rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = (TextView) rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      return new CommonLoadingDialogBinding((FrameLayout) rootView, loadingIv, tipTv);
    }
    // Converts the failing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
