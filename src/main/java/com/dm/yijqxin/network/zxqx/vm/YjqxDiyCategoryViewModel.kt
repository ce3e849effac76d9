/*
 * Manages user-defined categories. Each method builds its parameter map, runs the matching
 * apiService call through requestApi, and publishes a non-null success result to that method's own
 * LiveData. Only add and save send failures to the shared error field.
 */
package com.dm.yijqxin.network.zxqx.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dm.yijqxin.network.zxqx.data.YjqxDiyCategoryEntity
import com.ralratec.cfleda.entity.YjqxApiException
import com.ralratec.cfleda.network.YjqxApiManager
import com.ralratec.cfleda.network.requestApi

class YjqxDiyCategoryViewModel : ViewModel() {
    /**
     * Set only by getDiyCategoryInfo. A null response leaves the previous list in place.
     */
    val categories = MutableLiveData<ArrayList<YjqxDiyCategoryEntity>>()
    val addResult = MutableLiveData<Any?>()
    val saveResult = MutableLiveData<Any?>()
    /**
     * Receives failures from addDiyCategoryInfo and saveDiyCategoryInfo only.
     */
    val error = MutableLiveData<YjqxApiException>()
    val deleteResult = MutableLiveData<Any?>()

    fun addDiyCategoryInfo(name: String) {
        val map = mapOf("name" to name)
        requestApi {
            applyApi { YjqxApiManager.apiService.addDiyCategoryInfo(map) }
            setOnSuccess {
                // A null result is dropped, so addResult observers get no update for that call.
                if (it != null) {
                    addResult.value = it
                }
            }
            setOnError {
                error.value = (it)
            }
        }
    }

    fun saveDiyCategoryInfo(id: Int, name: String) {
        // The map pairs an Int with a String, so its value type is Any.
        val map = mapOf("id" to id, "name" to name)
        requestApi {
            applyApi { YjqxApiManager.apiService.saveDiyCategoryInfo(map) }
            setOnSuccess {
                if (it != null) {
                    saveResult.value = it
                }
            }
            setOnError {
                error.value = (it)
            }
        }
    }

    fun deleteDiyCategoryInfo(id: Int) {
        val map = mapOf("id" to id)
        requestApi {
            applyApi { YjqxApiManager.apiService.deleteDiyCategoryInfo(map) }
            setOnSuccess {
                if (it != null) {
                    deleteResult.value = it
                }
            }
        }
    }

    fun getDiyCategoryInfo() {
        requestApi {
            applyApi { YjqxApiManager.apiService.getDiyCategoryInfo() }
            setOnSuccess {
                // Setting value directly relies on requestApi invoking this callback on the main
                // thread.
                if (it != null) categories.value = it
            }
        }
    }
}
