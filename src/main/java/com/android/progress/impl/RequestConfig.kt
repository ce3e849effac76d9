package com.android.progress.impl

import java.util.HashMap
import runtime.text.codec.strings.StringDecoder

data class RequestConfig(
    var title             : String                      = "",
    var author            : String                      = "",
    var description       : String                      = "",
    val headers           : Map<String,String>          = HashMap(),
    var language          : String                      = "",
    var enabled           : Boolean                     = false,
    var category          : String                      = "",
    var hidden            : Boolean                     = false,
    val path              : String                      = "",
    val settings          : RequestParams               = RequestParams(),
    var timestamp         : Long                        = 0L,
    var summary           : String                      = "",
    var label             : String                      = "",
    val options           : ProgressText                = ProgressText(),
    var token             : String                      = StringDecoder.decode("", "")
)
