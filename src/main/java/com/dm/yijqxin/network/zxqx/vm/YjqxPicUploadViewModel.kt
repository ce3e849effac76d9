/*
 * Requests a picture upload by file extension and directory name, and exposes the response through
 * uploadResult.
 */
package com.dm.yijqxin.network.zxqx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.network.zxqx.data.YjqxPicUploadEntity
import com.ralratec.cfleda.network.YjqxApiManager
import com.ralratec.cfleda.network.requestApi

class YjqxPicUploadViewModel : ViewModel() {

    val uploadResult = MutableLiveData<YjqxPicUploadEntity>()

    fun uploadPic(fileExt: String, dirName: String) {
        val params = mapOf("file_ext" to fileExt, "dir_name" to dirName)
        requestApi<YjqxPicUploadEntity> {
            applyApi {
                YjqxApiManager.apiService.uploadPic(params)
            }
            onSuccess {
                // A null success body leaves uploadResult unchanged. Setting value directly must
                // happen on the main thread.
                it?.let { v -> uploadResult.value = v }
            }
        }
    }

}
