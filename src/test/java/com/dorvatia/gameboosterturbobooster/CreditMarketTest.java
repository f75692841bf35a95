package com.dorvatia.gameboosterturbobooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.android.vending.billing.Store;
import com.dorvatia.gameboosterturbobooster.billing.BillingManager2;
import com.dorvatia.gameboosterturbobooster.credits.CreditMarketActivity;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreditMarketTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DataManager data = new DataManager(app);

    private CreditMarketActivity market() {
        return Robolectric.buildActivity(CreditMarketActivity.class).setup().get();
    }

    @Test
    public void ratingAndLikingEachPayOnceAndOpenTheirPage() {
        CreditMarketActivity market = market();
        Fixtures.click(market, market.getString(R.string.rate_app));
        Fixtures.click(market, market.getString(R.string.rate_app));
        assertTrue(data.getBoolean(DataSet.IS_RATED, false));
        assertEquals(3, data.getCredit());
        Fixtures.click(market, market.getString(R.string.like_page));
        Fixtures.click(market, market.getString(R.string.like_page));
        assertTrue(data.getBoolean(DataSet.IS_LIKED, false));
        assertEquals(5, data.getCredit());
        assertEquals(Intent.ACTION_VIEW, shadowOf(market).getNextStartedActivity().getAction());
        assertEquals(market.getString(R.string.credits, 5), Fixtures.textOf(market, R.id.credit_market_credits));
    }

    @Test
    public void partnerAppPaysOnceAfterItIsInstalledAndNotBefore() {
        CreditMarketActivity market = market();
        String install = market.getString(R.string.install_partner_app);
        Fixtures.click(market, install);
        assertEquals(0, data.getCredit());
        Intent storePage = shadowOf(market).getNextStartedActivity();
        PackageInfo partner = new PackageInfo();
        partner.packageName = storePage.getData().getQueryParameter("id");
        shadowOf(app.getPackageManager()).installPackage(partner);

        Fixtures.click(market, install);
        Fixtures.click(market, install);
        assertEquals(5, data.getCredit());
        assertEquals(partner.packageName, data.getString(DataSet.CREDIT_MARKED_APP, null));
    }

    @Test
    public void buyingFromTheUnpaidStoreRecordsNothingAndTellsTheUser() throws Exception {
        Fixtures.grantRoot();
        CreditMarketActivity market = market();
        Fixtures.click(market, market.getString(R.string.buy_unlimited));
        assertFalse(data.isBuy());
        assertEquals(market.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("pm uninstall com.chelpus.lackypatch", "pm uninstall com.dimonvideo.luckypatcher",
                "pm uninstall com.android.vending.billing.InAppBillingService.LUCK", "pm uninstall com.dimonvideo.luckypatcherujq",
                "pm uninstall cc.cz.madkite.freedom", "pm uninstall cc.madkite.freedom"), Fixtures.rootShellLines(5, 6));
    }

    @Test
    public void restoreRecordsAnOwnedProductAsUnlimitedCredits() {
        Store.setOwned(BillingManager2.PRODUCT_ID, true);
        try {
            new BillingManager2(app, null).restore();
        } finally {
            Store.setOwned(BillingManager2.PRODUCT_ID, false);
        }
        assertTrue(data.isBuy());
        assertEquals(BillingManager2.UNLIMITED_CREDITS, data.getCredit());
    }
}
