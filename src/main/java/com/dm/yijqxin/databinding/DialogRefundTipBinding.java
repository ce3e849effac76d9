/*
 * Binds the minziv9o8 layout, whose LinearLayout root holds one required confirm view. inflate
 * adds the root to parent only when asked and then calls bind, which returns the binding or throws
 * with the missing id's resource name.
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
 * Binding for the {@code minziv9o8} layout.
 */
public final class DialogRefundTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Reached only from bind, once btn_confirm has been found.
   */
  private DialogRefundTipBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnConfirm) {
    this.rootLayout = rootLayout;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRefundTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root. The addView that follows needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.minziv9o8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundTipBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left by a break.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast means this layout's top view must be a LinearLayout, or ClassCastException is
      // thrown.
      return new DialogRefundTipBinding((LinearLayout) rootView, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
