/*
 * Sends wardrobe add, fetch, save and delete requests and publishes each successful response to
 * its own LiveData for observers. Each method builds a small parameter map, passes this ViewModel
 * to requestApi, names the apiService call inside applyApi and writes the result in setOnSuccess.
 * The four LiveData fields are independent, and nothing here orders the calls.
 */
package com.dm.yijqxin.network.zxqx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.network.zxqx.data.YjqxWardrobeEntity
import com.ralratec.cfleda.network.YjqxApiManager
import com.ralratec.cfleda.network.requestApi

class YjqxWardrobeViewModel : ViewModel() {
    private val wardrobeListData = MutableLiveData<ArrayList<YjqxWardrobeEntity>>()
    /**
     * Returns the same MutableLiveData as the backing field, not a read-only view, so callers can
     * also set it.
     */
    val wardrobeList: MutableLiveData<ArrayList<YjqxWardrobeEntity>> get() = wardrobeListData

    val addResult = MutableLiveData<Any>()
    val saveResult = MutableLiveData<Any>()
    val deleteResult = MutableLiveData<Any>()

    /**
     * Adds an item under a category by category_id, while saving and deleting address an existing
     * item by id instead.
     */
    fun addWardrobeItem(categoryId: Int, img: String, seasons: String) {
        val params = mapOf(
            "category_id" to categoryId,
            "img" to img,
            "seasons" to seasons
        )
        requestApi(this) {
            applyApi {
                YjqxApiManager.apiService.addWardrobeItem(params)
            }
            // A null result is dropped, so addResult keeps its last value and observers see no
            // change.
            setOnSuccess { result ->
                result?.let {
                    addResult.value = it
                }
            }
        }
    }

    fun getWardrobeInfo(categoryId: Int) {
        val params = mapOf("category_id" to categoryId)
        requestApi(this) {
            applyApi {
                YjqxApiManager.apiService.getWardrobeInfo(params)
            }
            setOnSuccess { result ->
                result?.let {
                    // Replaces the whole list, so fetching another category overwrites the
                    // previous one in this single LiveData.
                    wardrobeListData.value = it
                }
            }
        }
    }

    fun saveWardrobeItem(id: Int, img: String, seasons: String) {
        val params = mapOf(
            "id" to id,
            "img" to img,
            "seasons" to seasons
        )
        requestApi(this) {
            applyApi {
                YjqxApiManager.apiService.saveWardrobeItem(params)
            }
            setOnSuccess { result ->
                result?.let {
                    saveResult.value = it
                }
            }
        }
    }

    fun deleteWardrobeItem(id: Int) {
        val params = mapOf("id" to id)
        requestApi(this) {
            applyApi {
                YjqxApiManager.apiService.deleteWardrobeItem(params)
            }
            setOnSuccess { result ->
                result?.let {
                    deleteResult.value = it
                }
            }
        }
    }
}
