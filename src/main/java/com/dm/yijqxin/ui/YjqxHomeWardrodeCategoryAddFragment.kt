/*
 * Lets the user create a wardrobe category, or edit the one passed in `categoryInfo`, by choosing
 * one of eight preset images or a photo from the gallery or camera, and entering a name.
 * `initView` fills `entityList`, preselects the edited category's image, and wires the grid so a
 * tap either selects an entry or starts `checkPermissionAndPick`. On save, an entry with a
 * non-empty `imageUrl` goes straight to the category view model. A picked photo first asks
 * `picUploadViewModel` for an upload target; the observer then calls `uploadImage`, which saves
 * with the returned relative URL. Any save result posts "changeWardrobeCategory" and navigates
 * back.
 */
package com.dm.yijqxin.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dm.yijqxin.R
import com.dm.yijqxin.adapter.YjqxHomeWardrodeCategoryAddAdapter
import com.dm.yijqxin.databinding.FragmentWardrobeCategoryAddBinding
import com.dm.yijqxin.network.zxqx.data.YjqxPicUploadEntity
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryAddEntity
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity
import com.dm.yijqxin.network.zxqx.vm.YjqxPicUploadViewModel
import com.dm.yijqxin.network.zxqx.vm.YjqxWardrobeCategoryViewModel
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
import kotlin.text.Regex

@Route(path = "/module_flavors/edit_wardrode_category")
class YjqxHomeWardrodeCategoryAddFragment : BaseFragment() {
    /**
     * Assigned in `onCreateView`; every other method reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: FragmentWardrobeCategoryAddBinding
    private lateinit var categoryAdapter: YjqxHomeWardrodeCategoryAddAdapter
    /**
     * Backs the grid. Preset and server images carry `imageUrl` with an empty `addImage`; picked
     * photos carry a local path in `addImage` with an empty `imageUrl`. `onSaveClick` picks the
     * direct-save or upload path by this difference.
     */
    private val entityList = mutableListOf<YjqxWardrobeCategoryAddEntity>()
    /**
     * Current choice; `onSaveClick` refuses to save while it is null, and `uploadImage`
     * dereferences it with `!!`.
     */
    private var selectedEntity: YjqxWardrobeCategoryAddEntity? = null

    /**
     * Injected by ARouter; non-null means editing an existing category (save with its id), null
     * means adding a new one.
     */
    @JvmField
    @Autowired
    var categoryInfo: YjqxWardrobeCategoryEntity? = null

    private val picUploadViewModel by viewModels<YjqxPicUploadViewModel>()
    private val categoryViewModel by viewModels<YjqxWardrobeCategoryViewModel>()

    /**
     * Shown while the permission request is pending and dismissed in `onRequestPermissionsResult`.
     */
    var photoPickDialog: PhotoPickDialog? = null
        private set
    //是否已请求过权限
    private var permissionRequested = false

    override fun initialize(){
        super.initialize()
        bindClickListeners()
        observeData()

    }


    private fun observeData() {
        // Second half of the photo save path started by `uploadPic` in `onSaveClick`: each upload
        // target received starts the file upload.
        picUploadViewModel.uploadResult.observe(this) { uploadEntity ->
            uploadImage(uploadEntity)
        }
        // Fires for both `addWardrobeCategoryInfo` and `saveWardrobeCategoryInfo`, so adding and
        // editing end the same way.
        categoryViewModel.getResult().observe(this) {
            // 分类保存成功后通知刷新并返回
            Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
            // Tells listeners on this key to reload categories; the payload is an empty string.
            LiveEventBus.get<String>("changeWardrobeCategory").post("")
            getNavigator().navigateBack()
        }

    }


