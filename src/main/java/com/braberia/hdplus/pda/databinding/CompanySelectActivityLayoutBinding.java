/*
 * Wraps a layout that exposes no child views, only its FrameLayout root. Both inflate overloads
 * pass the inflated view to bind, which checks and casts the root.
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

import java.util.Objects;

public final class CompanySelectActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind creates instances, with the root already checked for null.
   */
  private CompanySelectActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanySelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanySelectActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_select_activity_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanySelectActivityLayoutBinding bind(@NonNull View rootView) {
    // No child lookup exists here to fail, so a null root is rejected explicitly, with "rootView"
    // as the message.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout's root is not a FrameLayout.
    return new CompanySelectActivityLayoutBinding((FrameLayout) rootView);
  }
}
