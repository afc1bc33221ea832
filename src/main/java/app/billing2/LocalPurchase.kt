/*
 * A local record of one purchased SKU that combines product fields with the purchase's order id,
 * state, token and flags; fromPurchase splits a billing Purchase into one record per SKU.
 */
package app.billing2

import com.android.billingclient.api.Purchase

data class LocalPurchase(
    @JvmField val sku: String,
    @JvmField val json: String,
    @JvmField val type: String?,
    @JvmField val price: String?,
    @JvmField val title: String?,
    @JvmField val description: String?,

    @JvmField val orderId: String?,
    @JvmField val purchaseTime: Long,
    @JvmField val purchaseState: Int,
    @JvmField val purchaseToken: String?,
    @JvmField val isAcknowledged: Boolean,
    @JvmField val isDisbursed: Boolean,

    ) {
    companion object {
        @JvmStatic
        fun fromPurchase(purchase: Purchase): List<LocalPurchase> {
            // Each SKU becomes its own entry sharing the same JSON, order id and token, so a
            // purchase of two SKUs yields two records; product fields start null and isDisbursed
            // starts false.
            return purchase.skus.map { sku -> LocalPurchase(
                sku,
                purchase.originalJson,
                null, null, null, null,
                purchase.orderId,
                purchase.purchaseTime,
                purchase.purchaseState,
                purchase.purchaseToken,
                purchase.isAcknowledged,
                false
            ) }
        }
    }
}
