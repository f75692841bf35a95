package com.dorvatia.gameboosterturbobooster.billing;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.android.vending.billing.Store;
import com.dorvatia.gameboosterturbobooster.R;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;
import com.dorvatia.gameboosterturbobooster.security.BillingProtector;

/**
 * Buys and restores the unlimited-credits product through the store. An owned product is recorded
 * under IS_BUY and sets the credits to UNLIMITED_CREDITS.
 */
public class BillingManager2 {

    public static final String PRODUCT_ID = "unlimited_credits";
    public static final int UNLIMITED_CREDITS = 999999;

    Context context;
    Activity activity;
    DataManager dataManager;

    public BillingManager2(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        dataManager = new DataManager(context);
    }

    public void buy() {
        if (openStore().purchase(activity, PRODUCT_ID)) {
            recordPurchase();
        } else {
            Toast.makeText(context, R.string.purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }

    public void restore() {
        if (openStore().isOwned(PRODUCT_ID)) {
            recordPurchase();
        }
    }

    /** Patcher apps are removed before every talk with the store. */
    private Store openStore() {
        new BillingProtector(context).stopPatcher();
        return new Store(context);
    }

    private void recordPurchase() {
        dataManager.setBoolean(DataSet.IS_BUY, true);
        dataManager.setCredit(UNLIMITED_CREDITS);
    }
}
