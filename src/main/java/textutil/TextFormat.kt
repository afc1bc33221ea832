package textutil

/** String concatenation as its callers call it (Kotlin's stringPlus). */
object TextFormat {
    /**
     * A null text or other becomes the string "null", as in Kotlin concatenation.
     */
    @JvmStatic
    fun concat(text: String?, other: Any?) = text + other
}
