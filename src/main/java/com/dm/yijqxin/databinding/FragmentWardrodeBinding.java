/*
 * Gives typed access to a view tree from R.layout.yf1aesb rooted at a ConstraintLayout. It keeps
 * two ImageViews, two RecyclerViews and the ConstraintLayout vNodata as fields. inflate produces
 * the tree detached, attaches it when asked and delegates to bind. bind checks seven ids in the
 * order iv_add, iv_back, iv_ic, rv_title, rv_wardrode, v_nodata, v_top, and throws on the first
 * one it does not find.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for a layout rooted at a ConstraintLayout; bind() throws before construction if any
 * required view is missing, so the public fields are never null.
 */
public final class FragmentWardrodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * rvTitle and rvWardrode are two separate lists; the binding only exposes them and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final RecyclerView rvWardrode;

  @NonNull
  public final ConstraintLayout vNodata;

  private FragmentWardrodeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull ImageView ivIc, @NonNull RecyclerView rvTitle,
      @NonNull RecyclerView rvWardrode, @NonNull ConstraintLayout vNodata,
      @NonNull ConstraintLayout vTop) {
    this.rootLayout = rootLayout;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.rvTitle = rvTitle;
    this.rvWardrode = rvWardrode;
    this.vNodata = vNodata;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * parent must be non-null when attachToParent is true; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentWardrodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.yf1aesb, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a layout missing a required id is still added to parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException. A missing
   * view is reported by the first failing ID in lookup order.
   */
  @NonNull
  public static FragmentWardrodeBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // iv_ic is required like every other id: a layout without it fails here, before rv_title is
      // searched.
      id = R.id.iv_ic;
      ImageView ivIc = rootView.findViewById(id);
      if (ivIc == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      // Example: if only rv_wardrode is missing, the first four lookups pass and id holds
      // R.id.rv_wardrode when the block is left.
      id = R.id.rv_wardrode;
      RecyclerView rvWardrode = rootView.findViewById(id);
      if (rvWardrode == null) {
        break missingId;
      }

      id = R.id.v_nodata;
      ConstraintLayout vNodata = rootView.findViewById(id);
      if (vNodata == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      // findViewById also matches rootView itself, so a root that carries one of these ids is
      // returned for that id.
      return new FragmentWardrodeBinding((ConstraintLayout) rootView, ivAdd, ivBack, ivIc, rvTitle,
          rvWardrode, vNodata, vTop);
    }
    // The message ends with the name in package:id/entry form, e.g. package:id/v_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
