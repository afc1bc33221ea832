package app.billing2

/**
 * The sku is required, but type, price, title and description may each be null.
 */
data class LocalProduct(
    val sku: String,
    val json: String,
    val type: String?, // SKU type
    val price: String?,
    val title: String?,
    val description: String?
)
