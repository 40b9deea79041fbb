/*
 * Wraps the check order activity layout, exposing only its root frame layout. inflate builds the
 * tree, and bind wraps it after a null check and a cast.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class CheckOrderActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CheckOrderActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to the parent happens in a separate step, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.check_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOrderActivityBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that stops a null root, which
    // the cast alone would pass through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new CheckOrderActivityBinding((FrameLayout) rootView);
  }
}
