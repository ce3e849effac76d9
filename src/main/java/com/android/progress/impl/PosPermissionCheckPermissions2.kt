package com.android.progress.impl

object PosPermissionCheckPermissions2 : () -> Unit {
    override fun invoke() {
        // 默认空回调
    }
}
