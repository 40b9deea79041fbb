/*
 * Wraps a dialog layout whose root is a ShadowLayout and gives direct references to its title,
 * content and OK text views and to a barrier view. Both inflate overloads lead to bind, which
 * looks up every child by ID once, so callers never call findViewById themselves. Inflation always
 * passes attachToRoot as false; if attachment is requested, addView does it afterwards. bind fails
 * fast with a NullPointerException naming the first absent ID.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.braberia.hdplus.pda.R;

public final class SingleConfirmDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as ShadowLayout so callers
   * need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView sdConfirmContentTv;

  @NonNull
  public final TextView sdConfirmOkBtn;

  @NonNull
  public final TextView sdConfirmTitleTv;

  @NonNull
  public final View sdPayStatusBarrier;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private SingleConfirmDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView sdConfirmContentTv, @NonNull TextView sdConfirmOkBtn,
      @NonNull TextView sdConfirmTitleTv, @NonNull View sdPayStatusBarrier) {
    this.rootView = rootView;
    this.sdConfirmContentTv = sdConfirmContentTv;
    this.sdConfirmOkBtn = sdConfirmOkBtn;
    this.sdConfirmTitleTv = sdConfirmTitleTv;
    this.sdPayStatusBarrier = sdPayStatusBarrier;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be turned into LayoutParams now;
    // whoever attaches the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root while
    // attachment is deferred; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sd_confirm_content_tv;
      TextView sdConfirmContentTv = rootView.findViewById(id);
      if (sdConfirmContentTv == null) {
        break missingId;
      }

      id = R.id.sd_confirm_ok_btn;
      TextView sdConfirmOkBtn = rootView.findViewById(id);
      if (sdConfirmOkBtn == null) {
        break missingId;
      }

      id = R.id.sd_confirm_title_tv;
      TextView sdConfirmTitleTv = rootView.findViewById(id);
      if (sdConfirmTitleTv == null) {
        break missingId;
      }

      id = R.id.sd_pay_status_barrier;
      View sdPayStatusBarrier = rootView.findViewById(id);
      if (sdPayStatusBarrier == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ShadowLayout; a root view of another
      // type throws ClassCastException here.
      return new SingleConfirmDialogBinding((ShadowLayout) rootView, sdConfirmContentTv,
          sdConfirmOkBtn, sdConfirmTitleTv, sdPayStatusBarrier);
    }
    // getResourceName turns the failing int ID into a full package:type/entry name, such as one
    // ending in id/sd_confirm_ok_btn, so the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
