/*
 * Sends wardrobe category add, save and list requests through requestApi, storing each non-null
 * success response in a LiveData. Add and save both write into the same result holder, so an
 * observer of getResult cannot tell which call produced a value. The categories holder is filled
 * only by getWardrobeCategoryInfo.
 */
package com.dm.yijqxin.network.zxqx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeCategoryEntity
import com.ralratec.cfleda.network.YjqxApiManager
import com.ralratec.cfleda.network.requestApi

class YjqxWardrobeCategoryViewModel : ViewModel() {
    private val categories = MutableLiveData<ArrayList<YjqxWardrobeCategoryEntity>>()
    /**
     * Typed Any because add and save both feed it. A null success leaves the previous value in
     * place.
     */
    private val result = MutableLiveData<Any>()

    fun addWardrobeCategoryInfo(name: String, img: String) {
        val map = mapOf("name" to name, "img" to img)
        requestApi {
            applyApi {
                 YjqxApiManager.apiService.addWardrobeCategoryInfo(map)
            }
            setOnSuccess {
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
                if (it != null) categories.value = it
            }
        }
    }

    fun getResult(): MutableLiveData<Any> {
        return result
    }

    fun saveWardrobeCategoryInfo(id: Int, name: String, img: String) {
        // Same keys as the add map plus id, so the map mixes Int and String values.
        val map = mapOf("id" to id, "name" to name, "img" to img)
        requestApi {
            applyApi {
                 YjqxApiManager.apiService.saveWardrobeCategoryInfo(map)
            }
            setOnSuccess {
                if (it != null) result.value = it
            }
        }
    }

    /**
     * Returns the mutable holder itself, so callers can write to it as well as observe it.
     */
    fun getCategories(): MutableLiveData<ArrayList<YjqxWardrobeCategoryEntity>> {
        return categories
    }
}
