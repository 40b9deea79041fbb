/*
 * Inflates or wraps the temp_check_fragment layout, exposing its root ConstraintLayout and
 * fourteen child views as typed public fields. Both inflate overloads end in bind, and bind is the
 * only place that creates an instance. It looks up each child by id under the given root, then
 * either builds the binding with all of them or throws, naming the first id it could not find.
 * Because the private constructor only stores references, an instance exists only after every
 * lookup has succeeded, so no field is ever null. The fields are final, so they are not refreshed
 * if the view tree changes later.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class TempCheckFragmentBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, typed as ConstraintLayout because bind casts
   * it; getRoot hands it back unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final IconFontView cameraModeIcon;

  @NonNull
  public final TextView cameraModeTv;

  /**
   * The layout must declare a SwipeRecyclerView, or a subclass of it, under this id; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView checkItemRv;

  @NonNull
  public final LinearLayout checkedItemCountLl;

  @NonNull
  public final TextView checkedItemCountTv;

  @NonNull
  public final TextView finishTv;

  @NonNull
  public final IconFontView infraredModeIcon;

  @NonNull
  public final TextView infraredModeTv;

  @NonNull
  public final TextView returnAllItemTv;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final IconFontView searchModeIcon;

  @NonNull
  public final TextView searchModeTv;

  /**
   * Typed as plain View, so any view class under toolbar_divider satisfies the lookup.
   */
  @NonNull
  public final View toolbarDivider;

  /**
   * Private so that bind is the only way to build an instance; it does no checks of its own and
   * relies on bind having rejected every null.
   */
  private TempCheckFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull IconFontView backIfv,
      @NonNull IconFontView cameraModeIcon, @NonNull TextView cameraModeTv,
      @NonNull SwipeRecyclerView checkItemRv, @NonNull LinearLayout checkedItemCountLl,
      @NonNull TextView checkedItemCountTv, @NonNull TextView finishTv,
      @NonNull IconFontView infraredModeIcon, @NonNull TextView infraredModeTv,
      @NonNull TextView returnAllItemTv, @NonNull EditText searchEt,
      @NonNull IconFontView searchModeIcon, @NonNull TextView searchModeTv,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.cameraModeIcon = cameraModeIcon;
    this.cameraModeTv = cameraModeTv;
    this.checkItemRv = checkItemRv;
    this.checkedItemCountLl = checkedItemCountLl;
    this.checkedItemCountTv = checkedItemCountTv;
    this.finishTv = finishTv;
    this.infraredModeIcon = infraredModeIcon;
    this.infraredModeTv = infraredModeTv;
    this.returnAllItemTv = returnAllItemTv;
    this.searchEt = searchEt;
    this.searchModeIcon = searchModeIcon;
    this.searchModeTv = searchModeTv;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so nothing is attached and the root gets no LayoutParams derived from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static TempCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflate with attachToRoot true returns the
    // parent rather than the inflated root, and bind needs the root itself; a non-null parent
    // still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.temp_check_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempCheckFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if back_ifv is found but
    // camera_mode_icon is absent, id holds R.id.camera_mode_icon when the block is left, and the
    // later lookups never run.
    missingId: {
      id = R.id.back_ifv;
      // findViewById also checks the root itself and returns the first match of a depth-first
      // search, so if an id appears twice, whichever view comes first is bound.
      IconFontView backIfv = rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.camera_mode_icon;
      IconFontView cameraModeIcon = rootView.findViewById(id);
      if (cameraModeIcon == null) {
        break missingId;
      }

      id = R.id.camera_mode_tv;
      TextView cameraModeTv = rootView.findViewById(id);
      if (cameraModeTv == null) {
        break missingId;
      }

      id = R.id.check_item_rv;
      SwipeRecyclerView checkItemRv = rootView.findViewById(id);
      if (checkItemRv == null) {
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

      id = R.id.finish_tv;
      TextView finishTv = rootView.findViewById(id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.infrared_mode_icon;
      IconFontView infraredModeIcon = rootView.findViewById(id);
      if (infraredModeIcon == null) {
        break missingId;
      }

      id = R.id.infrared_mode_tv;
      TextView infraredModeTv = rootView.findViewById(id);
      if (infraredModeTv == null) {
        break missingId;
      }

      id = R.id.return_all_item_tv;
      TextView returnAllItemTv = rootView.findViewById(id);
      if (returnAllItemTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_mode_icon;
      IconFontView searchModeIcon = rootView.findViewById(id);
      if (searchModeIcon == null) {
        break missingId;
      }

      id = R.id.search_mode_tv;
      TextView searchModeTv = rootView.findViewById(id);
      if (searchModeTv == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new TempCheckFragmentBinding((ConstraintLayout) rootView, backIfv, cameraModeIcon,
          cameraModeTv, checkItemRv, checkedItemCountLl, checkedItemCountTv, finishTv,
          infraredModeIcon, infraredModeTv, returnAllItemTv, searchEt, searchModeIcon, searchModeTv,
          toolbarDivider);
    }
    // getResourceName gives the full name in package:id/entry form, so the message names the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
