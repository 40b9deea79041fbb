/*
 * Wraps R.layout.sc_item_select_activity_layout, a FrameLayout root with no bound children, so the
 * holder offers only getRoot. Both inflate overloads end in bind, which checks for null and casts
 * the root.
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

public final class ScItemSelectActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ScItemSelectActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemSelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_item_select_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemSelectActivityLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime. Without this check, the cast below would
    // accept null and produce a holder whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout's root is not a FrameLayout.
    return new ScItemSelectActivityLayoutBinding((FrameLayout) rootView);
  }
}
