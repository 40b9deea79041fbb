/*
 * Wraps one inflated row layout and exposes its root ConstraintLayout and seventeen TextViews as
 * final fields, so callers can set text without their own findViewById calls. Both inflate
 * overloads lead to bind. bind resolves every child in a fixed order and then either builds the
 * instance through the private constructor or throws with the name of the first missing id.
 * Nothing is reassigned after construction, so the fields always point at the views found in the
 * hierarchy that getRoot returns.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

/**
 * Final with a private constructor, so bind is the only way to get an instance and no subclass can
 * change which views are exposed.
 */
public final class CompleteCheckOrderDetailAdaterLayoutBinding implements ViewBinding {
  /**
   * Kept apart from the child fields because getRoot must return the exact view passed to bind,
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once, from a lookup that already passed its null check, so none
   * of them is null on a built instance.
   */
  @NonNull
  public final TextView beforeAmountLabelTv;

  @NonNull
  public final TextView beforeAmountTv;

  @NonNull
  public final TextView beforeNumLabelTv;

  @NonNull
  public final TextView beforeNumTv;

  @NonNull
  public final TextView differAmountLabelTv;

  @NonNull
  public final TextView differAmountTv;

  @NonNull
  public final TextView differNumLabelTv;

  @NonNull
  public final TextView differNumTv;

  @NonNull
  public final TextView itemBatchIconTv;

  @NonNull
  public final TextView itemBatchLabelTv;

  @NonNull
  public final TextView itemBatchTv;

  @NonNull
  public final TextView itemCheckAmountLabelTv;

  @NonNull
  public final TextView itemCheckAmountTv;

  @NonNull
  public final TextView itemCheckNumLabelTv;

  @NonNull
  public final TextView itemCheckNumTv;

