/*
 * Wraps the category selection activity layout, which exposes only its root frame layout. inflate
 * builds the view tree and bind wraps it without looking up any children.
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

public final class CategorySelectActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CategorySelectActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategorySelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorySelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. When attachToParent is true, a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.category_select_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorySelectActivityLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because no findViewById call would fail first, and the
    // cast below would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout; otherwise it throws ClassCastException.
    return new CategorySelectActivityLayoutBinding((FrameLayout) rootView);
  }
}
