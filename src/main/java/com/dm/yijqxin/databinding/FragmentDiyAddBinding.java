/*
 * Binds the fragment_diy_add layout, whose LinearLayout root holds a back icon, a title, an add
 * button, an empty-state text and two RecyclerViews. inflate produces the tree and delegates to
 * bind. bind resolves six ids in order and constructs the binding only when all of them exist. A
 * missing id stops the search at once and becomes a NullPointerException carrying that id's
 * resource name. Every field is final; the root is private and exposed through getRoot.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code fragment_diy_add} layout.
 */
public final class FragmentDiyAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvDiy;

  @NonNull
  public final RecyclerView rvSeasons;

  @NonNull
  public final TextView tvTitle;

  private FragmentDiyAddBinding(@NonNull LinearLayout rootLayout, @NonNull TextView btnAdd,
      @NonNull TextView emptyView, @NonNull ImageView ivBack, @NonNull RecyclerView rvDiy,
      @NonNull RecyclerView rvSeasons, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnAdd = btnAdd;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.rvDiy = rvDiy;
    this.rvSeasons = rvSeasons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDiyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent, and bind needs that
    // root to search from.
    View root = inflater.inflate(R.layout.fragment_diy_add, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyAddBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // rv_diy and rv_seasons must be RecyclerView instances. The lookup result is assigned to
      // that type, so any other view class throws ClassCastException.
      id = R.id.rv_diy;
      RecyclerView rvDiy = rootView.findViewById(id);
      if (rvDiy == null) {
        break missingId;
      }

      id = R.id.rv_seasons;
      RecyclerView rvSeasons = rootView.findViewById(id);
      if (rvSeasons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, matching getRoot's declared return type.
      return new FragmentDiyAddBinding((LinearLayout) rootView, btnAdd, emptyView, ivBack, rvDiy,
          rvSeasons, tvTitle);
    }
    // Example: with rv_seasons absent, the first four lookups succeed, id stays at
    // R.id.rv_seasons, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
