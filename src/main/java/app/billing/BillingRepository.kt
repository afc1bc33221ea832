/*
 * Bridges Play Billing and the local billing database for the single no-ads in-app product.
 * startDataSourceConnections builds each client once. It then either queries the store at once or
 * connects, and onBillingSetupFinished runs the same two queries when setup succeeds. Each
 * returned product detail goes to a SkuDetailsUpdateJob on an IO coroutine. Purchases from both
 * the query and the purchase listener go to the purchase DAO's updatePurchases. Both clients are
 * lateinit, so startDataSourceConnections must run before anything touches them.
 */
package app.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import app.billing2.LocalProduct
import app.billing2.LocalPurchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.solvivex.toolkitx.core.billing.database.BillingDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Sits between the store (Play Billing, the remote client) and the billing database (the local
 * client): connects, keeps the no-ads product's details and the purchases in the database, and
 * starts the purchase flow. One per process.
 */
class BillingRepository private constructor(val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    lateinit var remoteBillingClient: BillingClient
    lateinit var localBillingClient: BillingDatabase

    /**
     * Lets startDataSourceConnections run repeatedly without replacing an already opened database.
     */
    val localBillingClientInitialized: Boolean
        get() = ::localBillingClient.isInitialized

    // Database work runs off the main thread
    private val scope = CoroutineScope(Job() + Dispatchers.IO)

    /** The store's products, as kept in the database. */
    val purchasesLiveData by lazy(PurchaseQueryAction(this))

    /** The purchases, as kept in the database. */
    val purchaseHistoryLiveData: LiveData<List<LocalPurchase>> by lazy {
        // Reading this before startDataSourceConnections has set localBillingClient throws
        // UninitializedPropertyAccessException.
        localBillingClient.getPurchaseDao().getPurchases()
    }

    fun startDataSourceConnections() {
        Logger.log("startDataSourceConnections")
        if (!localBillingClientInitialized) {
            localBillingClient = BillingDatabase.getInstance(application)
        }
        if (!::remoteBillingClient.isInitialized) {
            // setListener(this) routes the results of every purchase flow to onPurchasesUpdated.
            remoteBillingClient = BillingClient.newBuilder(application)
                .enablePendingPurchases()
                .setListener(this)
                .build()
        }
        // Once connected, each start refreshes the product and the purchases from the store
        if (remoteBillingClient.isReady) {
            querySkuDetails()
            queryPurchases()
        } else {
            // The outcome arrives later in onBillingSetupFinished, which then runs the queries.
            remoteBillingClient.startConnection(this)
        }
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Logger.log("billing setup finished - ${billingResult.responseCode}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            querySkuDetails()
            queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        // Only logs. Nothing reconnects here, so the next connection attempt comes from another
        // startDataSourceConnections call.
        Logger.log("billing service disconnected")
    }

    private fun querySkuDetails() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf(NO_ADS_SKU))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        // The callback is asynchronous. A non-OK response or a null list stores nothing.
        remoteBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                skuDetailsList?.forEach { details ->
                    scope.launch { SkuDetailsUpdateJob(details, this@BillingRepository).invokeSuspend() }
                }
            }
        }
    }

    private fun queryPurchases() {
        // Only in-app purchases are asked for, matching the single product type queried above.
        remoteBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                updatePurchases(purchases)
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.log("purchases updated - ${billingResult.responseCode}")
        // Cancelled or failed flows, and OK results without a list, leave the database untouched.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            updatePurchases(purchases)
        }
    }

    private fun updatePurchases(purchases: List<Purchase>) {
        // The write runs on the IO scope, so callers on the main thread return before it
        // completes.
        scope.launch { localBillingClient.getPurchaseDao().updatePurchases(purchases.toTypedArray()) }
    }

    fun launchPurchaseFlow(activity: Activity, product: LocalProduct) {
        // The product's stored JSON must be the store's own details JSON, because SkuDetails
        // parses it and throws JSONException on malformed text.
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(product.json)).build()
        // The result is only logged. A completed purchase comes back through onPurchasesUpdated,
        // not here.
        val billingResult = remoteBillingClient.launchBillingFlow(activity, params)
        Logger.log("purchase flow for ${product.sku} - ${billingResult.responseCode} ${billingResult.debugMessage}")
    }

    companion object {
        const val NO_ADS_SKU = "features.noads"

        @Volatile
        private var INSTANCE: BillingRepository? = null

        fun getInstance(application: Application): BillingRepository = INSTANCE ?: synchronized(this) {
            INSTANCE ?: BillingRepository(application).also { INSTANCE = it }
        }
    }
}
