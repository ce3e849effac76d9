/*
 * Binds the views of the dyhd2u layout to typed fields so callers can reach them without repeated
 * lookups. inflate builds the layout from a LayoutInflater and passes its root to bind, and bind
 * can also be called directly on a view that is already inflated. bind looks up every required ID
 * in a fixed order and throws as soon as one is absent, so a returned binding holds only non-null
 * views. The constructor is private and only bind calls it, so every instance comes from a lookup
 * pass that succeeded.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code dyhd2u} layout.
 *
 * <p>It provides direct references to views with defined IDs.</p>
 *
 * @see AccountSettingsBinding#bind(android.view.View) for usage details.
 */
public final class AccountSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ConstraintLayout aboutView;

  @NonNull
  public final ConstraintLayout agreementView;

  @NonNull
  public final ConstraintLayout loginView;

  @NonNull
  public final ConstraintLayout logoutView;

  @NonNull
  public final ConstraintLayout privacyView;

  /**
   * Receives every view that bind resolved, including the arrow icon, title text and top
   * container, but keeps fields only for the root and the publicly exposed views.
   */
  private AccountSettingsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView arrowIcon,
      @NonNull ImageView backIcon, @NonNull TextView appVersionText, @NonNull TextView loginText,
      @NonNull TextView logoutText, @NonNull TextView phoneText, @NonNull TextView titleText,
      @NonNull ConstraintLayout aboutView, @NonNull ConstraintLayout agreementView,
      @NonNull ConstraintLayout loginView, @NonNull ConstraintLayout logoutView,
      @NonNull ConstraintLayout privacyView, @NonNull ConstraintLayout topView) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.appVersionText = appVersionText;
    this.loginText = loginText;
    this.logoutText = logoutText;
    this.phoneText = phoneText;
    this.aboutView = aboutView;
    this.agreementView = agreementView;
    this.loginView = loginView;
    this.logoutView = logoutView;
    this.privacyView = privacyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent, and that root is the view bind needs.
    View root = inflater.inflate(R.layout.dyhd2u, parent, false);
    if (attachToParent) {
      // Adding the view after inflation attaches it to the parent while root still refers to the
      // layout itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and reaches the error path, with id
    // still holding the ID whose lookup returned null.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView appVersionText = rootView.findViewById(id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_about;
      ConstraintLayout aboutView = rootView.findViewById(id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.v_argreement;
      ConstraintLayout agreementView = rootView.findViewById(id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.v_login;
      ConstraintLayout loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.v_loginoff;
      ConstraintLayout logoutView = rootView.findViewById(id);
      if (logoutView == null) {
        break missingId;
      }

      id = R.id.v_privace;
      ConstraintLayout privacyView = rootView.findViewById(id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child view was found.
      return new AccountSettingsBinding((ConstraintLayout) rootView, arrowIcon, backIcon,
          appVersionText, loginText, logoutText, phoneText, titleText, aboutView, agreementView,
          loginView, logoutView, privacyView, topView);
    }
    // getResourceName returns the full package:type/entry form, so a missing back icon yields a
    // message ending in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
