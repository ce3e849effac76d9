/*
 * Binds the dialog_login_off layout: a LinearLayout root holding a cancel view and a copy view.
 * bind looks up cancel_button first and copy_button second, so when both are missing the error
 * names cancel_button.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code dialog_login_off} layout.
 */
public final class DialogLoginOffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView copyButton;

  /**
   * Reached only from bind, once both views have been found.
   */
  private DialogLoginOffBinding(@NonNull LinearLayout rootLayout, @NonNull TextView cancelButton,
      @NonNull TextView copyButton) {
    this.rootLayout = rootLayout;
    this.cancelButton = cancelButton;
    this.copyButton = copyButton;
  }

  /**
   * Returns the root that bind cast to LinearLayout and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogLoginOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back. A true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOffBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left by a break.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.copy_button;
      TextView copyButton = rootView.findViewById(id);
      if (copyButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogLoginOffBinding((LinearLayout) rootView, cancelButton, copyButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
