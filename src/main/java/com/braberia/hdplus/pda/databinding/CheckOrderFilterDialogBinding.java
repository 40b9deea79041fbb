/*
 * Wraps the check order filter dialog layout, made up of confirm and reset texts, start and end
 * time texts with a divider, status option texts, and label views. Both inflate overloads reach
 * bind, which looks up eleven views in a fixed order and throws on the first absent one. After
 * that, every public field refers to a view found under the root.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class CheckOrderFilterDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView initTv;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView startedTv;

  @NonNull
  public final TextView statusLabelTv;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View statusLabelView;

  @NonNull
  public final TextView timeDividerTv;

  @NonNull
  public final TextView timeLabelTv;

  /**
   * Also a plain View, so only the view's presence is checked, not its class.
   */
  @NonNull
  public final View timeLabelView;

  /**
   * Private; bind is the only path to an instance, and it passes views only after confirming each
   * is non-null.
   */
  private CheckOrderFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView endTimeTv, @NonNull TextView initTv,
      @NonNull TextView resetTv, @NonNull TextView startTimeTv, @NonNull TextView startedTv,
      @NonNull TextView statusLabelTv, @NonNull View statusLabelView,
      @NonNull TextView timeDividerTv, @NonNull TextView timeLabelTv,
      @NonNull View timeLabelView) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.endTimeTv = endTimeTv;
    this.initTv = initTv;
    this.resetTv = resetTv;
    this.startTimeTv = startTimeTv;
    this.startedTv = startedTv;
    this.statusLabelTv = statusLabelTv;
    this.statusLabelView = statusLabelView;
    this.timeDividerTv = timeDividerTv;
    this.timeLabelTv = timeLabelTv;
    this.timeLabelView = timeLabelView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckOrderFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.check_order_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOrderFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break jumps to the throw, id names the view
    // that was just missed. If start_time_tv is missing, the four views before it were found and
    // the message reports start_time_tv.
    missingId: {
      id = R.id.confirm_tv;
      // Assigning to a TextView variable casts the result, so a non-TextView under this id throws
      // ClassCastException rather than breaking out.
      TextView confirmTv = rootView.findViewById(id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = rootView.findViewById(id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.init_tv;
      TextView initTv = rootView.findViewById(id);
      if (initTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = rootView.findViewById(id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = rootView.findViewById(id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.started_tv;
      TextView startedTv = rootView.findViewById(id);
      if (startedTv == null) {
        break missingId;
      }

      id = R.id.status_label_tv;
      TextView statusLabelTv = rootView.findViewById(id);
      if (statusLabelTv == null) {
        break missingId;
      }

      id = R.id.status_label_view;
      View statusLabelView = rootView.findViewById(id);
      if (statusLabelView == null) {
        break missingId;
      }

      id = R.id.time_divider_tv;
      TextView timeDividerTv = rootView.findViewById(id);
      if (timeDividerTv == null) {
        break missingId;
      }

      id = R.id.time_label_tv;
      TextView timeLabelTv = rootView.findViewById(id);
      if (timeLabelTv == null) {
        break missingId;
      }

      id = R.id.time_label_view;
      View timeLabelView = rootView.findViewById(id);
      if (timeLabelView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Arguments must follow the constructor's parameter order
      // exactly, because many parameters share the TextView type and a swapped pair would still
      // compile.
      return new CheckOrderFilterDialogBinding((FrameLayout) rootView, confirmTv, endTimeTv, initTv,
          resetTv, startTimeTv, startedTv, statusLabelTv, statusLabelView, timeDividerTv,
          timeLabelTv, timeLabelView);
    }
    // getResourceName resolves the numeric id to its package:type/entry form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
