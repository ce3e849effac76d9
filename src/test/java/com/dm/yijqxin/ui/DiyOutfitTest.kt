/*
 * Drives the outfit (DIY) and find tabs of the main screen through a Robolectric main looper, with
 * StandInRule supplying the logged-in user, the server and taps. Each test logs in, seeds data
 * through the app's own view models, opens a tab with openTab, then moves from screen to screen by
 * waiting with await for the topmost visible fragment of the expected type. The row, dialogView
 * and items helpers all idle the looper while they poll, because list rows and dialog views only
 * exist after frames have run. The tests cover category editing, the free first outfit, saving a
 * collage, sticker gestures and video playback.
 */
package com.dm.yijqxin.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dm.player.utils.ImageUploader
import com.dm.player.utils.YjqxPlayerLifeCycle
import com.dm.yijqxin.R
import com.dm.yijqxin.YjqxIndexAct
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.data.YjqxDiyEntity
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyCategoryViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxPicUploadViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeCategoryViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeViewModel
import com.dm.yijqxin.session.UserSession
import com.dm.yijqxin.testing.StandInRule
import com.dm.yijqxin.utils.sticker.DrawableSticker
import com.dm.yijqxin.utils.sticker.StickerView
import com.mm.pp.vv.ui.utils.LauncherSP
import com.mm.pp.vv.ui.utils.PageRouter
import com.qualator.lphxqing.ui.YjqxPlayActivity
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiyOutfitTest {

    @get:Rule val standIn = StandInRule()
    @get:Rule val folder = TemporaryFolder()

    /**
     * Adds a DIY category through the view model before any screen is open, and blocks until the
     * server call has produced a result so that the tab loads with the category already present.
     */
    private fun addCategory(name: String) {
        val vm = YjqxDiyCategoryViewModel()
        vm.addDiyCategoryInfo(name)
        standIn.await { vm.addResult.value != null }
    }

    /** Runs the main looper, frames included, so lists lay out their rows. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Opens the main activity through the rule, switches it to the given tab, and runs one idle so
     * that the tab's fragment is attached before callers look for it.
     */
    private fun openTab(index: Int): YjqxIndexAct {
        val activity = standIn.openMain().get()
        activity.switchTab(index)
        idle()
        return activity
    }

    /**
     * Polls until the last visible fragment is a T, idling between checks because fragment
     * transactions and navigation run on the main looper. It then returns that same fragment, so
     * callers can keep the reference and read it again after later screens are popped.
     */
    private inline fun <reified T : Fragment> YjqxIndexAct.await(): T {
        standIn.await { idle(); supportFragmentManager.fragments.lastOrNull { it.isVisible } is T }
        return supportFragmentManager.fragments.last { it.isVisible } as T
    }

    /**
     * Throws when the fragment has no view yet, so it is only called on fragments that await or
     * dialogView has already returned.
     */
    private fun Fragment.find(id: Int): View = requireView().findViewById(id)

    /**
     * Waits until the RecyclerView has bound a holder at that adapter position, because rows are
     * laid out only after frames run, then returns the child view with the given id inside that
     * row.
     */
    private fun row(list: View, position: Int, id: Int): View {
        standIn.await { idle(); (list as RecyclerView).findViewHolderForAdapterPosition(position) != null }
        return (list as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    /**
     * Reads the adapter's backing data list directly rather than the rows on screen; the cast to
     * BaseQuickAdapter is unchecked, so T must match the entity type the list actually holds.
     */
    private fun <T> items(list: View): List<T> = ((list as RecyclerView).adapter as BaseQuickAdapter<T, *>).data

    /**
     * Waits until a dialog fragment registered under that tag has created its view, then finds a
     * child in it; the same tag serves different dialogs, so the ids mean different actions on
     * different screens.
     */
    private fun dialogView(activity: YjqxIndexAct, tag: String, id: Int): View {
        standIn.await { idle(); activity.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag(tag)!!.find(id)
    }

    @Test
    fun outfitCategoryIsAddedRenamedAndDeleted() {
        // A paid account is set up first, so the add button on the outfit tab leads to category
        // management rather than to a payment page.
        standIn.login("13800000601")
        standIn.server.setPaid(UserSession.getToken(), "2099-12-31")
        val activity = openTab(1)
        standIn.tap(activity.await<YjqxDiyFragment>().find(R.id.add_button))

        val categories = activity.await<YjqxDiyCategoryFragment>()
        standIn.tap(categories.find(R.id.add_button))
        var editor = activity.await<YjqxDiyCategoryAddFragment>()
        // A name of spaces is refused and leaves no row.
        (editor.find(R.id.edit_name) as EditText).setText("  ")
        // Saving a name made only of spaces must produce the server's missing-parameter toast and
        // leave the editor open for a second try.
        standIn.tap(editor.find(R.id.btn_save))
        standIn.await { ShadowToast.getTextOfLatestToast() == "缺少参数 name" }
        (editor.find(R.id.edit_name) as EditText).setText("通勤")
        standIn.tap(editor.find(R.id.btn_save))
        activity.await<YjqxDiyCategoryFragment>()
        // The list is checked through its adapter data after returning, which shows that the
        // category screen reloaded from the server.
        standIn.await { idle(); items<YjqxDiyCategoryEntity>(categories.find(R.id.recycler_view)).map { it.name } == listOf("通勤") }

        // The edit icon opens the selection dialog; in this dialog the first title renames and the
        // second deletes.
        standIn.tap(row(categories.find(R.id.recycler_view), 0, R.id.iv_edit))
        standIn.tap(dialogView(activity, "YjqxSelectedDialog", R.id.tv_title1))
        editor = activity.await<YjqxDiyCategoryAddFragment>()
        // The editor opened for renaming is prefilled with the current name, which shows the row's
        // entity is passed into it.
        assertEquals("通勤", (editor.find(R.id.edit_name) as EditText).text.toString())
        (editor.find(R.id.edit_name) as EditText).setText("周末")
        standIn.tap(editor.find(R.id.btn_save))
        activity.await<YjqxDiyCategoryFragment>()
        standIn.await { idle(); items<YjqxDiyCategoryEntity>(categories.find(R.id.recycler_view)).map { it.name } == listOf("周末") }

        standIn.tap(row(categories.find(R.id.recycler_view), 0, R.id.iv_edit))
        standIn.tap(dialogView(activity, "YjqxSelectedDialog", R.id.tv_title2))
        standIn.tap(dialogView(activity, "YjqxTipDialog", R.id.tv_confirm))
        // After the tip dialog is confirmed the list empties, and the empty view must then be
        // shown in place of the list.
        standIn.await { idle(); items<YjqxDiyCategoryEntity>(categories.find(R.id.recycler_view)).isEmpty() }
        assertEquals(View.VISIBLE, categories.find(R.id.empty_view).visibility)
    }

    @Test
    fun firstOutfitIsFreeThenTheVipPageGuardsIt() {
        // The account is not marked paid, so only the hasAddDiy flag decides whether a season icon
        // opens the outfit page or the VIP page.
        standIn.login("13800000602")
        addCategory("约会")
        val activity = openTab(1)
        val tab = activity.await<YjqxDiyFragment>()
        val list = tab.find(R.id.recycler_view)
        standIn.await { idle(); items<YjqxDiyCategoryEntity>(list).isNotEmpty() }

        // The third season icon of the first category row opens the outfit page with
        // selectedSeasonIndex 3 and the category's name as the title.
        standIn.tap(row(list, 0, R.id.iv_season_ic3))
        val outfits = activity.await<YjqxDiyAddFragment>()
        assertEquals(3, outfits.selectedSeasonIndex)
        assertEquals("约会", (outfits.find(R.id.tv_title) as TextView).text.toString())

        // The collage maker sets this flag once an outfit is saved.
        LauncherSP.put("hasAddDiy", true)
        standIn.tap(outfits.find(R.id.iv_back))
        activity.await<YjqxDiyFragment>()
        // With the flag set and no payment, the same tap now routes to the VIP page instead of
        // opening the outfit page.
        standIn.tap(row(list, 0, R.id.iv_season_ic3))
        standIn.await { idle(); PageRouter.currentLocation == "/qmdr_mine/vip" }

        // Once the account is marked paid, the first season icon opens the outfit page again, this
        // time with selectedSeasonIndex 1.
        standIn.server.setPaid(UserSession.getToken(), "2099-12-31")
        PageRouter.back()
        activity.await<YjqxDiyFragment>()
        standIn.tap(row(list, 0, R.id.iv_season_ic1))
        assertEquals(1, activity.await<YjqxDiyAddFragment>().selectedSeasonIndex)
    }

    /** Uploads a small picture through the app's upload call and returns its relative url. */
    private fun uploadPicture(color: Int): String {
        // Writes a 40 by 60 single-colour PNG into the temporary folder; the colour goes into the
        // file name so that several uploads in one test get separate files.
        val file = folder.newFile("cloth$color.png")
        file.outputStream().use {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val upload = YjqxPicUploadViewModel()
        // Asks the server for a presigned url first; the file is then sent to that url, and the
        // relative url from the same response is what the app stores.
        upload.uploadPic("png", "wardrobe")
        standIn.await { upload.uploadResult.value != null }
        var done: String? = null
        // The success and failure callbacks both set done, so the wait ends on either outcome of
        // the upload.
        ImageUploader.upload(file, upload.uploadResult.value!!.presigned_url, { done = it }, { done = it })
        standIn.await { done != null }
        return upload.uploadResult.value!!.relative_url
    }

    @Test
    fun collageOfTwoPickedClothesIsSavedAndListedUnderItsSeason() {
        standIn.login("13800000603")
        addCategory("上班")
        // Seeds one wardrobe category and two clothes (red and blue, both in season "2") through
        // the view models, so the collage picker has exactly two rows to choose from.
        val wardrobeCategories = YjqxWardrobeCategoryViewModel()
        wardrobeCategories.addWardrobeCategoryInfo(name = "上衣", img = uploadPicture(Color.GRAY))
        standIn.await { wardrobeCategories.getResult().value != null }
        wardrobeCategories.getWardrobeCategoryInfo()
        standIn.await { wardrobeCategories.getCategories().value != null }
        val wardrobe = YjqxWardrobeViewModel()
        for (color in listOf(Color.RED, Color.BLUE)) {
            wardrobe.addWardrobeItem(wardrobeCategories.getCategories().value!!.single().id, uploadPicture(color), "2")
            standIn.await { wardrobe.addResult.value != null }
            // Clearing the result lets the next pass of the loop wait for its own add call rather
            // than returning at once on the previous value.
            wardrobe.addResult.value = null
        }

        val activity = openTab(1)
        val tab = activity.await<YjqxDiyFragment>()
        standIn.await { idle(); items<YjqxDiyCategoryEntity>(tab.find(R.id.recycler_view)).isNotEmpty() }
        // Opens the outfit page from the second season icon; the saved outfit is later expected to
        // carry seasons "2".
        standIn.tap(row(tab.find(R.id.recycler_view), 0, R.id.iv_season_ic2))
        val outfits = activity.await<YjqxDiyAddFragment>()
        standIn.tap(outfits.find(R.id.btn_add))

        val jigsaw = activity.await<YjqxDiyJigsawFragment>()
        // v_normal is the empty-canvas state; it must be visible until pieces are placed on the
        // canvas.
        assertEquals(View.VISIBLE, jigsaw.find(R.id.v_normal).visibility)
        standIn.tap(jigsaw.find(R.id.v_bottom_add))
        val picker = activity.await<YjqxDiyJigsawWardrodeFragment>()
        standIn.tap(row(picker.find(R.id.rv_wardrode), 0, R.id.v_bg))
        standIn.tap(row(picker.find(R.id.rv_wardrode), 1, R.id.v_bg))
        // Picking rows 0 and 1 gives a counter of 2. Deleting one from the bottom strip leaves one
        // entry in both the data and the laid-out children, and picking row 0 again brings the
        // counter back to 2.
        assertEquals("已选2个：", (picker.find(R.id.tv_selected_num) as TextView).text.toString())
        // Deleting from the bottom strip takes the piece out of the strip too.
        standIn.tap(row(picker.find(R.id.rv_selected), 0, R.id.iv_delete))
        assertEquals(1, items<YjqxWardrobeEntity>(picker.find(R.id.rv_selected)).size)
        assertEquals(1, (picker.find(R.id.rv_selected) as RecyclerView).childCount)
        standIn.tap(row(picker.find(R.id.rv_wardrode), 0, R.id.v_bg))
        assertEquals("已选2个：", (picker.find(R.id.tv_selected_num) as TextView).text.toString())
        standIn.tap(picker.find(R.id.iv_finish))

        activity.await<YjqxDiyJigsawFragment>()
        // The canvas is read from the jigsaw fragment kept earlier, since the picker returns to
        // that same fragment instance.
        val canvas = jigsaw.find(R.id.sticker_layout) as StickerView
        // Finishing in the picker places one sticker per chosen piece, so the canvas holds 2
        // stickers and the empty state is hidden.
        standIn.await { idle(); canvas.stickerCount == 2 }
        assertEquals(View.GONE, jigsaw.find(R.id.v_normal).visibility)
        standIn.tap(jigsaw.find(R.id.iv_add))

        activity.await<YjqxDiyAddFragment>()
        // Saving with iv_add returns to the outfit page, whose list must then hold exactly one
        // outfit.
        standIn.await { idle(); items<YjqxDiyEntity>(outfits.find(R.id.rv_diy)).size == 1 }
        val outfit = items<YjqxDiyEntity>(outfits.find(R.id.rv_diy)).single()
        assertEquals("2", outfit.seasons)
        val image = URL(outfit.img).readBytes()
        // The stored image is fetched from its url, and its first two bytes must be the JPEG start
        // marker; this shows the saved collage is a JPEG even though the clothes were uploaded as
        // PNGs.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), image.take(2))
        assertTrue(LauncherSP.getBoolean("hasAddDiy", false))

        // A tile opens the saved outfit to look at, with nothing to add or save.
        standIn.tap(row(outfits.find(R.id.rv_diy), 0, R.id.iv_icon))
        val view = activity.await<YjqxDiyJigsawFragment>()
        // Tapping a saved tile reopens the jigsaw page with that same entity as diyInfo; the saved
        // image is shown and the bottom add bar is hidden.
        assertEquals(outfit, view.diyInfo)
        assertEquals(View.VISIBLE, view.find(R.id.iv_diy).visibility)
        assertEquals(View.GONE, view.find(R.id.v_bottom_add).visibility)
    }

    /** A touch event with one pointer per (x, y) pair. */
    private fun touch(view: View, action: Int, vararg xy: Float) {
        // Pairs up the varargs as (x, y) per pointer, so an odd trailing value is ignored. Pointer
        // ids run from 0 and follow the pair order, which keeps a finger's id the same across the
        // down, move and up events of one gesture.
        val count = xy.size / 2
        val properties = Array(count) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(count) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }
        val now = SystemClock.uptimeMillis()
        // Down and event times are both now; the remaining arguments give zero meta, button,
        // device, edge, source and flag values and a precision of 1.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    /**
     * Returns the vector from the first mapped corner to the second, so its length is the
     * sticker's edge size and its direction gives the rotation; an edge of (w, 0) rotated a
     * quarter turn becomes (0, w).
     */
    private fun edge(corners: FloatArray) = floatArrayOf(corners[2] - corners[0], corners[3] - corners[1])

    @Test
    fun stickerOnTheCanvasMovesScalesRotatesAndIsDeleted() {
        standIn.login("13800000605")
        addCategory("旅行")
        val activity = openTab(1)
        val tab = activity.await<YjqxDiyFragment>()
        standIn.tap(row(tab.find(R.id.recycler_view), 0, R.id.iv_season_ic1))
        standIn.tap(activity.await<YjqxDiyAddFragment>().find(R.id.btn_add))
        val jigsaw = activity.await<YjqxDiyJigsawFragment>()
        val canvas = jigsaw.find(R.id.sticker_layout) as StickerView
        // A blank 80 by 80 bitmap sticker is added directly to the canvas, without using the
        // picker, so the gestures below act on a known single sticker.
        val sticker = DrawableSticker(BitmapDrawable(canvas.resources, Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888)))
        canvas.addSticker(sticker, 1)
        // Adding a sticker must itself hide the empty state and select the save button, with no
        // action from the fragment.
        assertEquals(View.GONE, jigsaw.find(R.id.v_normal).visibility)
        assertTrue(jigsaw.find(R.id.iv_add).isSelected)

        val start = sticker.mappedCorners()
        // Averages the first and third mapped corner points, which the test takes to be opposite
        // corners, to get the sticker's centre, so the drag starts inside it.
        val cx = (start[0] + start[4]) / 2
        val cy = (start[1] + start[5]) / 2
        touch(canvas, MotionEvent.ACTION_DOWN, cx, cy)
        touch(canvas, MotionEvent.ACTION_MOVE, cx + 30, cy + 20)
        touch(canvas, MotionEvent.ACTION_UP, cx + 30, cy + 20)
        val moved = sticker.mappedCorners()
        // A one-finger drag of (30, 20) must move every corner by exactly that offset, checked
        // here on the first corner.
        assertEquals(start[0] + 30, moved[0], 0.01f)
        assertEquals(start[1] + 20, moved[1], 0.01f)

        // Two fingers 20 px apart on a level line end 40 px apart on an upright one: twice the size,
        // turned a quarter.
        val x = cx + 30
        val y = cy + 20
        touch(canvas, MotionEvent.ACTION_DOWN, x - 10, y)
        // The second finger's index is shifted into the action bits, so this is a pointer-down for
        // pointer 1 while pointer 0 stays at x - 10.
        touch(canvas, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 10, y, x + 10, y)
        touch(canvas, MotionEvent.ACTION_MOVE, x, y - 20, x, y + 20)
        touch(canvas, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y - 20, x, y + 20)
        touch(canvas, MotionEvent.ACTION_UP, x, y - 20)
        val before = edge(moved)
        val after = edge(sticker.mappedCorners())
        // The edge vector from before the pinch was (w, 0) and after it must be (0, 2w): doubled
        // in length because the finger gap went from 20 to 40, and turned from level to upright.
        assertEquals(2 * before[0], after[1], 0.01f)
        assertEquals(0f, after[0], 0.01f)

        val corner = sticker.mappedCorners()
        // A tap on the sticker's first mapped corner deletes it; the canvas then returns to its
        // empty state with the save button deselected.
        touch(canvas, MotionEvent.ACTION_DOWN, corner[0], corner[1])
        touch(canvas, MotionEvent.ACTION_UP, corner[0], corner[1])
        assertEquals(0, canvas.stickerCount)
        assertEquals(View.VISIBLE, jigsaw.find(R.id.v_normal).visibility)
        assertFalse(jigsaw.find(R.id.iv_add).isSelected)
    }

    @Test
    fun findTabOpensThePlayerOnTheTappedVideo() {
        standIn.login("13800000604")
        // Tab 2 is the find tab; tapping the cover of row 2 must start the player activity for
        // that row's video.
        val activity = openTab(2)
        val find = activity.await<YjqxFindFragment>()
        standIn.tap(row(find.find(R.id.recycler_view), 2, R.id.iv_cover))

        // ARouter runs an activity route through its interceptors off the main thread first.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        standIn.await { app.peekNextStartedActivity() != null }
        // nextStartedActivity removes the intent that peek only looked at, and that intent is then
        // used to build the player activity.
        val intent: Intent = app.nextStartedActivity
        val url = "https://cdn.video.example/1275/video/3.mp4"
        assertEquals(url, intent.getStringExtra("videoUrl"))
        val controller = Robolectric.buildActivity(YjqxPlayActivity::class.java, intent).setup()
        // The player container's first child is taken to be the PlayerView; its player must
        // already hold the tapped url as its current media item.
        val player = controller.get().findViewById<View>(R.id.player_container).let {
            ((it as android.view.ViewGroup).getChildAt(0) as PlayerView).player!!
        }
        assertEquals(url, player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // A screen that hands its player to YjqxPlayerLifeCycle has it played and released.
        val screen = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val view = PlayerView(controller.get())
        val other = ExoPlayer.Builder(controller.get()).build().also { view.player = it }
        screen.lifecycle.addObserver(YjqxPlayerLifeCycle(screen, view, other))
        screen.lifecycle.currentState = Lifecycle.State.RESUMED
        // Moving to RESUMED must start playback, and moving to DESTROYED must detach the player
        // from the view.
        assertTrue(other.playWhenReady)
        screen.lifecycle.currentState = Lifecycle.State.DESTROYED
        assertNull(view.player)
        controller.pause().stop().destroy()
    }
}
