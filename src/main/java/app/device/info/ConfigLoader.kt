/*
 * Gathers static field values from up to four classes, each found by reflection from a name built
 * with StringDecoder, into one shared map that the getters read. The init block runs loadFields on
 * first access, so the map is filled before any getter runs. Classes are scanned in a fixed order,
 * and a name already present is never overwritten, so the earliest class holding a field name
 * decides its value. Each lookup is wrapped on its own, so a missing class is logged and the other
 * classes are still scanned.
 */
package app.device.info

import app.launch.LaunchController
import com.android.ps.impl.component.PosApplication
import strings.codec.core.impl.StringDecoder

object ConfigLoader {
    /**
     * Set only when the package name is non-empty; otherwise a later loadFields call runs the
     * scans again.
     */
    var loaded = false
    /**
     * Maps each field name to its raw value; a field holding null is still stored as a key, so
     * containsKey counts it as present.
     */
    val values = HashMap<String, Any?>()

    init {
        loadFields()
    }

    // Copies the static fields of several classes, looked up by name, into values
    fun loadFields() {
        if (loaded) return

        val pkgName = PosApplication.getContext().packageName
        if (!pkgName.isNullOrEmpty()) {
            loaded = true
        }

        try {
            // The class name is the package name plus a decoded suffix. get(null) works only for
            // static fields, so instance fields throw and the inner catch skips them.
            val packageClass = Class.forName("$pkgName${StringDecoder.decode("", "")}")
            val fields = packageClass.declaredFields
            if (fields.isNotEmpty()) {
                for (field in fields) {
                    field.isAccessible = true
                    val fieldName = field.name
                    if (!values.containsKey(fieldName)) {
                        try {
                            values[fieldName] = field.get(null)
                        } catch (ignored: Throwable) {}
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        }

        val fallbackInfo = LaunchController.getAppInfo()
        // This class is read only when app info exists and is enabled; a null result makes the
        // safe call produce null, which fails the true check.
        if (fallbackInfo?.isEnabled() == true) {
            try {
                val defaultClass = Class.forName(StringDecoder.decode("", ""))
                val fields = defaultClass.declaredFields
                if (fields.isNotEmpty()) {
                    for (field in fields) {
                        field.isAccessible = true
                        val fieldName = field.name
                        if (!values.containsKey(fieldName)) {
                            try {
                                values[fieldName] = field.get(null)
                            } catch (ignored: Throwable) {}
                        }
                    }
                }
            } catch (e: Throwable) {
                Logger.logException(e)
            }
        }

        try {
            // This class is always scanned after the optional block, and it fills only the names
            // still missing.
            val defaultClass = Class.forName(StringDecoder.decode("", ""))
            val fields = defaultClass.declaredFields
            if (fields.isNotEmpty()) {
                for (field in fields) {
                    field.isAccessible = true
                    val fieldName = field.name
                    if (!values.containsKey(fieldName)) {
                        try {
                            values[fieldName] = field.get(null)
                        } catch (ignored: Throwable) {}
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        }

        try {
            // The class name starts with the app info token; any exception here, including one
            // from getAppInfo, is caught and logged.
            val customClass = Class.forName(LaunchController.getAppInfo().getToken() + StringDecoder.decode("", ""))
            val fields = customClass.declaredFields
            if (fields.isNotEmpty()) {
                for (field in fields) {
                    field.isAccessible = true
                    val fieldName = field.name
                    if (!values.containsKey(fieldName)) {
                        try {
                            values[fieldName] = field.get(null)
                        } catch (ignored: Throwable) {}
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.logException(e)
        }

        Logger.logInfo(StringDecoder.decode("", "") + values)
    }

    val boolean: Boolean
        get() {
            // An absent key gives false; a present null value throws NullPointerException, and a
            // non-Boolean value fails the cast.
            var result = false
            if (values.containsKey(StringDecoder.decode("", ""))) {
                val value = values[StringDecoder.decode("", "")]
                if (value != null) {
                    result = value as Boolean
                } else {
                    throw NullPointerException(StringDecoder.decode("", ""))
                }
            }
            return result
        }

    val stringValue: String
        get() = getString(StringDecoder.decode("", ""))

    /**
     * True only when neither looked-up string contains its decoded substring.
     */
    val isValid: Boolean
        get() = !getString(StringDecoder.decode("", "")).contains(StringDecoder.decode("", ""))
                && !getString(StringDecoder.decode("", "")).contains(StringDecoder.decode("", ""))

    /**
     * Returns toString of the value, or an empty string for an absent key or a null value; only an
     * absent key logs a warning.
     */
    fun getString(key: String): String {
        var result = ""
        if (values.containsKey(key)) {
            val value = values[key]
            result = value?.toString() ?: ""
        } else {
            Logger.logWarning(
                StringDecoder.decode(
                    "",
                    ""
                ) + key + StringDecoder.decode("", "")
            )
        }
        return result
    }
}
