/*
 * Binds login_activity_layout, which exposes no child views: bind only checks for null, casts the
 * root to FrameLayout and wraps it, and getRoot returns it. Both inflate overloads create the tree
 * and pass its root to bind.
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

/**
 * A view binding that gives access to the views of the <code>login_activity_layout</code> layout.
 */
public final class LoginActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LoginActivityLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast unchanged and be stored, since casting a null
    // reference never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginActivityLayoutBinding((FrameLayout) rootView);
  }
}
