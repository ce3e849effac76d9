package com.android.ps.impl.ui;

import android.content.Context;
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
    public int mode = PrivacyPolicyImpl.Companion.getPolicyType();
    public View contentView;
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
    public TextView agreeBtn;
    public TextView disAgreeBtn;
    public RoundRectLayout agreeRoundLayout;
    public TextView disAgreeRoundLayout;
    public TextView privateText;
    public TextView userText;

    public PolicyDialogLayout(Context context, View mContentView, int mode) {
        super(context);
        this.contentView = mContentView;
        this.mode = mode;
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
        initViews();
    }

    public final View getAgreeBtn() {
        if (mode == PrivacyPolicyImpl.Companion.getPolicyType()) {
            return agreeBtn;
        }
        return agreeRoundLayout;
    }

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
        setOrientation(1);
        setGravity(1);
        setBackgroundResource(ResourceLookup.resolveResId(getContext(), StringDecoder.decode("", "")));
        if (mode == PrivacyPolicyImpl.Companion.getPolicyType()) {
            setPadding(0, sideMargin, 0, 0);
        } else {
            setPadding(0, sideMargin, 0, sideMargin);
        }
        LinearLayout.LayoutParams autoSize = new LinearLayout.LayoutParams(-1, -1);
        LinearLayout.LayoutParams leftRightParams = new LinearLayout.LayoutParams(-1, -1);
        LinearLayout.LayoutParams margins = new LinearLayout.LayoutParams(-1, -1);
        margins.setMargins(horizontalMargin, margin, horizontalMargin, margin);
        leftRightParams.setMargins(sideMargin, 0, sideMargin, 0);
        autoSize.gravity = Gravity.CENTER;
        addView(createTitleView(), margins);
        addView(createContentWrapper(), leftRightParams);
        View divider = new View(getContext());
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, dividerHeight);
        dividerParams.setMargins(sideMargin, 0, sideMargin, margin);
        addView(divider, dividerParams);
        addView(createTextLayout(), leftRightParams);
        if (mode == PrivacyPolicyImpl.Companion.getPolicyType()) {
            autoSize.setMargins(horizontalMargin, topPadding, horizontalMargin, topPadding);
            addView(createButtonLayout(), autoSize);
        } else {
            addView(createContentLayout(), leftRightParams);
        }
    }

    public final View createTitleView() {
        String cachedValue2;
        Number countValue;
        TextView titleView = new TextView(getContext());
        titleView.setGravity(17);
        PrivacyPolicyImpl.Companion companion = PrivacyPolicyImpl.Companion;
        PrivacyPolicy.PrivacyConfig policyListener3 = companion.getPolicyListener();
        titleView.setText((policyListener3 == null || (cachedValue2 = policyListener3.getTitle()) == null) ? StringDecoder.decode("", "") : cachedValue2);
        TextPaint paint = titleView.getPaint();
        PrivacyPolicy.PrivacyConfig policyListener4 = companion.getPolicyListener();
        paint.setFakeBoldText(policyListener4 == null ? false : policyListener4.isCancelable());
        titleView.setTextColor(-13421773);
        PrivacyPolicy.PrivacyConfig policyListener5 = companion.getPolicyListener();
        if (!(policyListener5 == null || (countValue = policyListener5.getScore()) == null)) {
            int intValue = countValue.intValue();
            if (intValue != 0) {
                titleView.setTextColor(intValue);
            }
        }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        PrivacyPolicy.PrivacyConfig policyListener6 = companion.getPolicyListener();
        if (policyListener6 != null) {
            float ratio = policyListener6.getRatio();
            if (ratio > 0.0f) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ratio);
            }
        }
        return titleView;
    }

    public final View createContentWrapper() {
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(1);
        View contentView = this.contentView;
        if (contentView != null) {
            LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(-1, -2);
            contentLayoutParams.setMargins(0, spacing, 0, spacing);
            contentLayout.addView(contentView, contentLayoutParams);
        }
        return contentLayout;
    }

    public final View createTextLayout() {
        String cachedValue2;
        String cachedValue22;
        Number weightValue;
        Number heightValue;
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setGravity(17);
        TextView headerText = new TextView(getContext());
        PrivacyPolicyImpl.Companion companion = PrivacyPolicyImpl.Companion;
        PrivacyPolicy.PrivacyConfig policyListener3 = companion.getPolicyListener();
        headerText.setText((policyListener3 == null || (cachedValue2 = policyListener3.getCancelableText()) == null) ? StringDecoder.decode("", "") : cachedValue2);
        headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        PrivacyPolicy.PrivacyConfig policyListener4 = companion.getPolicyListener();
        if (!(policyListener4 == null || (heightValue = policyListener4.getLevel()) == null)) {
            float intValue = heightValue.floatValue();
            if (intValue > 0.0f) {
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue);
            }
        }
        headerText.setTextColor(-10132123);
        TextPaint paint = headerText.getPaint();
        PrivacyPolicy.PrivacyConfig policyListener5 = companion.getPolicyListener();
        paint.setFakeBoldText(policyListener5 == null ? false : policyListener5.isEnabled());
        PrivacyPolicy.PrivacyConfig policyListener6 = companion.getPolicyListener();
        if (!(policyListener6 == null || (heightValue = policyListener6.getHeight()) == null)) {
            int intValue2 = heightValue.intValue();
            if (intValue2 != 0) {
                headerText.setTextColor(intValue2);
            }
        }
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        contentLayout.addView(headerText, contentLayoutParams);
        TextView textView2 = userText = new TextView(getContext());
        PrivacyPolicy.PrivacyConfig policyListener7 = companion.getPolicyListener();
        if (policyListener7 == null || (cachedValue22 = policyListener7.getLinkUrl()) == null) {
            cachedValue22 = StringDecoder.decode("", "");
        }
        textView2.setText(cachedValue22);
        TextView textView3 = userText;
        if (textView3 != null) {
            textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        }
        PrivacyPolicy.PrivacyConfig policyListener8 = companion.getPolicyListener();
        if (!(policyListener8 == null || (heightValue = policyListener8.getLevel()) == null)) {
            float intValue3 = heightValue.floatValue();
            if (intValue3 > 0.0f) {
                TextView textView = userText;
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue3);
                }
            }
        }
        TextView textView4 = userText;
        TextPaint paint2 = textView4 == null ? null : textView4.getPaint();
        if (paint2 != null) {
            PrivacyPolicy.PrivacyConfig policyListener9 = companion.getPolicyListener();
            paint2.setFakeBoldText(policyListener9 == null ? false : policyListener9.isEnabled());
        }
        TextView textView5 = userText;
        if (textView5 != null) {
            textView5.setTextColor(-15043627);
        }
        PrivacyPolicy.PrivacyConfig policyListener10 = companion.getPolicyListener();
        if (!(policyListener10 == null || (heightValue = policyListener10.getLinkColor()) == null)) {
            int intValue4 = heightValue.intValue();
            if (intValue4 != 0) {
                TextView textView6 = userText;
                if (textView6 != null) {
                    textView6.setTextColor(intValue4);
                }
            }
        }
        contentLayout.addView(userText, contentLayoutParams);
        TextView textView1 = new TextView(getContext());
        PrivacyPolicy.PrivacyConfig policyListener11 = companion.getPolicyListener();
        // Without a config a different fallback text is used than for a config lacking the value
        if (policyListener11 == null) {
            cachedValue22 = StringDecoder.decode("", "HIET+aHiass6FQ==");
        } else {
            cachedValue22 = policyListener11.getSummary();
            if (cachedValue22 == null) {
                cachedValue22 = StringDecoder.decode("", "");
            }
        }
        textView1.setText(cachedValue22);
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        PrivacyPolicy.PrivacyConfig policyListener12 = companion.getPolicyListener();
        if (!(policyListener12 == null || (heightValue = policyListener12.getLevel()) == null)) {
            float intValue5 = heightValue.floatValue();
            if (intValue5 > 0.0f) {
                textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue5);
            }
        }
        TextPaint paint3 = textView1.getPaint();
        PrivacyPolicy.PrivacyConfig policyListener13 = companion.getPolicyListener();
        paint3.setFakeBoldText(policyListener13 == null ? false : policyListener13.isEnabled());
        textView1.setTextColor(-10132123);
        PrivacyPolicy.PrivacyConfig policyListener14 = companion.getPolicyListener();
        if (!(policyListener14 == null || (heightValue = policyListener14.getHeight()) == null)) {
            int intValue6 = heightValue.intValue();
            if (intValue6 != 0) {
                textView1.setTextColor(intValue6);
            }
        }
        contentLayout.addView(textView1, contentLayoutParams);
        TextView textView12 = privateText = new TextView(getContext());
        PrivacyPolicy.PrivacyConfig policyListener15 = companion.getPolicyListener();
        if (policyListener15 == null || (cachedValue22 = policyListener15.getButtonText()) == null) {
            cachedValue22 = StringDecoder.decode("", "");
        }
        textView12.setText(cachedValue22);
        TextView textView8 = privateText;
        if (textView8 != null) {
            textView8.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        }
        PrivacyPolicy.PrivacyConfig policyListener16 = companion.getPolicyListener();
        if (!(policyListener16 == null || (weightValue = policyListener16.getLevel()) == null)) {
            float intValue7 = weightValue.floatValue();
            if (intValue7 > 0.0f) {
                TextView textView9 = privateText;
                if (textView9 != null) {
                    textView9.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue7);
                }
            }
        }
        TextView textView7 = privateText;
        TextPaint paint4 = textView7 == null ? null : textView7.getPaint();
        if (paint4 != null) {
            PrivacyPolicy.PrivacyConfig policyListener17 = companion.getPolicyListener();
            paint4.setFakeBoldText(policyListener17 == null ? false : policyListener17.isEnabled());
        }
        TextView textView10 = privateText;
        if (textView10 != null) {
            textView10.setTextColor(-15043627);
        }
        PrivacyPolicy.PrivacyConfig policyListener18 = companion.getPolicyListener();
        if (!(policyListener18 == null || (weightValue = policyListener18.getWidth()) == null)) {
            int intValue8 = weightValue.intValue();
            if (intValue8 != 0) {
                TextView textView11 = privateText;
                if (textView11 != null) {
                    textView11.setTextColor(intValue8);
                }
            }
        }
        contentLayout.addView(privateText, contentLayoutParams);
        TextView midText = new TextView(getContext());
        PrivacyPolicy.PrivacyConfig policyListener19 = companion.getPolicyListener();
        if (policyListener19 == null || (cachedValue22 = policyListener19.getSubtitle()) == null) {
            cachedValue22 = "";
        }
        midText.setText(cachedValue22);
        midText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        PrivacyPolicy.PrivacyConfig policyListener20 = companion.getPolicyListener();
        if (!(policyListener20 == null || (weightValue = policyListener20.getLevel()) == null)) {
            float intValue9 = weightValue.floatValue();
            if (intValue9 > 0.0f) {
                midText.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue9);
            }
        }
        midText.setTextColor(-15043627);
        PrivacyPolicy.PrivacyConfig policyListener21 = companion.getPolicyListener();
        if (!(policyListener21 == null || (weightValue = policyListener21.getCount()) == null)) {
            int intValue10 = weightValue.intValue();
            if (intValue10 != 0) {
                midText.setTextColor(intValue10);
            }
        }
        contentLayout.addView(midText, contentLayoutParams);
        return contentLayout;
    }

    public final View createButtonLayout() {
        TextView textView;
        TextView textView2;
        Number heightValue2;
        LinearLayout buttonContainer = new LinearLayout(getContext());
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(-1, -2);
        buttonContainer.setOrientation(1);
        agreeBtn = new TextView(getContext());
        agreeBtn.setGravity(17);
        TextView textView4 = agreeBtn;
        if (textView4 != null) {
            textView4.setBackgroundResource(ResourceLookup.resolveResId(getContext(), StringDecoder.decode("", "")));
        }
        PrivacyPolicyImpl.Companion companion = PrivacyPolicyImpl.Companion;
        PrivacyPolicy.PrivacyConfig policyListener = companion.getPolicyListener();
        if (!(policyListener == null || (heightValue2 = policyListener.getIndex()) == null)) {
            int intValue = heightValue2.intValue();
            if (intValue > 0 && (textView = agreeBtn) != null) {
                textView.setBackgroundResource(intValue);
            }
        }
        TextView textView5 = agreeBtn;
        if (textView5 != null) {
            PrivacyPolicy.PrivacyConfig policyListener2 = companion.getPolicyListener();
            String cachedValue23 = policyListener2 == null ? null : policyListener2.getMessage();
            if (cachedValue23 == null) {
                cachedValue23 = StringDecoder.decode("", "");
            }
            textView5.setText(cachedValue23);
        }
        TextView textView6 = agreeBtn;
        if (textView6 != null) {
            textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) titleTextSize);
        }
        PrivacyPolicy.PrivacyConfig policyListener3 = companion.getPolicyListener();
        if (!(policyListener3 == null || (heightValue2 = policyListener3.getFactor()) == null)) {
            float intValue2 = heightValue2.floatValue();
            if (intValue2 > 0.0f && (textView2 = agreeBtn) != null) {
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue2);
            }
        }
        TextView textView7 = agreeBtn;
        if (textView7 != null) {
            textView7.setTextColor(-1);
        }
        PrivacyPolicy.PrivacyConfig policyListener4 = companion.getPolicyListener();
        if (!(policyListener4 == null || (heightValue2 = policyListener4.getOffset()) == null)) {
            int intValue3 = heightValue2.intValue();
            if (intValue3 != 0) {
                TextView textView8 = agreeBtn;
                if (textView8 != null) {
                    textView8.setTextColor(intValue3);
                }
            }
        }
        TextView textView9 = agreeBtn;
        if (textView9 != null) {
            int i = spacing;
            textView9.setPadding(0, i, 0, i);
        }
        buttonContainer.addView(agreeBtn, buttonLayoutParams);
        disAgreeBtn = new TextView(getContext());
        disAgreeBtn.setGravity(17);
        PrivacyPolicy.PrivacyConfig policyListener5 = companion.getPolicyListener();
        if (!(policyListener5 == null || (heightValue2 = policyListener5.getPriority()) == null)) {
            int intValue4 = heightValue2.intValue();
            if (intValue4 > 0) {
                TextView textView11 = disAgreeBtn;
                if (textView11 != null) {
                    textView11.setBackgroundResource(intValue4);
                }
            }
        }
        TextView textView12 = disAgreeBtn;
        if (textView12 != null) {
            PrivacyPolicy.PrivacyConfig policyListener6 = companion.getPolicyListener();
            String cachedValue24 = policyListener6 == null ? null : policyListener6.getTag();
            if (cachedValue24 == null) {
                cachedValue24 = StringDecoder.decode("", "");
            }
            textView12.setText(cachedValue24);
        }
        TextView textView13 = disAgreeBtn;
        if (textView13 != null) {
            textView13.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        }
        PrivacyPolicy.PrivacyConfig policyListener7 = companion.getPolicyListener();
        if (!(policyListener7 == null || (heightValue2 = policyListener7.getWeight()) == null)) {
            float intValue5 = heightValue2.floatValue();
            if (intValue5 > 0.0f) {
                TextView textView14 = disAgreeBtn;
                if (textView14 != null) {
                    textView14.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue5);
                }
            }
        }
        TextView textView15 = disAgreeBtn;
        if (textView15 != null) {
            textView15.setTextColor(-6579301);
        }
        PrivacyPolicy.PrivacyConfig policyListener8 = companion.getPolicyListener();
        if (!(policyListener8 == null || (heightValue2 = policyListener8.getRank()) == null)) {
            int intValue6 = heightValue2.intValue();
            if (intValue6 != 0) {
                TextView textView16 = disAgreeBtn;
                if (textView16 != null) {
                    textView16.setTextColor(intValue6);
                }
            }
        }
        TextView textView17 = disAgreeBtn;
        if (textView17 != null) {
            int i2 = topPadding;
            textView17.setPadding(0, i2, 0, bottomPadding);
        }
        buttonContainer.addView(disAgreeBtn, buttonLayoutParams);
        return buttonContainer;
    }

    public final View createContentLayout() {
        String cachedValue23;
        Number heightValue2;
        LinearLayout container = new LinearLayout(getContext());
        container.setOrientation(1);
        RoundRectLayout roundRectLayout = agreeRoundLayout = new RoundRectLayout(getContext());
        roundRectLayout.setRound(cornerRadius);
        roundRectLayout.setGravity(17);
        TextView textView2 = new TextView(getContext());
        textView2.setGravity(17);
        textView2.setPadding(0, smallPadding, 0, smallPadding);
        textView2.setBackgroundColor(-15000805);
        PrivacyPolicyImpl.Companion companion = PrivacyPolicyImpl.Companion;
        PrivacyPolicy.PrivacyConfig policyListener = companion.getPolicyListener();
        if (!(policyListener == null || (heightValue2 = policyListener.getIndex()) == null)) {
            int intValue = heightValue2.intValue();
            if (intValue > 0) {
                textView2.setBackgroundResource(intValue);
            }
        }
        PrivacyPolicy.PrivacyConfig policyListener2 = companion.getPolicyListener();
        if (policyListener2 == null || (cachedValue23 = policyListener2.getMessage()) == null) {
            cachedValue23 = StringDecoder.decode("", "");
        }
        textView2.setText(cachedValue23);
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        PrivacyPolicy.PrivacyConfig policyListener3 = companion.getPolicyListener();
        if (!(policyListener3 == null || (heightValue2 = policyListener3.getFactor()) == null)) {
            float intValue2 = heightValue2.floatValue();
            if (intValue2 > 0.0f) {
                textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue2);
            }
        }
        textView2.setTextColor(-6579301);
        PrivacyPolicy.PrivacyConfig policyListener4 = companion.getPolicyListener();
        if (!(policyListener4 == null || (heightValue2 = policyListener4.getOffset()) == null)) {
            int intValue3 = heightValue2.intValue();
            if (intValue3 != 0) {
                textView2.setTextColor(intValue3);
            }
        }
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-1, -2);
        titleParams.gravity = Gravity.CENTER;
        roundRectLayout.addView(textView2, titleParams);
        container.addView(roundRectLayout, titleParams);
        TextView disagreeView = disAgreeRoundLayout = new TextView(getContext());
        disagreeView.setGravity(17);
        disagreeView.setBackgroundColor(-1);
        PrivacyPolicy.PrivacyConfig policyListener5 = companion.getPolicyListener();
        String cachedValue24;
        if (policyListener5 == null || (cachedValue24 = policyListener5.getTag()) == null) {
            cachedValue24 = StringDecoder.decode("", "");
        }
        disagreeView.setText(cachedValue24);
        disagreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) smallTextSize);
        PrivacyPolicy.PrivacyConfig policyListener6 = companion.getPolicyListener();
        if (!(policyListener6 == null || (heightValue2 = policyListener6.getWeight()) == null)) {
            float intValue4 = heightValue2.floatValue();
            if (intValue4 > 0.0f) {
                disagreeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, intValue4);
            }
        }
        disagreeView.setTextColor(-6579301);
        PrivacyPolicy.PrivacyConfig policyListener7 = companion.getPolicyListener();
        if (!(policyListener7 == null || (heightValue2 = policyListener7.getRank()) == null)) {
            int intValue5 = heightValue2.intValue();
            if (intValue5 != 0) {
                disagreeView.setTextColor(intValue5);
            }
        }
        LinearLayout.LayoutParams disagreeParams = new LinearLayout.LayoutParams(-1, -2);
        disagreeParams.topMargin = spacing;
        container.addView(disagreeView, disagreeParams);
        return container;
    }
}
