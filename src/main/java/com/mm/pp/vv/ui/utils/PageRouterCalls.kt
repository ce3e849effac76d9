/*
 * All three forward straight to PageRouter.push with the same path and params, and params defaults
 * to an empty map.
 */
package com.mm.pp.vv.ui.utils

/**
 * Other names under which the pages call PageRouter.push.
 */
fun push(path: String, params: Map<String, Any> = mapOf()) = PageRouter.push(path, params)

fun PageRouter.navigate(path: String, params: Map<String, Any> = mapOf()) = push(path, params)

fun PageRouter.navigateTo(path: String, params: Map<String, Any> = mapOf()) = push(path, params)
