/*
 * Runs the screen for adding a wardrobe item or editing one: the user picks or shoots one photo,
 * toggles season tags and submits. A non-null wardrodeInfo switches to edit mode, which shows the
 * stored image and seasons and enables delete; otherwise the item is added under categoryId.
 * Submitting with a new image first asks picUploadViewModel for an upload target, then
 * ImageUploader sends the local file and, on success, the wardrobe view model adds or saves with
 * the returned relative URL. Submitting an edit without a new image saves the existing image key
 * directly. Each add, save or delete result posts on "changeWardrobe" and navigates back. The
 * binding from onCreateView must exist before initData runs, since setupSeasons and
 * setupClickListeners read it.
 */
package com.dm.yijqxin.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.viewModels

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dm.yijqxin.databinding.FragmentWardrodeAddBinding
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxPicUploadViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeViewModel
import com.dm.player.utils.ImagePickerUtils
import com.dm.player.utils.ImageUploader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.dialog.PictureCustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import com.luck.picture.lib.thread.PictureThreadUtils
import com.mm.pp.vv.ui.utils.BaseFragment

import java.io.File

@Route(path = "/module_pure/wardrode_add")
class YjqxWardrodeAddFragment : BaseFragment() {

    /**
     * Injected by ARouter; null means add mode, non-null means edit mode, and that choice drives
     * the branches in setupSeasons, the upload observer and the submit handler.
     */
    @Autowired
    @JvmField
    var wardrodeInfo: YjqxWardrobeEntity? = null

    /**
     * Read only in add mode, when the upload observer calls addWardrobeItem.
     */
    @Autowired
    @JvmField
    var categoryId: Int = 0

    private lateinit var binding: FragmentWardrodeAddBinding
    /**
     * The order of these views and their tags decide the comma-joined seasons string sent on
     * submit.
     */
    private var seasonViews = mutableListOf<TextView>()

    private val picUploadViewModel: YjqxPicUploadViewModel by viewModels()
    private val wardrobeViewModel: YjqxWardrobeViewModel by viewModels()

    /**
     * Shown while the permission request is pending and dismissed in onRequestPermissionsResult;
     * other classes can read it but only this fragment sets it.
     */
    var photoPickDialog: PhotoPickDialog? = null
        private set

    /**
     * Compressed path of a newly picked image; empty means no new image, so edit mode keeps the
     * stored one.
     */
    private var imagePath = ""
    /**
     * Rebuilt on each submit and read again later, when the upload result arrives.
     */
    private var seasons = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWardrodeAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Once true, openPictureSelector stops checking storage permissions and shows the settings
     * dialog instead of asking again.
     */
    private var permissionRequested = false

    private fun observeViewModels() {
        // PicUpload
        picUploadViewModel.uploadResult.observe(this) { data ->
            ImageUploader.upload(
                File(imagePath), data.presigned_url, {
                    // imagePath and seasons are read when the upload result arrives, not when
                    // submit was pressed; in edit mode the item keeps its id and its image becomes
                    // relative_url.
                    if (wardrodeInfo == null) {
                        wardrobeViewModel.addWardrobeItem(categoryId, data.relative_url, seasons)
                    } else {
                        wardrobeViewModel.saveWardrobeItem(wardrodeInfo!!.id, data.relative_url, seasons)
                    }
                }, {
                    // The failure callback goes through the UI thread before the toast is shown.
                    PictureThreadUtils.runOnUiThread {
                        Toast.makeText(requireContext(), "上传失败重新选择图片上传", Toast.LENGTH_SHORT).show()
                    }
                }
            )

        }

        // Wardrobe
        wardrobeViewModel.addResult.observe(this) {
            Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
            // Other screens listening on "changeWardrobe" can refresh; the payload is empty. The
            // save and delete observers below repeat these same three steps.
            LiveEventBus.get<String>("changeWardrobe").post("")
            navigator().back()
        }
        wardrobeViewModel.saveResult.observe(this) {
            Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
            LiveEventBus.get<String>("changeWardrobe").post("")
            navigator().back()
        }
        wardrobeViewModel.deleteResult.observe(this) {
            Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
            LiveEventBus.get<String>("changeWardrobe").post("")
            navigator().back()
        }
    }

