/*
 * Holds one process-wide flag that stays true until setVisible changes it; the setter is private,
 * so other code can change it only through setVisible.
 */
package com.mm.pp.vv.ui.utils

/**
 * Whether the status bar shows on the screens that ImmersiveHelper.applyStatusBar sets up (the
 * start screen and the immersive ones).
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
