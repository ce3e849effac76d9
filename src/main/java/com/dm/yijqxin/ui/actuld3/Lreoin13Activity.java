/*
 * Activity that shows one fixed layout on creation. Its only override is onCreate, and it keeps no
 * state.
 */
package com.dm.yijqxin.ui.actuld3;

import android.app.Activity;
import android.os.Bundle;

import com.dm.yijqxin.R;

public class Lreoin13Activity extends Activity {

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_lreoin13);
	}
}
