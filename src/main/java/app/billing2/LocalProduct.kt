/*
 * Plain record of one store product: its SKU, raw JSON and optional listing details.
 */
package app.billing2

data class LocalProduct(
    @JvmField val sku: String,
    @JvmField val json: String,
    @JvmField val type: String?, // SKU type
    @JvmField val price: String?,
    @JvmField val title: String?,
    @JvmField val description: String?
)
