/*
 * Composes wardrobe images as stickers on a canvas, renders the result to a JPEG, uploads it and
 * registers it as a DIY entry, or shows an existing entry read-only when diyInfo is set. initData
 * wires the ViewModel observers, the preview state, the click and event listeners and the loading
 * animator. Picked images arrive through the "diySelected" event and become stickers, and the
 * sticker count toggles the placeholder and the save button. Saving writes a file, requests an
 * upload slot, uploads the file, then submits its URL; imagePath carries the pending file across
 * these steps.
 */
package com.dm.yijqxin.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.fragment.app.createViewModelLazy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dm.yijqxin.databinding.FragmentDiyJigsawBinding
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.dm.yijqxin.network.zxqx.data.YjqxDiyEntity
import com.dm.yijqxin.network.zxqx.data.YjqxPicUploadEntity
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxDiyViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxPicUploadViewModel
import com.dm.player.utils.ImageUploader
import com.dm.yijqxin.utils.sticker.DrawableSticker
import com.dm.yijqxin.utils.sticker.Sticker
import com.dm.yijqxin.utils.sticker.StickerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.thread.PictureThreadUtils
import com.mm.pp.vv.ui.utils.BaseFragment
import com.mm.pp.vv.ui.utils.LauncherSP
import com.mm.pp.vv.ui.utils.push
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ThreadLocalRandom

@RequiresApi(Build.VERSION_CODES.O)
@Route(path = "/module_flavors/diy_jigsaw")
class YjqxDiyJigsawFragment: BaseFragment(), StickerView.OnStickerOperationListener {
    private lateinit var binding: FragmentDiyJigsawBinding
    /**
     * Created in createRotateAnimator from initData; showLoading, hideLoading and onDestroy all
     * assume it already exists.
     */
    private lateinit var rotateAnimator: ObjectAnimator

    @Autowired
    @JvmField
    var selectedSeasonIndex: Int = 0


    @Autowired
    @JvmField
    var categoryInfo: YjqxDiyCategoryEntity? = null

    @Autowired
    @JvmField
    var diyInfo: YjqxDiyEntity? = null

    private val imageDirName = "GenerateImages"
    /**
     * Overwritten with each saved file's name; the initial value only stands until the first save.
     */
    private var currentFileName = "public"


