package com.mm.pp.vv.ui.utils

/**
 * Whether the status bar shows; ImmersiveHelper.applyStatusBar follows it.
 */
class StatusBarUtils {
    companion object {
        var visible = true
            private set

        fun setVisible(visible: Boolean) {
            this.visible = visible
        }
    }
}
