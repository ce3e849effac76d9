/*
 * Holds one suspend request that returns an ApiResponse, plus optional suspend handlers for errors
 * and for success. The handler setters are private, so in the code shown the only ways to fill
 * them are applyApi, onError and onSuccess, or the set-prefixed aliases of the last two.
 */
package com.ralratec.cfleda.network

import com.ralratec.cfleda.entity.YjqxApiException as ApiException
import com.ralratec.cfleda.entity.YjqxApiResponse as ApiResponse

class ApiCall<T> {

    /**
     * This is lateinit, so reading it before applyApi has been called throws.
     */
    lateinit var api:  suspend () -> ApiResponse<T>

    var onError: (suspend (e: ApiException) -> Unit)? = null
        private set

    var onComplete: (suspend () -> Unit)? = null
        private set

    var onSuccess: (suspend (t: T) -> Unit)? = null
        private set

    var retryCondition: (suspend (e: ApiException)-> Boolean)? = null
        private set

    fun applyApi(api: suspend () -> ApiResponse<T>) {
        this.api = api
    }

    fun onError(block: suspend (e: ApiException) -> Unit) {
        onError = block
    }

    fun onSuccess(block: suspend (t: T) -> Unit) {
        onSuccess = block
    }

    fun setOnError(block: suspend (e: ApiException) -> Unit) = onError(block)

    fun setOnSuccess(block: suspend (t: T) -> Unit) = onSuccess(block)
}
