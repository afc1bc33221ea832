/*
 * A store for product details that exposes saved products as LiveData; addDetails turns a
 * SkuDetails into a LocalProduct, saves it through the DAO and returns its input.
 */
package app.billing2

import androidx.lifecycle.LiveData
import com.android.billingclient.api.SkuDetails

interface ProductStore {
    fun addDetails(detail: SkuDetails): SkuDetails {
        // skip the fixed 12-character prefix of toString()
        val json = detail.toString().substring(12)
        val product = LocalProduct(detail.sku, json, detail.type, detail.price,
            detail.title, detail.description)
        (this as LocalProductDaoImpl).insertProduct(product)
        return detail
    }

    fun getProducts(): LiveData<List<LocalProduct>>
}
