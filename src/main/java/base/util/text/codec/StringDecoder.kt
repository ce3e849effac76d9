package base.util.text.codec

/**
 * Stand-in for the string decoder that hides LauncherSP's keys: it decodes nothing and returns the
 * data it is given.
 */
object StringDecoder {
    @JvmStatic
    fun decode(key: String, data: String): String = data
}
