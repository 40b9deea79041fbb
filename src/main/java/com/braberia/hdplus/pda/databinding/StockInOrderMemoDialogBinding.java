/*
 * Binds a dialog layout whose root is a ShadowLayout holding title, content, cancel and confirm
 * text views, an EditText and two plain divider views. Both inflate overloads delegate to bind,
 * which finds all seven children by ID before constructing the binding. Callers can therefore read
 * memoEt's text or attach listeners to cancelTv and confirmTv without null checks. bind throws a
 * NullPointerException with the resource name of the first ID not found. The binding has no state
 * of its own beyond the view references, so any typed text lives only in the EditText.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.braberia.hdplus.pda.R;

public final class StockInOrderMemoDialogBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ShadowLayout, so callers get the concrete type
   * without casting.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView contentTv;

  /**
   * The only editable child; bind requires an EditText or a subclass under this ID.
   */
  @NonNull
  public final EditText memoEt;

  /**
   * splitLine1 and splitLine2 are typed as plain View, so any view class with these IDs passes the
   * lookup.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final TextView titleTv;

  /**
   * Argument order must match the return statement in bind; changing one without the other passes
   * the wrong views into these fields.
   */
  private StockInOrderMemoDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull TextView contentTv,
      @NonNull EditText memoEt, @NonNull View splitLine1, @NonNull View splitLine2,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentTv = contentTv;
    this.memoEt = memoEt;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockInOrderMemoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutParams for the root come from whatever later hosts the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockInOrderMemoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams; if attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.stock_in_order_memo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockInOrderMemoDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: with memo_et and title_tv both missing, the
      // error names memo_et.
      id = R.id.memo_et;
      EditText memoEt = rootView.findViewById(id);
      if (memoEt == null) {
        break missingId;
      }

      id = R.id.split_line1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line2;
      View splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ShadowLayout; another root type throws ClassCastException even after
      // all seven children were found.
      return new StockInOrderMemoDialogBinding((ShadowLayout) rootView, cancelTv, confirmTv,
          contentTv, memoEt, splitLine1, splitLine2, titleTv);
    }
    // id holds the ID from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
