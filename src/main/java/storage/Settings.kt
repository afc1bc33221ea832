package storage

import java.util.concurrent.ConcurrentHashMap

/** The key/value store the intro tutorial reports to: put keeps a value under its key. */
class Settings {
    val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Long) {
        // A later put under the same key replaces the value.
        values[key] = value
    }

    companion object {
        val instance = Settings()
    }
}
