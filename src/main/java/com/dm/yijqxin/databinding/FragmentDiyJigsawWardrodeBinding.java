/*
 * Holds typed references to the views of layout ezbutsg: a ConstraintLayout root with back and
 * finish icons, three RecyclerViews, a selected-count TextView, and a no-data container. inflate
 * builds the tree and delegates to bind. bind resolves ten ids in a fixed order and creates the
 * binding only when every one is present. iv_ic, v_bottom and v_top are required for success but
 * are dropped by the constructor, so only seven child views are reachable through fields.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code ezbutsg} layout.
 *
 * <p>It provides direct references to views with defined IDs.</p>
 *
 * @see FragmentDiyJigsawWardrodeBinding#bind(android.view.View) for usage details.
 */
public final class FragmentDiyJigsawWardrodeBinding implements ViewBinding {
  /**
   * getRoot() returns this view. bind fills it by casting the passed root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from iv_back.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * Bound from iv_finish.
   */
  @NonNull
  public final ImageView finishIcon;

  /**
   * Bound from rv_selected.
   */
  @NonNull
  public final RecyclerView selectedList;

  /**
   * Bound from rv_title.
   */
  @NonNull
  public final RecyclerView titleList;

  @NonNull
  public final RecyclerView wardrobeList;

  /**
   * Bound from tv_selected_num.
   */
  @NonNull
  public final TextView selectedNumText;

  /**
   * Bound from v_nodata.
   */
  @NonNull
  public final ConstraintLayout noDataView;

  /**
   * Called only from bind once every view was found. icIcon, bottomView and topView are required
   * there but not kept in fields.
   */
  private FragmentDiyJigsawWardrodeBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backIcon,
      @NonNull ImageView finishIcon, @NonNull ImageView icIcon, @NonNull RecyclerView selectedList,
      @NonNull RecyclerView titleList, @NonNull RecyclerView wardrobeList,
      @NonNull TextView selectedNumText, @NonNull ConstraintLayout bottomView,
      @NonNull ConstraintLayout noDataView, @NonNull ConstraintLayout topView) {
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.finishIcon = finishIcon;
    this.selectedList = selectedList;
    this.titleList = titleList;
    this.wardrobeList = wardrobeList;
    this.selectedNumText = selectedNumText;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received as rootView.
    return rootLayout;
  }

  @NonNull
  public static FragmentDiyJigsawWardrodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.ezbutsg, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the inflated root, not parent, because attachToRoot was false.
    return bind(root);
  }

  @NonNull
  public static FragmentDiyJigsawWardrodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id holding the failed lookup, and later views are not searched.
    missingId: {
      // Order matters for reporting: with iv_back and rv_title both missing, the search stops at
      // iv_back and only that id is named.
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView finishIcon = rootView.findViewById(id);
      if (finishIcon == null) {
        break missingId;
      }

      // Absence of iv_ic fails the bind even though the result keeps no reference to it.
      id = R.id.iv_ic;
      ImageView icIcon = rootView.findViewById(id);
      if (icIcon == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      // Each list id must hold a RecyclerView; any other view type throws ClassCastException here.
      RecyclerView selectedList = rootView.findViewById(id);
      if (selectedList == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RecyclerView titleList = rootView.findViewById(id);
      if (titleList == null) {
        break missingId;
      }

      // wardrobeList is bound from the id rv_wardrode.
      id = R.id.rv_wardrode;
      RecyclerView wardrobeList = rootView.findViewById(id);
      if (wardrobeList == null) {
        break missingId;
      }

      id = R.id.tv_selected_num;
      TextView selectedNumText = rootView.findViewById(id);
      if (selectedNumText == null) {
        break missingId;
      }

      // Absence of v_bottom fails the bind in the same way.
      id = R.id.v_bottom;
      ConstraintLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.v_nodata;
      ConstraintLayout noDataView = rootView.findViewById(id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.v_top;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDiyJigsawWardrodeBinding((ConstraintLayout) rootView, backIcon, finishIcon, icIcon,
          selectedList, titleList, wardrobeList, selectedNumText, bottomView, noDataView, topView);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with unfilled
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
