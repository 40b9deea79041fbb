/*
 * Gives typed, non-null access to the thirteen id-bearing views of the scan_check_fragment layout,
 * among them two RecyclerViews and a ScanKit ViewfinderView. Callers either inflate the layout
 * through one of the two inflate overloads or wrap an already inflated tree with bind. Both paths
 * meet in bind, which is the only caller of the private constructor. bind resolves the ids one
 * after another and stops at the first missing one, so no partial binding is returned. The fields
 * are final and set once, and getRoot returns the ConstraintLayout that bind casts the root to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.huawei.hms.scankit.ViewfinderView;
import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class ScanCheckFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final FrameLayout cameraFl;

  @NonNull
  public final RecyclerView checkDetailRv;

  @NonNull
  public final TextView checkedItemCountLabelTv;

  @NonNull
  public final LinearLayout checkedItemCountLl;

  @NonNull
  public final TextView checkedItemCountTv;

  @NonNull
  public final FrameLayout menuFl;

  @NonNull
  public final TextView scanTipTv;

  @NonNull
  public final TextView showUncheckedItemTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as a plain View, so any view class carrying the toolbar_divider id satisfies the
   * lookup.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final RecyclerView uncheckedItemRv;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ScanCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull FrameLayout cameraFl,
      @NonNull RecyclerView checkDetailRv, @NonNull TextView checkedItemCountLabelTv,
      @NonNull LinearLayout checkedItemCountLl, @NonNull TextView checkedItemCountTv,
      @NonNull FrameLayout menuFl, @NonNull TextView scanTipTv,
      @NonNull TextView showUncheckedItemTv, @NonNull TextView titleTv, @NonNull View toolbarDivider,
      @NonNull RecyclerView uncheckedItemRv, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.cameraFl = cameraFl;
    this.checkDetailRv = checkDetailRv;
    this.checkedItemCountLabelTv = checkedItemCountLabelTv;
    this.checkedItemCountLl = checkedItemCountLl;
    this.checkedItemCountTv = checkedItemCountTv;
    this.menuFl = menuFl;
    this.scanTipTv = scanTipTv;
    this.showUncheckedItemTv = showUncheckedItemTv;
    this.titleTv = titleTv;
    this.toolbarDivider = toolbarDivider;
    this.uncheckedItemRv = uncheckedItemRv;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root pick up layout params from
    // the parent while still returning the root itself. The addView below then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCheckFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters only for the error: the first missing id in this sequence is the one reported,
    // even if later views are missing too. Each id is written to id before its lookup, which lets
    // the code after the block know which one failed.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.camera_fl;
      FrameLayout cameraFl = rootView.findViewById(id);
      if (cameraFl == null) {
        break missingId;
      }

      id = R.id.check_detail_rv;
      RecyclerView checkDetailRv = rootView.findViewById(id);
      if (checkDetailRv == null) {
        break missingId;
      }

      id = R.id.checked_item_count_label_tv;
      TextView checkedItemCountLabelTv = rootView.findViewById(id);
      if (checkedItemCountLabelTv == null) {
        break missingId;
      }

      id = R.id.checked_item_count_ll;
      LinearLayout checkedItemCountLl = rootView.findViewById(id);
      if (checkedItemCountLl == null) {
        break missingId;
      }

      id = R.id.checked_item_count_tv;
      TextView checkedItemCountTv = rootView.findViewById(id);
      if (checkedItemCountTv == null) {
        break missingId;
      }

      id = R.id.menu_fl;
      FrameLayout menuFl = rootView.findViewById(id);
      if (menuFl == null) {
        break missingId;
      }

      id = R.id.scan_tip_tv;
      TextView scanTipTv = rootView.findViewById(id);
      if (scanTipTv == null) {
        break missingId;
      }

      id = R.id.show_unchecked_item_tv;
      TextView showUncheckedItemTv = rootView.findViewById(id);
      if (showUncheckedItemTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      id = R.id.unchecked_item_rv;
      RecyclerView uncheckedItemRv = rootView.findViewById(id);
      if (uncheckedItemRv == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast fails with ClassCastException
      // if the root is some other ViewGroup.
      return new ScanCheckFragmentBinding((ConstraintLayout) rootView, backIfv, cameraFl,
          checkDetailRv, checkedItemCountLabelTv, checkedItemCountLl, checkedItemCountTv, menuFl,
          scanTipTv, showUncheckedItemTv, titleTv, toolbarDivider, uncheckedItemRv, viewfinderView);
    }
    // Reached only by a break. The resource name, not the raw int, goes into the
    // NullPointerException so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
