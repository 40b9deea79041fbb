/*
 * Binds the layout R.layout.stock_in_order_modify_fragment to typed view references. inflate
 * builds the view tree and hands its root to bind. bind looks up forty-two child views by id and
 * passes them, with the root, to the private constructor. The resulting object exposes each child
 * as a public final field and the root through getRoot, so callers reach views without further
 * lookups. bind either returns a fully populated instance or throws, naming the first id it could
 * not find.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

/**
 * Holds one reference per bound child view plus the root. Every field is final and assigned once
 * in the constructor, so an instance never changes after bind returns.
 */
public final class StockInOrderModifyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EditText fields are the editable inputs of the layout; this class never reads or writes their
   * content, it only hands out the references.
   */
  @NonNull
  public final EditText actualAmountEt;

  @NonNull
  public final EditText actualGiftNumEt;

  @NonNull
  public final EditText actualNumEt;

  /**
   * IconFontView comes from the app's own widget package; the view found under this id is assigned
   * to that type, so the layout must declare it as that class or a subclass or the assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final EditText batchEt;

  @NonNull
  public final TextView batchLabelTv;

  /**
   * bottomCl, priceCl and titleCl are bound as ConstraintLayout containers like the root; only
   * their type and id are fixed here.
   */
  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText costEt;

  @NonNull
  public final TextView expirationTimeLabelTv;

  /**
   * LinearLayout fields such as this one give callers a handle on a container as a whole, separate
   * from the TextView and IconFontView fields bound next to it.
   */
  @NonNull
  public final LinearLayout expirationTimeLl;

  @NonNull
  public final IconFontView expirationTimeRightArrowIfv;

  @NonNull
  public final TextView expirationTimeTv;

  @NonNull
  public final EditText grossNumEt;

  @NonNull
  public final LinearLayout grossNumLl;

  @NonNull
  public final TextView itemBarcodeTv;

  @NonNull
  public final LinearLayout itemBatchLl;

  @NonNull
  public final TextView itemNameTv;

  /**
   * pictureIv is the only ImageView bound here; putting an image into it is left to callers.
   */
  @NonNull
  public final ImageView pictureIv;

  @NonNull
  public final ConstraintLayout priceCl;

  @NonNull
  public final TextView priceLabelTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView produceTimeLabelTv;

  @NonNull
  public final LinearLayout produceTimeLl;

  @NonNull
  public final IconFontView produceTimeRightArrowIfv;

  @NonNull
  public final TextView produceTimeTv;

  @NonNull
  public final TextView profitRateLabelTv;

  @NonNull
  public final TextView profitRateTv;

  @NonNull
  public final EditText stockInNumEt;

  @NonNull
  public final EditText tareNumEt;

  @NonNull
  public final LinearLayout tareNumLl;

  @NonNull
  public final TextView taxLabelTv;

  @NonNull
  public final TextView taxRateLabelTv;

  @NonNull
  public final TextView taxRateTv;

  @NonNull
  public final TextView taxTv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final IconFontView unitDownArrowIfv;

  /**
   * unitFl is the only FrameLayout child bound here.
   */
  @NonNull
  public final FrameLayout unitFl;

  @NonNull
  public final TextView unitNameTv;

  @NonNull
  public final TextView validDaysLabelTv;

  @NonNull
  public final TextView validDaysTv;

  /**
   * Private, so the only way to get an instance is through inflate or bind. The argument order
   * must match the field list: many parameters share a type, and swapping two of them would
   * compile and silently bind the wrong view to a field.
   */
  private StockInOrderModifyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText actualAmountEt, @NonNull EditText actualGiftNumEt,
      @NonNull EditText actualNumEt, @NonNull IconFontView backIfv, @NonNull EditText batchEt,
      @NonNull TextView batchLabelTv, @NonNull ConstraintLayout bottomCl,
      @NonNull TextView confirmTv, @NonNull EditText costEt,
      @NonNull TextView expirationTimeLabelTv, @NonNull LinearLayout expirationTimeLl,
      @NonNull IconFontView expirationTimeRightArrowIfv, @NonNull TextView expirationTimeTv,
      @NonNull EditText grossNumEt, @NonNull LinearLayout grossNumLl,
      @NonNull TextView itemBarcodeTv, @NonNull LinearLayout itemBatchLl,
      @NonNull TextView itemNameTv, @NonNull ImageView pictureIv,
      @NonNull ConstraintLayout priceCl, @NonNull TextView priceLabelTv,
      @NonNull TextView priceTv, @NonNull TextView produceTimeLabelTv,
      @NonNull LinearLayout produceTimeLl, @NonNull IconFontView produceTimeRightArrowIfv,
      @NonNull TextView produceTimeTv, @NonNull TextView profitRateLabelTv,
      @NonNull TextView profitRateTv, @NonNull EditText stockInNumEt, @NonNull EditText tareNumEt,
      @NonNull LinearLayout tareNumLl, @NonNull TextView taxLabelTv,
      @NonNull TextView taxRateLabelTv, @NonNull TextView taxRateTv, @NonNull TextView taxTv,
      @NonNull ConstraintLayout titleCl, @NonNull TextView titleTv,
      @NonNull IconFontView unitDownArrowIfv, @NonNull FrameLayout unitFl,
      @NonNull TextView unitNameTv, @NonNull TextView validDaysLabelTv,
      @NonNull TextView validDaysTv) {
    this.rootView = rootView;
    this.actualAmountEt = actualAmountEt;
    this.actualGiftNumEt = actualGiftNumEt;
    this.actualNumEt = actualNumEt;
    this.backIfv = backIfv;
    this.batchEt = batchEt;
    this.batchLabelTv = batchLabelTv;
    this.bottomCl = bottomCl;
    this.confirmTv = confirmTv;
    this.costEt = costEt;
    this.expirationTimeLabelTv = expirationTimeLabelTv;
    this.expirationTimeLl = expirationTimeLl;
    this.expirationTimeRightArrowIfv = expirationTimeRightArrowIfv;
    this.expirationTimeTv = expirationTimeTv;
    this.grossNumEt = grossNumEt;
    this.grossNumLl = grossNumLl;
    this.itemBarcodeTv = itemBarcodeTv;
    this.itemBatchLl = itemBatchLl;
    this.itemNameTv = itemNameTv;
    this.pictureIv = pictureIv;
    this.priceCl = priceCl;
    this.priceLabelTv = priceLabelTv;
    this.priceTv = priceTv;
    this.produceTimeLabelTv = produceTimeLabelTv;
    this.produceTimeLl = produceTimeLl;
    this.produceTimeRightArrowIfv = produceTimeRightArrowIfv;
    this.produceTimeTv = produceTimeTv;
    this.profitRateLabelTv = profitRateLabelTv;
    this.profitRateTv = profitRateTv;
    this.stockInNumEt = stockInNumEt;
    this.tareNumEt = tareNumEt;
    this.tareNumLl = tareNumLl;
    this.taxLabelTv = taxLabelTv;
    this.taxRateLabelTv = taxRateLabelTv;
    this.taxRateTv = taxRateTv;
    this.taxTv = taxTv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
    this.unitDownArrowIfv = unitDownArrowIfv;
    this.unitFl = unitFl;
    this.unitNameTv = unitNameTv;
    this.validDaysLabelTv = validDaysLabelTv;
    this.validDaysTv = validDaysTv;
  }

  /**
   * Returns the same stored root on every call; the covariant ConstraintLayout return type spares
   * call sites a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and its
   * layout_width and layout_height are not applied until it is added somewhere.
   */
  @NonNull
  public static StockInOrderModifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockInOrderModifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build LayoutParams that
    // match the parent type without adding the view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.stock_in_order_modify_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree and resolves every required child under it. findViewById also
   * matches rootView itself if it carries the requested id.
   */
  @NonNull
  public static StockInOrderModifyFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path below; the
    // block can only finish normally through its return.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing, the one
      // reported is the alphabetically first.
      id = R.id.actual_amount_et;
      EditText actualAmountEt = rootView.findViewById(id);
      if (actualAmountEt == null) {
        break missingId;
      }

      id = R.id.actual_gift_num_et;
      EditText actualGiftNumEt = rootView.findViewById(id);
      if (actualGiftNumEt == null) {
        break missingId;
      }

      id = R.id.actual_num_et;
      EditText actualNumEt = rootView.findViewById(id);
      if (actualNumEt == null) {
        break missingId;
      }

      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.batch_et;
      EditText batchEt = rootView.findViewById(id);
      if (batchEt == null) {
        break missingId;
      }

      id = R.id.batch_label_tv;
      TextView batchLabelTv = rootView.findViewById(id);
      if (batchLabelTv == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = rootView.findViewById(id);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.cost_et;
      EditText costEt = rootView.findViewById(id);
      if (costEt == null) {
        break missingId;
      }

      id = R.id.expiration_time_label_tv;
      TextView expirationTimeLabelTv = rootView.findViewById(id);
      if (expirationTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.expiration_time_ll;
      LinearLayout expirationTimeLl = rootView.findViewById(id);
      if (expirationTimeLl == null) {
        break missingId;
      }

      id = R.id.expiration_time_right_arrow_ifv;
      IconFontView expirationTimeRightArrowIfv = rootView.findViewById(id);
      if (expirationTimeRightArrowIfv == null) {
        break missingId;
      }

      id = R.id.expiration_time_tv;
      TextView expirationTimeTv = rootView.findViewById(id);
      if (expirationTimeTv == null) {
        break missingId;
      }

      id = R.id.gross_num_et;
      EditText grossNumEt = rootView.findViewById(id);
      if (grossNumEt == null) {
        break missingId;
      }

      id = R.id.gross_num_ll;
      LinearLayout grossNumLl = rootView.findViewById(id);
      if (grossNumLl == null) {
        break missingId;
      }

      id = R.id.item_barcode_tv;
      TextView itemBarcodeTv = rootView.findViewById(id);
      if (itemBarcodeTv == null) {
        break missingId;
      }

      id = R.id.item_batch_ll;
      LinearLayout itemBatchLl = rootView.findViewById(id);
      if (itemBatchLl == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      id = R.id.picture_iv;
      ImageView pictureIv = rootView.findViewById(id);
      if (pictureIv == null) {
        break missingId;
      }

      id = R.id.price_cl;
      ConstraintLayout priceCl = rootView.findViewById(id);
      if (priceCl == null) {
        break missingId;
      }

      id = R.id.price_label_tv;
      TextView priceLabelTv = rootView.findViewById(id);
      if (priceLabelTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.produce_time_label_tv;
      TextView produceTimeLabelTv = rootView.findViewById(id);
      if (produceTimeLabelTv == null) {
        break missingId;
      }

      id = R.id.produce_time_ll;
      LinearLayout produceTimeLl = rootView.findViewById(id);
      if (produceTimeLl == null) {
        break missingId;
      }

      id = R.id.produce_time_right_arrow_ifv;
      IconFontView produceTimeRightArrowIfv = rootView.findViewById(id);
      if (produceTimeRightArrowIfv == null) {
        break missingId;
      }

      id = R.id.produce_time_tv;
      TextView produceTimeTv = rootView.findViewById(id);
      if (produceTimeTv == null) {
        break missingId;
      }

      id = R.id.profit_rate_label_tv;
      TextView profitRateLabelTv = rootView.findViewById(id);
      if (profitRateLabelTv == null) {
        break missingId;
      }

      id = R.id.profit_rate_tv;
      TextView profitRateTv = rootView.findViewById(id);
      if (profitRateTv == null) {
        break missingId;
      }

      id = R.id.stock_in_num_et;
      EditText stockInNumEt = rootView.findViewById(id);
      if (stockInNumEt == null) {
        break missingId;
      }

      id = R.id.tare_num_et;
      EditText tareNumEt = rootView.findViewById(id);
      if (tareNumEt == null) {
        break missingId;
      }

      id = R.id.tare_num_ll;
      LinearLayout tareNumLl = rootView.findViewById(id);
      if (tareNumLl == null) {
        break missingId;
      }

      id = R.id.tax_label_tv;
      TextView taxLabelTv = rootView.findViewById(id);
      if (taxLabelTv == null) {
        break missingId;
      }

      id = R.id.tax_rate_label_tv;
      TextView taxRateLabelTv = rootView.findViewById(id);
      if (taxRateLabelTv == null) {
        break missingId;
      }

      id = R.id.tax_rate_tv;
      TextView taxRateTv = rootView.findViewById(id);
      if (taxRateTv == null) {
        break missingId;
      }

      id = R.id.tax_tv;
      TextView taxTv = rootView.findViewById(id);
      if (taxTv == null) {
        break missingId;
      }

      id = R.id.title_cl;
      ConstraintLayout titleCl = rootView.findViewById(id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unit_down_arrow_ifv;
      IconFontView unitDownArrowIfv = rootView.findViewById(id);
      if (unitDownArrowIfv == null) {
        break missingId;
      }

      id = R.id.unit_fl;
      FrameLayout unitFl = rootView.findViewById(id);
      if (unitFl == null) {
        break missingId;
      }

      id = R.id.unit_name_tv;
      TextView unitNameTv = rootView.findViewById(id);
      if (unitNameTv == null) {
        break missingId;
      }

      id = R.id.valid_days_label_tv;
      TextView validDaysLabelTv = rootView.findViewById(id);
      if (validDaysLabelTv == null) {
        break missingId;
      }

      id = R.id.valid_days_tv;
      TextView validDaysTv = rootView.findViewById(id);
      if (validDaysTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; otherwise bind throws
      // ClassCastException here even though every child was found.
      return new StockInOrderModifyFragmentBinding((ConstraintLayout) rootView, actualAmountEt,
          actualGiftNumEt, actualNumEt, backIfv, batchEt, batchLabelTv, bottomCl, confirmTv, costEt,
          expirationTimeLabelTv, expirationTimeLl, expirationTimeRightArrowIfv, expirationTimeTv,
          grossNumEt, grossNumLl, itemBarcodeTv, itemBatchLl, itemNameTv, pictureIv, priceCl,
          priceLabelTv, priceTv, produceTimeLabelTv, produceTimeLl, produceTimeRightArrowIfv,
          produceTimeTv, profitRateLabelTv, profitRateTv, stockInNumEt, tareNumEt, tareNumLl,
          taxLabelTv, taxRateLabelTv, taxRateTv, taxTv, titleCl, titleTv, unitDownArrowIfv, unitFl,
          unitNameTv, validDaysLabelTv, validDaysTv);
    }
    // Reached only through a break, with id still holding the value of the failed lookup;
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time rather than as a null field
    // used later, which keeps the NonNull annotations on the fields true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
