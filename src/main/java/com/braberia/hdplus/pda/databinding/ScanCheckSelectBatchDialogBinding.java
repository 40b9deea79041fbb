/*
 * Binds the scan_check_select_batch_dialog layout, whose root is a FrameLayout, to three typed
 * fields. inflate creates the tree and hands it to bind. bind looks up each view and builds the
 * binding only when all three are present; otherwise it throws with the missing view's resource
 * name.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class ScanCheckSelectBatchDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final LinearLayout titleLl;

  private ScanCheckSelectBatchDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelTv, @NonNull RecyclerView itemRv, @NonNull LinearLayout titleLl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.itemRv = itemRv;
    this.titleLl = titleLl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCheckSelectBatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCheckSelectBatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below so that bind receives the new root, not the
    // parent. Setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scan_check_select_batch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCheckSelectBatchDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks cancel_tv, then item_rv, then title_ll. If both cancel_tv and title_ll are absent,
    // only cancel_tv is reported.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.item_rv;
      RecyclerView itemRv = rootView.findViewById(id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.title_ll;
      LinearLayout titleLl = rootView.findViewById(id);
      if (titleLl == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike the ConstraintLayout roots of the other
      // bindings, or the cast throws.
      return new ScanCheckSelectBatchDialogBinding((FrameLayout) rootView, cancelTv, itemRv,
          titleLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
