/*
 * Binds login_fragment_layout: a ConstraintLayout root with two EditTexts, two FrameLayouts, two
 * TextViews, an IconFontView and a plain View, each kept in a final field. bind finds them by id
 * in alphabetical id order and throws a NullPointerException when one is absent. The inflate
 * overloads build the tree and pass its root to bind, and getRoot returns that root.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

/**
 * A view binding that gives access to the views of the <code>login_fragment_layout</code> layout.
 */
public final class LoginFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is assigned once, from bind, after its lookup returned non-null.
   */
  @NonNull
  public final EditText accountEt;

  @NonNull
  public final FrameLayout accountFl;

  /**
   * Typed as plain View, so any view class under bg_view satisfies bind.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final IconFontView hidePasswordIfv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final FrameLayout passwordFl;

  @NonNull
  public final TextView welcomeTv;

  private LoginFragmentLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText accountEt,
      @NonNull FrameLayout accountFl, @NonNull View bgView, @NonNull IconFontView hidePasswordIfv,
      @NonNull TextView loginTv, @NonNull EditText passwordEt, @NonNull FrameLayout passwordFl,
      @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.accountEt = accountEt;
    this.accountFl = accountFl;
    this.bgView = bgView;
    this.hidePasswordIfv = hidePasswordIfv;
    this.loginTv = loginTv;
    this.passwordEt = passwordEt;
    this.passwordFl = passwordFl;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root. A given parent still supplies
    // layout params, and the root is attached to it below if asked.
    View root = inflater.inflate(R.layout.login_fragment_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Leaving this block early skips construction and reaches the throw with id set to the failed
    // lookup. For example, id is R.id.password_et if the first five views exist but that one does
    // not.
    missingId: {
      id = R.id.account_et;
      EditText accountEt = rootView.findViewById(id);
      if (accountEt == null) {
        break missingId;
      }

      id = R.id.account_fl;
      FrameLayout accountFl = rootView.findViewById(id);
      if (accountFl == null) {
        break missingId;
      }

      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.hide_password_ifv;
      IconFontView hidePasswordIfv = rootView.findViewById(id);
      if (hidePasswordIfv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = rootView.findViewById(id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_fl;
      FrameLayout passwordFl = rootView.findViewById(id);
      if (passwordFl == null) {
        break missingId;
      }

      id = R.id.welcome_tv;
      TextView welcomeTv = rootView.findViewById(id);
      if (welcomeTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LoginFragmentLayoutBinding((ConstraintLayout) rootView, accountEt, accountFl,
          bgView, hidePasswordIfv, loginTv, passwordEt, passwordFl, welcomeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
