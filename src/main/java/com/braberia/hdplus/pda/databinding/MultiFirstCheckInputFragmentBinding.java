/*
 * Binds the multi_first_check_input_fragment layout, exposing fifteen required children as typed
 * fields. These include three mode groups (camera, infrared, search), each with a ConstraintLayout
 * background, an icon view and a label, plus the checker views. Both inflate overloads end in
 * bind, which looks up the ids one by one in declaration order. bind builds the instance only
 * after all ids resolve; otherwise it throws, naming the first missing id.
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
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class MultiFirstCheckInputFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontView backIfv;

  /**
   * Each mode background is itself a ConstraintLayout nested inside the root. The layout must
   * declare it with that type for the cast in bind to pass.
   */
  @NonNull
  public final ConstraintLayout cameraModeBackground;

  @NonNull
  public final IconFontView cameraModeIcon;

  @NonNull
  public final TextView cameraModeTv;

  /**
   * Like toolbarDivider, this is held as plain View, so no cast constrains its class in the
   * layout.
   */
  @NonNull
  public final View checkerBackground;

  @NonNull
  public final TextView checkerTv;

  /**
   * The field and its id are spelled cheker as they stand. The layout must use exactly the id
   * cheker_label_tv, or bind fails at this lookup.
   */
  @NonNull
  public final TextView chekerLabelTv;

  @NonNull
  public final ConstraintLayout infraredModeBackground;

  @NonNull
  public final IconFontView infraredModeIcon;

  @NonNull
  public final TextView infraredModeTv;

  @NonNull
  public final IconFontView rightArrow;

  @NonNull
  public final ConstraintLayout searchModeBackground;

  @NonNull
  public final IconFontView searchModeIcon;

  @NonNull
  public final TextView searchModeTv;

  @NonNull
  public final View toolbarDivider;

  private MultiFirstCheckInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull ConstraintLayout cameraModeBackground,
      @NonNull IconFontView cameraModeIcon, @NonNull TextView cameraModeTv,
      @NonNull View checkerBackground, @NonNull TextView checkerTv,
      @NonNull TextView chekerLabelTv, @NonNull ConstraintLayout infraredModeBackground,
      @NonNull IconFontView infraredModeIcon, @NonNull TextView infraredModeTv,
      @NonNull IconFontView rightArrow, @NonNull ConstraintLayout searchModeBackground,
      @NonNull IconFontView searchModeIcon, @NonNull TextView searchModeTv,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.cameraModeBackground = cameraModeBackground;
    this.cameraModeIcon = cameraModeIcon;
    this.cameraModeTv = cameraModeTv;
    this.checkerBackground = checkerBackground;
    this.checkerTv = checkerTv;
    this.chekerLabelTv = chekerLabelTv;
    this.infraredModeBackground = infraredModeBackground;
    this.infraredModeIcon = infraredModeIcon;
    this.infraredModeTv = infraredModeTv;
    this.rightArrow = rightArrow;
    this.searchModeBackground = searchModeBackground;
    this.searchModeIcon = searchModeIcon;
    this.searchModeTv = searchModeTv;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiFirstCheckInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no parent-derived layout params, and the caller must attach it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiFirstCheckInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root, not the parent. The root is
    // then cast and bound, and attaching follows separately.
    View root = inflater.inflate(R.layout.multi_first_check_input_fragment, parent, false);
    if (attachToParent) {
      // This path requires a non-null parent; a null one makes addView throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiFirstCheckInputFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = (IconFontView) rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.camera_mode_background;
      // The cast runs on the found view before the null check. A view under this id that is not a
      // ConstraintLayout throws ClassCastException rather than reporting a missing view.
      ConstraintLayout cameraModeBackground = (ConstraintLayout) rootView.findViewById(id);
      if (cameraModeBackground == null) {
        break missingId;
      }

      id = R.id.camera_mode_icon;
      IconFontView cameraModeIcon = (IconFontView) rootView.findViewById(id);
      if (cameraModeIcon == null) {
        break missingId;
      }

      id = R.id.camera_mode_tv;
      TextView cameraModeTv = (TextView) rootView.findViewById(id);
      if (cameraModeTv == null) {
        break missingId;
      }

      id = R.id.checker_background;
      View checkerBackground = rootView.findViewById(id);
      if (checkerBackground == null) {
        break missingId;
      }

      id = R.id.checker_tv;
      TextView checkerTv = (TextView) rootView.findViewById(id);
      if (checkerTv == null) {
        break missingId;
      }

      // The id is spelled cheker here and is matched as it stands; an id spelled checker_label_tv
      // in the layout would not satisfy it.
      id = R.id.cheker_label_tv;
      TextView chekerLabelTv = (TextView) rootView.findViewById(id);
      if (chekerLabelTv == null) {
        break missingId;
      }

      id = R.id.infrared_mode_background;
      ConstraintLayout infraredModeBackground = (ConstraintLayout) rootView.findViewById(id);
      if (infraredModeBackground == null) {
        break missingId;
      }

      id = R.id.infrared_mode_icon;
      IconFontView infraredModeIcon = (IconFontView) rootView.findViewById(id);
      if (infraredModeIcon == null) {
        break missingId;
      }

      id = R.id.infrared_mode_tv;
      TextView infraredModeTv = (TextView) rootView.findViewById(id);
      if (infraredModeTv == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      // rightArrow is an IconFontView like the mode icons. A plain ImageView or TextView under
      // this id fails the cast.
      IconFontView rightArrow = (IconFontView) rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.search_mode_background;
      ConstraintLayout searchModeBackground = (ConstraintLayout) rootView.findViewById(id);
      if (searchModeBackground == null) {
        break missingId;
      }

      id = R.id.search_mode_icon;
      IconFontView searchModeIcon = (IconFontView) rootView.findViewById(id);
      if (searchModeIcon == null) {
        break missingId;
      }

      id = R.id.search_mode_tv;
      TextView searchModeTv = (TextView) rootView.findViewById(id);
      if (searchModeTv == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // This is reached only once all fifteen lookups return non-null views. The root must itself
      // be a ConstraintLayout, or this cast throws ClassCastException.
      return new MultiFirstCheckInputFragmentBinding((ConstraintLayout) rootView, backIfv,
          cameraModeBackground, cameraModeIcon, cameraModeTv, checkerBackground, checkerTv,
          chekerLabelTv, infraredModeBackground, infraredModeIcon, infraredModeTv, rightArrow,
          searchModeBackground, searchModeIcon, searchModeTv, toolbarDivider);
    }
    // id names the first lookup that came back null. For example, if infrared_mode_icon is
    // missing, the message ends with a name of the form package:id/infrared_mode_icon, and the
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
