/*
 * Gives typed, non-null access to the children of a view tree whose root is a LinearLayout, built
 * from R.layout.fragment_wardrobe_category_add. inflate creates the tree detached, adds it to
 * parent only on request, then hands it to bind. bind looks up btn_back, btn_save, edit_name and
 * rv_category in that order and constructs the binding only when all four are found; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code fragment_wardrobe_category_add} layout.
 */
public final class FragmentWardrobeCategoryAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final RecyclerView rvCategory;

  private FragmentWardrobeCategoryAddBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView btnBack, @NonNull TextView btnSave, @NonNull EditText editName,
      @NonNull RecyclerView rvCategory) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.editName = editName;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentWardrobeCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent supply the root's layout params without
    // adding the root twice. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_wardrobe_category_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWardrobeCategoryAddBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides the report: if btn_back and rv_category are both absent, the message
      // names btn_back.
      id = R.id.btn_back;
      TextView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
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

      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded. rootView must be a LinearLayout
      // or this cast throws ClassCastException.
      return new FragmentWardrobeCategoryAddBinding((LinearLayout) rootView, btnBack, btnSave,
          editName, rvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
