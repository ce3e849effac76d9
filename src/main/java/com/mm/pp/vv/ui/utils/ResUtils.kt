/*
 * Each lookup passes its resource type and the context's package to Resources.getIdentifier, so
 * getLayout(context, "main") searches only the layouts named main.
 */
package com.mm.pp.vv.ui.utils

import android.content.Context

/**
 * Looks resources up by name in the app's package; 0 when there is none.
 */
object ResUtils {
    fun getLayout(context: Context, name: String) = getIdentifier(context, name, "layout")

    fun getId(context: Context, name: String) = getIdentifier(context, name, "id")

    fun getString(context: Context, name: String) = getIdentifier(context, name, "string")

    private fun getIdentifier(context: Context, name: String, type: String) =
        context.resources.getIdentifier(name, type, context.packageName)
}
