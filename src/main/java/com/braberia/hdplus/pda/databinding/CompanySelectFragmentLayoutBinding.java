/*
 * Wraps a company selection screen under a ConstraintLayout root. The screen has a back icon, a
 * company RecyclerView, and title, selection and multi-company text views. Both inflate overloads
 * end in bind. bind resolves the five children by id in a fixed order and builds the object only
 * when all are present; otherwise it throws, naming the first missing id.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;
import com.braberia.hdplus.pda.pda.widget.IconFontView;

public final class CompanySelectFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed IconFontView, so the view with id back_ifv must be of that class, or the cast in bind
   * fails.
   */
  @NonNull
  public final IconFontView backIfv;

  @NonNull
  public final RecyclerView companyRv;

  @NonNull
  public final TextView companySelectTv;

  @NonNull
  public final TextView multiCompanyTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, and it passes views it has checked for null, in this order.
   */
  private CompanySelectFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontView backIfv, @NonNull RecyclerView companyRv,
      @NonNull TextView companySelectTv, @NonNull TextView multiCompanyTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIfv = backIfv;
    this.companyRv = companyRv;
    this.companySelectTv = companySelectTv;
    this.multiCompanyTv = multiCompanyTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanySelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanySelectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that inflate returns the screen root; the parent, if any, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.company_select_fragment_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanySelectFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching. A null result breaks out at once, so id always
    // names the view that was missing, for example R.id.company_rv when back_ifv is found but the
    // list is not.
    missingId: {
      id = R.id.back_ifv;
      IconFontView backIfv = (IconFontView) rootView.findViewById(id);
      if (backIfv == null) {
        break missingId;
      }

      id = R.id.company_rv;
      // Throws ClassCastException if the view with this id is not a RecyclerView.
      RecyclerView companyRv = (RecyclerView) rootView.findViewById(id);
      if (companyRv == null) {
        break missingId;
      }

      id = R.id.company_select_tv;
      TextView companySelectTv = (TextView) rootView.findViewById(id);
      if (companySelectTv == null) {
        break missingId;
      }

      id = R.id.multi_company_tv;
      TextView multiCompanyTv = (TextView) rootView.findViewById(id);
      if (multiCompanyTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CompanySelectFragmentLayoutBinding((ConstraintLayout) rootView, backIfv, companyRv,
          companySelectTv, multiCompanyTv, titleTv);
    }
    // Converts the failing numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
