package com.android.progress.impl

import android.view.View
import com.android.ps.impl.impl.BaseStateMachine
import com.android.ps.impl.impl.PrivacyPolicyImpl

class PrivacyPolicy {

    class PrivacyConfig {
        val title: String? = null
        val summary: String? = null
        val linkUrl: String? = null
        val buttonText: String? = null
        @get:JvmName("isCancelable")
        val cancelable: Boolean = false
        val cancelableText: String? = null
        val message: String? = null
        val subtitle: String? = null
        val ratio: Float = 0f
        val label: String? = null
        val tag: String? = null
        @get:JvmName("isEnabled")
        val enabled: Boolean = false
        val count: Int? = 0
        val score: Float? = 0f
        val level: Int? = count
        val priority: Int? = level
        val width: Int? = priority
        val height: Int? = width
        val depth: Int? = height
        val weight: Float? = score
        val rank: Int? = depth
        var index: Int? = rank
        val factor: Float? = weight
        val offset: Int? = rank
        val linkColor: Int? = offset
    }

    companion object {
        /**
         * 添加监听者
         */
        fun addListener(listener: BaseStateMachine?) {
            PrivacyPolicyImpl.bindState(listener)
        }

        /**
         * 移除监听者
         */
        fun removeListener(config: PrivacyConfig?) {
            PrivacyPolicyImpl.bindConfig(config)
        }

        /**
         * 同意/取消
         */
        fun setAgreed(agreed: Boolean) {
            PrivacyPolicyImpl.policyEnabled = agreed
        }

        /**
         * 添加view
         */
        fun attachView(view: View?) {
            PrivacyPolicyImpl.policyView = view
        }
    }
}
