/*
 * A function object that returns the product list LiveData read from the repository's local
 * billing database.
 */
package app.billing

import androidx.lifecycle.LiveData
import com.solvivex.toolkitx.core.billing.database.BillingDatabase
import app.billing2.LocalProduct

class PurchaseQueryAction(private val repository: BillingRepository) : () -> LiveData<List<LocalProduct>> {

    override fun invoke(): LiveData<List<LocalProduct>> {
        // Opens the database here when the repository says it isn't set yet, and stores it on the
        // repository for later use.
        if (!repository.localBillingClientInitialized) {
            repository.localBillingClient = BillingDatabase.getInstance(repository.application)
        }
        return repository.localBillingClient.getProductDao().getProducts()
    }
}