    /**
     * Each season view toggles its own selected state on tap; nothing else limits how many are
     * selected.
     */
    private fun setupSeasons() {
        seasonViews.add(binding.tvSeason1)
        seasonViews.add(binding.tvSeason2)
        seasonViews.add(binding.tvSeason3)
        seasonViews.add(binding.tvSeason4)
        seasonViews.add(binding.tvSeason5)

        seasonViews.forEach { textView ->
            textView.setOnClickListener {
                textView.isSelected = !textView.isSelected
            }
        }
        if (wardrodeInfo != null) {
            // A visible vCustom marks that an image is present; the picker click and the submit
            // handler both test it.
            binding.vCustom.visibility = View.VISIBLE
            Glide.with(binding.addPicIcon).load(wardrodeInfo?.img).apply(
                RequestOptions.centerCropTransform()
            ).into(binding.addPicIcon)
            seasonViews.forEach { textView ->
                if (wardrodeInfo!!.seasons.contains(textView.tag.toString())) {
                    textView.isSelected = true
                }
            }
            binding.deletePicIcon.visibility = View.VISIBLE
        } else {
            binding.deletePicIcon.visibility = View.GONE
        }
    }

    /**
     * Only the first grant result is checked, which is CAMERA given the order in
     * requestStoragePermissions. permissionRequested is set whatever the outcome. Request code 1
     * opens the gallery; any other code opens the camera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        runCatching { photoPickDialog?.dismiss() }
        permissionRequested = true

        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(ImagePickerUtils.imageEngine())
                    .maxSelectNum(1).isCamera(false)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .forResult(ImageResultCallback(requestCode))
            } else {
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .imageEngine(ImagePickerUtils.imageEngine())
                    .maxSelectNum(1).isCamera(false)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .forResult(ImageResultCallback(requestCode))
            }
        } else {
            Toast.makeText(requireActivity(), "", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The dialog can't be dismissed by back or outside touch, so the user must pick cancel or
     * settings.
     */
    protected fun showPermissionDialog(message: String) {
        if (requireActivity().isFinishing) {
            return
        }
        val dialog = PictureCustomDialog(context, com.dm.yijqxin.R.layout.picture_wind_base_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val btnCancel = dialog.findViewById<Button>(com.dm.yijqxin.R.id.btn_cancel)
        val btnCommit = dialog.findViewById<Button>(com.dm.yijqxin.R.id.btn_commit)
        btnCommit.text = getString(com.dm.yijqxin.R.string.picture_go_setting)
        val tvTitle = dialog.findViewById<TextView>(com.dm.yijqxin.R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(com.dm.yijqxin.R.id.tv_content)
        tvTitle.text = getString(com.dm.yijqxin.R.string.picture_prompt)
        tvContent.text = message
        btnCancel.setOnClickListener {
            if (!requireActivity().isFinishing) {
                dialog.dismiss()
            }
        }
        btnCommit.setOnClickListener {
            if (!requireActivity().isFinishing) {
                dialog.dismiss()
            }
            // App settings open even when the activity is finishing; only the dismiss is guarded.
            PermissionChecker.launchAppDetailsSettings(context)
        }
        dialog.show()
    }

    private fun setupClickListeners() {
        binding.backIcon.setOnClickListener {
            navigator().back()
        }

        binding.deletePicIcon.setOnClickListener {
            // The delete icon is visible only in edit mode, so wardrodeInfo is set here.
            wardrobeViewModel.deleteWardrobeItem(wardrodeInfo?.id!!)
        }

        binding.customIcon.setOnClickListener {
            YjqxTipDialog.show(
                requireActivity(),
                "",
                "删除后不可恢复，继续吗？"
            ) {
                // Once vCustom is hidden and imagePath cleared, submit is refused until a new
                // picture is picked.
                binding.vCustom.visibility = View.GONE
                imagePath = ""
            }
        }

        binding.selectedPicView.setOnClickListener {
            if (binding.vCustom.visibility != View.VISIBLE) {
                // The picker opens only when no image is shown; the request code chosen in the
                // dialog goes on to openPictureSelector.
                YjqxSelectedDialog.show(requireActivity(), "", "") { openPictureSelector(it) }
            }
        }

        binding.addIcon.setOnClickListener {
            // Joins the tags of selected views in view order, e.g. tags "a" and "c" selected give
            // "a,c"; with none selected, submit stops below.
            seasons = ""
            seasonViews.forEach { textView ->
                if (textView.isSelected) {
                    if (seasons.isEmpty()) {
                        seasons = textView.tag.toString()
                    } else {
                        seasons += "," + textView.tag
                    }
                }
            }
            if (seasons.isEmpty()) {
                Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.vCustom.visibility != View.VISIBLE) {
                Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // An unchanged edit needs no request; the match is exact string equality with the
            // stored seasons.
            if (wardrodeInfo != null && seasons == wardrodeInfo?.seasons && imagePath.isEmpty()) {
                Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
                navigator().back()
            } else if (wardrodeInfo != null && imagePath.isEmpty()) {
                // Keeps the old image by sending the key derived from its URL instead of uploading
                // again.
                wardrobeViewModel.saveWardrobeItem(wardrodeInfo!!.id, wardrodeInfo!!.img.buildImageKey(), seasons)
            } else {
                val contentType = mapOf(
                    "png" to "image/png",
                    "jpg" to "image/jpeg",
                    "jpeg" to "image/jpeg"
                )
                // E.g. "/x/IMG.JPG" gives "jpg"; a path with no dot gives "", which is rejected.
                val imageFormat = imagePath.substringAfterLast('.', "").lowercase()
                if (imageFormat.isBlank()) {
                    Toast.makeText(requireContext(), "图片格式不支持", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (contentType.keys.contains(imageFormat)) {
                    // Only the extension and folder name are sent here; the file itself is
                    // uploaded in the uploadResult observer.
                    picUploadViewModel.uploadPic(imageFormat, "wardrobe")
                } else {
                    Toast.makeText(requireContext(), "图片格式不支持", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Observers are registered before the click listeners so that results triggered by a click
     * always have a handler.
     */
    override fun initData() {
        super.initData()
        observeViewModels()
        setupSeasons()
        setupClickListeners()
    }

    /**
     * Asks for camera and both storage permissions in one request, under the code the caller
     * passed, and shows PhotoPickDialog while it is pending.
     */
    fun requestStoragePermissions(requestCode: Int) {
        val storagePermissions = mutableListOf(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )

        photoPickDialog = PhotoPickDialog(requireActivity()).also {
            it.show()
        }

        requestPermissions(storagePermissions.toTypedArray(), requestCode)
    }

    private fun openPictureSelector(requestCode: Int) {
        // Once asked, the camera alone opens the picker, as in onRequestPermissionsResult: storage
        // can't be granted since Android 13.
        if ((permissionRequested || PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionChecker.checkSelfPermission(
                requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
            && PermissionChecker.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)) {
            // Code 1 opens the gallery; any other code opens the camera, with the same one-image,
            // compressed settings as in onRequestPermissionsResult.
            if (requestCode == 1) {
                PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(ImagePickerUtils.imageEngine())
                    .maxSelectNum(1).isCamera(false)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .forResult(ImageResultCallback(requestCode))
            } else {
                PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                    .imageEngine(ImagePickerUtils.imageEngine())
                    .maxSelectNum(1).isCamera(false)
                    .isCompress(true)
                    .isPreviewImage(true)
                    .forResult(ImageResultCallback(requestCode))
            }
        } else {
            // The first denial path asks the system; after any request has been made, it points
            // the user to app settings.
            if (permissionRequested) {
                showPermissionDialog("使用此功能前需要您先授相机、相册、存储权限。")
            } else {
                requestStoragePermissions(requestCode)
            }
        }
    }

    /**
     * Takes only the first result and uses its compressed path, since compression is turned on in
     * each picker call.
     */
    private inner class ImageResultCallback(requestCode: Int) :
        OnResultCallbackListener<LocalMedia> {
        @SuppressLint("LogNotTimber")
        override fun onResult(result: List<LocalMedia>) {
            if (result.size > 0) {
                imagePath = result[0].compressPath
                binding.vCustom.visibility = View.VISIBLE
                binding.addPicIcon.setImageURI(Uri.parse(imagePath))
            }
        }

        override fun onCancel() {}
    }

    // Keeps the last two path segments of a URL, without scheme, host and query.
    fun String.buildImageKey(): String {
        val pathOnly = split("?").firstOrNull() ?: return ""
        val schemeRemoved = pathOnly.replaceFirst(Regex("^https?://"), "")
        // drop(1) removes the first segment whatever it is, so with no scheme and no host, e.g.
        // "a/b", the "a" is lost too.
        val parts = schemeRemoved.split("/").drop(1)
        val removedDomain = parts.joinToString("/")
        val segments = removedDomain.split("/").filter { it.isNotBlank() }

        return when {
            segments.isEmpty() -> ""
            segments.size == 1 -> segments[0]
            else -> segments.takeLast(2).joinToString("/")
        }
    }
}
