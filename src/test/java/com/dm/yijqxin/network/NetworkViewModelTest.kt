/*
 * Checks the user and category view models against the local server, reading their LiveData after
 * StandInRule.await has run the main looper. One test follows the session from a tourist token to
 * a phone login. The other maps each kind of failure to the code that reaches the view model's
 * error.
 */
package com.dm.yijqxin.network

import com.dm.yijqxin.network.user.vm.YjqxUserViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyCategoryViewModel
import com.dm.yijqxin.session.UserSession
import com.dm.yijqxin.testing.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkViewModelTest {

    @get:Rule val standIn = StandInRule()

    @Test
    fun touristThenPhoneLoginStoreTheSession() {
        // Each test starts with no stored user.
        assertNull(UserSession.getUserInfo())
        val vm = YjqxUserViewModel()
        vm.touristLogin()
        standIn.await { vm.touristLoginResult.value != null }
        // A tourist login sets the active token but does not count as logged in.
        assertFalse(UserSession.isLoggedIn())
        assertEquals(vm.touristLoginResult.value!!.token, UserSession.getActiveToken())
        standIn.login("13800000001")
        assertTrue(UserSession.isLoggedIn())
        assertEquals("13800000001", UserSession.getUserInfo()?.phone)
        // After the phone login, the active token is the user's own token and no longer the
        // tourist one.
        assertEquals(UserSession.getToken(), UserSession.getActiveToken())
    }

    @Test
    fun failuresReachOnErrorAsYjqxApiException() {
        val diy = YjqxDiyCategoryViewModel()
        // Not logged in: the server's error code.
        diy.addDiyCategoryInfo("搭配")
        standIn.await { diy.error.value != null }
        assertEquals(400, diy.error.value!!.code)
        standIn.login("13800000005")
        // Clearing the error before each call makes the await wait for this call's result and not
        // an earlier one.
        diy.error.value = null
        diy.addDiyCategoryInfo("")
        standIn.await { diy.error.value != null }
        // With a session, the request gets past the login check, and the empty name draws code 1.
        assertEquals(1, diy.error.value!!.code)

        diy.error.value = null
        standIn.server.setFault(500)
        diy.addDiyCategoryInfo("搭配")
        standIn.await { diy.error.value != null }
        assertEquals(500, diy.error.value!!.code)

        diy.error.value = null
        // Fault 0 drops the connection, and with no HTTP reply the code is -1.
        standIn.server.setFault(0)
        diy.addDiyCategoryInfo("搭配")
        standIn.await { diy.error.value != null }
        assertEquals(-1, diy.error.value!!.code)
    }
}
