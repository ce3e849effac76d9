/*
 * Binds the fragment_find layout, whose root is itself the RecyclerView. bind does no child
 * lookup: it casts the passed root once and stores that same object as both rootLayout and
 * recyclerView. As a result, getRoot() and recyclerView always refer to one view.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code fragment_find} layout.
 */
public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFindBinding(@NonNull RecyclerView rootLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds, so without this check a null root would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new FragmentFindBinding(recyclerView, recyclerView);
  }
}
