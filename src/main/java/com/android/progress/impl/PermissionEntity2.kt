package com.android.progress.impl

object PermissionEntity2 : () -> Unit {
    override fun invoke() {
        // 默认空回调
    }
}