    /**
     * Sends the local file of `selectedEntity.addImage` to `presigned_url`; on success it saves
     * with `relative_url` as the image, choosing save or add by whether `categoryInfo` is set. The
     * failure toast goes through `PictureThreadUtils.runOnUiThread`, so it shows on the main
     * thread whichever thread the uploader reports on.
     */
    private fun uploadImage(uploadEntity: YjqxPicUploadEntity){
         ImageUploader.upload(
                File(
                    selectedEntity!!.addImage
                ),
                uploadEntity.presigned_url,
                { success ->
                    if(categoryInfo!=null){
                        categoryViewModel.saveWardrobeCategoryInfo(
                            id = categoryInfo!!.id,
                            img = uploadEntity.relative_url,
                            name = binding.editName.getText().toString(),
                        )
                    }else{
                        categoryViewModel.addWardrobeCategoryInfo(
                            img = uploadEntity.relative_url,
                            name = binding.editName.getText().toString(),
                        )
                    }
                },
                { failure ->
                    PictureThreadUtils.runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            "上传失败重新选择图片上传",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            )
    }

    // BaseFragment runs this hook before initialize().
    override fun initView() {
        // Preset entries in grid order; each has a server path as `imageUrl` and no local file.
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/1.png",
                ""
            )
        )
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/2.png",
                ""
            )
        )
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/3.png",
                ""
            )
        )
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/4.png",
                ""
            )
        )
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/5.png",
                ""
            )
        )
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/6.png",
                ""
            )
        )
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/7.png",
                ""
            )
        )
        entityList.add(
            YjqxWardrobeCategoryAddEntity(
                "/1290/wardrobe/8.png",
                ""
            )
        )

        // 添加后回显图片和文字
        categoryInfo?.let { info ->
            // 查找并预选中对应图片
            entityList.forEach { entity ->
                if (entity.imageUrl == info.img) {
                    // The loop does not stop early, so if several entries matched the last would
                    // win; the eight presets are distinct, so at most one of them matches.
                    selectedEntity = entity
                }
            }
            // 如果服务器图片不在列表中，也显示并选中
            if (selectedEntity == null) {
                // A server image that is not a preset is appended as an extra entry with
                // `imageUrl` set, so saving it again uses the direct-save path, not an upload.
                val entity = YjqxWardrobeCategoryAddEntity(info.img!!, "")
                selectedEntity = entity
                entityList.add(entity)
            }
            //设置名称
            binding.editName.text =
                Editable.Factory.getInstance().newEditable(info.name)
        }

        // 设置图片选中事件
        categoryAdapter = YjqxHomeWardrodeCategoryAddAdapter()
        // A non-null item becomes the selection and is highlighted. A null item opens
        // `YjqxSelectedDialog`, whose callback value is passed as the request code: 1 opens the
        // gallery, any other value the camera.
        categoryAdapter.setItemClickListener { data, position ->
            if (data != null) {
                selectedEntity = data;
                categoryAdapter.setSelectedCategory(selectedEntity!!);
            } else {
                YjqxSelectedDialog.show(requireActivity(),"","") {checkPermissionAndPick(it)
                }
            }
        }


        binding.rvCategory.adapter = categoryAdapter
        binding.rvCategory.layoutManager = GridLayoutManager(requireContext(), 3)
        categoryAdapter.setCategories(entityList)
         // Applied after `setCategories` so the edit-mode preselection is highlighted in the
         // freshly set list.
         selectedEntity?.let {  categoryAdapter.setSelectedCategory(it) }
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener(this::onCancelClick)
        binding.btnSave.setOnClickListener(this::onSaveClick)
    }

    /**
     * Checks run in order: empty name, more than 8 characters (any characters, not only Chinese),
     * then no selection; each stops with a toast. Editing with both image and name unchanged
     * navigates back without a request. For example, editing a category whose img is
     * "/1290/wardrobe/3.png", with that preset still selected and the same name, just returns.
     */
    private fun onSaveClick(view: View) {
        if(binding.editName.getText().isEmpty()){
            Toast.makeText(requireContext(), "名称不能为空~", Toast.LENGTH_SHORT).show()
            return;
        }
        if(binding.editName.getText().length > 8){
            Toast.makeText(requireContext(), "最多输入8个汉字~", Toast.LENGTH_SHORT).show()
            return;
        }
        if(selectedEntity==null){
            Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
            return;
        }
        if(categoryInfo!=null){
            when{
                //存在图片
                categoryInfo?.img?.isNotEmpty()!!->{
                    if(categoryInfo?.img!! == selectedEntity?.imageUrl){
                        if(categoryInfo?.name == binding.editName.getText().toString()){
                            Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
                            getNavigator().navigateBack()
                            return;
                        }
                    }
                }
            }
        }
        // Preset and server images are already hosted, so only their path is sent, reduced by
        // `getPathFromUrl`.
        if (selectedEntity!!.imageUrl.length > 0) {
            if(categoryInfo!=null){
                categoryViewModel.saveWardrobeCategoryInfo(
                    id = categoryInfo!!.id,
                    img = getPathFromUrl(selectedEntity!!.imageUrl),
                    name = binding.editName.getText().toString(),
                )
            }else{
                categoryViewModel.addWardrobeCategoryInfo(img = getPathFromUrl(selectedEntity!!.imageUrl), name = binding.editName.getText().toString())
            }
        } else {
            // Reached only for picked photos. The extension is taken from the local path and
            // lowercased, so "IMG.JPEG" yields "jpeg" and is accepted, while a path with no dot
            // yields "" and is rejected by the blank check.
            val imageExtMap = mapOf(
                "png" to "image/png",
                "jpg" to "image/jpeg",
                "jpeg" to "image/jpeg"
            )
            val fileExt = selectedEntity!!.addImage.substringAfterLast('.', "").lowercase()
            if (fileExt.isBlank()) {
                Toast.makeText(requireContext(), "图片格式不支持", Toast.LENGTH_SHORT).show()
                return
            }
            if (!imageExtMap.keys.contains(fileExt)) {
                Toast.makeText(requireContext(), "图片格式不支持", Toast.LENGTH_SHORT).show()
                return
            }
            // Asks for an upload target for this extension; the answer arrives through
            // `uploadResult`, which calls `uploadImage`.
            picUploadViewModel.uploadPic(fileExt, "wardrobe")
        }
    }


    /**
     * Strips the query, any http or https scheme and the first path segment, then rejoins the
     * non-blank segments. With a scheme, the host is dropped: host "h" with path "/a/b.png?v=2"
     * gives "a/b.png". Without one, the leading empty segment is dropped instead:
     * "/1290/wardrobe/1.png" gives "1290/wardrobe/1.png", losing the leading slash.
     */
    fun getPathFromUrl(url: String): String {
        val cleanUrl = url.split("?").firstOrNull() ?: return "" // 去掉参数
        val stripped = cleanUrl.replaceFirst(Regex("^https?://"), "")
        val parts = stripped.split("/").drop(1) // 去掉域名部分
        // Splitting again and dropping blanks collapses doubled or trailing slashes, e.g. "a//b/"
        // becomes "a", "b".
        val clean = parts.joinToString("/").split("/").filter { it.isNotBlank() } // 清理多余斜杠

        return when {
            clean.isEmpty() -> ""
            clean.size == 1 -> clean[0]
            else -> clean.joinToString("/")
        }
    }


    private fun onCancelClick(view: View) {
                getNavigator().navigateBack()

    }

    /**
     * Creates `binding`, which every later method depends on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWardrobeCategoryAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 请求相册、相机、内存存储权限
     */
    fun requestStoragePermissions(requestCode: Int) {
        // The explanatory dialog is shown before the system prompt; `requestCode` is carried
        // through so the result callback opens the gallery (1) or the camera (other).
        photoPickDialog = PhotoPickDialog(requireActivity())
        photoPickDialog!!.show()
        requestPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            requestCode
        )
    }
    /**
     * When granted, request code 1 opens the gallery and any other code opens the camera. When not
     * granted, the first attempt requests permissions; later attempts show the settings dialog
     * instead of asking again.
     */
    private fun checkPermissionAndPick(requestCode: Int) {
        // Once asked, the camera alone opens the picker, as in onRequestPermissionsResult: storage
        // can't be granted since Android 13.
        val isGranted =
            (permissionRequested || PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
                    && PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ))
                    && PermissionChecker.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            )
        if (isGranted) {
            if (requestCode == 1) {
                // Single-image picker with compression and preview; `PictureResultListener` reads
                // the compressed path of the result.
                val selectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                selectionModel.imageEngine(ImagePickerUtils.createImageEngine())
                selectionModel.maxSelectNum(1)
                selectionModel.isCamera(false)
                selectionModel.isCompress(true)
                selectionModel.isPreviewImage(true)
                selectionModel.forResult(PictureResultListener(requestCode))
            } else {
                val selectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                selectionModel.imageEngine(ImagePickerUtils.createImageEngine())
                selectionModel.maxSelectNum(1)
                selectionModel.isCamera(false)
                selectionModel.isCompress(true)
                selectionModel.isPreviewImage(true)
                selectionModel.forResult(PictureResultListener(requestCode))
            }
        } else {
            if (permissionRequested) {
                showPermissionDialog("使用此功能前需要您先授相机、相册、存储权限。")
            } else {
                requestStoragePermissions(requestCode)
            }
        }
    }

    /**
     * 权限获取结果回调
     *
     * @param requestCode  权限请求码
     * @param permissions  所请求的权限
     * @param grantResults 权限授权结果
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dismissal is wrapped in `runCatching` so an error there cannot stop the picker from
        // opening below.
        runCatching {
            photoPickDialog?.let {
                it.dismiss()
            }
        }

        // Set on every result, granted or not, so later taps use the camera-only check or the
        // settings dialog.
        permissionRequested = true
        // Only the first result is checked, which is CAMERA as listed first in
        // `requestStoragePermissions`.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                val selectionModel = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                selectionModel.imageEngine(ImagePickerUtils.createImageEngine())
                selectionModel.maxSelectNum(1)
                selectionModel.isCamera(false)
                selectionModel.isCompress(true)
                selectionModel.isPreviewImage(true)
                selectionModel.forResult(PictureResultListener(requestCode))
            } else {
                val selectionModel = PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                selectionModel.imageEngine(ImagePickerUtils.createImageEngine())
                selectionModel.maxSelectNum(1)
                selectionModel.isCamera(false)
                selectionModel.isCompress(true)
                selectionModel.isPreviewImage(true)
                selectionModel.forResult(PictureResultListener(requestCode))
            }
        } else {
            // 权限拒绝
            Toast.makeText(requireActivity(), "", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 跳转到系统设置界面弹窗
     */
    protected fun showPermissionDialog(message: String) {
        // Avoids showing a dialog on an activity that is finishing.
        if (requireActivity().isFinishing) {
            return
        }
        val dialog = PictureCustomDialog(context, R.layout.picture_wind_base_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val btnCancel = dialog.findViewById<Button>(R.id.btn_cancel)
        val btnCommit = dialog.findViewById<Button>(R.id.btn_commit)
        btnCommit.text = getString(R.string.picture_go_setting)
        val tvTitle = dialog.findViewById<TextView>(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
        tvTitle.text = getString(R.string.picture_prompt)
        tvContent.text = message
        btnCancel.setOnClickListener { view -> onCancelDialogClick(dialog, view) }
        btnCommit.setOnClickListener { view -> onGoSettingsClick(dialog, view) }
        dialog.show()
    }

     private fun onCancelDialogClick(dialog: PictureCustomDialog, view: View) {
        if (!requireActivity().isFinishing) {
            dialog.dismiss()
        }
    }

     private fun onGoSettingsClick(dialog: PictureCustomDialog, view: View) {
        if (!requireActivity().isFinishing) {
            dialog.dismiss()
        }
        // Opens the app's system settings page even when the activity was finishing and the dialog
        // was left open.
        PermissionChecker.launchAppDetailsSettings(context)
    }

    /**
     * Takes the first item's `compressPath` and appends it as a new entry with an empty
     * `imageUrl`, so saving it uses the upload path. A path already in the list is not added
     * twice. The new entry is not assigned to `selectedEntity` here, so the user must tap it
     * before saving.
     */
    private inner class PictureResultListener(requestCode: Int) : OnResultCallbackListener<LocalMedia>{
        @SuppressLint("LogNotTimber")
        override fun onResult(result: MutableList<LocalMedia>) {
            if(result.size>0){
                val path = result[0].compressPath
                val existing = entityList.find {
                    it.addImage == path
                }
                if(existing==null){
                    entityList.add(YjqxWardrobeCategoryAddEntity("",path))
                    categoryAdapter.setCategories(entityList)
                }
            }
        }

        /**
         * Cancelling the picker leaves the list and the selection unchanged.
         */
        override fun onCancel() {

        }
    }

}
