/*
 * Gives typed access to a FrameLayout-rooted tree from R.layout.pay_result_dialog. The tree holds
 * two LinearLayout panels, successView and failureView, an expiry TextView and four clickable
 * views. YjqxPayResultDialog inflates it in onCreateView, switches the visibility of the two
 * panels by result type, writes the expiry text and attaches a listener to each of the four
 * buttons. bind resolves all seven ids before constructing, so the dialog never receives a partly
 * filled binding.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code pay_result_dialog} layout.
 */
public final class PayResultDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  /**
   * closeButton is an ImageView while the other three buttons are TextViews; the layout must keep
   * these types for the lookups to succeed.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final LinearLayout failureView;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final LinearLayout successView;

  private PayResultDialogBinding(@NonNull FrameLayout rootLayout, @NonNull TextView cancelButton,
      @NonNull ImageView closeButton, @NonNull TextView dismissButton,
      @NonNull TextView expireText, @NonNull LinearLayout failureView,
      @NonNull TextView okButton, @NonNull LinearLayout successView) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.expireText = expireText;
    this.failureView = failureView;
    this.okButton = okButton;
    this.successView = successView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PayResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false defers adding the root to the addView below. That call runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pay_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultDialogBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left by a break.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id. With cancel_button missing, the message names it
      // even if success_view is missing too.
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      TextView dismissButton = rootView.findViewById(id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.expire_text;
      TextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.failure_view;
      LinearLayout failureView = rootView.findViewById(id);
      if (failureView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.success_view;
      LinearLayout successView = rootView.findViewById(id);
      if (successView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, since this cast throws ClassCastException for any other
      // root type.
      return new PayResultDialogBinding((FrameLayout) rootView, cancelButton, closeButton,
          dismissButton, expireText, failureView, okButton, successView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
