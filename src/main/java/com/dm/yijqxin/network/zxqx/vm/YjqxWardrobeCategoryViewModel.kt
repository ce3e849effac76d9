package com.dm.yijqxin.network.zxqx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity
import com.ralratec.cfleda.network.YjqxApiManager
import com.ralratec.cfleda.network.requestApi

class YjqxWardrobeCategoryViewModel : ViewModel() {
    val categories = MutableLiveData<ArrayList<YjqxWardrobeCategoryEntity>>()
    /**
     * Both the add and the save calls write here, so an observer cannot tell which request
     * produced a value.
     */
    val result = MutableLiveData<Any>()

    fun addWardrobeCategoryInfo(name: String, extUrl: String) {
        val map = mapOf("name" to name, "img" to extUrl)
        requestApi {
            applyApi {
                 YjqxApiManager.apiService.addWardrobeCategoryInfo(map)
            }
            setOnSuccess {
                // A null success body is dropped, leaving the previous result in place.
                if (it != null) result.value = it
            }
        }
    }

    fun getWardrobeCategoryInfo() {
        requestApi {
            applyApi {
                 YjqxApiManager.apiService.getWardrobeCategoryInfo()
            }
            setOnSuccess {
                // A null list keeps the earlier categories rather than clearing them.
                if (it != null) categories.value = it
            }
        }
    }

    fun saveWardrobeCategoryInfo(categoryId: Int, name: String, extUrl: String) {
        // Same keys as the add request, plus "id" for the category being updated.
        val map = mapOf("id" to categoryId, "name" to name, "img" to extUrl)
        requestApi {
            applyApi {
                 YjqxApiManager.apiService.saveWardrobeCategoryInfo(map)
            }
            setOnSuccess {
                if (it != null) result.value = it
            }
        }
    }
}
