/*
 * Gives typed access to a single item row layout: a ConstraintLayout root with an IconFontView, an
 * ImageView and four TextViews. Both inflate overloads load R.layout.sc_item_item_layout and hand
 * the root to bind. bind resolves all six children by ID before calling the private constructor,
 * so a returned holder never has a null field.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class ScItemItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both chooseIfv and chooseIv are required; a layout that keeps only one of them fails in bind.
   */
  @NonNull
  public final IconFontView chooseIfv;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final TextView pluBarcodeTv;

  @NonNull
  public final TextView scItemNameTv;

  @NonNull
  public final TextView unitNameTv;

  private ScItemItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView chooseIfv, @NonNull ImageView chooseIv, @NonNull TextView costTv,
      @NonNull TextView pluBarcodeTv, @NonNull TextView scItemNameTv,
      @NonNull TextView unitNameTv) {
    this.rootView = rootView;
    this.chooseIfv = chooseIfv;
    this.chooseIv = chooseIv;
    this.costTv = costTv;
    this.pluBarcodeTv = pluBarcodeTv;
    this.scItemNameTv = scItemNameTv;
    this.unitNameTv = unitNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScItemItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. The root is added below only for a true
    // attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_item_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScItemItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the ID searched, so the exception names
    // that view. For example, with choose_ifv present and choose_iv absent, the message is built
    // from R.id.choose_iv and the IDs from cost_tv onward are not checked.
    missingId: {
      id = R.id.choose_ifv;
      IconFontView chooseIfv = (IconFontView) rootView.findViewById(id);
      if (chooseIfv == null) {
        break missingId;
      }

      id = R.id.choose_iv;
      ImageView chooseIv = (ImageView) rootView.findViewById(id);
      if (chooseIv == null) {
        break missingId;
      }

      id = R.id.cost_tv;
      TextView costTv = (TextView) rootView.findViewById(id);
      if (costTv == null) {
        break missingId;
      }

      id = R.id.plu_barcode_tv;
      TextView pluBarcodeTv = (TextView) rootView.findViewById(id);
      if (pluBarcodeTv == null) {
        break missingId;
      }

      id = R.id.sc_item_name_tv;
      TextView scItemNameTv = (TextView) rootView.findViewById(id);
      if (scItemNameTv == null) {
        break missingId;
      }

      id = R.id.unit_name_tv;
      TextView unitNameTv = (TextView) rootView.findViewById(id);
      if (unitNameTv == null) {
        break missingId;
      }

      // Casting the root last means a root that is not a ConstraintLayout is only caught after all
      // six children were found.
      return new ScItemItemLayoutBinding((ConstraintLayout) rootView, chooseIfv, chooseIv, costTv,
          pluBarcodeTv, scItemNameTv, unitNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
