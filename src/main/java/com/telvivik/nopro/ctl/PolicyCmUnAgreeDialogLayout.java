/*
 * Builds, in code, the vertical content view of a dialog that asks the user again to accept the
 * policies. From top to bottom it holds a right-aligned close icon, an inflated policy text block
 * whose user-policy and privacy-policy links report clicks, a divider, and a stacked agree and
 * disagree button pair. The constructor first fills the size fields through SizeHelper, then
 * builds the view tree. Style values in PolicyConfig.unAgreeDialogStyle override the built-in
 * defaults. The close row and both buttons are exposed through getters, because this class sets no
 * click listener on them and the caller must wire them.
 */
package com.telvivik.nopro.ctl;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cp.sdk.common.gui.SizeHelper;

import lib.base.util.text.StringDecoder;
import lib.policy.core.config.PolicyClickListener;
import lib.policy.core.config.PolicyConfig;
import lib.policy.core.res.ResourceHelper;
import lib.policy.core.stats.ClickTimeRecorder;
import lib.resources.generated.ids.Drawables;

public class PolicyCmUnAgreeDialogLayout extends LinearLayout {
    private int closeIconSize;
    /**
     * Kept only so getCloseLayoutView can return it; it is assigned in createCloseLayout.
     */
    private LinearLayout closeLayout;
    private int contentPadding;
    private int verticalSpacing;
    private int dividerHeight;
    private int dividerBottomMargin;
    private int disAgreeTopPadding;
    private int disAgreeBottomPadding;
    private int agreeTextSize;
    private int disAgreeTextSize;
    private int buttonSideMargin;
    /**
     * Both button fields are assigned in createButtonLayout, which runs inside the constructor, so
     * they are set once construction returns.
     */
    private TextView agreeButton;
    private TextView disAgreeButton;

    public PolicyCmUnAgreeDialogLayout(Context context) {
        super(context);
        // prepare is called with the context before any fromPxWidth conversion below; keep new
        // size conversions after it.
        SizeHelper.prepare(context);

        closeIconSize = SizeHelper.fromPxWidth(12);
        contentPadding = SizeHelper.fromPxWidth(15);
        verticalSpacing = SizeHelper.fromPxWidth(10);
        dividerHeight = SizeHelper.fromPxWidth(1);
        dividerBottomMargin = SizeHelper.fromPxWidth(8);
        disAgreeTopPadding = SizeHelper.fromPxWidth(20);
        disAgreeBottomPadding = SizeHelper.fromPxWidth(5);
        // sizes computed but not kept
        SizeHelper.fromPxWidth(3);
        SizeHelper.fromPxWidth(7);
        agreeTextSize = SizeHelper.fromPxWidth(14);
        disAgreeTextSize = SizeHelper.fromPxWidth(17);
        buttonSideMargin = SizeHelper.fromPxWidth(18);
        SizeHelper.fromPxWidth(16);
        SizeHelper.fromPxWidth(22);
        SizeHelper.fromPxWidth(32);
        SizeHelper.fromPxWidth(50);

        // Must stay last, because initViews reads the size fields. Called earlier, every margin,
        // padding and text size would still be the int default of 0.
        initViews();
    }

    /**
     * Returns a fresh vertical container that wraps the ConstraintLayout found inside the inflated
     * policy layout. It is not the inflated view itself.
     */
    private View createPolicyLinkView() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        String contentLayoutName = StringDecoder.decode("", "");
        // Inflated with no parent, so the root view gets no layout params from a container; only
        // the child looked up below is placed in the tree.
        View contentView = inflater.inflate(ResourceHelper.getLayoutId(getContext(), contentLayoutName), null);

        String constraintLayoutName = StringDecoder.decode("", "");
        ConstraintLayout rootLayout = contentView.findViewById(ResourceHelper.getViewId(getContext(), constraintLayoutName));
        String colorTextViewName = StringDecoder.decode("", "");
        CmColorTextView colorTextView = contentView.findViewById(ResourceHelper.getViewId(getContext(), colorTextViewName));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gives the policy block verticalSpacing above and below, inside its wrapper.
        layoutParams.setMargins(0, verticalSpacing, 0, verticalSpacing);

