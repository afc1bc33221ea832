/*
 * Maps LocalPurchase rows to and from purchase_table through the w_2 database. insertionAdapter
 * writes all twelve fields with INSERT OR REPLACE and deletionAdapter removes rows by sku; every
 * write method wraps its work in the database's i, then n on success, then j in finally.
 * getPurchases returns LiveData built by database.e.b from a callable that reads every row, while
 * getBySku reads at most one row directly. updatePurchases turns each Purchase into LocalPurchase
 * entries through LocalPurchase.fromPurchase and stores them all within one outer bracket.
 */
package app.billing2;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.android.billingclient.api.Purchase;

import d1.k_2;
import d1.l_2;
import d1.w_2;
import d1.y_2;
import f1.b_2;
import f1.c_2;
import g1.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class PurchaseDaoImpl implements PurchaseStore {
    public final k_2<LocalPurchase> deletionAdapter;
    public final w_2 database;
    /**
     * Binds twelve positions in the order of the column list in its INSERT statement.
     */
    public final l_2<LocalPurchase> insertionAdapter;

    public PurchaseDaoImpl(w_2 db) {
        database = db;
        this.insertionAdapter = new l_2(db) {
            public void e(f_2 statement, Object object) {
                LocalPurchase localPurchase = (LocalPurchase) object;
                String sku = localPurchase.sku;
                if (sku == null) {
                    statement.r(1);
                } else {
                    statement.k(1, sku);
                }
                String json = localPurchase.json;
                if (json == null) {
                    statement.r(2);
                } else {
                    statement.k(2, json);
                }
                String type = localPurchase.type;
                if (type == null) {
                    statement.r(3);
                } else {
                    statement.k(3, type);
                }
                String price = localPurchase.price;
                if (price == null) {
                    statement.r(4);
                } else {
                    statement.k(4, price);
                }
                String title = localPurchase.title;
                if (title == null) {
                    statement.r(5);
                } else {
                    statement.k(5, title);
                }
                String description = localPurchase.description;
                if (description == null) {
                    statement.r(6);
                } else {
                    statement.k(6, description);
                }
                String orderId = localPurchase.orderId;
                if (orderId == null) {
                    statement.r(7);
                } else {
                    statement.k(7, orderId);
                }
                // Positions 8 and 9 are bound as integers with no null branch; purchaseState is
                // widened from int to long, so a state of 1 is stored as 1L.
                statement.E(8, localPurchase.purchaseTime);
                statement.E(9, (long) localPurchase.purchaseState);
                String purchaseToken = localPurchase.purchaseToken;
                if (purchaseToken == null) {
                    statement.r(10);
                } else {
                    statement.k(10, purchaseToken);
                }
                // Booleans are stored as 1 or 0, e.g. isAcknowledged true binds 1 at position 11
                // and isDisbursed false binds 0 at position 12; reads turn any non-zero value back
                // into true.
                statement.E(11, localPurchase.isAcknowledged ? 1 : 0);
                statement.E(12, localPurchase.isDisbursed ? 1 : 0);
            }

            public String c() {
                return "INSERT OR REPLACE INTO `purchase_table` (`sku`,`json`,`type`,`price`,`title`,`description`,`orderId`,`purchaseTime`,`purchaseState`,`purchaseToken`,`isAcknowledged`,`isDisbursed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Binds only sku at position 1, so deletePurchase removes every row with that sku,
        // whatever its other columns hold.
        this.deletionAdapter = new k_2(db) {
            public void e(f_2 statement, Object object) {
                String sku = ((LocalPurchase) object).sku;
                if (sku == null) {
                    statement.r(1);
                } else {
                    statement.k(1, sku);
                }
            }

            public String c() {
                return "DELETE FROM `purchase_table` WHERE `sku` = ?";
            }
        };
    }

    @Override
    public LiveData<List<LocalPurchase>> getPurchases() {
        // No filter on type, unlike the product query, so every purchase row is returned; l on
        // this shared query is left to finalize.
        final y_2 query = y_2.h("SELECT * FROM purchase_table", 0);
        return this.database.e.b(new String[]{"purchase_table"}, false, new Callable<List<LocalPurchase>>() {
            @Override
            public List<LocalPurchase> call() throws Exception {
                ArrayList purchases;
                // A new cursor per run, closed in finally even if building a row throws.
                Cursor cursor = c_2.b(PurchaseDaoImpl.this.database, query, false, null);
                try {
                    int skuColumn = b_2.a(cursor, "sku");
                    int jsonColumn = b_2.a(cursor, "json");
                    int typeColumn = b_2.a(cursor, "type");
                    int priceColumn = b_2.a(cursor, "price");
                    int titleColumn = b_2.a(cursor, "title");
                    int descriptionColumn = b_2.a(cursor, "description");
                    int orderIdColumn = b_2.a(cursor, "orderId");
                    int purchaseTimeColumn = b_2.a(cursor, "purchaseTime");
                    int purchaseStateColumn = b_2.a(cursor, "purchaseState");
                    int purchaseTokenColumn = b_2.a(cursor, "purchaseToken");
                    int acknowledgedColumn = b_2.a(cursor, "isAcknowledged");
                    int disbursedColumn = b_2.a(cursor, "isDisbursed");
                    // Capacity comes from the row count; zero rows gives an empty list.
                    purchases = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String sku = cursor.isNull(skuColumn) ? null : cursor.getString(skuColumn);
                        String json = cursor.isNull(jsonColumn) ? null : cursor.getString(jsonColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        String price = cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn);
                        String title = cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn);
                        String description = cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn);
                        String orderId = cursor.isNull(orderIdColumn) ? null : cursor.getString(orderIdColumn);
                        // The integer columns are read with no isNull check, unlike the string
                        // columns.
                        long purchaseTime = cursor.getLong(purchaseTimeColumn);
                        int purchaseState = cursor.getInt(purchaseStateColumn);
                        String purchaseToken = cursor.isNull(purchaseTokenColumn) ? null : cursor.getString(purchaseTokenColumn);
                        // disbursed starts true and is cleared on 0, which gives the same result
                        // as the != 0 test used for acknowledged: a stored 2 reads as true, a
                        // stored 0 as false.
                        boolean disbursed = true;
                        boolean acknowledged = cursor.getInt(acknowledgedColumn) != 0;
                        if (cursor.getInt(disbursedColumn) == 0) {
                            disbursed = false;
                        }
                        purchases.add(new LocalPurchase(sku, json, type, price, title, description, orderId, purchaseTime, purchaseState, purchaseToken, acknowledged, disbursed));
                    }
                    return purchases;
                } finally {
                    cursor.close();
                }
            }

            public void finalize() {
                query.l();
            }
        });
    }

    @Override
    public void deletePurchase(LocalPurchase localPurchase) {
        // Runs the deletion adapter inside the i, n, j bracket; n is skipped if f throws, but j
        // still runs.
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            this.deletionAdapter.f(localPurchase);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void updatePurchase(Purchase purchase) {
        this.database.a();
        this.database.i();
        try {
            // The delegated default runs inside this bracket, so whatever it writes shares one i,
            // n, j cycle.
            PurchaseStore.DefaultImpls.updatePurchase(this, purchase);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void updatePurchases(Purchase[] purchaseArr) {
        this.database.a();
        // All purchases are written inside one outer bracket; if any insert throws, the loop
        // stops, the outer n is never reached and j still runs.
        this.database.i();
        try {
            for (Purchase purchase : purchaseArr) {
                // One Purchase may yield several LocalPurchase entries; each goes to
                // insertOrReplace, which opens its own i, n, j bracket inside this one. For two
                // purchases giving three entries each, six inner brackets run before the outer n.
                for (LocalPurchase entry : LocalPurchase.fromPurchase(purchase)) {
                    insertOrReplace(entry);
                }
            }
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    public LocalPurchase getBySku(String sku) {
        LocalPurchase localPurchase;
        // The sku is bound at placeholder 1 rather than joined into the SQL text.
        y_2 query = y_2.h("SELECT * FROM purchase_table WHERE sku = ?", 1);
        query.k(1, sku);
        this.database.b();
        Cursor cursor = c_2.b(this.database, query, false, null);
        try {
            int skuColumn = b_2.a(cursor, "sku");
            int jsonColumn = b_2.a(cursor, "json");
            int typeColumn = b_2.a(cursor, "type");
            int priceColumn = b_2.a(cursor, "price");
            int titleColumn = b_2.a(cursor, "title");
            int descriptionColumn = b_2.a(cursor, "description");
            int orderIdColumn = b_2.a(cursor, "orderId");
            int purchaseTimeColumn = b_2.a(cursor, "purchaseTime");
            int purchaseStateColumn = b_2.a(cursor, "purchaseState");
            int purchaseTokenColumn = b_2.a(cursor, "purchaseToken");
            int acknowledgedColumn = b_2.a(cursor, "isAcknowledged");
            int disbursedColumn = b_2.a(cursor, "isDisbursed");
            // Only the first matching row is read; null when nothing matches
            if (cursor.moveToFirst()) {
                localPurchase = new LocalPurchase(cursor.isNull(skuColumn) ? null : cursor.getString(skuColumn), cursor.isNull(jsonColumn) ? null : cursor.getString(jsonColumn), cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn), cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn), cursor.isNull(titleColumn) ? null : cursor.getString(titleColumn), cursor.isNull(descriptionColumn) ? null : cursor.getString(descriptionColumn), cursor.isNull(orderIdColumn) ? null : cursor.getString(orderIdColumn), cursor.getLong(purchaseTimeColumn), cursor.getInt(purchaseStateColumn), cursor.isNull(purchaseTokenColumn) ? null : cursor.getString(purchaseTokenColumn), cursor.getInt(acknowledgedColumn) != 0, cursor.getInt(disbursedColumn) != 0);
            } else {
                localPurchase = null;
            }
        } finally {
            cursor.close();
            // This query belongs to this call alone, so l runs straight after the cursor closes
            // instead of in a finalize.
            query.l();
        }
        return localPurchase;
    }

    public void insertOrReplace(LocalPurchase localPurchase) {
        // Shared write path for insertPurchase and for each entry of updatePurchases; a row that
        // conflicts on a unique key is replaced rather than causing a failure.
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            insertionAdapter.f(localPurchase);
            database.n();
        } finally {
            database.j();
        }
    }

    @Override
    public void insertPurchase(LocalPurchase localPurchase) {
        insertOrReplace(localPurchase);
    }
}
