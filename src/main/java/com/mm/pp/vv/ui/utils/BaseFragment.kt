/*
 * Gives every routed page fragment a fixed startup sequence and shared helpers. ARouter injection
 * runs in onCreate, the view hooks run in a fixed order once the view exists, and onFirstVisible
 * fires once per view when the page is both resumed and not hidden, through whichever of onResume
 * or onHiddenChanged reaches that state first. All the navigation accessors return the same
 * PageRouter object, and the toast helpers need an attached context.
 */
package com.mm.pp.vv.ui.utils

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of every routed page. The @Autowired fields are injected in onCreate, before any hook runs,
 * so no subclass injects itself. Each subclass inflates its own view in onCreateView.
 */
open class BaseFragment : Fragment() {

    /**
     * Set by dispatchFirstVisible and cleared in onDestroyView; for example, a page that is hidden
     * when it resumes keeps false until onHiddenChanged(false) arrives.
     */
    private var firstVisibleDone = false

    /* ================= 导航 ================= */

    val router: PageRouter get() = PageRouter

    /**
     * The JVM name is changed because this property's default getter would be getNavigator(),
     * which clashes with the function of that name below; pageRouter and getPageRouter() have the
     * same clash.
     */
    @get:JvmName("navigatorRef")
    val navigator: PageRouter get() = PageRouter

    @get:JvmName("pageRouterRef")
    val pageRouter: PageRouter get() = PageRouter

    fun navigator(): PageRouter = PageRouter

    fun getNavigator(): PageRouter = PageRouter

    fun getPageRouter(): PageRouter = PageRouter

    fun nav(): PageRouter = PageRouter

    /* ================= 生命周期 ================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onViewCreated, so every view hook already sees the
        // injected fields.
        ARouter.getInstance().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run in this order, each once per view, so a subclass can rely on initView
        // having finished before initData runs.
        initView()
        initViews()
        onInitView()
        initialize()
        onViewCreated()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // A page that is added hidden skips this call and waits for onHiddenChanged.
        if (!isHidden) dispatchFirstVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) dispatchFirstVisible()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view is shown again for the first time.
        firstVisibleDone = false
    }

    /**
     * Runs onFirstVisible once per view, when the page is first shown (a tab only once it is
     * selected).
     */
    private fun dispatchFirstVisible() {
        if (!firstVisibleDone) {
            firstVisibleDone = true
            onFirstVisible()
        }
    }

    /* ================= 子类钩子 ================= */

    open fun initView() {}

    open fun initViews() {}

    open fun onInitView() {}

    open fun initialize() {}

    open fun onViewCreated() {}

    open fun initData() {}

    open fun onFirstVisible() {}

    open fun clearCache() {}

    open fun onResumeFromBackStack() {}

    /**
     * False lets the activity pop the back stack.
     */
    open fun onBackPressed(): Boolean = false

    /**
     * True makes the activity pop the back stack and consume the key.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = false

    /* ================= 提示 ================= */

    fun showToast(message: String) {
        // With no attached context, before attach or after detach, no toast is shown.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(@StringRes resId: Int) {
        context?.let { showToast(it.getString(resId)) }
    }

    fun showToastMessage(message: String) = showToast(message)
}