        // The timestamp is written before the listener check, so the click time is recorded even
        // when no listener is configured.
        colorTextView.userPolicyClickAction = new Runnable() {
            @Override
            public void run() {
                ClickTimeRecorder.getInstance().userPolicyClickTime = System.currentTimeMillis();
                // PolicyConfig.clickListener is read at click time, not at build time, so a
                // listener set after this view was built is still called.
                PolicyClickListener userPolicyClickListener = PolicyConfig.clickListener;
                if (null != userPolicyClickListener) {
                    userPolicyClickListener.onUserPolicyClick();
                }
            }
        };

        // Mirrors the user-policy action, but writes privacyPolicyClickTime and calls
        // onPrivacyPolicyClick.
        colorTextView.privacyPolicyClickAction = new Runnable() {
            @Override
            public void run() {
                ClickTimeRecorder.getInstance().privacyPolicyClickTime = System.currentTimeMillis();
                PolicyClickListener privacyPolicyClickListener = PolicyConfig.clickListener;
                if (null != privacyPolicyClickListener) {
                    privacyPolicyClickListener.onPrivacyPolicyClick();
                }
            }
        };

        container.addView(rootLayout, layoutParams);

        return container;
    }

    /**
     * The order of the addView calls fixes the on-screen order: close row, policy text, divider,
     * buttons.
     */
    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        String backgroundName = StringDecoder.decode("", "");
        setBackgroundResource(ResourceHelper.getDrawableId(getContext(), backgroundName));
        // Only the top gets padding; the bottom gap comes from the button block's bottom margin.
        setPadding(0, contentPadding, 0, 0);

        View closeView = createCloseLayout();
        LinearLayout.LayoutParams closeLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The right margin keeps the right-aligned close icon contentPadding away from the dialog
        // edge, and verticalSpacing separates it from the text.
        closeLp.setMargins(0, 0, contentPadding, verticalSpacing);
        addView(closeView, closeLp);

        View contentView = createPolicyLinkView();
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentLp.setMargins(contentPadding, 0, contentPadding, 0);
        addView(contentView, contentLp);

        View dividerView = new View(getContext());
        LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dividerHeight);
        // The divider is indented on the left only and gets dividerBottomMargin of space before
        // the buttons.
        dividerLp.setMargins(contentPadding, 0, 0, dividerBottomMargin);
        addView(dividerView, dividerLp);

        View agreeButtonView = createButtonLayout();
        LinearLayout.LayoutParams btnLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The bottom margin reuses disAgreeTopPadding, so the space under the disagree button
        // matches the space above its text.
        btnLp.setMargins(buttonSideMargin, verticalSpacing, buttonSideMargin, disAgreeTopPadding);
        btnLp.gravity = Gravity.CENTER;
        addView(agreeButtonView, btnLp);
    }

    private View createButtonLayout() {
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // One params object is shared by both buttons, so both get full width and wrap-content
        // height.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        agreeButton = new TextView(getContext());
        agreeButton.setGravity(Gravity.CENTER);
        String backgroundName = StringDecoder.decode("", "");
        agreeButton.setBackgroundResource(ResourceHelper.getDrawableId(getContext(), backgroundName));
        if (null != PolicyConfig.unAgreeDialogStyle) {
            // Resource ids are positive, so a configured value of 0 or less keeps the default
            // background set just above.
            if (PolicyConfig.unAgreeDialogStyle.agreeBackground.intValue() > 0) {
                agreeButton.setBackgroundResource(PolicyConfig.unAgreeDialogStyle.agreeBackground);
            }
        }
        // Configured text is used only when it is non-null and non-empty. An empty string falls
        // back to the decoded default text.
        String agreeText = null != PolicyConfig.unAgreeDialogStyle
                && !TextUtils.isEmpty(PolicyConfig.unAgreeDialogStyle.agreeText)
                ? PolicyConfig.unAgreeDialogStyle.agreeText
                : StringDecoder.decode("", "");
        agreeButton.setText(agreeText);
        // Sizes are in raw pixels, not sp. For example, a configured agreeTextSize of 0 keeps the
        // SizeHelper default, while 40 replaces it with 40 px.
        agreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, agreeTextSize);
        if (null != PolicyConfig.unAgreeDialogStyle && PolicyConfig.unAgreeDialogStyle.agreeTextSize > 0.0f) {
            agreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PolicyConfig.unAgreeDialogStyle.agreeTextSize.floatValue());
        }
        agreeButton.setTextColor(Color.WHITE);
        // A configured color of 0, fully transparent, counts as unset and leaves the text white.
        if (null != PolicyConfig.unAgreeDialogStyle && PolicyConfig.unAgreeDialogStyle.agreeTextColor.intValue() != 0) {
            agreeButton.setTextColor(PolicyConfig.unAgreeDialogStyle.agreeTextColor.intValue());
        }
        agreeButton.setPadding(0, verticalSpacing, 0, verticalSpacing);
        container.addView(agreeButton, btnParams);

        disAgreeButton = new TextView(getContext());
        disAgreeButton.setGravity(Gravity.CENTER);
        // Unlike the agree button, there is no default background here, so the disagree button is
        // only text unless a background is configured.
        if (null != PolicyConfig.unAgreeDialogStyle) {
            if (PolicyConfig.unAgreeDialogStyle.disAgreeBackground.intValue() > 0) {
                disAgreeButton.setBackgroundResource(PolicyConfig.unAgreeDialogStyle.disAgreeBackground);
            }
        }
        String disAgreeText = null != PolicyConfig.unAgreeDialogStyle
                && !TextUtils.isEmpty(PolicyConfig.unAgreeDialogStyle.disAgreeText)
                ? PolicyConfig.unAgreeDialogStyle.disAgreeText
                : StringDecoder.decode("", "");
        disAgreeButton.setText(disAgreeText);
        disAgreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, disAgreeTextSize);
        if (null != PolicyConfig.unAgreeDialogStyle && PolicyConfig.unAgreeDialogStyle.disAgreeTextSize > 0.0f) {
            disAgreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, PolicyConfig.unAgreeDialogStyle.disAgreeTextSize.floatValue());
        }
        // The default is opaque gray (ARGB 0xFF9B9B9B). The same non-zero rule as the agree color
        // decides whether the configured color replaces it.
        disAgreeButton.setTextColor(0xFF9B9B9B);
        if (null != PolicyConfig.unAgreeDialogStyle && PolicyConfig.unAgreeDialogStyle.disAgreeTextColor.intValue() != 0) {
            disAgreeButton.setTextColor(PolicyConfig.unAgreeDialogStyle.disAgreeTextColor.intValue());
        }
        // The large top padding spaces this text away from the agree button above it.
        disAgreeButton.setPadding(0, disAgreeTopPadding, 0, disAgreeBottomPadding);
        container.addView(disAgreeButton, btnParams);

        return container;
    }

    private View createCloseLayout() {
        // The field is assigned here rather than only returned, so getCloseLayoutView can hand the
        // same row to the caller.
        closeLayout = new LinearLayout(getContext());
        closeLayout.setOrientation(LinearLayout.VERTICAL);
        closeLayout.setGravity(Gravity.RIGHT);
        ImageView closeImage = new ImageView(getContext());
        // The icon is a square of closeIconSize on each side. FIT_XY stretches the drawable to
        // fill that square, and the parent's RIGHT gravity pins it to the right edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(closeIconSize, closeIconSize);
        closeImage.setScaleType(ImageView.ScaleType.FIT_XY);
        closeImage.setImageResource(Drawables.closeIcon);
        closeLayout.addView(closeImage, layoutParams);
        return closeLayout;
    }

    /**
     * The caller attaches the accept action to this view.
     */
    public View getAgreeBtn() {
        return agreeButton;
    }

    /**
     * The returned row is the whole-width close area, not just the icon, so a listener set on it
     * reacts to taps across that row.
     */
    public LinearLayout getCloseLayoutView() {
        return closeLayout;
    }

    /**
     * The caller attaches the decline action to this view.
     */
    public View getDisAgreeBtn() {
        return disAgreeButton;
    }
}
