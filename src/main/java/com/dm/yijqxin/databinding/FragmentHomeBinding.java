/*
 * Binds the fragment_home layout: a LinearLayout root containing a ViewPager2 banner, a
 * YjqxCircleIndicator, a category RecyclerView, and purchase and VIP TextViews. inflate creates
 * the tree and hands its root to bind. bind looks up five ids in order and builds the binding only
 * when all are found. Otherwise it throws NullPointerException with the resource name of the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dm.yijqxin.R;
import com.dm.yijqxin.ui.YjqxCircleIndicator;

/**
 * Binding for the {@code fragment_home} layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Bound from banner_pager; the layout must declare a ViewPager2 there.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final RecyclerView categoryRecycler;

  /**
   * Typed as YjqxCircleIndicator, so the layout's indicator id must hold that class or a subclass,
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final YjqxCircleIndicator indicator;

  @NonNull
  public final TextView purchaseButton;

  @NonNull
  public final TextView vipButton;

  private FragmentHomeBinding(@NonNull LinearLayout rootLayout, @NonNull ViewPager2 bannerPager,
      @NonNull RecyclerView categoryRecycler, @NonNull YjqxCircleIndicator indicator,
      @NonNull TextView purchaseButton, @NonNull TextView vipButton) {
    this.rootLayout = rootLayout;
    this.bannerPager = bannerPager;
    this.categoryRecycler = categoryRecycler;
    this.indicator = indicator;
    this.purchaseButton = purchaseButton;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, so bind searches this layout and not
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with banner_pager and vip_button both
      // missing, only banner_pager is named.
      id = R.id.banner_pager;
      ViewPager2 bannerPager = rootView.findViewById(id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.category_recycler;
      RecyclerView categoryRecycler = rootView.findViewById(id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.indicator;
      YjqxCircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      TextView purchaseButton = rootView.findViewById(id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.vip_button;
      TextView vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      // Reached only when all five views exist; rootView must be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerPager, categoryRecycler,
          indicator, purchaseButton, vipButton);
    }
    // Example: if only vip_button is missing, four lookups succeed and id stays at R.id.vip_button
    // for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
