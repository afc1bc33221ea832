/*
 * Writes products and a purchase into the billing database through its DAOs, using io so the
 * writes run off the main thread. It reads them back through LiveData with await. After each
 * write, the read waits for a value that reflects that write.
 */
package app.billing2

import org.robolectric.RuntimeEnvironment
import app.await
import app.io
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.solvivex.toolkitx.core.billing.database.BillingDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingStoreTest {
    @Test
    fun theStoreKeepsAProductAndAPurchase() {
        val database = BillingDatabase.getInstance(RuntimeEnvironment.getApplication())
        val products = database.getProductDao()
        val purchases = database.getPurchaseDao()
        io {
            products.addDetails(SkuDetails("""{"productId":"features.noads","type":"inapp","price":"1.99 EUR","title":"No ads","description":"Removes the ads"}"""))
            products.addDetails(SkuDetails("""{"productId":"monthly","type":"subs","price":"0.99 EUR","title":"Monthly","description":""}"""))
        }
        // Two products are stored, one "inapp" and one "subs", yet single() passes. The products
        // query therefore yields only the in-app one.
        val product = products.getProducts().await { !it.isNullOrEmpty() }!!.single()
        assertEquals("features.noads", product.sku)
        assertEquals("1.99 EUR", product.price)
        assertEquals("No ads", product.title)

        // The purchase starts in purchaseState 0 with acknowledged false, so the first stored row
        // must read as unacknowledged.
        val purchase = Purchase("""{"orderId":"GPA.1","productId":"features.noads","purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":false}""", "")
        io { purchases.updatePurchases(arrayOf(purchase)) }
        val stored = purchases.getPurchases().await { !it.isNullOrEmpty() }!!.single()
        assertEquals("GPA.1", stored.orderId)
        assertEquals("token-1", stored.purchaseToken)
        assertFalse(stored.isAcknowledged)

        // Writing the same purchase through updatePurchase marks the stored row as acknowledged
        // and disbursed. The wait checks the acknowledged flag, because the LiveData can still
        // hold the earlier unacknowledged row.
        io { purchases.updatePurchase(purchase) }
        val acknowledged = purchases.getPurchases().await { it?.singleOrNull()?.isAcknowledged == true }!!.single()
        assertTrue(acknowledged.isDisbursed)
    }
}
