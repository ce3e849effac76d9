/*
 * Holds typed references into a view tree inflated from R.layout.c5b63znyk, whose root is a
 * ConstraintLayout with five ImageViews, six TextViews and three ConstraintLayout sections below
 * it. inflate builds the tree detached, adds it to parent on request and passes it to bind, the
 * only caller of the private constructor. bind checks fourteen ids in a fixed order and stops at
 * the first miss. A binding object therefore exists only when every lookup succeeded, and all its
 * fields point into the same tree that getRoot returns.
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
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;

/**
 * Binding for the {@code c5b63znyk} layout.
 *
 * <p>It provides direct references to views with defined IDs.</p>
 *
 * @see FragmentWardrodeAddBinding#bind(android.view.View) for usage details.
 */
public final class FragmentWardrodeAddBinding implements ViewBinding {
  /**
   * getRoot() returns this view. bind fills it by casting the passed root, so that root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView addPicIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final ImageView deletePicIcon;

  /**
   * tv_delete is a TextView while the five ids before it are ImageViews; the layout must keep a
   * matching view type under each id for bind to succeed.
   */
  @NonNull
  public final TextView deleteText;

  /**
   * The five season texts are looked up in numeric order, so with tv_season2 and tv_season4 both
   * absent the error names tv_season2.
   */
  @NonNull
  public final TextView tvSeason1;

  @NonNull
  public final TextView tvSeason2;

  @NonNull
  public final TextView tvSeason3;

  @NonNull
  public final TextView tvSeason4;

  @NonNull
  public final TextView tvSeason5;

  /**
   * vCustom and selectedPicView are typed as ConstraintLayout, so a layout change to either
   * container must keep that class or change this field and its lookup in bind together.
   */
  @NonNull
  public final ConstraintLayout vCustom;

  @NonNull
  public final ConstraintLayout selectedPicView;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null.
   */
  private FragmentWardrodeAddBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView addIcon,
      @NonNull ImageView addPicIcon, @NonNull ImageView backIcon, @NonNull ImageView customIcon,
      @NonNull ImageView deletePicIcon, @NonNull TextView deleteText, @NonNull TextView tvSeason1,
      @NonNull TextView tvSeason2, @NonNull TextView tvSeason3, @NonNull TextView tvSeason4,
      @NonNull TextView tvSeason5, @NonNull ConstraintLayout vCustom,
      @NonNull ConstraintLayout selectedPicView, @NonNull ConstraintLayout topView) {
    this.rootLayout = rootLayout;
    this.addIcon = addIcon;
    this.addPicIcon = addPicIcon;
    this.backIcon = backIcon;
    this.customIcon = customIcon;
    this.deletePicIcon = deletePicIcon;
    this.deleteText = deleteText;
    this.tvSeason1 = tvSeason1;
    this.tvSeason2 = tvSeason2;
    this.tvSeason3 = tvSeason3;
    this.tvSeason4 = tvSeason4;
    this.tvSeason5 = tvSeason5;
    this.vCustom = vCustom;
    this.selectedPicView = selectedPicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, so inflate's result and getRoot are one view, which a
    // fragment can return from onCreateView.
    return rootLayout;
  }

  @NonNull
  public static FragmentWardrodeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params for the
    // root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.c5b63znyk, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts any root, including one not produced by inflate, as long as all fourteen ids are found
   * at or beneath it.
   */
  @NonNull
  public static FragmentWardrodeAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id still holding the lookup that failed, so only a full set
    // of views reaches the return.
    missingId: {
      id = R.id.iv_add;
      // A view under this id of another type fails with ClassCastException, not the missing-view
      // error.
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_add_pic;
      ImageView addPicIcon = rootView.findViewById(id);
      if (addPicIcon == null) {
        break missingId;
      }

      // Example: a layout without iv_back and without tv_season3 stops here, leaving id as
      // R.id.iv_back for the message.
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_custom;
      ImageView customIcon = rootView.findViewById(id);
      if (customIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete_pic;
      ImageView deletePicIcon = rootView.findViewById(id);
      if (deletePicIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_season1;
      TextView tvSeason1 = rootView.findViewById(id);
      if (tvSeason1 == null) {
        break missingId;
      }

      id = R.id.tv_season2;
      TextView tvSeason2 = rootView.findViewById(id);
      if (tvSeason2 == null) {
        break missingId;
      }

      id = R.id.tv_season3;
      TextView tvSeason3 = rootView.findViewById(id);
      if (tvSeason3 == null) {
        break missingId;
      }

      id = R.id.tv_season4;
      TextView tvSeason4 = rootView.findViewById(id);
      if (tvSeason4 == null) {
        break missingId;
      }

      id = R.id.tv_season5;
      TextView tvSeason5 = rootView.findViewById(id);
      if (tvSeason5 == null) {
        break missingId;
      }

      id = R.id.v_custom;
      ConstraintLayout vCustom = rootView.findViewById(id);
      if (vCustom == null) {
        break missingId;
      }

      // The id v_selected_pic fills the selectedPicView field; the field name and the id differ
      // here, so search by id when editing the layout.
      id = R.id.v_selected_pic;
      ConstraintLayout selectedPicView = rootView.findViewById(id);
      if (selectedPicView == null) {
        break missingId;
      }

      // v_top is also required even though no field keeps it.
      id = R.id.v_top;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWardrodeAddBinding((ConstraintLayout) rootView, addIcon, addPicIcon,
          backIcon, customIcon, deletePicIcon, deleteText, tvSeason1, tvSeason2, tvSeason3,
          tvSeason4, tvSeason5, vCustom, selectedPicView, topView);
    }
    // Turns the numeric id into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so the caller gets no reference to any view that was already
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
