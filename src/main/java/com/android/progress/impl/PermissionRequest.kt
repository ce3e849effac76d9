package com.android.progress.impl

import text.codec.runtime.decoder.StringDecoder

class PermissionRequest {
    var permission: String
        private set
    var name: String
        private set
    var description: String
        private set
    var onGranted: () -> Unit
        private set
    var onDenied: (() -> Unit)
        private set

    constructor(
        permission: String,
        name: String,
        description: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        this.permission = permission
        this.name = name
        this.description = description
        this.onGranted = onGranted
        this.onDenied = onDenied
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionRequest) return false

        val request = other

        if (permission != request.permission) return false
        if (description != request.description) return false
        if (name != request.name) return false
        if (onGranted != request.onGranted) return false
        if (onDenied != request.onDenied) return false

        return true
    }

    override fun hashCode(): Int {
        var result = permission.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + onGranted.hashCode()
        result = 31 * result + onDenied.hashCode()
        return result
    }

    override fun toString(): String {
        return StringDecoder.decode(
            "",
            ""
        ) + permission + StringDecoder.decode(
            "",
            ""
        ) + description + StringDecoder.decode(
            "",
            ""
        ) + name + StringDecoder.decode(
            "",
            ""
        ) + onGranted + StringDecoder.decode(
            "",
            ""
        ) + onDenied + ")"
    }
}
