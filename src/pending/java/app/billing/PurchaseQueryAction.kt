package app.billing

import androidx.lifecycle.LiveData
import com.solvivex.toolkitx.core.billing.database.BillingDatabase
import app.billing2.LocalPurchase

class PurchaseQueryAction(private val repository: BillingRepository) : () -> LiveData<List<LocalPurchase>> {

    override fun invoke(): LiveData<List<LocalPurchase>> {
        // Reading a lateinit property before it is assigned throws, so the database is attached on
        // first query.
        if (!repository::localBillingClient.isInitialized) {
            repository.localBillingClient = BillingDatabase.getInstance(repository.application)
        }
        return repository.localBillingClient.productDao.all
    }
}
