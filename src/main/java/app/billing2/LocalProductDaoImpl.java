/*
 * Stores and reads LocalProduct rows in the LocalProduct table through the w_2 database. Writes go
 * through insertionAdapter, whose c supplies an INSERT OR REPLACE statement and whose e binds the
 * six fields in that statement's column order. insertProduct and addDetails both wrap their work
 * in the database's i, then n on success, then j in finally. getProducts builds one query for rows
 * of type 'inapp', hands a callable that runs it to database.e.b, and returns the LiveData it gets
 * back.
 */
package app.billing2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.SkuDetails;

import d1.l_2;
import d1.w_2;
import d1.y_2;
import f1.b_2;
import f1.c_2;
import g1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LocalProductDaoImpl implements ProductStore {
    public final w_2 database;
    /**
     * Binds by position: placeholder 1 is sku through 6 for description, so any change to the
     * fields bound in e must follow the column list in c.
     */
    public final l_2<LocalProduct> insertionAdapter;

    public LocalProductDaoImpl(w_2 db) {
        database = db;
        this.insertionAdapter = new l_2(db) {
            public void e(f_2 statement, Object object) {
                LocalProduct localProduct = (LocalProduct) object;
                String sku = localProduct.sku;
                // Each nullable field takes r at its position when null and k with the value
                // otherwise, so a null value is never passed to k.
                if (sku == null) {
                    statement.r(1);
                } else {
                    statement.k(1, sku);
                }
                String json = localProduct.json;
                if (json == null) {
                    statement.r(2);
                } else {
                    statement.k(2, json);
                }
                String type = localProduct.type;
                if (type == null) {
                    statement.r(3);
                } else {
                    statement.k(3, type);
                }
                String price = localProduct.price;
                if (price == null) {
                    statement.r(4);
                } else {
                    statement.k(4, price);
                }
                String title = localProduct.title;
                if (title == null) {
                    statement.r(5);
                } else {
                    statement.k(5, title);
                }
                String description = localProduct.description;
                if (description == null) {
                    statement.r(6);
                } else {
                    statement.k(6, description);
                }
            }

            public String c() {
                // INSERT OR REPLACE makes an insert that conflicts on a unique key replace the old
                // row instead of failing.
                return "INSERT OR REPLACE INTO `LocalProduct` (`sku`,`json`,`type`,`price`,`title`,`description`) VALUES (?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public SkuDetails addDetails(SkuDetails skuDetails) {
        this.database.a();
        // i opens a bracket that j in finally always closes; n is reached only when the delegated
        // work returns, so a throw skips n but still runs j.
        this.database.i();
        try {
            ProductStore.DefaultImpls.addDetails(this, skuDetails);
            this.database.n();
        } finally {
            this.database.j();
        }
        // Returns the argument itself, not a value read back from the table.
        return skuDetails;
    }

    @Override
    public LiveData<List<LocalProduct>> getProducts() {
        // Created once per getProducts call and shared by every run of the callable below, which
        // is why l is called in finalize rather than after each read.
        final y_2 query = y_2.h("SELECT * FROM LocalProduct WHERE type = 'inapp'", 0);
        return this.database.e.b(new String[]{"LocalProduct"}, false, new Callable<List<LocalProduct>>() {
            @Override
            public List<LocalProduct> call() throws Exception {
                ArrayList products;
                // Each run opens a new cursor and closes it in finally, even when building a row
                // throws.
                Cursor cursor = c_2.b(LocalProductDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are looked up by column name once per run, so the column order of
                    // SELECT * does not matter.
                    int skuColumn = b_2.a(cursor, "sku");
                    int jsonColumn = b_2.a(cursor, "json");
                    int typeColumn = b_2.a(cursor, "type");
                    int priceColumn = b_2.a(cursor, "price");
                    int titleColumn = b_2.a(cursor, "title");
                    int descriptionColumn = b_2.a(cursor, "description");
                    // Sized to the row count; an empty result gives an empty list, not null.
                    products = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String description = null;
                        String sku = cursor.isNull(skuColumn) ? null : cursor.getString(skuColumn);
                        String json = cursor.isNull(jsonColumn) ? null : cursor.getString(jsonColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        String price = cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        // Same null rule as the other columns, with description already set to
                        // null before the check.
                        if (!cursor.isNull(descriptionColumn)) {
                            description = cursor.getString(descriptionColumn);
                        }
                        products.add(new LocalProduct(sku, json, type, price, title, description));
                    }
                    return products;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                query.l();
            }
        });
    }

    public void insertProduct(LocalProduct localProduct) {
        // The adapter's f runs inside the same i, n, j bracket as addDetails, so a failed insert
        // leaves n unreached while j still runs.
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            this.insertionAdapter.f(localProduct);
            this.database.n();
        } finally {
            this.database.j();
        }
    }
}
