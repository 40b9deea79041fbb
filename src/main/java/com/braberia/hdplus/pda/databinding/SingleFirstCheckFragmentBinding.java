/*
 * Binds a fragment layout with a ConstraintLayout root and exposes eighteen child views: icon and
 * text pairs for the camera, infrared and search modes, two RecyclerViews, several label and count
 * text views, a back icon, a finish text view and a divider. Either inflate overload inflates the
 * layout detached and passes the root to bind. bind finds every child with findViewById before the
 * constructor stores them in public final fields. A binding is therefore either complete or never
 * created, because bind throws on the first absent ID.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class SingleFirstCheckFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind casts the view it receives, so the layout's root element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * IconFontView is the app's own widget class; the binding only stores the reference and never
   * configures it.
   */
  @NonNull
  public final IconFontView backIfv;

  /**
   * Each mode's icon and text are bound under separate IDs, so the layout must keep both IDs or
   * bind fails.
   */
  @NonNull
  public final IconFontView cameraModeIcon;

  @NonNull
  public final TextView cameraModeTv;

  @NonNull
  public final TextView checkedItemCountLabelTv;

  /**
   * Declared as LinearLayout, so the element with this ID must be a LinearLayout or a subclass;
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout checkedItemCountLl;

  @NonNull
  public final TextView checkedItemCountTv;

  @NonNull
  public final TextView completeCheckLabelTv;

  @NonNull
  public final TextView finishTv;

  /**
   * One of two RecyclerViews; the binding sets no adapter or layout manager, so the owning code
   * must set both before any rows appear.
   */
  @NonNull
  public final RecyclerView firstCheckItemRv;

  @NonNull
  public final TextView firstCheckLabelTv;

  @NonNull
  public final IconFontView infraredModeIcon;

  @NonNull
  public final TextView infraredModeTv;

  @NonNull
  public final IconFontView searchModeIcon;

  @NonNull
  public final TextView searchModeTv;

  @NonNull
  public final TextView secondCheckLabelTv;

  @NonNull
  public final TextView showUncheckedItemTv;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final RecyclerView uncheckedItemRv;

  /**
   * Parameter order matches the return statement in bind, so a new view means changing the field,
   * this constructor and bind together.
   */
  private SingleFirstCheckFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull IconFontView cameraModeIcon,
      @NonNull TextView cameraModeTv, @NonNull TextView checkedItemCountLabelTv,
      @NonNull LinearLayout checkedItemCountLl, @NonNull TextView checkedItemCountTv,
      @NonNull TextView completeCheckLabelTv, @NonNull TextView finishTv,
      @NonNull RecyclerView firstCheckItemRv, @NonNull TextView firstCheckLabelTv,
      @NonNull IconFontView infraredModeIcon, @NonNull TextView infraredModeTv,
      @NonNull IconFontView searchModeIcon, @NonNull TextView searchModeTv,
      @NonNull TextView secondCheckLabelTv, @NonNull TextView showUncheckedItemTv,
      @NonNull View toolbarDivider, @NonNull RecyclerView uncheckedItemRv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.cameraModeIcon = cameraModeIcon;
    this.cameraModeTv = cameraModeTv;
    this.checkedItemCountLabelTv = checkedItemCountLabelTv;
    this.checkedItemCountLl = checkedItemCountLl;
    this.checkedItemCountTv = checkedItemCountTv;
    this.completeCheckLabelTv = completeCheckLabelTv;
    this.finishTv = finishTv;
    this.firstCheckItemRv = firstCheckItemRv;
    this.firstCheckLabelTv = firstCheckLabelTv;
    this.infraredModeIcon = infraredModeIcon;
    this.infraredModeTv = infraredModeTv;
    this.searchModeIcon = searchModeIcon;
    this.searchModeTv = searchModeTv;
    this.secondCheckLabelTv = secondCheckLabelTv;
    this.showUncheckedItemTv = showUncheckedItemTv;
    this.toolbarDivider = toolbarDivider;
    this.uncheckedItemRv = uncheckedItemRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFirstCheckFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand; the root's LayoutParams then come from whatever attaches
    // the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFirstCheckFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams, and attachment happens in the next step; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.single_first_check_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFirstCheckFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field-declaration order, so if several IDs are missing, the error names the
      // earliest in this sequence, for example back_ifv before camera_mode_icon.
      id = R.id.back_ifv;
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

      id = R.id.complete_check_label_tv;
      TextView completeCheckLabelTv = rootView.findViewById(id);
      if (completeCheckLabelTv == null) {
        break missingId;
      }

      id = R.id.finish_tv;
      TextView finishTv = rootView.findViewById(id);
      if (finishTv == null) {
        break missingId;
      }

      id = R.id.first_check_item_rv;
      // findViewById searches the whole subtree, so this list can be nested anywhere under the
      // root and still be found.
      RecyclerView firstCheckItemRv = rootView.findViewById(id);
      if (firstCheckItemRv == null) {
        break missingId;
      }

      id = R.id.first_check_label_tv;
      TextView firstCheckLabelTv = rootView.findViewById(id);
      if (firstCheckLabelTv == null) {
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

      id = R.id.second_check_label_tv;
      TextView secondCheckLabelTv = rootView.findViewById(id);
      if (secondCheckLabelTv == null) {
        break missingId;
      }

      id = R.id.show_unchecked_item_tv;
      TextView showUncheckedItemTv = rootView.findViewById(id);
      if (showUncheckedItemTv == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      View toolbarDivider = rootView.findViewById(id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all eighteen references are non-null, as the
      // constructor's @NonNull parameters require.
      id = R.id.unchecked_item_rv;
      RecyclerView uncheckedItemRv = rootView.findViewById(id);
      if (uncheckedItemRv == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a wrong root type shows up as
      // ClassCastException, not as the missing-view message.
      return new SingleFirstCheckFragmentBinding((ConstraintLayout) rootView, backIfv,
          cameraModeIcon, cameraModeTv, checkedItemCountLabelTv, checkedItemCountLl,
          checkedItemCountTv, completeCheckLabelTv, finishTv, firstCheckItemRv, firstCheckLabelTv,
          infraredModeIcon, infraredModeTv, searchModeIcon, searchModeTv, secondCheckLabelTv,
          showUncheckedItemTv, toolbarDivider, uncheckedItemRv);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
