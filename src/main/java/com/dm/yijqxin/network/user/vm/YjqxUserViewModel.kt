/*
 * Runs phone login, tourist login and SMS-code requests through requestApi with this view model as
 * scope, publishing results as LiveData. Both login paths write the token and user entity into
 * UserSession before posting, so an observer reacting to the result sees the session already
 * updated.
 */
package com.dm.yijqxin.network.user.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.network.user.data.YjqxUserInfoEntity
import com.dm.yijqxin.pay.configs.YjqxConstants
import com.dm.yijqxin.session.UserSession
import com.ralratec.cfleda.network.YjqxApiManager
import com.ralratec.cfleda.network.requestApi

class YjqxUserViewModel : ViewModel() {

    /**
     * Posted only for a non-null success; a null body or a failed call leaves the previous value
     * untouched.
     */
    val phoneLoginResult = MutableLiveData<YjqxUserInfoEntity?>()
    val touristLoginResult = MutableLiveData<YjqxUserInfoEntity?>()
    val smsCodeResult = MutableLiveData<Any?>()

    fun phoneLogin(phone: String?, code: String?) {
        val body = mapOf("phone" to phone, "code" to code)
        requestApi(this) {
            applyApi { YjqxApiManager.apiService.phoneLogin(body) }
            setOnSuccess {
                if (it != null) {
                    // A missing token is stored as an empty string.
                    UserSession.setToken(it.token ?: "")
                    UserSession.setUserInfo(it)
                    phoneLoginResult.value = it
                }
            }
        }
    }

    fun touristLogin() {
        val body = mapOf("udi" to YjqxConstants.androidId)
        requestApi(this) {
            applyApi { YjqxApiManager.apiService.touristLogin(body) }
            setOnSuccess {
                if (it != null) {
                    UserSession.setTouristToken(it.token ?: "")
                    UserSession.saveTouristUserInfo(it)
                    touristLoginResult.value = it
                } else {
                    // Tourist login posts null on both a null body and an error, so observers get
                    // a result either way.
                    touristLoginResult.value = null
                }
            }
            setOnError {
                touristLoginResult.value = null
            }
        }
    }

    fun sendSmsCode(phone: String) {
        val body = mapOf("phone" to phone)
        requestApi(this) {
            applyApi { YjqxApiManager.apiService.sendSmsCode(body) }
            setOnSuccess { smsCodeResult.value = it }
            // Errors are swallowed, leaving smsCodeResult unchanged.
            setOnError {}
        }
    }
}
