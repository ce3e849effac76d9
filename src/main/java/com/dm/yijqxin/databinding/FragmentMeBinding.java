/*
 * Resolves a view tree rooted in a LinearLayout into seven TextViews and one nested LinearLayout,
 * each held in a public final field. inflate() creates the tree from R.layout.fragment_me and
 * passes its root to bind(). bind() looks up every child in a fixed order and calls the private
 * constructor only when all are found. Otherwise it throws NullPointerException with the resource
 * name of the first missing ID. Callers read the fields directly, and getRoot() returns the root
 * view that was bound.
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
 * Binding for the {@code fragment_me} layout.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind(); the cast to LinearLayout there fails with
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView contactButton;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final TextView messageButton;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final TextView orderListButton;

  @NonNull
  public final TextView settingButton;

  /**
   * The one child typed as a container rather than a TextView, so its lookup must find a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout vVip;

  @NonNull
  public final TextView vipButton;

  /**
   * Only bind() calls this, after every argument has been checked against null.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView contactButton,
      @NonNull TextView expireText, @NonNull TextView messageButton, @NonNull TextView orderButton,
      @NonNull TextView orderListButton, @NonNull TextView settingButton,
      @NonNull LinearLayout vVip, @NonNull TextView vipButton) {
    this.rootLayout = rootLayout;
    this.contactButton = contactButton;
    this.expireText = expireText;
    this.messageButton = messageButton;
    this.orderButton = orderButton;
    this.orderListButton = orderListButton;
    this.settingButton = settingButton;
    this.vVip = vVip;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the new root take parent's layout params while
    // the inflater still returns the root itself.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before any
      // binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left by a break.
    int id;
    // Each break leaves id on the lookup that failed, so the code after the block always knows
    // which view to report.
    missingId: {
      id = R.id.contact_button;
      TextView contactButton = rootView.findViewById(id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.expire_text;
      TextView expireText = rootView.findViewById(id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.message_button;
      TextView messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.order_button;
      TextView orderButton = rootView.findViewById(id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.order_list_button;
      TextView orderListButton = rootView.findViewById(id);
      if (orderListButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      TextView settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.v_vip;
      // findViewById's generic result is cast on assignment, so a view with this ID of another
      // class throws ClassCastException instead of taking the missing-ID path.
      LinearLayout vVip = rootView.findViewById(id);
      if (vVip == null) {
        break missingId;
      }

      id = R.id.vip_button;
      TextView vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      // Reached only once all eight lookups have returned non-null views.
      return new FragmentMeBinding((LinearLayout) rootView, contactButton, expireText,
          messageButton, orderButton, orderListButton, settingButton, vVip, vipButton);
    }
    // For example, a tree lacking only vip_button passes seven lookups, id is left as
    // R.id.vip_button, and the message ends in id/vip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
