/*
 * Drives the home tab and the wardrobe screens through the real main activity, with StandInRule
 * supplying login, server state, taps and settling. openHome must run first, because it sets the
 * activity controller that chooseGallery, pickPhoto and the final teardown all read. Navigation is
 * checked through PageRouter's top fragment, and find reads views from that fragment, so each step
 * first waits for the expected top fragment with awaitTop. Photos are fed in by granting
 * permissions, building PictureSelector's activity from the intent the app started, and calling
 * its compression directly, so the bytes the app uploads can be compared with what the server
 * stores.
 */
package com.dm.yijqxin.ui

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dm.yijqxin.R
import com.dm.yijqxin.YjqxIndexAct
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeCategoryViewModel
import com.dm.yijqxin.session.UserSession
import com.dm.yijqxin.testing.StandInRule
import com.luck.picture.lib.PictureBaseActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.PageRouter
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeWardrobeTest {

    @get:Rule val standIn = StandInRule()
    @get:Rule val folder = TemporaryFolder()

    /**
     * Holds the main activity controller created by openHome; every helper that reaches the
     * activity needs openHome to have run in the same test.
     */
    private lateinit var app: ActivityController<YjqxIndexAct>


    /** Opens the main screen as the splash does; the home tab loads its categories. */
    private fun openHome(categories: Int) {
        // Waits until the home category list's adapter reports the expected count, so a test that
        // passes 0 still waits for the load to settle rather than reading a list that has not been
        // filled.
        app = standIn.openMain()
        standIn.await { list(app.get().findViewById(R.id.category_recycler)).itemCount == categories }
    }


    private fun top(): BaseFragment? = PageRouter.getTopFragment()

    /**
     * Looks the id up on the top routed fragment's view, so it fails when no routed page is on
     * top.
     */
    private fun <T : View> find(id: Int): T = top()!!.requireView().findViewById(id)

    private fun list(view: RecyclerView): RecyclerView.Adapter<*> = view.adapter!!


    /**
     * Settles first so the row's holder exists; without it, findViewHolderForAdapterPosition can
     * return null and the non-null assertion throws.
     */
    private fun tapRow(listId: Int, position: Int) {
        standIn.settle()
        standIn.tap(find<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /**
     * Polls with a settle between checks until PageRouter's top fragment is a T.
     */
    private inline fun <reified T> awaitTop() = standIn.await { standIn.settle(); top() is T }

    /** Chooses the gallery in the photo dialog. */
    private fun chooseGallery() {
        // The selection dialog must already be shown by an earlier tap, or the non-null assertion
        // throws.
        val dialog = app.get().supportFragmentManager.findFragmentByTag("YjqxSelectedDialog")!!
        // PictureSelector drops a pick within 800 ms of the last one; reset like PageRouter's in standIn.tap().
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        standIn.tap(dialog.requireView().findViewById(R.id.tv_title2))
    }

    /**
     * Chooses the gallery in the photo dialog, allows the permissions the app asks for, and in the
     * gallery PictureSelector opens, finishes with one photo, which it compresses before handing it
     * back. Returns the bytes it handed back.
     */
    private fun pickPhoto(bytes: ByteArray): ByteArray {
        val activity = app.get()
        chooseGallery()
        // The app asks for permissions before opening the gallery; all of them are granted, and
        // the results array of zeros reports each one as granted to the activity.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        standIn.settle()
        // Since Android 10 the gallery's photos are content:// addresses; the app's file provider serves one here.
        val file = File.createTempFile("photo", ".png", folder.root).apply { writeBytes(bytes) }
        val photo = LocalMedia().apply {
            // The photo's path is a content uri from the app's file provider authority, so the app
            // reads it the same way it would read a gallery item.
            path = FileProvider.getUriForFile(activity, "com.dm.yijqxin.luckProvider", file).toString()
            mimeType = "image/png"
        }
        // Builds the gallery from the intent the app started, so the gallery receives the app's
        // own selection options.
        val gallery = Robolectric.buildActivity(PictureSelectorActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // A person picks once the gallery has loaded the phone's photos (none here); its done
        // button compresses the chosen photo.
        standIn.await { standIn.settle(); gallery.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        // Calls the gallery's protected compressImage with the chosen photo, standing for the done
        // button; the gallery finishes once compression hands the result back to the app.
        PictureBaseActivity::class.java.getDeclaredMethod("compressImage", List::class.java).apply { isAccessible = true }
            .invoke(gallery, listOf(photo))
        standIn.await { standIn.settle(); gallery.isFinishing }
        // Reads the compressed output, which the caller compares against the stored image or
        // simply discards.
        return File(photo.compressPath).readBytes()
    }

    private fun addCategory(name: String, img: String) {
        val vm = YjqxWardrobeCategoryViewModel()
        vm.addWardrobeCategoryInfo(name = name, img = img)
        standIn.await { vm.getResult().value != null }
    }

    /**
     * Reads the categories back from the server as "name img" strings, so tests check what was
     * stored and not only what is on screen.
     */
    private fun serverCategories(): List<String> {
        val vm = YjqxWardrobeCategoryViewModel()
        vm.getWardrobeCategoryInfo()
        standIn.await { vm.getCategories().value != null }
        return vm.getCategories().value!!.map { it.name + " " + it.img }
    }

    @Test
    fun purchaseOpensTheVipPageUnpaidAndTheCategoryListPaid() {
        standIn.login("13900000501")
        // The banner must move forward by one page after three seconds of idle; tapping that page
        // opens the web view.
        openHome(0)
        val banner = app.get().findViewById<ViewPager2>(R.id.banner_pager)
        val shown = banner.currentItem
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown + 1, banner.currentItem)
        standIn.tap((banner.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(shown + 1)!!.itemView)
        awaitTop<YjqxWebviewFragment>()
        // The path carries a one-based page index that wraps over three pages; when the shown page
        // is 0, the next page is 1 and the index is 2.
        assertEquals("/sh007/tab1?i=" + ((shown + 1) % 3 + 1), top()!!.requireArguments().getString("path"))
        PageRouter.back()
        standIn.tap(app.get().findViewById(R.id.vip_button))
        standIn.await { standIn.settle(); top()?.javaClass?.simpleName == "YjqxVipFragment" }
        PageRouter.back()

        // While unpaid, the purchase button opens the VIP page; once the account is paid, the same
        // button opens the wardrobe category list.
        standIn.tap(app.get().findViewById(R.id.purchase_button))
        standIn.await { standIn.settle(); top()?.javaClass?.simpleName == "YjqxVipFragment" }

        PageRouter.back()
        standIn.server.setPaid(UserSession.getToken(), "2099-12-31")
        standIn.tap(app.get().findViewById(R.id.purchase_button))
        awaitTop<YjqxHomeWardrodeCategoryFragment>()

        // The banner stops with the screen.
        app.pause().stop().destroy()
        val last = banner.currentItem
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(last, banner.currentItem)
    }

    @Test
    fun withoutATokenHomeLogsInATouristAndSendsPurchaseToTheLoginPage() {
        // With no login, opening home must obtain a tourist token, and purchase then leads to the
        // login page instead of the VIP page.
        openHome(0)
        standIn.await { UserSession.getTouristToken().isNotEmpty() }
        standIn.tap(app.get().findViewById(R.id.purchase_button))
        awaitTop<YjqxLoginFragment>()
    }

    @Test
    fun categoryEditorSavesAPresetAndAnOwnPhoto() {
        standIn.login("13900000502")
        standIn.server.setPaid(UserSession.getToken(), "2099-12-31")
        openHome(0)
        standIn.tap(app.get().findViewById(R.id.purchase_button))
        awaitTop<YjqxHomeWardrodeCategoryFragment>()

        standIn.tap(find(R.id.add_button))
        awaitTop<YjqxHomeWardrodeCategoryAddFragment>()
        find<android.widget.EditText>(R.id.edit_name).setText("上衣")
        // Row 0 of the preset grid supplies a server-side image, so the stored img is the server's
        // base url joined to that preset's path.
        tapRow(R.id.rv_category, 0)
        standIn.tap(find(R.id.btn_save))
        standIn.await { standIn.settle(); top() is YjqxHomeWardrodeCategoryFragment && list(find(R.id.recycler_view)).itemCount == 1 }
        assertEquals(listOf("上衣 ${standIn.server.baseUrl()}1290/wardrobe/1.png"), serverCategories())

        standIn.tap(find(R.id.add_button))
        awaitTop<YjqxHomeWardrodeCategoryAddFragment>()
        find<android.widget.EditText>(R.id.edit_name).setText("裤子")
        // Tapping row 8 must open the photo selection dialog that pickPhoto then uses; row 8 is
        // tapped again after the pick and before saving.
        tapRow(R.id.rv_category, 8)
        val picked = pickPhoto(byteArrayOf(7, 8, 9))
        tapRow(R.id.rv_category, 8)
        standIn.tap(find(R.id.btn_save))
        standIn.await { standIn.settle(); top() is YjqxHomeWardrodeCategoryFragment && list(find(R.id.recycler_view)).itemCount == 2 }
        val img = serverCategories().single { it.startsWith("裤子 ") }.substringAfter(" ")
        // The image stored on the server must match, byte for byte, the compressed output the
        // gallery handed back.
        assertEquals(picked.toList(), URL(img).readBytes().toList())
        // The home list must also show both categories, which shows that home reloads after the
        // editor saves.
        assertEquals(2, list(app.get().findViewById(R.id.category_recycler)).itemCount)
    }

    @Test
    fun wardrobeItemIsAddedFilteredBySeasonEditedAndDeleted() {
        standIn.login("13900000503")
        addCategory("外套", "1290/wardrobe/2.png")
        openHome(1)
        tapRow(R.id.category_recycler, 0)
        awaitTop<YjqxWardrodeFragment>()
        // A new category starts with no items, so the no-data view is shown first.
        standIn.await { standIn.settle(); find<View>(R.id.v_nodata).visibility == View.VISIBLE }

        standIn.tap(find(R.id.iv_add))
        awaitTop<YjqxWardrodeAddFragment>()
        standIn.tap(find(R.id.v_selected_pic))
        // The photo goes into the add-photo icon; the back icon keeps its own picture.
        val back = find<ImageView>(R.id.iv_back).drawable
        val addPic = find<ImageView>(R.id.iv_add_pic).drawable
        pickPhoto(byteArrayOf(1, 2))
        assertEquals(View.VISIBLE, find<View>(R.id.v_custom).visibility)
        assertSame(back, find<ImageView>(R.id.iv_back).drawable)
        assertNotSame(addPic, find<ImageView>(R.id.iv_add_pic).drawable)
        // The item is saved with the first and third season options selected.
        standIn.tap(find(R.id.tv_season1))
        standIn.tap(find(R.id.tv_season3))
        standIn.tap(find(R.id.iv_add))
        standIn.await { standIn.settle(); top() is YjqxWardrodeFragment && list(find(R.id.rv_wardrode)).itemCount == 1 }
        assertEquals(View.GONE, find<View>(R.id.v_nodata).visibility)

        // Seasons tabs: all, winter, autumn, summer, spring, other.
        tapRow(R.id.rv_title, 2)
        assertEquals(0, list(find(R.id.rv_wardrode)).itemCount)
        assertEquals(View.VISIBLE, find<View>(R.id.v_nodata).visibility)
        tapRow(R.id.rv_title, 3)
        assertEquals(1, list(find(R.id.rv_wardrode)).itemCount)

        tapRow(R.id.rv_wardrode, 0)
        awaitTop<YjqxWardrodeAddFragment>()
        // The editor opens with the saved seasons preselected; the edit swaps the third season
        // option for the second.
        assertTrue(find<View>(R.id.tv_season3).isSelected)
        standIn.tap(find(R.id.tv_season3))
        standIn.tap(find(R.id.tv_season2))
        standIn.tap(find(R.id.iv_add))
        // The list stays filtered on tab 3 after returning, so the edited item drops out of it and
        // appears under tab 2.
        standIn.await { standIn.settle(); top() is YjqxWardrodeFragment && list(find(R.id.rv_wardrode)).itemCount == 0 }
        tapRow(R.id.rv_title, 2)
        assertEquals(1, list(find(R.id.rv_wardrode)).itemCount)

        tapRow(R.id.rv_wardrode, 0)
        awaitTop<YjqxWardrodeAddFragment>()
        // Deleting from the editor returns to the list, which is again empty with the no-data view
        // shown.
        standIn.tap(find(R.id.iv_delete_pic))
        standIn.await { standIn.settle(); top() is YjqxWardrodeFragment && list(find(R.id.rv_wardrode)).itemCount == 0 }
        assertEquals(View.VISIBLE, find<View>(R.id.v_nodata).visibility)
    }

    @Test
    fun itemEditorRefusesASaveWithoutSeasonOrPhoto() {
        standIn.login("13900000504")
        addCategory("鞋", "1290/wardrobe/3.png")
        openHome(1)
        tapRow(R.id.category_recycler, 0)
        awaitTop<YjqxWardrodeFragment>()
        standIn.tap(find(R.id.iv_add))
        awaitTop<YjqxWardrodeAddFragment>()

        // Each refused save adds exactly one toast, and the editor stays on top: the first with
        // nothing chosen, the second with a season but no photo.
        val toasts = ShadowToast.shownToastCount()
        standIn.tap(find(R.id.iv_add))
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        standIn.tap(find(R.id.tv_season4))
        standIn.tap(find(R.id.iv_add))
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertTrue(top() is YjqxWardrodeAddFragment)

        // Camera allowed and storage refused (since Android 13 it can't be granted): the gallery
        // opens on the answer, and again on the next try.
        val activity = app.get()
        // Only the first pass answers a permission request, granting only the first of three; the
        // gallery must still open both times, so the two refused permissions do not block it.
        for (time in 1..2) {
            standIn.tap(find(R.id.v_selected_pic))
            chooseGallery()
            if (time == 1) {
                val request = shadowOf(activity).lastRequestedPermission
                shadowOf(activity.application).grantPermissions(request.requestedPermissions[0])
                // In the results, 0 is granted and -1 is denied, as Android's permission constants
                // define them.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0, -1, -1))
            }
            assertEquals(PictureSelectorActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
        standIn.tap(find(R.id.iv_back))
        awaitTop<YjqxWardrodeFragment>()
    }
}
