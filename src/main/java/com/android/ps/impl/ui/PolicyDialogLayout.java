/*
 * Builds a vertical consent dialog body entirely in code, styled from the shared PrivacyPolicyImpl
 * config. The variant is chosen by comparing mode with the current policy type. The constructor
 * turns fixed widths into pixel sizes held in fields. Then initViews stacks a title, the caller's
 * contentView, a divider and a row of five texts. It ends with either two plain button texts or a
 * rounded agree block over a disagree text. Each styled view starts from a built-in default, which
 * a config value replaces only when it is present and non-zero or positive.
 */
package com.android.ps.impl.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.ps.impl.impl.PrivacyPolicyImpl;
import com.android.progress.impl.PrivacyPolicy;
import com.cp.sdk.common.gui.RoundRectLayout;
import com.cp.sdk.common.gui.SizeHelper;

import lib.text.codec.text.StringDecoder;

import app.device.info.ResourceLookup;

public final class PolicyDialogLayout extends LinearLayout {
    /**
     * Compared against PrivacyPolicyImpl.Companion.getPolicyType() to pick the variant; the
     * constructor overwrites this initial value with its argument before initViews reads it.
     */
    public int mode = PrivacyPolicyImpl.Companion.getPolicyType();
    /**
     * May be null, in which case createContentWrapper adds an empty container in its place.
     */
    public View contentView;
    /**
     * All size fields below hold pixels from SizeHelper.fromPxWidth, set in the constructor before
     * initViews reads them; text sizes are applied with COMPLEX_UNIT_PX so they are not scaled a
     * second time.
     */
    public int dividerHeight;
    public int bottomPadding;
    public int smallPadding;
    public int margin;
    public int spacing;
    public int smallTextSize;
    public int titleTextSize;
    public int sideMargin;
    public int textSize;
    public int horizontalMargin;
    public int topPadding;
    public int cornerRadius;
    /**
     * Only the policy-type branch of initViews creates agreeBtn and disAgreeBtn, and only the
     * other branch creates agreeRoundLayout and disAgreeRoundLayout, so the pair that was not
     * built stays null.
     */
    public TextView agreeBtn;
    public TextView disAgreeBtn;
    public RoundRectLayout agreeRoundLayout;
    public TextView disAgreeRoundLayout;
    /**
     * Created by createTextLayout in both variants, so these two are non-null once the constructor
     * has returned.
     */
    public TextView privateText;
    public TextView userText;

    public PolicyDialogLayout(Context context, View mContentView, int mode) {
        super(context);
        this.contentView = mContentView;
        this.mode = mode;
        // prepare runs with this context before any fromPxWidth conversion below.
        SizeHelper.prepare(context);
        dividerHeight = SizeHelper.fromPxWidth(1);
        SizeHelper.fromPxWidth(3);
        bottomPadding = SizeHelper.fromPxWidth(5);
        smallPadding = SizeHelper.fromPxWidth(7);
        margin = SizeHelper.fromPxWidth(8);
        spacing = SizeHelper.fromPxWidth(10);
        smallTextSize = SizeHelper.fromPxWidth(12);
        titleTextSize = SizeHelper.fromPxWidth(14);
        sideMargin = SizeHelper.fromPxWidth(15);
        SizeHelper.fromPxWidth(16);
        textSize = SizeHelper.fromPxWidth(17);
        horizontalMargin = SizeHelper.fromPxWidth(18);
        topPadding = SizeHelper.fromPxWidth(20);
        SizeHelper.fromPxWidth(22);
        SizeHelper.fromPxWidth(32);
        cornerRadius = SizeHelper.fromPxWidth(50);
        // Called last because initViews reads mode, contentView and every size field set above.
        initViews();
    }

    /**
     * The type comparison is repeated at call time, so this returns the view initViews built only
     * while getPolicyType() still gives the value it gave during construction; otherwise it
     * returns the field of the other variant.
     */
    public final View getAgreeBtn() {
        if (mode == PrivacyPolicyImpl.Companion.getPolicyType()) {
            return agreeBtn;
        }
        return agreeRoundLayout;
    }

    /**
     * Chooses between the two disagree views with the same call-time comparison as getAgreeBtn.
     */
    public final View getDisAgreeBtn() {
        if (mode == PrivacyPolicyImpl.Companion.getPolicyType()) {
            return disAgreeBtn;
        }
        return disAgreeRoundLayout;
    }

