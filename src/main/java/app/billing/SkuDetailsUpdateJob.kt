/*
 * Logs one SkuDetails object, then adds it to the product table through the repository's local
 * billing database.
 */
package app.billing

import com.android.billingclient.api.SkuDetails
import logging.Logger

class SkuDetailsUpdateJob(
    private val details: SkuDetails,
    private val repository: BillingRepository
) {
    fun invokeSuspend() {
        Logger.log("update product details - $details")
        val localBillingClient = repository.localBillingClient
        localBillingClient.getProductDao().addDetails(details)
    }
}
