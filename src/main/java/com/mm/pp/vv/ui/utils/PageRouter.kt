/*
 * Navigates between fragment pages inside one activity, building each page with ARouter from a
 * path and a parameter map and adding it over android.R.id.content. push hides the visible
 * fragments and adds the new page, replace either swaps the root or pops to an entry and pushes,
 * and popTo pops the back stack. When the activity's state is already saved, popTo queues its pop
 * in pendingActions, which runs only when runPendingActions is called. openUrl splits a URL into a
 * path and typed parameters with parseParams before pushing. push, replace, back and popTo do
 * nothing while context is null, and they share currentLocation and lastJumpTime.
 */
package com.mm.pp.vv.ui.utils

import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.launcher.ARouter
import com.android.base.R
import java.io.Serializable
import java.net.URLDecoder
import kotlin.math.abs

object PageRouter {
    /**
     * Set by push when updateLocation is true and by replace on an empty back stack; popping never
     * changes it.
     */
    var currentLocation = "" //当前路由name
    private val contextRef = WeakRef<AppCompatActivity>()
    /**
     * Reads and writes go through contextRef.
     */
    var context: AppCompatActivity? by contextRef
    /**
     * Time in milliseconds of the last accepted push; replace resets it to 0 so its follow-up push
     * is not dropped.
     */
    var lastJumpTime = 0L

    /**
     * Filled only by popTo while the fragment manager's state is saved.
     */
    private val pendingActions = ArrayList<Runnable>()//添加未执行的页面导航

    /**
     * Runs queued pops in the order they were added, then empties the queue; until this is called,
     * a queued pop never happens.
     */
    fun runPendingActions() {
        for (action in pendingActions) {
            action.run()
        }
        pendingActions.clear()
    }

    fun push(
        path: String,
        params: Map<String, Any> = mapOf(),
        animation: Animations = Animations.DEFAULT,
        addToBackStack: Boolean = true,
        updateLocation: Boolean = true
    ) {
        H5TrackUtils.log("push path = $path")
        context?.apply {
            // Drops a push that comes less than 500 ms after the last one, e.g. last 1000, now
            // 1300 gives 300, so nothing is shown; abs also covers a clock that moved backwards.
            if (abs(System.currentTimeMillis() - lastJumpTime) >= 500) {//防止快速点击重复跳转
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                // The time is stored before the page is built, so a path that yields no fragment
                // still blocks pushes for 500 ms.
                lastJumpTime = System.currentTimeMillis()

                val newFragment = createFragment(path, params)

                newFragment?.apply {
                    // Every visible fragment is hidden but stays added, so it keeps its state and
                    // can show again after a pop.
                    supportFragmentManager.fragments.forEach {
                        if (it.isVisible) {
                            fragmentTransaction.hide(it)
                        }
                    }
                    fragmentTransaction.add(android.R.id.content, this)
                    if (addToBackStack) {
                        // The entry is named by the path, which is what popTo matches against.
                        fragmentTransaction.addToBackStack(path)
                    }

                    applyAnimation(animation, fragmentTransaction)
                    // Unlike commit, this does not throw after the activity has saved its state.
                    fragmentTransaction.commitAllowingStateLoss()
                    if (updateLocation) {
                        currentLocation = path
                    }
                    H5TrackUtils.log("跳转页面 push currentLocation =$currentLocation,path=$path")
                }
            }
        }
    }

