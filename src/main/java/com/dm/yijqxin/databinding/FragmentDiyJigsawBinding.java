/*
 * Holds typed references to the views of layout d5xrmls: a ConstraintLayout root with several
 * icons, a loading indicator, a StickerView, a bottom add area, and containers for the normal,
 * loading and top regions. inflate creates the tree and passes its root to bind. bind resolves
 * eleven ids in a fixed order and constructs the binding only once all are present. v_top must
 * exist for bind to succeed but has no field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dm.yijqxin.R;
import com.dm.yijqxin.utils.sticker.StickerView;

/**
 * Binding for the {@code d5xrmls} layout.
 *
 * <p>It provides direct references to views with defined IDs.</p>
 *
 * @see FragmentDiyJigsawBinding#bind(android.view.View) for usage details.
 */
public final class FragmentDiyJigsawBinding implements ViewBinding {
  /**
   * getRoot() returns this view. bind fills it by casting the passed root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound from iv_add. Field names differ from ids throughout, e.g. bottomAddView comes from
   * v_bottom_add.
   */
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView bottomAddIcon;

  @NonNull
  public final ImageView diyIcon;

  /**
   * Bound from iv_loading, an icon distinct from the loadingView container.
   */
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final StickerView stickerLayout;

  @NonNull
  public final TextView bottomAddText;

  /**
   * Bound from v_bottom_add, the container, separate from the iv_bottom_add icon and the
   * tv_bottom_add text.
   */
  @NonNull
  public final ConstraintLayout bottomAddView;

  /**
   * Bound from v_loading.
   */
  @NonNull
  public final ConstraintLayout loadingView;

  /**
   * Bound from v_normal.
   */
  @NonNull
  public final LinearLayout normalView;

  /**
   * Called only from bind once every lookup succeeded, so each argument is non-null. topView is
   * checked there but not stored.
   */
  private FragmentDiyJigsawBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView addIcon,
      @NonNull ImageView backIcon, @NonNull ImageView bottomAddIcon, @NonNull ImageView diyIcon,
      @NonNull ImageView ivLoading, @NonNull StickerView stickerLayout,
      @NonNull TextView bottomAddText, @NonNull ConstraintLayout bottomAddView,
      @NonNull ConstraintLayout loadingView, @NonNull LinearLayout normalView,
      @NonNull ConstraintLayout topView) {
    this.rootLayout = rootLayout;
    this.addIcon = addIcon;
    this.backIcon = backIcon;
    this.bottomAddIcon = bottomAddIcon;
    this.diyIcon = diyIcon;
    this.ivLoading = ivLoading;
    this.stickerLayout = stickerLayout;
    this.bottomAddText = bottomAddText;
    this.bottomAddView = bottomAddView;
    this.loadingView = loadingView;
    this.normalView = normalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object bind received as rootView, typed as ConstraintLayout.
    return rootLayout;
  }

  @NonNull
  public static FragmentDiyJigsawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params for the root; attaching happens in the
    // addView below.
    View root = inflater.inflate(R.layout.d5xrmls, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, because attachToRoot was false above.
    return bind(root);
  }

  @NonNull
  public static FragmentDiyJigsawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits with id holding the failed lookup, and later views are never searched.
    missingId: {
      // Lookup order decides which id is reported when several are missing: with iv_add and iv_diy
      // both absent, only iv_add is named.
      id = R.id.iv_add;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_bottom_add;
      ImageView bottomAddIcon = rootView.findViewById(id);
      if (bottomAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_diy;
      ImageView diyIcon = rootView.findViewById(id);
      if (diyIcon == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.sticker_layout;
      // The layout must hold a StickerView under sticker_layout, or this assignment throws
      // ClassCastException.
      StickerView stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_add;
      TextView bottomAddText = rootView.findViewById(id);
      if (bottomAddText == null) {
        break missingId;
      }

      id = R.id.v_bottom_add;
      ConstraintLayout bottomAddView = rootView.findViewById(id);
      if (bottomAddView == null) {
        break missingId;
      }

      id = R.id.v_loading;
      ConstraintLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.v_normal;
      // v_normal must be a LinearLayout, unlike the other containers here, which are
      // ConstraintLayouts.
      LinearLayout normalView = rootView.findViewById(id);
      if (normalView == null) {
        break missingId;
      }

      // v_top is checked here, but the constructor drops it.
      id = R.id.v_top;
      ConstraintLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentDiyJigsawBinding((ConstraintLayout) rootView, addIcon, backIcon, bottomAddIcon,
          diyIcon, ivLoading, stickerLayout, bottomAddText, bottomAddView, loadingView, normalView,
          topView);
    }
    // Converts the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
