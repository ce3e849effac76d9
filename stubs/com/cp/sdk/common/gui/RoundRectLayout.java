/*
 * Stand-in for the SDK's rounded layout (the SDK is not to be had): a LinearLayout clipped to a
 * rectangle with round corners.
 */
package com.cp.sdk.common.gui;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

public class RoundRectLayout extends LinearLayout {
    private int round;

    public RoundRectLayout(Context context) {
        super(context);
        setClipToOutline(true);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), round);
            }
        });
    }

    public void setRound(int round) {
        this.round = round;
        invalidateOutline();
    }
}
