/*
 * Sends requests through requestApi to YjqxApiManager.apiService and puts each non-null success
 * payload into a LiveData field for observers. addDiyInfo sends four fields and stores the reply
 * in addResult. getDiyInfo sends only category_id and stores the returned list in diyList.
 */
package com.dm.yijqxin.network.zxqx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.network.zxqx.data.YjqxDiyEntity
import com.ralratec.cfleda.network.YjqxApiManager
import com.ralratec.cfleda.network.requestApi

class YjqxDiyViewModel : ViewModel() {
    val diyList = MutableLiveData<ArrayList<YjqxDiyEntity>>()
    val addResult = MutableLiveData<Any>()

    fun addDiyInfo(categoryId: Int, img: String, seasons: String, name: String) {
        val params = mapOf(
            "category_id" to categoryId,
            "img" to img,
            "seasons" to seasons,
            "name" to name
        )
        requestApi<Any> {
            applyApi {
                YjqxApiManager.apiService.addDiyInfo(params)
            }
            setOnSuccess {
                // A null success payload is skipped, so addResult keeps its earlier value and
                // observers get no update.
                it?.let {
                    addResult.value = it
                }
            }
        }
    }

    fun getDiyInfo(categoryId: Int) {
        val params = mapOf(
            "category_id" to categoryId
        )
        requestApi<ArrayList<YjqxDiyEntity>> {
            applyApi {
                YjqxApiManager.apiService.getDiyInfo(params)
            }
            setOnSuccess {
                // A null list is ignored, leaving diyList unchanged.
                it?.let {
                    diyList.value = it
                }
            }
        }
    }
}
