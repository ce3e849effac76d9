/*
 * Base activity that publishes the current instance through the companion properties and
 * PageRouter, routes back and key events to the PageRouter fragment stack, and can apply
 * full-screen immersive styling. onCreate registers a back-stack listener so that a pop calls
 * onResumeFromBackStack on the top fragment and its visible child. Lifecycle callbacks log through
 * H5TrackUtils. Activity results go on to ActivityResultBus.
 */
package com.mm.pp.vv.ui.utils

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManagerHelper
import com.gyf.immersionbar.ImmersionBar

open class BaseActivity : AppCompatActivity() {

    val fragmentStack = PageRouter
    /**
     * Assigned only in initImmersionBar, which onCreate calls only when shouldUseImmersive() is
     * true; reading it in any other case throws UninitializedPropertyAccessException.
     */
    lateinit var immersionBar: ImmersionBar

    /* ================= Activity 生命周期 ================= */

    private var backStackCount: Int = 0

    companion object {
        private val activityRef = Weak<BaseActivity>()
        var activity by activityRef
        private val contextRef = WeakRef<BaseActivity>()
        var context by contextRef
    }


    /**
     * Subclasses return true to get the immersion bar in onCreate and the full-screen flags in
     * onCreate, onStart and onResume.
     */
    protected open fun shouldUseImmersive(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (shouldUseImmersive()) {
            initImmersionBar(false)
            applyImmersiveMode()
        }
        activity = this
        context = this
        fragmentStack.context = this

        supportFragmentManager.addOnBackStackChangedListener {
            // 判断当前返回栈是否比之前少
            if (supportFragmentManager.backStackEntryCount < backStackCount) {
                // 出栈后通知栈顶 Fragment 及其子 Fragment
                val topFragment = fragmentStack.getTopFragment()
                topFragment?.onResumeFromBackStack()
                val child = fragmentStack.getVisibleChildFragment(topFragment)
                child?.onResumeFromBackStack()
            }
            // The count is stored after every change so the next change compares against it; for
            // example, going from 3 entries to 2 counts as a pop, while going from 2 to 3 only
            // updates the stored count.
            backStackCount = supportFragmentManager.backStackEntryCount
        }
    }

    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        super.onSaveInstanceState(outState, outPersistentState)
        // This runs after super has written the state, so the fragment manager is acted on once
        // saving has finished.
        FragmentManagerHelper.noteStateNotSaved(
            supportFragmentManager
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        H5TrackUtils.track("onSaveInstanceState")
        FragmentManagerHelper.noteStateNotSaved(
            supportFragmentManager
        )
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Deferred PageRouter work runs here, after the activity's fragments have resumed.
        PageRouter.runPendingActions()
    }

    override fun onPause() {
        super.onPause()
        H5TrackUtils.track("onPause")
    }

    override fun onStop() {
        super.onStop()
        H5TrackUtils.track("onStop")
        FragmentManagerHelper.noteStateNotSaved(
            supportFragmentManager
        )
    }

    override fun onStart() {
        super.onStart()
        // The flags are applied again on every start and resume, not only in onCreate; the call
        // does nothing unless shouldUseImmersive() is true.
        applyImmersiveMode()
    }

    override fun onResume() {
        super.onResume()
        applyImmersiveMode()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later getIntent() calls return the newest intent, not
        // the one that created the activity.
        setIntent(intent)
    }

    /* ================= Fragment 栈管理 ================= */

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        val handled = fragmentStack
            .getTopFragment()
            ?.onKeyDown(keyCode, event)

        // When the top fragment returns true, the stack steps back and the key is consumed. When
        // it returns false, or there is no top fragment, the default handling runs.
        if (handled == true) {
            fragmentStack.back()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {

        val handled = fragmentStack
            .getTopFragment()
            ?.onBackPressed()

        // Only an explicit false steps back. When the fragment returns true, or there is no top
        // fragment, nothing happens, because super.onBackPressed() is never called.
        if (handled == false) {
            fragmentStack.back()
        }
    }

    /* ================= 沉浸式状态栏 ================= */

    private fun applyImmersiveMode() {
        // An exception from the helpers or window calls is swallowed, and the window stays as it
        // was when the failure happened.
        try {
            if (shouldUseImmersive()) {
                ImmersiveHelper.applyStatusBar(this)
                ImmersiveHelper.applyNavigationBar(this)
                window.addFlags(
                    WindowManager.LayoutParams
                        .FLAG_FULLSCREEN
                )
                val decorView = window.decorView
                decorView.systemUiVisibility = (

                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
            }
        } catch (_: Exception) { }
    }

    /**
     * 初始化沉浸式状态栏
     */
    fun initImmersionBar(statusBarDarkFont: Boolean) {
        immersionBar = ImmersionBar.with(this)
        immersionBar.apply {
            this.statusBarDarkFont(statusBarDarkFont, 0.3f)
            statusBarColor(android.R.color.transparent)
            navigationBarColor("#F7F7F7")
            init()
        }
    }



    /* ================= 结果回调 ================= */

    /**
     * 把结果分发给 ActivityResultBus
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is wrapped unchanged, including a null data intent, and posted after the
        // default handling in super.
        ActivityResultBus.postResult(
            ActivityResult(
                requestCode,
                resultCode,
                data
            )
        )
    }
}
