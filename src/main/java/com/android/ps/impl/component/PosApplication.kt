/*
 * Sets the companion's instance in attachBaseContext, which runs before onCreate, so get and
 * getContext already work there. Calling them before that point throws
 * UninitializedPropertyAccessException.
 */
package com.android.ps.impl.component

import android.app.Application
import android.content.Context

/**
 * Application base that keeps the running instance for code without a context.
 */
open class PosApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
    }

    companion object {
        lateinit var instance: PosApplication
            private set

        @JvmStatic
        fun get(): PosApplication = instance

        @JvmStatic
        fun getContext(): Context = instance
    }
}
