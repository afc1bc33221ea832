/*
 * A purchase store with insert, delete and LiveData queries; updatePurchase rewrites the stored
 * row for each SKU of a billing Purchase with both flags set true.
 */
package app.billing2

import androidx.lifecycle.LiveData
import com.android.billingclient.api.Purchase

interface PurchaseStore {
    fun insertPurchase(purchase: LocalPurchase)

    fun deletePurchase(purchase: LocalPurchase)

    fun getPurchases(): LiveData<List<LocalPurchase>>

    /** Marks the stored purchases of all SKUs of [purchase] as acknowledged and disbursed. */
    fun updatePurchase(purchase: Purchase): Unit {
        purchase.skus.forEach { sku ->
            val dao = this as PurchaseDaoImpl
            // SKUs with no stored row are skipped; otherwise every field is copied unchanged
            // except isAcknowledged and isDisbursed, and insertOrReplace overwrites the old row.
            dao.getBySku(sku)?.let { existing -> with (existing) {
                LocalPurchase(
                    this.sku, json, type, price, title, description, orderId, purchaseTime,
                    purchaseState, purchaseToken, true, true)
            } } ?.let {
                dao.insertOrReplace(it)
            }
        }
    }

    fun updatePurchases(purchases: Array<Purchase>)
}
