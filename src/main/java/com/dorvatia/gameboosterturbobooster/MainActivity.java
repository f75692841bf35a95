package com.dorvatia.gameboosterturbobooster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;
import com.dorvatia.gameboosterturbobooster.menu.AboutActivity;
import com.dorvatia.gameboosterturbobooster.slidingtab.ViewPagerAdapter;
import com.dorvatia.gameboosterturbobooster.welcome.WelcomeActivity;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher. On the first boot it hands on to the welcome screen; later it shows the two tabs.
 */
public class MainActivity extends AppCompatActivity {

    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataManager dataManager = new DataManager(getApplicationContext());
        if (dataManager.getBoolean(DataSet.IS_FIRST_BOOT, true)) {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        mInterstitialAd = new InterstitialAd(this);

        CharSequence[] titles = {getString(R.string.tab_modes), getString(R.string.tab_root)};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), titles, titles.length));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_about) {
            startActivity(new Intent(this, AboutActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