    /**
     * Copies each parameter into the ARouter postcard by its runtime type and returns the
     * navigation result cast to Fragment, or null when it is not a Fragment or any step throws.
     */
    fun createFragment(path: String, params: Map<String, Any>) =
        try {
            ARouter.getInstance().build(path).also { postcard ->
                params.forEach {
                    postcard.run {
                        // Branch order matters: String and the boxed numbers are Serializable and
                        // Bundle is Parcelable, so the specific cases must come first; a value
                        // matching no branch is not passed.
                        when (it.value) {
                            is String -> withString(it.key, it.value as String)
                            is List<*> -> withStringArrayList(
                                it.key,
                                ArrayList(it.value as List<String>),
                            )

                            is Int -> withInt(it.key, it.value as Int)
                            is Long -> withLong(it.key, it.value as Long)
                            is Double -> withDouble(it.key, it.value as Double)
                            is Short -> withShort(it.key, it.value as Short)
                            is Bundle -> withBundle(it.key, it.value as Bundle)
                            is Float -> withFloat(it.key, it.value as Float)
                            is Boolean -> withBoolean(it.key, it.value as Boolean)
                            is Serializable -> withSerializable(it.key, it.value as Serializable)
                            is Parcelable -> withParcelable(it.key, it.value as Parcelable)
                            else -> this
                        }
                    }
                }
            }.navigation() as? Fragment
        } catch (e: Throwable) {
            null
        }

    private fun applyAnimation(
        animations: Animations,
        fragmentTransaction: FragmentTransaction,
    ) {
        // DEFAULT and any other value fall into else, which sets the enter, holdtop, pop_enter and
        // exit animations.
        when (animations) {
            Animations.NONE -> {}
            Animations.FADE -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            Animations.OPEN -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            Animations.CLOSE -> fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            else -> fragmentTransaction.setCustomAnimations(
                R.anim.enter,
                R.anim.holdtop,
                R.anim.pop_enter,
                R.anim.exit,
            )
        }
    }

