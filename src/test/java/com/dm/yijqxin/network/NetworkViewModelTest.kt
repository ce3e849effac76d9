package com.dm.yijqxin.network

import com.dm.player.utils.ImageUploader
import com.dm.yijqxin.network.user.vm.YjqxUserViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyCategoryViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxPicUploadViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeCategoryViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeViewModel
import com.dm.yijqxin.pay.network.vm.YjqxPayViewModel
import com.dm.yijqxin.session.UserSession
import com.dm.yijqxin.testing.StandInRule
import java.io.File
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkViewModelTest {

    @get:Rule val standIn = StandInRule()
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun touristThenPhoneLoginStoreTheSession() {
        assertNull(UserSession.getUserInfo())
        val vm = YjqxUserViewModel()
        vm.touristLogin()
        standIn.await { vm.touristLoginResult.value != null }
        assertFalse(UserSession.isLoggedIn())
        assertEquals(vm.touristLoginResult.value!!.token, UserSession.activeToken)
        standIn.login("13800000001")
        assertTrue(UserSession.isLoggedIn())
        assertEquals("13800000001", UserSession.getUserInfo()?.phone)
        assertEquals(UserSession.getToken(), UserSession.activeToken)
    }

    @Test
    fun wardrobeCategoriesAndItemsRoundTrip() {
        standIn.login("13800000002")
        val categories = YjqxWardrobeCategoryViewModel()
        categories.addWardrobeCategoryInfo(name = "上衣", extUrl = "wardrobe/a.png")
        standIn.await { categories.result.value != null }
        categories.getWardrobeCategoryInfo()
        standIn.await { categories.categories.value != null }
        val category = categories.categories.value!!.single()
        assertEquals("上衣", category.name)
        assertEquals(standIn.server.baseUrl() + "wardrobe/a.png", category.img)

        val wardrobe = YjqxWardrobeViewModel()
        wardrobe.addWardrobeItem(category.id, "wardrobe/b.png", "春,夏")
        standIn.await { wardrobe.addResult.value != null }
        wardrobe.fetchWardrobes(0)
        standIn.await { wardrobe.wardrobes.value != null }
        assertEquals("春,夏", wardrobe.getWardrobeList().value!!.single().seasons)
    }

    @Test
    fun pickedImageIsUploadedToThePresignedAddress() {
        standIn.login("13800000003")
        val upload = YjqxPicUploadViewModel()
        upload.uploadPic("png", "wardrobe")
        standIn.await { upload.uploadResult.value != null }
        val file = folder.newFile("shirt.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var done: String? = null
        ImageUploader.upload(file, upload.uploadResult.value!!.presigned_url, { done = it }, { done = it })
        standIn.await { done != null }
        val served = URL(standIn.server.baseUrl() + upload.uploadResult.value!!.relative_url).readBytes()
        assertEquals(listOf<Byte>(1, 2, 3), served.toList())
    }

    @Test
    fun vipStaysUnpaidUntilSetAndOrdersAndMessagesList() {
        standIn.login("13800000004")
        val pay = YjqxPayViewModel()
        pay.loadUserVip()
        standIn.await { pay.userVip.value != null }
        assertEquals(0, pay.userVip.value!!.is_vip)
        standIn.server.setPaid(UserSession.getToken(), "2099-01-01")
        pay.userVip.value = null
        pay.loadUserVip()
        standIn.await { pay.userVip.value != null }
        assertEquals(1, pay.userVip.value!!.is_vip)

        pay.loadVipType("")
        standIn.await { pay.vipType.value != null }
        val combo = pay.vipType.value!!.combos.first()
        pay.loadVipOrderInfo(combo.id, false)
        standIn.await { pay.vipInfo.value != null }
        assertEquals(0, pay.vipInfo.value!!.status)
        pay.loadOrderOpenList(1)
        standIn.await { pay.orderOpenList.value != null }
        assertEquals(combo.real_price, pay.orderOpenList.value!!.single().order_money)

        standIn.server.addMessage(UserSession.getToken(), "通知", "内容")
        pay.loadMessageList(1)
        standIn.await { pay.messageList.value != null }
        assertEquals("通知", pay.messageList.value!!.single().message_title)
    }

    @Test
    fun failuresReachOnErrorAsYjqxApiException() {
        val diy = YjqxDiyCategoryViewModel()
        // Not logged in: the server's error code.
        diy.addDiyCategoryInfo("搭配")
        standIn.await { diy.error.value != null }
        assertEquals(400, diy.error.value!!.code)
        standIn.login("13800000005")
        diy.error.value = null
        diy.addDiyCategoryInfo("")
        standIn.await { diy.error.value != null }
        assertEquals(1, diy.error.value!!.code)

        diy.error.value = null
        standIn.server.setFault(500)
        diy.addDiyCategoryInfo("搭配")
        standIn.await { diy.error.value != null }
        assertEquals(500, diy.error.value!!.code)

        diy.error.value = null
        standIn.server.setFault(0)
        diy.addDiyCategoryInfo("搭配")
        standIn.await { diy.error.value != null }
        assertEquals(-1, diy.error.value!!.code)
    }
}
