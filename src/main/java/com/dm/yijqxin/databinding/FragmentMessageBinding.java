/*
 * Resolves a LinearLayout-rooted tree into three children: an action TextView, an empty-state
 * TextView and a RecyclerView. inflate() loads R.layout.tgxcwujbd and passes the root to bind(),
 * which fills every field or throws. Nothing here wires an adapter or toggles visibility between
 * the list and the empty view; callers do that through the fields.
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
 * Binding for the {@code tgxcwujbd} layout.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView emptyView;

  /**
   * Held as found; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageBinding(@NonNull LinearLayout rootLayout, @NonNull TextView actionButton,
      @NonNull TextView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, the one bind() must search.
    View root = inflater.inflate(R.layout.tgxcwujbd, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // id holds the lookup that failed when the block is left by a break.
    int id;
    // Any failed lookup breaks out with id naming that view; full success returns from inside the
    // block.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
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

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown here.
      return new FragmentMessageBinding((LinearLayout) rootView, actionButton, emptyView, recyclerView);
    }
    // If recycler_view alone is missing, the first two lookups pass and the message ends in
    // id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
