/*
 * Launch screen that sets up the privacy consent view and the launch image, then opens
 * YjqxIndexAct when startMainScreen is called. initContent sets the layout, hides the status bar,
 * then runs showPrivacyDialog before showLaunchImage. showPrivacyDialog first registers a
 * PrivacyPolicy listener. The listener's onProcess and onCreateState open the agreement and
 * privacy URLs in YjqxPolicyWebAct through its route, and its setEnabled and onReset send tracking
 * events. It then inflates the consent layout, highlights the two document titles and hands the
 * root view to PrivacyPolicy.attachView.
 */
package com.dm.yijqxin

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.android.progress.impl.PrivacyPolicy
import com.android.progress.impl.ProgressController
import com.android.ps.impl.component.PosAct
import com.android.ps.impl.impl.BaseStateMachine
import com.mm.pp.vv.ui.utils.H5TrackUtils
import com.mm.pp.vv.ui.utils.ResUtils
import com.mm.pp.vv.ui.utils.StatusBarUtils
import com.android.ps.impl.ui.view.DiscolorationTextView
import app.privacy.web.common.config.links.PolicyUrls

class YjqxSplashAct : PosAct() {

    override fun initContent(savedInstanceState: Bundle?) {
        setContentView(R.layout.xbir7l)
        StatusBarUtils.Companion.setVisible(false)
        showPrivacyDialog()
        showLaunchImage()
    }

    /**
     * 显示隐私政策
     */
    private fun showPrivacyDialog() {
        // Context for the name-based resource lookups below.
        val context = baseContext
        PrivacyPolicy.Companion.addListener(object : BaseStateMachine() {

            // Belongs to this one listener instance, so each scene name is kept at most once for
            // as long as the listener lives.
            private val scenes = mutableListOf<String>()

            override fun setEnabled(enabled: Boolean) {
                super.setEnabled(enabled)
                H5TrackUtils.Companion.track("未同意协议")
            }

            override fun onReset() {
                super.onReset()
                H5TrackUtils.Companion.track("同意协议")
            }

            // 每个场景只记录一次
            fun recordScene(scene: String) {
                if (!scenes.contains(scene)) {
                    scenes.add(scene)
                }
            }

            override fun onProcess() {
                recordScene("c_1")
                // Both callbacks build the route declared on YjqxPolicyWebAct, so the URL arrives
                // there as the "url" extra that its injector reads.
                val url = PolicyUrls.Companion.getAgreementUrl()
                ARouter.getInstance().build("/module_mine/index/secrets_hw")
                    .withString("url", url).navigation()
            }

            override fun onCreateState() {
                recordScene("c_2")
                val url = PolicyUrls.Companion.getPrivacyUrl()
                ARouter.getInstance().build("/module_mine/index/secrets_hw")
                    .withString("url", url).navigation()
            }
        })
        val inflater = layoutInflater
        // The layout, view ids and app name are found by resource name through ResUtils rather
        // than through R constants.
        val dialogView = inflater.inflate(ResUtils.getLayout(context, "a5jmxt7"), null)
        val containerView = dialogView.findViewById<ConstraintLayout>(ResUtils.getId(context, "root_view"))
        // Example: with app_name "X", text is 欢迎来到X！ followed by the user_private_content string.
        val text: String =
            "欢迎来到" + getString(ResUtils.getString(context, "app_name")) + "！" +
            getString(R.string.user_private_content)
        val agreement = "《用户协议》"
        val policy = "《隐私政策》"
        val textView: DiscolorationTextView = dialogView.findViewById(
            ResUtils.getId(
            context,
            "tv_private_content"
        )
        )
        // Marks the two bracketed titles within text in the given color.
        textView.setHighlightText(text, agreement, policy, Color.parseColor("#00C2FE"))
        val config = PrivacyPolicy.PrivacyConfig()
        config.index = R.drawable.aj0t79enk
        // Configuration and the agreed flag go to PrivacyPolicy before the container is attached,
        // and after the listener above is registered.
        PrivacyPolicy.Companion.removeListener(config)
        PrivacyPolicy.Companion.setAgreed(true)
        PrivacyPolicy.Companion.attachView(containerView)
    }

    /**
     * 显示加载图片
     */
    private fun showLaunchImage() {
        val imageParams = ProgressController.ProgressParams()
        imageParams.setCount(R.drawable.ozlrpl)
        ProgressController.setProgress(1000)
        ProgressController.setParams(imageParams)
    }

    /**
     * 启动首页
     */
    override fun startMainScreen() {
        // finish() removes the splash from the back stack, so Back from YjqxIndexAct does not
        // return here.
        startActivity(Intent(this, YjqxIndexAct::class.java))
        finish()
    }
}
