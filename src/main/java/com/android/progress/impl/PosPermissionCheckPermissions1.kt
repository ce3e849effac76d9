package com.android.progress.impl

object PosPermissionCheckPermissions1 : () -> Unit {
    override fun invoke() {
        // 默认空回调
    }
}
