package app.billing

import android.app.Activity
import android.os.Looper
import app.await
import app.io
import com.android.billingclient.api.BillingClient
import com.solvivex.toolkitx.core.billing.database.BillingDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun clear() = io { BillingDatabase.getInstance(app).clearAllTables() }

    @Test
    fun theNoAdsProductIsOfferedAndOnlyATestPurchaseBuysIt() {
        val model = BillingViewModel(app)
        val product = model.products.await { !it.isNullOrEmpty() }!!.single()
        assertEquals("features.noads", product.sku)
        assertEquals(emptyList<Any>(), model.purchases.await())
        assertEquals(product, model.findNoAdsProduct())
        assertTrue(model.hasUnpurchasedProducts())

        model.launchPurchaseFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), product)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), model.purchases.await())

        BillingClient.completePurchaseForTest("features.noads")
        assertEquals("features.noads", model.purchases.await { !it.isNullOrEmpty() }!!.single().sku)
        assertFalse(model.hasUnpurchasedProducts())
    }
}
