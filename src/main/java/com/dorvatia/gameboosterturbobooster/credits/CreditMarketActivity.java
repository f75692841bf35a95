package com.dorvatia.gameboosterturbobooster.credits;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvatia.gameboosterturbobooster.R;
import com.dorvatia.gameboosterturbobooster.billing.BillingManager2;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;
import com.dorvatia.gameboosterturbobooster.infoutils.PackageUtils;

/**
 * Shows the credits and the ways to earn them; each way pays once.
 */
public class CreditMarketActivity extends AppCompatActivity {

    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";
    static final String LIKE_PAGE = "https://www.facebook.com/jdoeblog";
    static final String PARTNER_APP = "com.dorvatia.partnerapp";
    static final int RATE_CREDITS = 3;
    static final int LIKE_CREDITS = 2;
    static final int PARTNER_CREDITS = 5;

    private DataManager dataManager;
    private TextView creditsTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_market);
        dataManager = new DataManager(getApplicationContext());
        creditsTV = (TextView) findViewById(R.id.credit_market_credits);
        showCredits();
    }

    public void rateApp(View view) {
        open(STORE_PAGE + getPackageName());
        earnOnce(DataSet.IS_RATED, RATE_CREDITS);
    }

    public void likePage(View view) {
        open(LIKE_PAGE);
        earnOnce(DataSet.IS_LIKED, LIKE_CREDITS);
    }

    /** Opens the partner app's store page until it is installed, then pays for it once. */
    public void installPartnerApp(View view) {
        if (!new PackageUtils(this).isPackageExisted(PARTNER_APP)) {
            open(STORE_PAGE + PARTNER_APP);
        } else if (PARTNER_APP.equals(dataManager.getString(DataSet.CREDIT_MARKED_APP, ""))) {
            Toast.makeText(this, R.string.already_earned, Toast.LENGTH_SHORT).show();
        } else {
            dataManager.setString(DataSet.CREDIT_MARKED_APP, PARTNER_APP);
            earn(PARTNER_CREDITS);
        }
    }

    public void buyUnlimited(View view) {
        if (!dataManager.isBuy()) {
            new BillingManager2(getApplicationContext(), this).buy();
        } else {
            Toast.makeText(this, R.string.already_bought, Toast.LENGTH_SHORT).show();
        }
        showCredits();
    }

    private void earnOnce(String key, int credits) {
        if (dataManager.getBoolean(key, false)) {
            Toast.makeText(this, R.string.already_earned, Toast.LENGTH_SHORT).show();
            return;
        }
        dataManager.setBoolean(key, true);
        earn(credits);
    }

    private void earn(int credits) {
        dataManager.addCredit(credits);
        Toast.makeText(this, getString(R.string.credits_earned, credits), Toast.LENGTH_SHORT).show();
        showCredits();
    }

    private void open(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    private void showCredits() {
        creditsTV.setText(getString(R.string.credits, dataManager.getCredit()));
    }
}
