/*
 * Shows one fixed screen: when the activity is created, it inflates its single layout and adds no
 * behaviour.
 */
package com.dm.yijqxin.ui.pages;

import android.app.Activity;
import android.os.Bundle;

import com.dm.yijqxin.R;

public class Page16Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_tgxsgq16);
    }
}
