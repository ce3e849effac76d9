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
 * @see SeasonPictureBinding#bind(android.view.View) for usage details.
 */
public final class SeasonPictureBinding implements ViewBinding {
  /**
   * getRoot() returns this view. bind fills it by casting the passed root, so that root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView customIcon;

  @NonNull
  public final ImageView deletePicIcon;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView season1Text;

  @NonNull
  public final TextView season2Text;

  @NonNull
  public final TextView season3Text;

  @NonNull
  public final TextView season4Text;

  @NonNull
  public final TextView season5Text;

  @NonNull
  public final ConstraintLayout customView;

  @NonNull
  public final ConstraintLayout selectedPicView;

  /**
   * Called only from bind after every lookup succeeded, so no argument is null.
   */
  private SeasonPictureBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView addIcon,
      @NonNull ImageView addPicIcon, @NonNull ImageView backIcon, @NonNull ImageView customIcon,
      @NonNull ImageView deletePicIcon, @NonNull TextView deleteText, @NonNull TextView season1Text,
      @NonNull TextView season2Text, @NonNull TextView season3Text, @NonNull TextView season4Text,
      @NonNull TextView season5Text, @NonNull ConstraintLayout customView,
      @NonNull ConstraintLayout selectedPicView, @NonNull ConstraintLayout topView) {
    this.rootLayout = rootLayout;
    this.addIcon = addIcon;
    this.backIcon = backIcon;
    this.customIcon = customIcon;
    this.deletePicIcon = deletePicIcon;
    this.deleteText = deleteText;
    this.season1Text = season1Text;
    this.season2Text = season2Text;
    this.season3Text = season3Text;
    this.season4Text = season4Text;
    this.season5Text = season5Text;
    this.customView = customView;
    this.selectedPicView = selectedPicView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SeasonPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params for the
    // root; the addView below does the attaching.
    View root = inflater.inflate(R.layout.c5b63znyk, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonPictureBinding bind(@NonNull View rootView) {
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

      // No field keeps iv_add_pic, yet bind still throws if it is absent.
      id = R.id.iv_add_pic;
      ImageView addPicIcon = rootView.findViewById(id);
      if (addPicIcon == null) {
        break missingId;
      }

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
      TextView season1Text = rootView.findViewById(id);
      if (season1Text == null) {
        break missingId;
      }

      id = R.id.tv_season2;
      TextView season2Text = rootView.findViewById(id);
      if (season2Text == null) {
        break missingId;
      }

      id = R.id.tv_season3;
      TextView season3Text = rootView.findViewById(id);
      if (season3Text == null) {
        break missingId;
      }

      id = R.id.tv_season4;
      TextView season4Text = rootView.findViewById(id);
      if (season4Text == null) {
        break missingId;
      }

      id = R.id.tv_season5;
      TextView season5Text = rootView.findViewById(id);
      if (season5Text == null) {
        break missingId;
      }

      id = R.id.v_custom;
      ConstraintLayout customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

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
      return new SeasonPictureBinding((ConstraintLayout) rootView, addIcon, addPicIcon,
          backIcon, customIcon, deletePicIcon, deleteText, season1Text, season2Text, season3Text,
          season4Text, season5Text, customView, selectedPicView, topView);
    }
    // Turns the numeric id into its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
