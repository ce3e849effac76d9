/*
 * Binds the fragment_diy_category layout: a LinearLayout root with add and back TextViews, an
 * empty-state TextView and a RecyclerView. inflate makes the tree and delegates to bind. bind
 * resolves add_button, back_button, empty_view and recycler_view in that order and returns a
 * binding only if all four exist. The first id not found is reported in a NullPointerException,
 * and later ids are not searched.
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
 * Binding for the {@code fragment_diy_category} layout.
 */
public final class FragmentDiyCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView addButton;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDiyCategoryBinding(@NonNull LinearLayout rootLayout, @NonNull TextView addButton,
      @NonNull TextView backButton, @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.addButton = addButton;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDiyCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's own root, which bind expects, while
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_diy_category, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyCategoryBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.add_button;
      TextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // back_button is typed as a TextView here, so the layout must declare it as a TextView or a
      // subclass.
      id = R.id.back_button;
      TextView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Only reached once every lookup succeeded; the cast requires a LinearLayout root.
      return new FragmentDiyCategoryBinding((LinearLayout) rootView, addButton, backButton,
          emptyView, recyclerView);
    }
    // Example: if back_button and recycler_view are both missing, add_button is found, id stops at
    // R.id.back_button, and only back_button is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
