/*
 * Uploads one local image file with an HTTP PUT and reports the outcome through one of two string
 * callbacks. The file must exist and end in png, jpg or jpeg. Each failed check calls onFailure
 * once and returns before any request is built. The request runs on OkHttp's own threads, so
 * either callback may fire off the calling thread. The caller learns the result only through the
 * callbacks, never from the return value.
 */
package com.dm.player.utils

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import java.io.IOException

object ImageUploader {

    /**
     * 上传图片文件到指定URL
     * @param file 要上传的文件（支持png、jpg等图片格式）
     * @param uploadUrl 上传接口地址
     * @param onSuccess 上传成功回调（返回响应内容）
     * @param onFailure 上传失败回调（返回错误信息）
     */
    fun upload(
        file: File,
        uploadUrl: String,
        onSuccess: (String) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // 支持的图片格式及对应的MIME类型
        val mediaTypeMap = mapOf(
            "png" to "image/png",
            "jpg" to "image/jpeg",
            "jpeg" to "image/jpeg"
        )

        // 初始化OkHttpClient（带超时设置）
        val client = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()

        // 1. 检查文件是否存在
        if (!file.exists()) {
            onFailure("文件不存在：${file.absolutePath}")
            return
        }

        // 2. 提取文件后缀名并检查格式支持
        val fileExtension = file.name.substringAfterLast('.', "").lowercase()
        // A name with no dot, such as "photo", gives a blank extension and is rejected here, while
        // "Shot.JPG" is lowercased to "jpg" and passes the next check.
        if (fileExtension.isBlank()) {
            onFailure("文件没有扩展名，无法识别格式：${file.name}")
            return
        }
        if (fileExtension !in mediaTypeMap.keys) {
            onFailure("不支持的图片格式：$fileExtension，支持的格式：${mediaTypeMap.keys.joinToString()}")
            return
        }

        // 3. 根据后缀名设置正确的MediaType
        val mediaTypeString = mediaTypeMap[fileExtension]!!
        // The return inside run exits upload itself, not only the lambda, so no request is sent.
        val mediaType = mediaTypeString.toMediaTypeOrNull() ?: run {
            onFailure("无法解析MIME类型：$mediaTypeString")
            return
        }

        // 4. 构建请求体
        val fileBody = RequestBody.create(
            mediaType,
            file
        )
        // A malformed uploadUrl makes url() throw here, before the request is enqueued, instead of
        // reaching onFailure.
        val request = Request.Builder()
            .url(uploadUrl)
            .put(fileBody)
            .build() // 使用构建好的RequestBody

        // 5. 发起异步请求
        client.newCall(request).enqueue(object : Callback {
            // Connection errors and the 30-second timeouts end up here, reported with the
            // exception message or a fixed fallback text.
            override fun onFailure(call: Call, e: IOException) {
                onFailure("上传失败：${e.message ?: "未知错误"}")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read before the status check, so both the success and the error
                // message carry the server's reply text.
                val responseBody = response.body?.string() ?: "无响应内容"
                if (response.isSuccessful) {
                    onSuccess("上传成功！响应：$responseBody")
                } else {
                    onFailure(
                        "上传失败！状态码：${response.code}, 响应：$responseBody"
                    )
                }
                // Closing releases the response; it is reached only if reading the body did not
                // throw.
                response.close()
            }
        })
    }
}
