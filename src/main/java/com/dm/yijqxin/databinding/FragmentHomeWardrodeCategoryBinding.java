/*
 * Binds the fragment_home_wardrode_category layout: a LinearLayout root with add and back
 * TextViews and a RecyclerView. inflate creates the tree and passes its root to bind. bind finds
 * add_button, back_button and recycler_view in that order and returns a binding only if all three
 * exist. Otherwise it throws NullPointerException naming the first id not found, so no partly
 * filled binding is ever returned.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code fragment_home_wardrode_category} layout.
 */
public final class FragmentHomeWardrodeCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeWardrodeCategoryBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView addButton, @NonNull TextView backButton,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeWardrodeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root, which bind requires, while
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_wardrode_category, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWardrodeCategoryBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_button;
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHomeWardrodeCategoryBinding((LinearLayout) rootView, addButton, backButton,
          recyclerView);
    }
    // Example: if recycler_view is absent, add_button and back_button are found first and id is
    // left at R.id.recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
