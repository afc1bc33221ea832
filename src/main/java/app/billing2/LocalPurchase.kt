package app.billing2

import com.android.billingclient.api.Purchase

data class LocalPurchase(
    val sku: String,
    val json: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,

    val orderId: String?,
    val purchaseTime: Long,
    val purchaseState: Int,
    val purchaseToken: String?,
    val isAcknowledged: Boolean,
    val isDisbursed: Boolean,

    ) {
    companion object {
        @JvmStatic
        fun fromPurchase(purchase: Purchase): List<LocalPurchase> {
            // A purchase covering several SKUs yields one row per SKU, all sharing the same order,
            // time, state and token.
            return purchase.c().map { sku -> LocalPurchase(
                sku,
                purchase.a,
                null, null, null, null,
                purchase.c.optString("orderId"),
                purchase.c.optLong("purchaseTime"),
                purchase.a(),
                purchase.b(),
                purchase.c.optBoolean("acknowledged", true),
                false
            ) }
        }
    }
}