    public final TextView getPrivateText() {
        return privateText;
    }

    public final TextView getUserText() {
        return userText;
    }

    public final void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The background drawable id is looked up by name at runtime through ResourceLookup rather
        // than taken from a compiled R reference.
        setBackgroundResource(ResourceLookup.resolveResId(getContext(), StringDecoder.decode("", "")));
        // In the policy-type variant the bottom padding is dropped because the button block below
        // carries its own bottom margin of topPadding.
        if (mode == PrivacyPolicyImpl.Companion.getPolicyType()) {
            setPadding(0, sideMargin, 0, 0);
        } else {
            setPadding(0, sideMargin, 0, sideMargin);
        }
        LinearLayout.LayoutParams autoSize = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // This one params object is shared by the content wrapper, the text row and, in the second
        // variant, the content layout, so a change to it affects all three.
        LinearLayout.LayoutParams leftRightParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams margins = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        margins.setMargins(horizontalMargin, margin, horizontalMargin, margin);
        leftRightParams.setMargins(sideMargin, 0, sideMargin, 0);
        // The gravity is set for both branches, but only the policy-type branch gives these params
        // margins and uses them.
        autoSize.gravity = Gravity.CENTER;
        addView(createTitleView(), margins);
        addView(createContentWrapper(), leftRightParams);
        // The divider gets no background here; it is dividerHeight tall, inset by sideMargin on
        // both sides and followed by a margin gap.
        View divider = new View(getContext());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dividerHeight);
        dividerParams.setMargins(sideMargin, 0, sideMargin, margin);
        addView(divider, dividerParams);
        addView(createTextLayout(), leftRightParams);
        // Child order is fixed: title, content wrapper, divider, text row, then exactly one of the
        // button block or the rounded content layout.
        if (mode == PrivacyPolicyImpl.Companion.getPolicyType()) {
            autoSize.setMargins(horizontalMargin, topPadding, horizontalMargin, topPadding);
            addView(createButtonLayout(), autoSize);
        } else {
            addView(createContentLayout(), leftRightParams);
        }
    }

    public final View createTitleView() {
        String title;
        Number colorValue;
        TextView titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        PrivacyPolicy.PrivacyConfig config = PrivacyPolicyImpl.Companion.getPolicyConfig();
        // Uses the config title when the config exists and its title is non-null; otherwise it
        // uses the decoded fallback.
        titleView.setText((config == null || (title = config.getTitle()) == null) ? StringDecoder.decode("", "") : title);
        TextPaint paint = titleView.getPaint();
        // Fake bold is driven by isCancelable and is off when there is no config.
        paint.setFakeBoldText(config == null ? false : config.isCancelable());
        titleView.setTextColor(-13421773);
        // A config color of 0 counts as unset, so fully transparent black can never be chosen. A
        // null config, a null score or a score of 0 all keep the default color set just above.
        if (!(config == null || (colorValue = config.getScore()) == null)) {
            int textColor = colorValue.intValue();
            if (textColor != 0) {
                titleView.setTextColor(textColor);
            }
        }
        // The base size is textSize in pixels. A positive getRatio replaces it, so a ratio of 0 or
        // below leaves textSize in place.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        if (config != null) {
            float ratio = config.getRatio();
            if (ratio > 0.0f) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratio);
            }
        }
        return titleView;
    }

    public final View createContentWrapper() {
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Without a contentView an empty vertical container is still returned, so the child order
        // in initViews stays the same.
        if (contentView != null) {
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            contentLayoutParams.setMargins(0, spacing, 0, spacing);
            contentLayout.addView(contentView, contentLayoutParams);
        }
        return contentLayout;
    }

    public final View createTextLayout() {
        String header;
        String userLabel;
        Number colorValue;
        Number sizeValue;
        LinearLayout contentLayout = new LinearLayout(getContext());
        // No orientation is set, so the LinearLayout default of horizontal puts the five texts
        // side by side, centered, each wrapping its own content.
        contentLayout.setGravity(Gravity.CENTER);
        TextView headerText = new TextView(getContext());
        PrivacyPolicy.PrivacyConfig config = PrivacyPolicyImpl.Companion.getPolicyConfig();
        headerText.setText((config == null || (header = config.getCancelableText()) == null) ? StringDecoder.decode("", "") : header);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        // getLevel is the one size override shared by all five texts in this row; each starts at
        // smallTextSize and takes the level only when it is positive.
        if (!(config == null || (sizeValue = config.getLevel()) == null)) {
            float textSizePx = sizeValue.floatValue();
            if (textSizePx > 0.0f) {
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
        headerText.setTextColor(-10132123);
        TextPaint paint = headerText.getPaint();
        // isEnabled controls fake bold for the header, user, summary and private texts; midText
        // never has fake bold set.
        paint.setFakeBoldText(config == null ? false : config.isEnabled());
        // The header and summary texts both take their color from getHeight, with the same
        // zero-means-unset rule as the title.
        if (!(config == null || (colorValue = config.getHeight()) == null)) {
            int textColor = colorValue.intValue();
            if (textColor != 0) {
                headerText.setTextColor(textColor);
            }
        }
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayout.addView(headerText, contentLayoutParams);
        // Stored in a field so getUserText can hand it out after construction.
        userText = new TextView(getContext());
        if (config == null || (userLabel = config.getLinkUrl()) == null) {
            userLabel = StringDecoder.decode("", "");
        }
        userText.setText(userLabel);
        if (userText != null) {
            userText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        }
        if (!(config == null || (sizeValue = config.getLevel()) == null)) {
            float linkTextSize = sizeValue.floatValue();
            if (linkTextSize > 0.0f) {
                if (userText != null) {
                    userText.setTextSize(TypedValue.COMPLEX_UNIT_PX, linkTextSize);
                }
            }
        }
        TextPaint userPaint = userText == null ? null : userText.getPaint();
        if (userPaint != null) {
            userPaint.setFakeBoldText(config == null ? false : config.isEnabled());
        }
        if (userText != null) {
            userText.setTextColor(-15043627);
        }
        // The user text's color override comes from getLinkColor, not from getHeight as for the
        // plain texts.
        if (!(config == null || (colorValue = config.getLinkColor()) == null)) {
            int textColor = colorValue.intValue();
            if (textColor != 0) {
                if (userText != null) {
                    userText.setTextColor(textColor);
                }
            }
        }
        contentLayout.addView(userText, contentLayoutParams);
        TextView summaryText = new TextView(getContext());
        String summary;
        // Without a config a different fallback text is used than for a config lacking the value
        if (config == null) {
            summary = StringDecoder.decode("", "HIET+aHiass6FQ==");
        } else {
            summary = config.getSummary();
            if (summary == null) {
                summary = StringDecoder.decode("", "");
            }
        }
        summaryText.setText(summary);
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        if (!(config == null || (sizeValue = config.getLevel()) == null)) {
            float textSizePx = sizeValue.floatValue();
            if (textSizePx > 0.0f) {
                summaryText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
        TextPaint summaryPaint = summaryText.getPaint();
        summaryPaint.setFakeBoldText(config == null ? false : config.isEnabled());
        summaryText.setTextColor(-10132123);
        if (!(config == null || (colorValue = config.getHeight()) == null)) {
            int textColor = colorValue.intValue();
            if (textColor != 0) {
                summaryText.setTextColor(textColor);
            }
        }
        contentLayout.addView(summaryText, contentLayoutParams);
        // Stored in a field so getPrivateText can hand it out.
        privateText = new TextView(getContext());
        String privateLabel;
        if (config == null || (privateLabel = config.getButtonText()) == null) {
            privateLabel = StringDecoder.decode("", "");
        }
        privateText.setText(privateLabel);
        if (privateText != null) {
            privateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        }
        if (!(config == null || (sizeValue = config.getLevel()) == null)) {
            float linkTextSize = sizeValue.floatValue();
            if (linkTextSize > 0.0f) {
                if (privateText != null) {
                    privateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, linkTextSize);
                }
            }
        }
        TextPaint privatePaint = privateText == null ? null : privateText.getPaint();
        if (privatePaint != null) {
            privatePaint.setFakeBoldText(config == null ? false : config.isEnabled());
        }
        if (privateText != null) {
            privateText.setTextColor(-15043627);
        }
        // The private text's color override comes from getWidth, so the two link-styled texts can
        // be colored independently.
        if (!(config == null || (colorValue = config.getWidth()) == null)) {
            int textColor = colorValue.intValue();
            if (textColor != 0) {
                if (privateText != null) {
                    privateText.setTextColor(textColor);
                }
            }
        }
        contentLayout.addView(privateText, contentLayoutParams);
        TextView midText = new TextView(getContext());
        String subtitle;
        // Unlike the other texts, the fallback here is a literal empty string and involves no
        // decoding.
        if (config == null || (subtitle = config.getSubtitle()) == null) {
            subtitle = "";
        }
        midText.setText(subtitle);
        midText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        if (!(config == null || (sizeValue = config.getLevel()) == null)) {
            float textSizePx = sizeValue.floatValue();
            if (textSizePx > 0.0f) {
                midText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
        midText.setTextColor(-15043627);
        // midText takes its color override from getCount, and its default color differs from the
        // one used for the header and summary.
        if (!(config == null || (colorValue = config.getCount()) == null)) {
            int textColor = colorValue.intValue();
            if (textColor != 0) {
                midText.setTextColor(textColor);
            }
        }
        contentLayout.addView(midText, contentLayoutParams);
        return contentLayout;
    }

    /**
     * Builds the policy-type button block as a vertical stack of two full-width, wrap-height
     * texts, agree above disagree, and stores both in fields for getAgreeBtn and getDisAgreeBtn.
     */
    public final View createButtonLayout() {
        Number configValue;
        LinearLayout buttonContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        buttonContainer.setOrientation(LinearLayout.VERTICAL);
        agreeBtn = new TextView(getContext());
        agreeBtn.setGravity(Gravity.CENTER);
        if (agreeBtn != null) {
            // The runtime-resolved default background is replaced only by a config resource id
            // from getIndex that is greater than 0, so 0 or a negative value keeps the default.
            agreeBtn.setBackgroundResource(ResourceLookup.resolveResId(getContext(), StringDecoder.decode("", "")));
        }
        PrivacyPolicy.PrivacyConfig config = PrivacyPolicyImpl.Companion.getPolicyConfig();
        if (!(config == null || (configValue = config.getIndex()) == null)) {
            int background = configValue.intValue();
            if (background > 0 && agreeBtn != null) {
                agreeBtn.setBackgroundResource(background);
            }
        }
        if (agreeBtn != null) {
            String agreeLabel = config == null ? null : config.getMessage();
            if (agreeLabel == null) {
                agreeLabel = StringDecoder.decode("", "");
            }
            agreeBtn.setText(agreeLabel);
        }
        if (agreeBtn != null) {
            // The agree text starts at titleTextSize and takes getFactor only when it is positive;
            // its default color is white and the override comes from getOffset.
            agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (!(config == null || (configValue = config.getFactor()) == null)) {
            float textSizePx = configValue.floatValue();
            if (textSizePx > 0.0f && agreeBtn != null) {
                agreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
        if (agreeBtn != null) {
            agreeBtn.setTextColor(Color.WHITE);
        }
        if (!(config == null || (configValue = config.getOffset()) == null)) {
            int textColor = configValue.intValue();
            if (textColor != 0) {
                if (agreeBtn != null) {
                    agreeBtn.setTextColor(textColor);
                }
            }
        }
        if (agreeBtn != null) {
            // Vertical padding of spacing on both sides sets the button's height around its text.
            agreeBtn.setPadding(0, spacing, 0, spacing);
        }
        buttonContainer.addView(agreeBtn, buttonLayoutParams);
        disAgreeBtn = new TextView(getContext());
        disAgreeBtn.setGravity(Gravity.CENTER);
        // The disagree text has no default background; it gets one only when getPriority gives an
        // id greater than 0.
        if (!(config == null || (configValue = config.getPriority()) == null)) {
            int background = configValue.intValue();
            if (background > 0) {
                if (disAgreeBtn != null) {
                    disAgreeBtn.setBackgroundResource(background);
                }
            }
        }
        if (disAgreeBtn != null) {
            String disagreeLabel = config == null ? null : config.getTag();
            if (disagreeLabel == null) {
                disagreeLabel = StringDecoder.decode("", "");
            }
            disAgreeBtn.setText(disagreeLabel);
        }
        if (disAgreeBtn != null) {
            // The default size here is textSize, derived from 17 width units, which is larger than
            // the agree text's titleTextSize from 14 units; getWeight overrides it when positive.
            disAgreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (!(config == null || (configValue = config.getWeight()) == null)) {
            float textSizePx = configValue.floatValue();
            if (textSizePx > 0.0f) {
                if (disAgreeBtn != null) {
                    disAgreeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                }
            }
        }
        if (disAgreeBtn != null) {
            disAgreeBtn.setTextColor(-6579301);
        }
        // The color override comes from getRank with the zero-means-unset rule.
        if (!(config == null || (configValue = config.getRank()) == null)) {
            int textColor = configValue.intValue();
            if (textColor != 0) {
                if (disAgreeBtn != null) {
                    disAgreeBtn.setTextColor(textColor);
                }
            }
        }
        if (disAgreeBtn != null) {
            // Padding is uneven, with topPadding (from 20 units) above and bottomPadding (from 5
            // units) below.
            disAgreeBtn.setPadding(0, topPadding, 0, bottomPadding);
        }
        buttonContainer.addView(disAgreeBtn, buttonLayoutParams);
        return buttonContainer;
    }

    /**
     * Builds the non-policy-type ending: an agree text inside a RoundRectLayout with corner radius
     * cornerRadius, then a white disagree text, stacked vertically.
     */
    public final View createContentLayout() {
        String agreeLabel;
        Number configValue;
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        // The field keeps the rounded wrapper, so getAgreeBtn returns the wrapper rather than the
        // inner agreeText.
        RoundRectLayout roundRectLayout = agreeRoundLayout = new RoundRectLayout(getContext());
        roundRectLayout.setRound(cornerRadius);
        roundRectLayout.setGravity(Gravity.CENTER);
        TextView agreeText = new TextView(getContext());
        agreeText.setGravity(Gravity.CENTER);
        agreeText.setPadding(0, smallPadding, 0, smallPadding);
        // A solid default color sits behind the text, and a positive getIndex resource id replaces
        // it with a drawable.
        agreeText.setBackgroundColor(-15000805);
        PrivacyPolicy.PrivacyConfig config = PrivacyPolicyImpl.Companion.getPolicyConfig();
        if (!(config == null || (configValue = config.getIndex()) == null)) {
            int background = configValue.intValue();
            if (background > 0) {
                agreeText.setBackgroundResource(background);
            }
        }
        // The same config keys as the button variant are used here (getMessage, getFactor,
        // getOffset), but the default size is textSize and the default color is different.
        if (config == null || (agreeLabel = config.getMessage()) == null) {
            agreeLabel = StringDecoder.decode("", "");
        }
        agreeText.setText(agreeLabel);
        agreeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (!(config == null || (configValue = config.getFactor()) == null)) {
            float textSizePx = configValue.floatValue();
            if (textSizePx > 0.0f) {
                agreeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
        agreeText.setTextColor(-6579301);
        if (!(config == null || (configValue = config.getOffset()) == null)) {
            int textColor = configValue.intValue();
            if (textColor != 0) {
                agreeText.setTextColor(textColor);
            }
        }
        // One params object is used both for agreeText inside the wrapper and for the wrapper
        // inside the container, so both are full width and centered.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        roundRectLayout.addView(agreeText, titleParams);
        container.addView(roundRectLayout, titleParams);
        // Kept in disAgreeRoundLayout for getDisAgreeBtn, even though it is a plain TextView.
        TextView disagreeView = disAgreeRoundLayout = new TextView(getContext());
        disagreeView.setGravity(Gravity.CENTER);
        disagreeView.setBackgroundColor(Color.WHITE);
        String disagreeLabel;
        if (config == null || (disagreeLabel = config.getTag()) == null) {
            disagreeLabel = StringDecoder.decode("", "");
        }
        disagreeView.setText(disagreeLabel);
        // The default size is smallTextSize here, not the textSize the button variant uses for the
        // same getTag label; getWeight overrides it when positive.
        disagreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        if (!(config == null || (configValue = config.getWeight()) == null)) {
            float textSizePx = configValue.floatValue();
            if (textSizePx > 0.0f) {
                disagreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
        }
        disagreeView.setTextColor(-6579301);
        if (!(config == null || (configValue = config.getRank()) == null)) {
            int textColor = configValue.intValue();
            if (textColor != 0) {
                disagreeView.setTextColor(textColor);
            }
        }
        LinearLayout.LayoutParams disagreeParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The only gap between the rounded agree block and the disagree text is this top margin of
        // spacing.
        disagreeParams.topMargin = spacing;
        container.addView(disagreeView, disagreeParams);
        return container;
    }
}
