/*
 * Holds typed references to the seven text views of one summary detail row: batch icon, batch
 * label, batch value, check-number label, check-number value, item code and item name. Either
 * inflate overload inflates the row layout and passes the root to bind. An adapter can instead
 * pass an existing row view straight to bind. bind looks each child up by id and throws as soon as
 * one is absent, so a binding instance always has all seven fields filled.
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

public final class MultiFirstCheckSummaryDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBatchIconTv;

  @NonNull
  public final TextView itemBatchLabelTv;

  @NonNull
  public final TextView itemBatchTv;

  @NonNull
  public final TextView itemCheckNumLabelTv;

  @NonNull
  public final TextView itemCheckNumTv;

  @NonNull
  public final TextView itemCodeTv;

  @NonNull
  public final TextView itemNameTv;

  /**
   * Reached only through bind, so a binding is never built with a missing view.
   */
  private MultiFirstCheckSummaryDetailAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBatchIconTv, @NonNull TextView itemBatchLabelTv,
      @NonNull TextView itemBatchTv, @NonNull TextView itemCheckNumLabelTv,
      @NonNull TextView itemCheckNumTv, @NonNull TextView itemCodeTv, @NonNull TextView itemNameTv) {
    this.rootView = rootView;
    this.itemBatchIconTv = itemBatchIconTv;
    this.itemBatchLabelTv = itemBatchLabelTv;
    this.itemBatchTv = itemBatchTv;
    this.itemCheckNumLabelTv = itemCheckNumLabelTv;
    this.itemCheckNumTv = itemCheckNumTv;
    this.itemCodeTv = itemCodeTv;
    this.itemNameTv = itemNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFirstCheckSummaryDetailAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFirstCheckSummaryDetailAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with attach set to false so that the row gets layout params sized for the
    // parent without being added; inside a RecyclerView the list adds the row itself, so
    // attachToParent would normally be false there.
    View root = inflater.inflate(R.layout.multi_first_check_summary_detail_adapter, parent, false);
    // With attachToParent true, parent must not be null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFirstCheckSummaryDetailAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step writes the id before the lookup so that a break leaves id naming the view that
      // failed.
      id = R.id.item_batch_icon_tv;
      TextView itemBatchIconTv = rootView.findViewById(R.id.item_batch_icon_tv);
      if (itemBatchIconTv == null) {
        break missingId;
      }

      id = R.id.item_batch_label_tv;
      TextView itemBatchLabelTv = rootView.findViewById(R.id.item_batch_label_tv);
      if (itemBatchLabelTv == null) {
        break missingId;
      }

      id = R.id.item_batch_tv;
      TextView itemBatchTv = rootView.findViewById(R.id.item_batch_tv);
      // findViewById searches the root and its descendants and returns the first match. Any view
      // in the subtree with this id is taken, even one inside a nested include.
      if (itemBatchTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_label_tv;
      TextView itemCheckNumLabelTv = rootView.findViewById(R.id.item_check_num_label_tv);
      if (itemCheckNumLabelTv == null) {
        break missingId;
      }

      id = R.id.item_check_num_tv;
      TextView itemCheckNumTv = rootView.findViewById(R.id.item_check_num_tv);
      if (itemCheckNumTv == null) {
        break missingId;
      }

      id = R.id.item_code_tv;
      TextView itemCodeTv = rootView.findViewById(R.id.item_code_tv);
      if (itemCodeTv == null) {
        break missingId;
      }

      id = R.id.item_name_tv;
      TextView itemNameTv = rootView.findViewById(R.id.item_name_tv);
      if (itemNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new MultiFirstCheckSummaryDetailAdapterBinding((ConstraintLayout) rootView,
          itemBatchIconTv, itemBatchLabelTv, itemBatchTv, itemCheckNumLabelTv, itemCheckNumTv,
          itemCodeTv, itemNameTv);
    }
    // If, say, the first four views resolve but item_check_num_tv does not, id holds
    // R.id.item_check_num_tv and the exception text ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
