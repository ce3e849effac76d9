/*
 * Binds the fragment_diy_category_add layout: a LinearLayout root with an EditText for the name
 * plus save and cancel TextViews. inflate creates the tree and passes its root to bind. bind
 * checks btn_cancel, btn_save and edit_name in that order. It builds the binding only when all
 * three exist, and otherwise throws NullPointerException naming the first missing id.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code fragment_diy_category_add} layout.
 */
public final class FragmentDiyCategoryAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSave;

  /**
   * Typed as EditText, so the layout's edit_name view must be an EditText or a subclass of it.
   */
  @NonNull
  public final EditText editName;

  private FragmentDiyCategoryAddBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnCancel, @NonNull TextView btnSave, @NonNull EditText editName) {
    this.rootLayout = rootLayout;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editName = editName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDiyCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, not parent, so bind searches the right
    // tree.
    View root = inflater.inflate(R.layout.fragment_diy_category_add, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyCategoryAddBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentDiyCategoryAddBinding((LinearLayout) rootView, btnCancel, btnSave,
          editName);
    }
    // Example: if only edit_name is missing, btn_cancel and btn_save are found first and the
    // message names edit_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
