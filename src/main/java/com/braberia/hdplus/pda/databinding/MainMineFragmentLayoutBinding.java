/*
 * Gives typed access to the views of the main_mine_fragment_layout layout, with one final field
 * per required child. Both inflate overloads build the view tree and pass it to bind. bind looks
 * up each required id in a fixed order and calls the private constructor only when every one of
 * them is found. bind can also be called on a tree that was inflated somewhere else, and the
 * instance holds nothing but these view references, all set at construction.
 */
package com.braberia.hdplus.pda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braberia.hdplus.pda.R;

public final class MainMineFragmentLayoutBinding implements ViewBinding {
  /**
   * This is the layout's top view. It is kept private and reached through getRoot, which is how
   * callers place the whole tree into a fragment or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final LinearLayout homeLl;

  @NonNull
  public final TextView logOutTv;

  @NonNull
  public final ImageView profilePictureIv;

  @NonNull
  public final TextView selectTenantTv;

  @NonNull
  public final LinearLayout switchCompanyLl;

  @NonNull
  public final LinearLayout switchLl;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView versionNameTv;

  private MainMineFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountLl, @NonNull LinearLayout homeLl, @NonNull TextView logOutTv,
      @NonNull ImageView profilePictureIv, @NonNull TextView selectTenantTv,
      @NonNull LinearLayout switchCompanyLl, @NonNull LinearLayout switchLl,
      @NonNull TextView userNameTv, @NonNull TextView versionNameTv) {
    this.rootView = rootView;
    this.accountLl = accountLl;
    this.homeLl = homeLl;
    this.logOutTv = logOutTv;
    this.profilePictureIv = profilePictureIv;
    this.selectTenantTv = selectTenantTv;
    this.switchCompanyLl = switchCompanyLl;
    this.switchLl = switchLl;
    this.userNameTv = userNameTv;
    this.versionNameTv = versionNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach set to false, even when attachToParent is true. The parent
    // then only supplies layout params, and the addView below does the attaching. Had true been
    // passed here, the inflater would return the parent rather than the layout's own root, and
    // bind would cast the wrong view.
    View root = inflater.inflate(R.layout.main_mine_fragment_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.account_ll;
      // findViewById searches the root and all its descendants. The cast runs before the null
      // check, so a view with this id of another type throws ClassCastException rather than the
      // missing-view error.
      LinearLayout accountLl = (LinearLayout) rootView.findViewById(id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.home_ll;
      LinearLayout homeLl = (LinearLayout) rootView.findViewById(id);
      if (homeLl == null) {
        break missingId;
      }

      id = R.id.log_out_tv;
      TextView logOutTv = (TextView) rootView.findViewById(id);
      if (logOutTv == null) {
        break missingId;
      }

      id = R.id.profile_picture_iv;
      ImageView profilePictureIv = (ImageView) rootView.findViewById(id);
      if (profilePictureIv == null) {
        break missingId;
      }

      id = R.id.select_tenant_tv;
      TextView selectTenantTv = (TextView) rootView.findViewById(id);
      if (selectTenantTv == null) {
        break missingId;
      }

      id = R.id.switch_company_ll;
      LinearLayout switchCompanyLl = (LinearLayout) rootView.findViewById(id);
      if (switchCompanyLl == null) {
        break missingId;
      }

      id = R.id.switch_ll;
      LinearLayout switchLl = (LinearLayout) rootView.findViewById(id);
      if (switchLl == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = (TextView) rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.version_name_tv;
      TextView versionNameTv = (TextView) rootView.findViewById(id);
      if (versionNameTv == null) {
        break missingId;
      }

      // This is reached only after all nine lookups succeed. Casting rootView to ConstraintLayout
      // throws ClassCastException if the layout's root is some other type.
      return new MainMineFragmentLayoutBinding((ConstraintLayout) rootView, accountLl, homeLl,
          logOutTv, profilePictureIv, selectTenantTv, switchCompanyLl, switchLl, userNameTv,
          versionNameTv);
    }
    // id still holds the last value assigned, which is the id that failed. For example, if home_ll
    // is absent, the message ends with a name of the form package:id/home_ll. getResourceName
    // throws Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