    /**
     * With an empty back stack the root page is replaced without a back stack entry or the 500 ms
     * check; otherwise the call does something only when replacePath is given.
     */
    fun replace(path: String, params: Map<String, Any> = mapOf(), replacePath: String = "") {
        H5TrackUtils.log("replace path = $path")
        context?.apply {
            val newFragment = createFragment(path, params)
            newFragment?.apply {
                if (supportFragmentManager.backStackEntryCount == 0) {
                    val fragmentTransaction = supportFragmentManager.beginTransaction()
                    fragmentTransaction.replace(android.R.id.content, this)
                    fragmentTransaction.commitAllowingStateLoss()
                    currentLocation = path
                } else if (replacePath.isNotEmpty()) {
                    // Pops replacePath and everything above it; if popTo does not find that name,
                    // it pops back to the first entry instead.
                    popTo(replacePath, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    // The page replaces the popped one, so a recent jump does not hold it back.
                    lastJumpTime = 0L
                    // The new page is added to the back stack with no animation.
                    push(
                        path,
                        params,
                        Animations.NONE
                    )
                }
            }
        }
    }

    fun back() {
        // isDestroyed != false is true both when context is null and when the activity is
        // destroyed.
        if (context?.isDestroyed != false) {
            return
        }
        context?.supportFragmentManager?.popBackStack()
    }

    fun goBack() = back()

    fun navigateBack() = back()

    /**
     * The filter accepts every fragment, so the result is the manager's last fragment when it is a
     * BaseFragment, otherwise null.
     */
    fun getTopFragment(): BaseFragment? = context?.run {
        supportFragmentManager.fragments.lastOrNull {
            it is BaseFragment?
        } as? BaseFragment
    }

    /**
     * Returns the last visible BaseFragment among the given fragment's child fragments, or null.
     */
    fun getVisibleChildFragment(fragment: BaseFragment?): BaseFragment? {
        if (fragment == null) {
            return null
        }
        return fragment.childFragmentManager.fragments.lastOrNull {
            it is BaseFragment && it.isVisible
        } as? BaseFragment
    }

    /**
     * 手动执行弹出回退栈到指定页面
     * @param name 页面标识符
     * @param flags 弹出后处理标识 0 会包含移动到指定页面，1表示不包含移动到指定页面
     */
    fun popTo(name: String, flags: Int) {
        H5TrackUtils.log("forward path = $name")
        // Logs the caller's stack trace to show who asked for the pop.
        H5TrackUtils.log(RuntimeException().apply { fillInStackTrace() }, "forward path")
        context?.let { activity ->
            //判断分支页面是否有这个name是否有就退退回到这个name，没有就退到主页去
            var found = false
            // The loop stops at backStackEntryCount - 2, so the topmost entry is never matched;
            // with three entries only indices 0 and 1 are checked.
            for (index in 0 until activity.supportFragmentManager.backStackEntryCount - 1) {
                if (activity.supportFragmentManager.getBackStackEntryAt(index).name == name) {
                    found = true
                }
            }
            var safeName: String? = name
            var safeFlags = flags
            // If the name is not found, the pop falls back to entry 0 inclusively, e.g. entries a,
            // b, c with name x removes all three and leaves the root page; with an empty back
            // stack the name is kept.
            if (!found && activity.supportFragmentManager.backStackEntryCount > 0) {
                safeName = activity.supportFragmentManager.getBackStackEntryAt(0).name
                safeFlags = FragmentManager.POP_BACK_STACK_INCLUSIVE
            }
            // 检查 Activity 状态
            if (activity.supportFragmentManager.isStateSaved) {
                // 如果状态已保存，延迟执行
                val action = Runnable {
                    activity.supportFragmentManager.popBackStack(safeName, safeFlags)
                }
                pendingActions.add(action)
            } else {
                // 否则直接执行
                activity.supportFragmentManager.popBackStack(safeName, safeFlags)
            }
        }
    }

    /**
     * Cuts at the first '?', e.g. "/a/b?x=1" gives "/a/b".
     */
    private fun stripQuery(s: String): String {
        return if (s.contains("?")) {
            s.substring(0, s.indexOf("?"))
        } else s
    }

    /**
     * A null or empty url is ignored, and any error from parsing or pushing is printed rather than
     * thrown.
     */
    fun openUrl(url: String?) {
        try {
            if (url.isNullOrEmpty()) return
            val path = stripQuery(url)
            val params = parseParams(url)
            push(path, params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun parseParams(uri: String): Map<String, Any> {
        H5TrackUtils.log("uri=$uri")
        val map: MutableMap<String, Any> = LinkedHashMap()
        // With no '?', indexOf gives -1, so the whole uri is treated as the query.
        val query = uri.substring(uri.indexOf("?") + 1)
        //从h5跳原生逻辑
        if (uri.contains("jumpyket6=2")) {
            var jsonStr: String = query.substring(query.indexOf("=") + 1)
            jsonStr = URLDecoder.decode(jsonStr)
            map["url"] = jsonStr
        } else {
            // "a_int=1&b_str=21"
            for (value in query.split("&")) {
                // Pairs lacking '=', or a '_' before it, are skipped. The key ends at the first '_'.
                // "id_int=5&n_str=a%20b" gives {id=5, n="a b"}. A repeated key keeps the last
                // value.
                if (value.indexOf("=") != -1 && value.substringBefore("=").contains("_")) {
                    // The type is the text between the first '_' and the first '=', e.g. "id_int"
                    // gives int.
                    val type = value.substring(value.indexOf("_") + 1, value.indexOf("="))
                    if (type == "str") {
                        val key = value.substring(0, value.indexOf("_"))
                        var v = value.substring(value.indexOf("=") + 1)
                        v = URLDecoder.decode(v)
                        map[key] = v
                    } else if (type == "int") {
                        val key = value.substring(0, value.indexOf("_"))
                        val v = value.substring(value.indexOf("=") + 1)
                        // A non-integer value throws NumberFormatException here; openUrl catches
                        // it, but a direct caller does not.
                        map[key] = v.toInt()
                    } else {
                        val key = value.substring(0, value.indexOf("_"))
                        val v = value.substring(value.indexOf("=") + 1)
                        map[key] = v
                    }
                }
            }
        }
        H5TrackUtils.log("map=$map")
        return map
    }
}
