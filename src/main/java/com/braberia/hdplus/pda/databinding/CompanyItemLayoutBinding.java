/*
 * Wraps a company list item under a ConstraintLayout root. The item holds text views for a company
 * id and a name, a company image, and a service image with its text. Both inflate overloads hand
 * the inflated root to bind. bind looks up the five children by id in order and throws, naming the
 * id, on the first one it cannot find.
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

public final class CompanyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyIdTv;

  @NonNull
  public final ImageView companyIv;

  @NonNull
  public final TextView companyNameTv;

  @NonNull
  public final ImageView serviceIv;

  @NonNull
  public final TextView serviceTv;

  /**
   * Private and called only from bind after every lookup succeeds, so all five public fields are
   * non-null.
   */
  private CompanyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companyIdTv, @NonNull ImageView companyIv,
      @NonNull TextView companyNameTv, @NonNull ImageView serviceIv, @NonNull TextView serviceTv) {
    this.rootView = rootView;
    this.companyIdTv = companyIdTv;
    this.companyIv = companyIv;
    this.companyNameTv = companyNameTv;
    this.serviceIv = serviceIv;
    this.serviceTv = serviceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so the returned view is the item root that bind needs; with
    // attachment, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.company_item_layout, parent, false);
    if (attachToParent) {
      // attachToParent true is valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order sets which id is reported. If both service_iv and service_tv are absent, only
    // service_iv appears in the message, because the block breaks on it first.
    missingId: {
      id = R.id.company_id_tv;
      TextView companyIdTv = (TextView) rootView.findViewById(id);
      if (companyIdTv == null) {
        break missingId;
      }

      id = R.id.company_iv;
      ImageView companyIv = (ImageView) rootView.findViewById(id);
      if (companyIv == null) {
        break missingId;
      }

      id = R.id.company_name_tv;
      TextView companyNameTv = (TextView) rootView.findViewById(id);
      if (companyNameTv == null) {
        break missingId;
      }

      id = R.id.service_iv;
      ImageView serviceIv = (ImageView) rootView.findViewById(id);
      if (serviceIv == null) {
        break missingId;
      }

      id = R.id.service_tv;
      TextView serviceTv = (TextView) rootView.findViewById(id);
      if (serviceTv == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new CompanyItemLayoutBinding((ConstraintLayout) rootView, companyIdTv, companyIv,
          companyNameTv, serviceIv, serviceTv);
    }
    // Reached only by break, with id still set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