  @NonNull
  public final TextView itemCodeTv;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Takes its arguments in the same order as the field declarations and bind's lookups. Because
   * all of them are TextView, swapping two arguments would still compile but would wire text to
   * the wrong view.
   */
  private CompleteCheckOrderDetailAdaterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView beforeAmountLabelTv, @NonNull TextView beforeAmountTv,
      @NonNull TextView beforeNumLabelTv, @NonNull TextView beforeNumTv,
      @NonNull TextView differAmountLabelTv, @NonNull TextView differAmountTv,
      @NonNull TextView differNumLabelTv, @NonNull TextView differNumTv,
      @NonNull TextView itemBatchIconTv, @NonNull TextView itemBatchLabelTv,
      @NonNull TextView itemBatchTv, @NonNull TextView itemCheckAmountLabelTv,
      @NonNull TextView itemCheckAmountTv, @NonNull TextView itemCheckNumLabelTv,
      @NonNull TextView itemCheckNumTv, @NonNull TextView itemCodeTv, @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.beforeAmountLabelTv = beforeAmountLabelTv;
    this.beforeAmountTv = beforeAmountTv;
    this.beforeNumLabelTv = beforeNumLabelTv;
    this.beforeNumTv = beforeNumTv;
    this.differAmountLabelTv = differAmountLabelTv;
    this.differAmountTv = differAmountTv;
    this.differNumLabelTv = differNumLabelTv;
    this.differNumTv = differNumTv;
    this.itemBatchIconTv = itemBatchIconTv;
    this.itemBatchLabelTv = itemBatchLabelTv;
    this.itemBatchTv = itemBatchTv;
    this.itemCheckAmountLabelTv = itemCheckAmountLabelTv;
    this.itemCheckAmountTv = itemCheckAmountTv;
    this.itemCheckNumLabelTv = itemCheckNumLabelTv;
    this.itemCheckNumTv = itemCheckNumTv;
    this.itemCodeTv = itemCodeTv;
    this.itemNameTv = itemNameTv;
  }

  /**
   * Returns the view given to bind; after the one-argument inflate this is a detached root that
   * the caller must add to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static CompleteCheckOrderDetailAdaterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteCheckOrderDetailAdaterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attachToRoot false, so the root's layout params are
    // built for the parent's type and the inflated root, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.complete_check_order_detail_adater_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy holds all seventeen ids; findViewById also matches rootView
   * itself. A root that is not a ConstraintLayout passes every lookup and then fails with
   * ClassCastException at the cast below.
   */
  @NonNull
  public static CompleteCheckOrderDetailAdaterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup leave through one break; falling out of it is the
    // only way to reach the throw, and full success returns from inside.
    missingId: {
      id = R.id.before_amount_label_tv;
      TextView beforeAmountLabelTv = rootView.findViewById(id);
      if (beforeAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.before_amount_tv;
      TextView beforeAmountTv = rootView.findViewById(id);
      if (beforeAmountTv == null) {
        break missingId;
      }

      id = R.id.before_num_label_tv;
      TextView beforeNumLabelTv = rootView.findViewById(id);
      if (beforeNumLabelTv == null) {
        break missingId;
      }

      id = R.id.before_num_tv;
      TextView beforeNumTv = rootView.findViewById(id);
      if (beforeNumTv == null) {
        break missingId;
      }

      id = R.id.differ_amount_label_tv;
      TextView differAmountLabelTv = rootView.findViewById(id);
      if (differAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.differ_amount_tv;
      TextView differAmountTv = rootView.findViewById(id);
      if (differAmountTv == null) {
        break missingId;
      }

      id = R.id.differ_num_label_tv;
      TextView differNumLabelTv = rootView.findViewById(id);
      if (differNumLabelTv == null) {
        break missingId;
      }

      id = R.id.differ_num_tv;
      TextView differNumTv = rootView.findViewById(id);
      if (differNumTv == null) {
        break missingId;
      }

      id = R.id.item_batch_icon_tv;
      TextView itemBatchIconTv = rootView.findViewById(id);
      if (itemBatchIconTv == null) {
        break missingId;
      }

      id = R.id.item_batch_label_tv;
      TextView itemBatchLabelTv = rootView.findViewById(id);
      if (itemBatchLabelTv == null) {
        break missingId;
      }

      // Worked case: if every id except item_batch_tv is present, ten lookups succeed, id is set
      // here, the null check breaks out, and the message names item_batch_tv; the ids after it are
      // never checked.
      id = R.id.item_batch_tv;
      TextView itemBatchTv = rootView.findViewById(id);
      if (itemBatchTv == null) {
        break missingId;
      }

      id = R.id.item_check_amount_label_tv;
      TextView itemCheckAmountLabelTv = rootView.findViewById(id);
      if (itemCheckAmountLabelTv == null) {
        break missingId;
      }

      id = R.id.item_check_amount_tv;
      TextView itemCheckAmountTv = rootView.findViewById(id);
      if (itemCheckAmountTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_label_tv;
      TextView itemCheckNumLabelTv = rootView.findViewById(id);
      if (itemCheckNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_tv;
      TextView itemCheckNumTv = rootView.findViewById(id);
      if (itemCheckNumTv == null) {
        break missingId;
      }

      id = R.id.item_code_tv;
      TextView itemCodeTv = rootView.findViewById(id);
      if (itemCodeTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(id);
      if (itemNameTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views.
      return new CompleteCheckOrderDetailAdaterLayoutBinding((ConstraintLayout) rootView,
          beforeAmountLabelTv, beforeAmountTv, beforeNumLabelTv, beforeNumTv, differAmountLabelTv,
          differAmountTv, differNumLabelTv, differNumTv, itemBatchIconTv, itemBatchLabelTv,
          itemBatchTv, itemCheckAmountLabelTv, itemCheckAmountTv, itemCheckNumLabelTv,
          itemCheckNumTv, itemCodeTv, itemNameTv);
    }
    // Because id is rewritten before each lookup, it holds the one that failed, and
    // getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The constructor never ran, so no partly built binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
