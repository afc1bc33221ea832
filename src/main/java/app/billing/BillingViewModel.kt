/*
 * Exposes the shared BillingRepository's data to the UI as LiveData and forwards purchase requests
 * to it; creating the view model starts the repository's data source connections.
 */
package app.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import logging.Logger
import app.billing2.LocalProduct
import app.billing2.LocalPurchase

class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val scope = CoroutineScope(Job() + Dispatchers.Main)

    val repository = BillingRepository.getInstance(application)

    init {
        repository.startDataSourceConnections()
    }

    /**
     * Both values stay null until the repository posts a list, and the query methods below then
     * report no match.
     */
    val products = repository.purchasesLiveData as LiveData<List<LocalProduct>>
    val purchases = repository.purchaseHistoryLiveData as LiveData<List<LocalPurchase>>

    fun findNoAdsProduct(): LocalProduct? {
        return products.value?.firstOrNull { it.sku == "features.noads" }
    }

    fun hasUnpurchasedProducts(): Boolean {
        // The == true checks make a null list count as false, so this holds only when both lists
        // are loaded, purchases are empty and products are not.
        return (purchases.value?.isEmpty() == true && products.value?.isNotEmpty() == true)
    }

    fun launchPurchaseFlow(activity: Activity, product: LocalProduct) {
        repository.launchPurchaseFlow(activity, product)
    }

    override fun onCleared() {
        super.onCleared()
        scope.coroutineContext.cancel()
    }
}
