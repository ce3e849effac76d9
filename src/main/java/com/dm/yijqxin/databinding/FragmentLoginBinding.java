/*
 * Resolves a view tree rooted in a LinearLayout into eight typed, public final child references:
 * two EditTexts, one CheckBox and five TextViews. inflate() builds the tree from
 * R.layout.fragment_login and passes the root to bind(). bind() runs every findViewById lookup
 * before the private constructor is called, so no instance ever has a null field. A missing child
 * makes bind() throw NullPointerException naming the first absent ID in lookup order. The object
 * only holds references and adds no listeners or state of its own.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code fragment_login} layout.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than View, so getRoot() gives callers the concrete root type
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView countDownText;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView sendCodeButton;

  /**
   * Private, so bind() is the only way in, and it passes a non-null reference for every parameter.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox agreeCheckBox,
      @NonNull TextView agreementText, @NonNull TextView backButton,
      @NonNull TextView countDownText, @NonNull EditText editCode, @NonNull EditText editPhone,
      @NonNull TextView loginButton, @NonNull TextView sendCodeButton) {
    this.rootLayout = rootLayout;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.backButton = backButton;
    this.countDownText = countDownText;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.loginButton = loginButton;
    this.sendCodeButton = sendCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root, which is the view bind() must
    // search; parent, when given, still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left by a break.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // naming that view, while full success returns from inside the block.
    missingId: {
      id = R.id.agree_check_box;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.agreement_text;
      TextView agreementText = rootView.findViewById(id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.count_down_text;
      TextView countDownText = rootView.findViewById(id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.send_code_button;
      TextView sendCodeButton = rootView.findViewById(id);
      if (sendCodeButton == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all eight lookups have already passed.
      return new FragmentLoginBinding((LinearLayout) rootView, agreeCheckBox, agreementText,
          backButton, countDownText, editCode, editPhone, loginButton, sendCodeButton);
    }
    // For example, if only send_code_button is absent, the seven earlier lookups pass, id ends as
    // R.id.send_code_button, and the message ends in id/send_code_button after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
