package com.dm.pay.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dm.yijqxin.R
import com.dm.yijqxin.YjqxIndexAct
import com.dm.yijqxin.pay.configs.YjqxConstants
import com.dm.yijqxin.testing.StandInRule
import com.mm.pp.vv.ui.utils.PageRouter
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipDebugScratchTest {
    @get:Rule val standIn = StandInRule()
    @Test
    fun debug() {
        val ctx = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        android.provider.Settings.System.putString(ctx.contentResolver, android.provider.Settings.System.ANDROID_ID, "dbg")
        val app = Robolectric.buildActivity(YjqxIndexAct::class.java).setup()
        PageRouter.lastJumpTime = 0
        PageRouter.push("/qmdr_mine/vip")
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) }
        val top = PageRouter.getTopFragment()
        println("DBG top=" + top + " qid=[" + YjqxConstants.loadQid() + "]")
        val v = top?.view ?: return
        println("DBG config=" + v.findViewById<View>(R.id.config_layout).visibility + " anim=" + v.findViewById<View>(R.id.animator_layout).visibility + " name1=" + v.findViewById<TextView>(R.id.name1).text)
    }
}
