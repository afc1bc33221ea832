package textutil

/** String concatenation as the decompiled files call it (Kotlin's stringPlus). */
object TextFormat {
    @JvmStatic
    fun concat(text: String?, other: Any?) = text + other
}
