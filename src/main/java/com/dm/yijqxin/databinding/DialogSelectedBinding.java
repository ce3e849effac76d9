/*
 * Holds typed references to the views of the dialog_selected layout: a root LinearLayout and three
 * TextViews. inflate builds the view tree and hands its root to bind. bind looks each child up by
 * id and builds the holder only when all three are present; otherwise it throws
 * NullPointerException naming the first missing id. The constructor is private, so bind is the
 * only way to get an instance.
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
 * Binding for the {@code dialog_selected} layout.
 */
public final class DialogSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private DialogSelectedBinding(@NonNull LinearLayout rootLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootLayout = rootLayout;
    this.tvCancel = tvCancel;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent, which bind relies
    // on; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_selected, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the layout's top element must be a
      // LinearLayout or this cast throws ClassCastException.
      return new DialogSelectedBinding((LinearLayout) rootView, tvCancel, tvTitle1, tvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
