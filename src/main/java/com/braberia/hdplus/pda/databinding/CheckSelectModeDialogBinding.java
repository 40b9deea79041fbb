/*
 * Wraps a mode selection dialog with a title and three choices: camera, infrared and search. Each
 * choice is an icon view paired with a text label, under a FrameLayout root. Both inflate
 * overloads route the inflated root to bind. bind resolves all seven children by id in a fixed
 * order, so any missing child makes it throw before an instance exists.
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
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class CheckSelectModeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three icon fields are typed IconFontView, and bind casts to that type, so the views with
   * these ids in the layout must be of that class.
   */
  @NonNull
  public final IconFontView cameraModeIcon;

  @NonNull
  public final TextView cameraModeTv;

  @NonNull
  public final IconFontView infraredModeIcon;

  @NonNull
  public final TextView infraredModeTv;

  @NonNull
  public final IconFontView searchModeIcon;

  @NonNull
  public final TextView searchModeTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reachable only from bind, which passes views already checked for null, in this parameter
   * order.
   */
  private CheckSelectModeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull IconFontView cameraModeIcon, @NonNull TextView cameraModeTv,
      @NonNull IconFontView infraredModeIcon, @NonNull TextView infraredModeTv,
      @NonNull IconFontView searchModeIcon, @NonNull TextView searchModeTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cameraModeIcon = cameraModeIcon;
    this.cameraModeTv = cameraModeTv;
    this.infraredModeIcon = infraredModeIcon;
    this.infraredModeTv = infraredModeTv;
    this.searchModeIcon = searchModeIcon;
    this.searchModeTv = searchModeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckSelectModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckSelectModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this point, so inflate returns the dialog root; attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.check_select_mode_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckSelectModeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block ends either in the return or in a break from the first lookup that returns null.
    // Views after that one are not searched.
    missingId: {
      id = R.id.camera_mode_icon;
      // If a view with this id exists but is not an IconFontView, the cast throws
      // ClassCastException rather than reporting a missing view.
      IconFontView cameraModeIcon = (IconFontView) rootView.findViewById(id);
      if (cameraModeIcon == null) {
        break missingId;
      }

      id = R.id.camera_mode_tv;
      TextView cameraModeTv = (TextView) rootView.findViewById(id);
      if (cameraModeTv == null) {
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

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout.
      return new CheckSelectModeDialogBinding((FrameLayout) rootView, cameraModeIcon, cameraModeTv,
          infraredModeIcon, infraredModeTv, searchModeIcon, searchModeTv, titleTv);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