    /**
     * Absolute path of the JPEG waiting for upload, empty when none; it is cleared, and the file
     * deleted, on both upload success and failure.
     */
    private var imagePath: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiyJigsawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        rotateAnimator.cancel()

    }

    /**
     * Observers are registered first so upload and add results always reach their handlers; the
     * animator is built here before any click can call showLoading.
     */
    override fun initData() {
        super.initData()
        observeViewModels()
        initDiyPreview()
        setClickListeners()
        createRotateAnimator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Preview mode hides the save button, the bottom add bar and the placeholder, so no new
     * composition can be started.
     */
    private fun initDiyPreview() {
        if (diyInfo != null) {
            binding.addIcon.visibility = View.GONE
            binding.bottomAddView.visibility = View.GONE
            binding.normalView.visibility = View.GONE
            binding.diyIcon.visibility = View.VISIBLE
            Glide.with(binding.diyIcon)
                .load(diyInfo!!.img).apply(RequestOptions.centerCropTransform())
                .into(binding.diyIcon)
        }else{
            binding.diyIcon.visibility = View.GONE
        }
        // The sticker listener is attached in both modes.
        binding.stickerLayout.setOnStickerOperationListener(this)
    }

    /**
     * Both ViewModels are scoped to this fragment's own viewModelStore, not the activity's, so
     * they live and die with this screen.
     */
    private val picUploadViewModelLazy = this.createViewModelLazy(
        YjqxPicUploadViewModel::class,
        { viewModelStore },
    )

    private val picUploadViewModel: YjqxPicUploadViewModel get() = picUploadViewModelLazy.value

    private val diyViewModelLazy = this.createViewModelLazy(
        YjqxDiyViewModel::class,
        { viewModelStore },
    )

    private val diyViewModel: YjqxDiyViewModel get() = diyViewModelLazy.value

    private fun observeViewModels() {
        picUploadViewModel.uploadResult.observe(this,::onPicUploaded)
        diyViewModel.addResult.observe(this,::onAddDiySuccess)
    }

    /**
     * The result value is ignored; any emission counts as success, ends the loading state,
     * broadcasts "addDiySuccess" with an empty payload and leaves the screen.
     */
    private fun onAddDiySuccess(result: Any?) {
        hideLoading()
        LiveEventBus.get<String>("addDiySuccess").post("")
        // hasAddDiy is written only the first time, then stays true.
        if (!LauncherSP.getInstance().getBoolean("hasAddDiy", false)) {
            LauncherSP.getInstance().put("hasAddDiy", true)
        }
        navigator().back()
    }

    // Uploads the generated image to the presigned URL, then registers it with the DIY entry
    private fun onPicUploaded(entity: YjqxPicUploadEntity) {
        // Puts the local file to the presigned URL; on success the relative_url is submitted with
        // the category id, and loading stays visible until onAddDiySuccess hides it.
        ImageUploader.upload(File(imagePath),entity.presigned_url,{
            success ->
            deleteFile(imagePath)
            imagePath = ""
            //提交图片信息
            diyViewModel.addDiyInfo(categoryInfo!!.id,
                entity.relative_url, selectedSeasonIndex.toString(),"")

        }, {
            failure ->
            PictureThreadUtils.runOnUiThread {
                hideLoading()
                deleteFile(imagePath)
                imagePath = ""
                Toast.makeText(requireContext(), "上传失败重新选择图片上传", Toast.LENGTH_SHORT).show() }
        })
    }

    override fun onStickerAdded(sticker: Sticker) {

        // Placeholder and save state follow the live count: removing the last sticker leaves 0,
        // shows the placeholder and deselects addIcon, so onSaveClick then returns early.
        binding.normalView.visibility = if (binding.stickerLayout.stickerCount > 0) View.GONE else View.VISIBLE
        binding.addIcon.isSelected = binding.stickerLayout.stickerCount > 0
    }

    override fun onStickerRemoved(sticker: Sticker) {
        binding.normalView.visibility = if (binding.stickerLayout.stickerCount > 0) View.GONE else View.VISIBLE
        binding.addIcon.isSelected = binding.stickerLayout.stickerCount > 0
    }

    /**
     * Remaining callbacks are required by the listener interface and do nothing.
     */
    override fun onStickerSelected(sticker: Sticker) {
    }

    override fun onStickerFlip(sticker: Sticker) {

    }

    override fun onStickerDoubleTap(sticker: Sticker) {

    }

    override fun onStickerLongPress(sticker: Sticker) {

    }

    override fun onStickerTouchDown(sticker: Sticker) {

    }

    override fun onStickerTouchUp(sticker: Sticker) {

    }

    private fun setClickListeners() {
        binding.backIcon.setOnClickListener {
            onBackClick(it)
        }
        binding.bottomAddView.setOnClickListener {
            onBottomAddViewClick(it)
        }
        binding.bottomAddIcon.setOnClickListener {
            onBottomAddIconClick(it)
        }
        binding.bottomAddText.setOnClickListener {
            onBottomAddTextClick(it)
        }
        binding.normalView.setOnClickListener {
            onNormalViewClick(it)
        }
        binding.addIcon.setOnClickListener {
            onSaveClick(it)
        }
        // Observed with the fragment as owner; the payload is the selection made on the wardrobe
        // route.
        LiveEventBus.get<Any>("diySelected").observe(this) {
            model -> onDiySelected(model)
        }
    }

    /**
     * The payload is cast unchecked to ArrayList<YjqxWardrobeEntity>, so any other type throws.
     * Each image loads on its own thread, so stickers are added in completion order, not list
     * order.
     */
    private fun onDiySelected(model: Any?) {
        (model as ArrayList<YjqxWardrobeEntity>).forEach {
            loadImageAsync(requireContext(),it.img) {
                    drawable ->
                if(drawable != null){
                    binding.stickerLayout.addSticker(DrawableSticker(drawable),1)
                }
            }
        }
    }

    private fun loadImageAsync(
        context: Context,
        imageUrl: String,
        callback: (Drawable?) -> Unit
    ) {
        // Glide's submit().get() blocks, so it runs on a new thread; any exception leaves drawable
        // null. The callback is delivered only when context is an Activity; otherwise it is
        // dropped.
        Thread {
            var drawable: Drawable? = null
            try {
                drawable = Glide.with(context)
                    .asDrawable()
                    .load(imageUrl)
                    .submit()
                    .get()
            } catch (e: Exception) {
            }

            (context as? Activity)?.runOnUiThread {
                callback(drawable)
            }
        }.start()
    }

    /**
     * Same load on Dispatchers.IO inside a coroutine, returning null after printing the stack
     * trace on failure.
     */
    suspend fun loadImageToDrawableSync(context: Context, imageUrl: String): Drawable? = withContext(Dispatchers.IO) {
        try {
            Glide.with(context)
                .asDrawable()
                .load(imageUrl)
                .submit()
                .get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun onSaveClick(view: View) {
        // addIcon is selected only while stickers exist, and the count is checked again here.
        if (!view.isSelected) {
            return
        }

        if (binding.stickerLayout.stickerCount <= 0) {
            return
        }

        imagePath = ""
        val bitmap = binding.stickerLayout.createBitmap()

        val path = saveBitmapToFile(bitmap, requireContext())

        if (path != null) {
            // saveBitmapToFile always names files with ".jpg", so a successful save yields
            // extension "jpg" and passes both checks.
            val extensionToMimeType = mapOf(
                "png" to "image/png",
                "jpg" to "image/jpeg",
                "jpeg" to "image/jpeg",
            )

            val extension = path.substringAfterLast('.', "").lowercase()
            if (extension.isBlank()) {
                Toast.makeText(requireContext(), "图片格式不支持", Toast.LENGTH_SHORT).show()
                return
            }

            if(!extensionToMimeType.keys.contains(extension)){
                Toast.makeText(requireContext(), "图片格式不支持", Toast.LENGTH_SHORT).show()
                return
            }

            // imagePath is set only after the checks pass, so a rejected file leaves it empty.
            imagePath = path
            // The request sends the extension and the "wardrobe" tag; the granted slot comes back
            // through uploadResult to onPicUploaded.
            picUploadViewModel.uploadPic(extension,"wardrobe")
            showLoading()
        } else {
            Toast.makeText(requireContext(), "图片生成失败请重试", Toast.LENGTH_SHORT).show()
        }
    }


    private fun createRotateAnimator() {
        // Spins ivLoading one full turn per second, restarting without end until hideLoading or
        // onDestroy cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
        }
    }

    private fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        // The isRunning check keeps repeated calls from restarting the spin.
        if (!rotateAnimator.isRunning) {
            rotateAnimator.start()
        }
    }

    private fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        if (rotateAnimator.isRunning) {
            rotateAnimator.cancel()
            // Rotation is reset so the next showLoading starts upright.
            binding.ivLoading.rotation = 0f
        }
    }

    private fun onBackClick(view: View) {
        navigator().back()
    }

    /**
     * All four add entry points push the same wardrobe route; the picked items come back through
     * "diySelected".
     */
    private fun onBottomAddIconClick(view: View) {
        navigator().push("/module_flavors/diy_jigsaw_wardrode")
    }

    private fun onBottomAddTextClick(view: View) {
        navigator().push("/module_flavors/diy_jigsaw_wardrode")
    }

    private fun onNormalViewClick(view: View) {
        navigator().push("/module_flavors/diy_jigsaw_wardrode")
    }

    private fun onBottomAddViewClick(view: View) {
        navigator().push("/module_flavors/diy_jigsaw_wardrode")
    }


    /**
     * Draws length characters uniformly from the 62 letters and digits; length 0 yields an empty
     * string.
     */
    private fun randomString(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return ThreadLocalRandom.current()
            .let { random ->
                buildString(length) {
                    repeat(length) {
                        append(chars[random.nextInt(chars.length)])
                    }
                }
            }
    }

    fun saveBitmapToFile(bitmap: Bitmap, context: Context?): String? {

        // Returns null for a recycled bitmap, a null context, no external files directory, a
        // failed mkdirs, or any write exception.
        if (bitmap.isRecycled || context == null) return null

        val externalDir = context.getExternalFilesDir(null) ?: return null
        val directory = File(externalDir, imageDirName)

        if (!directory.exists()) {
            if (!directory.mkdirs()) return null
        }

        // Names are a seconds-precision timestamp with hyphens, then 8 random characters, then
        // ".jpg"; the random part keeps two saves in the same second apart.
        val timestampFormatter = ThreadLocal.withInitial {
            SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())
        }

        val timestamp = timestampFormatter.get().format(Date(System.currentTimeMillis()))
        val randomPart = randomString(8)
        currentFileName = "${timestamp}${randomPart}.jpg"

        val file = File(directory, currentFileName)

        return try {
            file.outputStream().use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
                outputStream.flush()
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }


    /**
     * Returns true only when the path is non-empty and names an existing regular file that was
     * deleted; directories are never removed.
     */
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.isFile && file.delete()
    }

}
