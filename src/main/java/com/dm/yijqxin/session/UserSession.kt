/*
 * Keeps the login state in LauncherSP: a user token, a tourist token and the user-info objects,
 * each under its own fixed key. The empty string stands for "no token", so clear() writes ""
 * instead of removing the key, and isLoggedIn() and getActiveToken() both test for emptiness.
 */
package com.dm.yijqxin.session

import com.dm.yijqxin.network.user.data.YjqxUserInfoEntity
import com.mm.pp.vv.ui.utils.LauncherSP

object UserSession {

    /* =======================
     * Token 相关
     * ======================= */

    /**
     * 获取登录 token
     */
    fun getToken(): String {
        // A missing key and a null result both come back as the empty string, so callers never get
        // null.
        return LauncherSP.getInstance()
            .getString("token", "") ?: ""
    }

    fun setToken(token: String) {
        LauncherSP.getInstance().putString("token", token)
    }

    /**
     * 游客 token
     */
    fun getTouristToken(): String {
        return LauncherSP.getInstance()
            .getString(" tourist_token", "") ?: ""
    }

    fun setTouristToken(token: String) {
        LauncherSP.getInstance().putString(" tourist_token", token)
    }

    /* =======================
     * 用户信息相关
     * ======================= */

    fun getUserInfo(): YjqxUserInfoEntity? {
        // The safe cast gives null both when nothing is stored and when the stored object has
        // another type.
        return LauncherSP.getInstance()
            .getObject("UserInfoEntity") as? YjqxUserInfoEntity
    }

    fun setUserInfo(userInfo: YjqxUserInfoEntity?) {
        if (userInfo == null) {
            LauncherSP.getInstance().remove("UserInfoEntity")
        } else {
            LauncherSP.getInstance().putObject("UserInfoEntity", userInfo)
        }
    }

    fun saveTouristUserInfo(entity: YjqxUserInfoEntity?) {
        if (entity == null) {
            LauncherSP.getInstance().remove("tourist_UserInfoEntity")
        } else {
            LauncherSP.getInstance().putObject("tourist_UserInfoEntity", entity)
        }
    }


    /* =======================
     * 登录态判断
     * ======================= */

    /**
     * 是否已登录
     * 规则：token 不为空
     */
    fun isLoggedIn(): Boolean {
        return getToken().isNotEmpty()
    }

    /* =======================
     * 其他辅助方法
     * ======================= */

    /**
     * 清空登录 token 和用户信息；游客 token 不变
     */
    fun clear() {
        setToken("")
        setUserInfo(null)
    }

    /**
     * 当前实际该使用的 token
     * 登录：token；未登录：tourist_token
     */
    fun getActiveToken(): String {
        // A logged-in user gets their own token; otherwise the tourist token is returned, which is
        // itself empty if none was ever set.
        return if (getToken().isNotEmpty()) getToken() else getTouristToken()
    }

}
