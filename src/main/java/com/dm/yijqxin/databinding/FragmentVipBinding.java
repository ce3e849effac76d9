/*
 * Resolves a RelativeLayout-rooted tree into thirty-seven typed child references, mostly
 * TextViews, ImageViews, CheckBoxes and nested layouts, plus a PlayerView and an animation view.
 * inflate() loads R.layout.x5f9m5btp and delegates to bind(), which looks up thirty-eight IDs in a
 * fixed order. The private constructor is called only after every lookup has succeeded. Many
 * fields come in numbered triples (type, name, price, money, unit) that share suffixes 1 to 3. The
 * binding only holds references: it sets no listeners, text, checked state or playback, so all
 * behavior lives in whoever reads the fields.
 */
package com.dm.yijqxin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dm.yijqxin.R;
import com.youth.banner.Banner;

/**
 * Binding for a layout whose root is a RelativeLayout. Instances come only from bind(), which
 * throws before construction if any looked-up view is absent, so every public field is non-null.
 */
public final class FragmentVipBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings, so getRoot()
   * returns that type.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout agreeLayout;

  /**
   * alipay, wechat and checkbox are three independent CheckBoxes; no RadioGroup ties them, so any
   * one-at-a-time rule must come from callers.
   */
  @NonNull
  public final CheckBox alipay;

  /**
   * This container and the alipay CheckBox are looked up separately, and bind() does not check
   * that one contains the other.
   */
  @NonNull
  public final RelativeLayout alipayBg;

  @NonNull
  public final RelativeLayout animatorLayout;

  @NonNull
  public final TextView btnPayVip;

  @NonNull
  public final TextView btnPayVip2;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout configLayout;

  @NonNull
  public final ImageView coverBg;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView label;

  /**
   * Taken from the ID lottieView_anim, whose mixed case differs from the snake_case of the other
   * IDs.
   */
  @NonNull
  public final LottieAnimationView lottieViewAnim;

  /**
   * money1, name1, price1, unit1 and type1 share suffix 1, and likewise for 2 and 3; they are
   * plain fields, not arrays, so per-index code must name each one.
   */
  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final TextView money3;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final TextView name3;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  /**
   * The field drops the tv_ prefix of its ID, R.id.tv_agreement_desc, so searching for the ID text
   * does not find the field name.
   */
  @NonNull
  public final TextView agreementDesc;

  /**
   * Bound from R.id.tv_agreement_desc2, with the same prefix difference as agreementDesc.
   */
  @NonNull
  public final TextView agreementDesc2;

  @NonNull
  public final LinearLayout type1;

  @NonNull
  public final LinearLayout type2;

  @NonNull
  public final LinearLayout type3;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView unit3;

  /**
   * Only the view is held; no player is attached here, so the view shows nothing until a caller
   * connects one.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ImageView vipGif;

  @NonNull
  public final TextView vipTip;

  @NonNull
  public final CheckBox wechat;

  @NonNull
  public final RelativeLayout wechatBg;

  /**
   * Private, so it is reached only from bind() after every lookup has succeeded.
   */
  private FragmentVipBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout agreeLayout,
      @NonNull CheckBox alipay, @NonNull RelativeLayout alipayBg,
      @NonNull RelativeLayout animatorLayout, @NonNull Banner banner, @NonNull TextView btnPayVip,
      @NonNull TextView btnPayVip2, @NonNull CheckBox checkbox, @NonNull LinearLayout configLayout,
      @NonNull ImageView coverBg, @NonNull ImageView icBack, @NonNull ImageView ivClose,
      @NonNull TextView label, @NonNull LottieAnimationView lottieViewAnim,
      @NonNull TextView money1, @NonNull TextView money2, @NonNull TextView money3,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView name3,
      @NonNull ImageView picture, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView price3, @NonNull TextView agreementDesc,
      @NonNull TextView agreementDesc2, @NonNull LinearLayout type1, @NonNull LinearLayout type2,
      @NonNull LinearLayout type3, @NonNull TextView unit1, @NonNull TextView unit2,
      @NonNull TextView unit3, @NonNull PlayerView videoView, @NonNull ImageView vipGif,
      @NonNull TextView vipTip, @NonNull CheckBox wechat, @NonNull RelativeLayout wechatBg) {
    // Assignments map parameters to fields one to one; the bind() call passes arguments in the
    // same order, so a new view needs matching edits in both lists.
    this.rootLayout = rootLayout;
    this.agreeLayout = agreeLayout;
    this.alipay = alipay;
    this.alipayBg = alipayBg;
    this.animatorLayout = animatorLayout;
    this.btnPayVip = btnPayVip;
    this.btnPayVip2 = btnPayVip2;
    this.checkbox = checkbox;
    this.configLayout = configLayout;
    this.coverBg = coverBg;
    this.icBack = icBack;
    this.ivClose = ivClose;
    this.label = label;
    this.lottieViewAnim = lottieViewAnim;
    this.money1 = money1;
    this.money2 = money2;
    this.money3 = money3;
    this.name1 = name1;
    this.name2 = name2;
    this.name3 = name3;
    this.picture = picture;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.agreementDesc = agreementDesc;
    this.agreementDesc2 = agreementDesc2;
    this.type1 = type1;
    this.type2 = type2;
    this.type3 = type3;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.unit3 = unit3;
    this.videoView = videoView;
    this.vipGif = vipGif;
    this.vipTip = vipTip;
    this.wechat = wechat;
    this.wechatBg = wechatBg;
  }

  /**
   * Returns the exact view handed to bind(), already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false; with
   * true and a null parent, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than parent, which is the
    // view bind() needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.x5f9m5btp, parent, false);
    // Attaching by hand after inflation keeps the return value the inflated root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, addView has already run, so a failing bind() throws while the
    // inflated root is still attached to parent.
    return bind(root);
  }

  /**
   * Resolves each required view beneath rootView, which must itself be a RelativeLayout or the
   * final cast throws ClassCastException. Lookups run in a fixed order, so when several views are
   * missing only the first in that order is reported.
   */
  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves id holding the ID that failed; the success path returns from inside the
    // block, so the code after it runs only for a missing view.
    missingId: {
      // Reordering these lookups changes only which missing ID is reported, not the result when
      // all are present.
      id = R.id.agree_layout;
      // findViewById searches the whole subtree under rootView, so required views may sit at any
      // depth, not only as direct children.
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.alipay;
      CheckBox alipay = rootView.findViewById(id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipay_bg;
      RelativeLayout alipayBg = rootView.findViewById(id);
      if (alipayBg == null) {
        break missingId;
      }

      id = R.id.animator_layout;
      RelativeLayout animatorLayout = rootView.findViewById(id);
      if (animatorLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_pay_vip;
      TextView btnPayVip = rootView.findViewById(id);
      if (btnPayVip == null) {
        break missingId;
      }

      id = R.id.btn_pay_vip2;
      TextView btnPayVip2 = rootView.findViewById(id);
      if (btnPayVip2 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // findViewById's result is cast on assignment, so a view with this ID of another class
      // throws ClassCastException rather than reaching the missing-ID path.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.config_layout;
      LinearLayout configLayout = rootView.findViewById(id);
      if (configLayout == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      ImageView coverBg = rootView.findViewById(id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.lottieView_anim;
      // The cast on assignment must match the library view class declared in the layout for this
      // ID.
      LottieAnimationView lottieViewAnim = rootView.findViewById(id);
      if (lottieViewAnim == null) {
        break missingId;
      }

      id = R.id.money1;
      TextView money1 = rootView.findViewById(id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money2;
      TextView money2 = rootView.findViewById(id);
      if (money2 == null) {
        break missingId;
      }

      id = R.id.money3;
      TextView money3 = rootView.findViewById(id);
      if (money3 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = rootView.findViewById(id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = rootView.findViewById(id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = rootView.findViewById(id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.tv_agreement_desc;
      TextView agreementDesc = rootView.findViewById(id);
      if (agreementDesc == null) {
        break missingId;
      }

      id = R.id.tv_agreement_desc2;
      TextView agreementDesc2 = rootView.findViewById(id);
      if (agreementDesc2 == null) {
        break missingId;
      }

      // type1 to type3 are LinearLayout containers, the only numbered group that is not TextViews.
      id = R.id.type1;
      LinearLayout type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type2;
      LinearLayout type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      LinearLayout type3 = rootView.findViewById(id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.unit1;
      TextView unit1 = rootView.findViewById(id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = rootView.findViewById(id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.unit3;
      TextView unit3 = rootView.findViewById(id);
      if (unit3 == null) {
        break missingId;
      }

      id = R.id.video_view;
      // A tree without this view fails binding like any other missing view, even if the caller
      // never plays video.
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.vip_gif;
      // Held as an ImageView; the binding does not load or animate any image into it.
      ImageView vipGif = rootView.findViewById(id);
      if (vipGif == null) {
        break missingId;
      }

      id = R.id.vip_tip;
      TextView vipTip = rootView.findViewById(id);
      if (vipTip == null) {
        break missingId;
      }

      id = R.id.wechat;
      // With this ID absent, thirty-six lookups have passed and id stops at R.id.wechat, so the
      // message ends in id/wechat.
      CheckBox wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      id = R.id.wechat_bg;
      RelativeLayout wechatBg = rootView.findViewById(id);
      if (wechatBg == null) {
        break missingId;
      }

      // The cast relies on the layout root being a RelativeLayout; any other root type throws
      // here.
      return new FragmentVipBinding((RelativeLayout) rootView, agreeLayout, alipay, alipayBg,
          animatorLayout, banner, btnPayVip, btnPayVip2, checkbox, configLayout, coverBg, icBack,
          ivClose, label, lottieViewAnim, money1, money2, money3, name1, name2, name3, picture,
          price1, price2, price3, agreementDesc, agreementDesc2, type1, type2, type3, unit1, unit2,
          unit3, videoView, vipGif, vipTip, wechat, wechatBg);
    }
    // Turns the numeric ID into its package:type/entry name, e.g. package:id/wechat_bg when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching other exception types will not intercept
    // a layout mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
