/*
 * onCreate points the first four tab bar children at switchTab by position and opens tab 0. Each
 * switch runs one transaction across all four paths, using the path itself as the fragment tag. It
 * then marks the chosen child as selected and posts TabSwitchEvent with the index.
 */
package com.dm.yijqxin

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.mm.pp.vv.ui.utils.BaseActivity
import com.mm.pp.vv.ui.utils.PageRouter
import com.mm.pp.vv.ui.utils.data.TabSwitchEvent

/**
 * The main screen: four tabs of routed pages, switched by hide and show. Other pages are pushed
 * over it through PageRouter.
 */
@Route(path = "/main/mainActivity")
class YjqxIndexAct : BaseActivity() {

    /**
     * Index i here is tab bar child i. The layout needs at least four children, or getChildAt
     * returns null in onCreate and the call on it throws.
     */
    private val tabPaths = listOf(
        "/module_flavors/home",
        "/module_flavors/diy",
        "/module_flavors/find",
        "/module_pure/me"
    )

    private lateinit var tabBar: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_index)
        tabBar = findViewById(R.id.tab_bar)
        for (index in tabPaths.indices) {
            tabBar.getChildAt(index).setOnClickListener { switchTab(index) }
        }
        switchTab(0)
    }

    /**
     * Shows the tab at index, creating its page on first use, and hides the others. The page's
     * onFirstVisible runs when it is first shown.
     */
    fun switchTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Example: the first switchTab(2) hides the home page, finds no page tagged with the find
        // path and adds one. A later switchTab(2) finds that page by the tag and shows it.
        tabPaths.forEachIndexed { i, path ->
            val tab = supportFragmentManager.findFragmentByTag(path)
            if (i != index) {
                tab?.let { transaction.hide(it) }
            } else if (tab != null) {
                transaction.show(tab)
            } else {
                // When PageRouter returns null for a path, nothing is added for it.
                PageRouter.createFragment(path, mapOf())?.let { transaction.add(R.id.tab_content, it, path) }
            }
        }
        // Committed immediately so the next switch already finds the added page by its tag.
        // Allowing state loss keeps a switch made after onSaveInstanceState from throwing.
        transaction.commitNowAllowingStateLoss()
        for (i in tabPaths.indices) {
            tabBar.getChildAt(i).isSelected = i == index
        }
        TabSwitchEvent.post(index)
    }

    /**
     * Back on a tab, with no page pushed, leaves the app.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
