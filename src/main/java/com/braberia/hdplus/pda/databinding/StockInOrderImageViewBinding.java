/*
 * Binds a layout made of a FrameLayout root holding an ImageView and an IconFontView. Both inflate
 * overloads inflate the layout detached and pass the root to bind. bind finds the two children by
 * ID, throws if either is absent, and then casts the root to FrameLayout. The result holds only
 * these three references.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class StockInOrderImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the reference is stored; any listener on it must be attached by the caller.
   */
  @NonNull
  public final IconFontView deleteIfv;

  @NonNull
  public final ImageView photoIv;

  private StockInOrderImageViewBinding(@NonNull FrameLayout rootView,
      @NonNull IconFontView deleteIfv, @NonNull ImageView photoIv) {
    this.rootView = rootView;
    this.deleteIfv = deleteIfv;
    this.photoIv = photoIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockInOrderImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockInOrderImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent supplying LayoutParams only; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.stock_in_order_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockInOrderImageViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // delete_ifv is looked up before photo_iv, so if both are missing the error names
      // delete_ifv.
      id = R.id.delete_ifv;
      IconFontView deleteIfv = rootView.findViewById(id);
      if (deleteIfv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      ImageView photoIv = rootView.findViewById(id);
      if (photoIv == null) {
        break missingId;
      }

      // Reached only when both children exist; the root element must be a FrameLayout or this cast
      // throws ClassCastException.
      return new StockInOrderImageViewBinding((FrameLayout) rootView, deleteIfv, photoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
