/*
 * Provides the app's versionName as a lazily read top-level String, or an empty string when the
 * platform reports none.
 */
package com.dm.yijqxin.ui

import com.mm.pp.vv.ui.utils.BaseApplication

/**
 * Read from the package manager on first access and cached afterwards.
 */
val VERSION: String by lazy {
    BaseApplication.app.packageManager.getPackageInfo(BaseApplication.app.packageName, 0).versionName ?: ""
}
