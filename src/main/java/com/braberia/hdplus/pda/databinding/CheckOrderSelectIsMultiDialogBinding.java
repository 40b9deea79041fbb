/*
 * Wraps a dialog layout with three text choices: single mode, multi mode and cancel. Its root is a
 * FrameLayout. Both inflate overloads pass the inflated root to bind. bind finds the three views
 * by id in that order and throws on the first one that is missing.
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

public final class CheckOrderSelectIsMultiDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView multiModeTv;

  @NonNull
  public final TextView singleModeTv;

  /**
   * Only bind calls this constructor, and only after all three views are found, so the public
   * fields are never null.
   */
  private CheckOrderSelectIsMultiDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView multiModeTv, @NonNull TextView singleModeTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.multiModeTv = multiModeTv;
    this.singleModeTv = singleModeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOrderSelectIsMultiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOrderSelectIsMultiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the returned view is the dialog root, which bind expects; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.check_order_select_is_multi_dialog, parent, false);
    // A true attachToParent with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOrderSelectIsMultiDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. If cancel_tv and multi_mode_tv are found but single_mode_tv
    // is not, the break leaves id equal to R.id.single_mode_tv, and that name goes into the
    // exception.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = (TextView) rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.multi_mode_tv;
      TextView multiModeTv = (TextView) rootView.findViewById(id);
      if (multiModeTv == null) {
        break missingId;
      }

      id = R.id.single_mode_tv;
      TextView singleModeTv = (TextView) rootView.findViewById(id);
      if (singleModeTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new CheckOrderSelectIsMultiDialogBinding((FrameLayout) rootView, cancelTv, multiModeTv,
          singleModeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
