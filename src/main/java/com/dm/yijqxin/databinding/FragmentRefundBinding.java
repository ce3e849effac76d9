/*
 * Resolves a LinearLayout-rooted tree into fourteen typed children: two action TextViews, three
 * EditTexts, a RadioGroup with three RadioButtons, and five TextViews. inflate() loads
 * R.layout.k93ixs and passes the root to bind(). bind() looks up each child in a fixed order and
 * builds the instance only when every one is present. Otherwise it throws NullPointerException
 * with the first missing ID's resource name. The binding reads no input and sets no checked state;
 * callers work through the public fields.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code k93ixs} layout.
 */
public final class FragmentRefundBinding implements ViewBinding {
  /**
   * The root as passed to bind(), cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editSuggestion;

  /**
   * The group and its three buttons are looked up separately, and bind() never checks that the
   * buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * rdBtn1 to rdBtn3 are separate fields, not an array, so code that loops over them must list all
   * three.
   */
  @NonNull
  public final RadioButton rdBtn1;

  @NonNull
  public final RadioButton rdBtn2;

  @NonNull
  public final RadioButton rdBtn3;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvOrderLabel;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvReasonLabel;

  /**
   * Private, so an instance exists only after bind() has found every one of the fourteen views.
   */
  private FragmentRefundBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnBack,
      @NonNull TextView btnSubmit, @NonNull EditText editName, @NonNull EditText editPhone,
      @NonNull EditText editSuggestion, @NonNull RadioGroup radioGroup, @NonNull RadioButton rdBtn1,
      @NonNull RadioButton rdBtn2, @NonNull RadioButton rdBtn3, @NonNull TextView tvNameLabel,
      @NonNull TextView tvOrderLabel, @NonNull TextView tvOrderNo, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvReasonLabel) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.editName = editName;
    this.editPhone = editPhone;
    this.editSuggestion = editSuggestion;
    this.radioGroup = radioGroup;
    this.rdBtn1 = rdBtn1;
    this.rdBtn2 = rdBtn2;
    this.rdBtn3 = rdBtn3;
    this.tvNameLabel = tvNameLabel;
    this.tvOrderLabel = tvOrderLabel;
    this.tvOrderNo = tvOrderNo;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvReasonLabel = tvReasonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root, the view bind() searches, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.k93ixs, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left by a break.
    int id;
    // Each break leaves id naming the failed lookup, and the constructor call at the end runs only
    // if none broke out.
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // This ID name also appears in the login binding; each binding searches only its own root,
      // so the shared name does not mix the trees.
      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_suggestion;
      EditText editSuggestion = rootView.findViewById(id);
      if (editSuggestion == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // findViewById's result is cast on assignment, so a view with this ID that is not a
      // RadioGroup throws ClassCastException rather than the missing-ID error.
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rd_btn1;
      RadioButton rdBtn1 = rootView.findViewById(id);
      if (rdBtn1 == null) {
        break missingId;
      }

      id = R.id.rd_btn2;
      RadioButton rdBtn2 = rootView.findViewById(id);
      if (rdBtn2 == null) {
        break missingId;
      }

      id = R.id.rd_btn3;
      RadioButton rdBtn3 = rootView.findViewById(id);
      if (rdBtn3 == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_label;
      TextView tvOrderLabel = rootView.findViewById(id);
      if (tvOrderLabel == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_reason_label;
      TextView tvReasonLabel = rootView.findViewById(id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      // Reached after all fourteen lookups; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new FragmentRefundBinding((LinearLayout) rootView, btnBack, btnSubmit, editName, editPhone,
          editSuggestion, radioGroup, rdBtn1, rdBtn2, rdBtn3, tvNameLabel, tvOrderLabel, tvOrderNo,
          tvPhoneLabel, tvReasonLabel);
    }
    // For example, with only tv_reason_label missing, thirteen lookups pass, id stays at
    // R.id.tv_reason_label, and the message ends in id/tv_reason_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
