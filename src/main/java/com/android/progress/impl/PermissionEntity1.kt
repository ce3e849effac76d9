package com.android.progress.impl

object PermissionEntity1 : () -> Unit {
    override fun invoke() {
        // 默认空回调
    }
}
