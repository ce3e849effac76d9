/*
 * Wraps a Retrofit suspend call with routing of its result. The ApiCall built from block supplies
 * api, onSuccess and onError, and requestApiIn lets Java callers pass the view model explicitly.
 */
package com.ralratec.cfleda.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralratec.cfleda.entity.YjqxApiException
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Runs the call's api in the view model's scope (main thread): onSuccess gets data when error_code
 * is 0; a non-zero code, an HTTP error or an IOException reach onError as YjqxApiException.
 */
fun <T> ViewModel.requestApi(block: ApiCall<T>.() -> Unit) {
    val call = ApiCall<T>().apply(block)
    viewModelScope.launch {
        val error = try {
            val response = call.api()
            if (response.error_code == 0) {
                call.onSuccess?.invoke(response.data)
                // Returning here keeps a success from also reaching onError below.
                return@launch
            }
            YjqxApiException(response.error_code, response.error_message)
        } catch (e: HttpException) {
            // For example, a 500 reply gives code 500 together with the HTTP status message.
            YjqxApiException(e.code(), e.message())
        } catch (e: IOException) {
            YjqxApiException(-1, e.message)
        }
        call.onError?.invoke(error)
    }
}

@JvmName("requestApiIn")
fun <T> requestApi(viewModel: ViewModel, block: ApiCall<T>.() -> Unit) = viewModel.requestApi(block)
