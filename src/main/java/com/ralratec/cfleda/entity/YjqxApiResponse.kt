package com.ralratec.cfleda.entity

/**
 * The envelope of every endpoint: error_code 0 is success and data holds the payload; any other
 * code carries error_message.
 */
data class YjqxApiResponse<T>(
    val error_code: Int,
    val error_message: String?,
    val data: T
)
