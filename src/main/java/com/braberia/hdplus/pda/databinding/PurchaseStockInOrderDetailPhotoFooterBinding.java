/*
 * Wraps the purchase_stock_in_order_detail_photo_footer layout in an object that holds typed,
 * non-null references to its root and to three children with an ID. inflate builds the tree and
 * passes it to bind, which finds the children by ID and throws at the first one that is missing.
 * The root is exposed twice: as rootView through getRoot and as the public photoFooter field.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class PurchaseStockInOrderDetailPhotoFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView addPhotoView;

  /**
   * This is the same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout photoFooter;

  @NonNull
  public final LinearLayout photoLl;

  @NonNull
  public final TextView photoTv;

  private PurchaseStockInOrderDetailPhotoFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView addPhotoView, @NonNull ConstraintLayout photoFooter,
      @NonNull LinearLayout photoLl, @NonNull TextView photoTv) {
    this.rootView = rootView;
    this.addPhotoView = addPhotoView;
    this.photoFooter = photoFooter;
    this.photoLl = photoLl;
    this.photoTv = photoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseStockInOrderDetailPhotoFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseStockInOrderDetailPhotoFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_stock_in_order_detail_photo_footer, parent, false);
    if (attachToParent) {
      // The root is attached by hand after inflation. With attachToParent true and a null parent,
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseStockInOrderDetailPhotoFooterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_photo_view;
      IconFontView addPhotoView = (IconFontView) rootView.findViewById(id);
      if (addPhotoView == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root view itself serves as photo_footer.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout photoFooter = (ConstraintLayout) rootView;

      id = R.id.photo_ll;
      LinearLayout photoLl = (LinearLayout) rootView.findViewById(id);
      if (photoLl == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = (TextView) rootView.findViewById(id);
      if (photoTv == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and photoFooter hold the same reference.
      return new PurchaseStockInOrderDetailPhotoFooterBinding((ConstraintLayout) rootView,
          addPhotoView, photoFooter, photoLl, photoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
