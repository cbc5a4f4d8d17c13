// Stand-in for the store library and the billing service behind it. It answers unpaid: no purchase
// completes unless a test switches it to paid with setPaid.
package com.dm.doodlestorelibrary;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;

public class DoodleStore {

    private static boolean paid = false;

    private final Goods[] goods;

    public DoodleStore(String publicKey, Goods[] goods) {
        this.goods = goods;
    }

    /** For tests only. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    public void onCreate(Activity activity) {
        Log.i("DoodleStore", "store created with " + goods.length + " goods");
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void buy(Goods item) {
        if (!paid) {
            Log.i("DoodleStore", item.getSku() + " was not paid");
            return;
        }
        item.onPurchaseSuccess(new Purchase(item.getSku()));
    }
}
