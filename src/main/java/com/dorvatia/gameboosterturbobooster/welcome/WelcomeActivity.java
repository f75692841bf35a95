/*
 * Shows a welcome screen that hides its logo, app name, slogan and start prompt, then reveals them
 * in a timed sequence of slide animations posted on a Handler. The start action opens
 * MainActivity, clears the first-boot flag, sets the stored credit based on a marker directory on
 * shared storage, asks BillingManager2 to restore, and finishes. onCreate must run first, because
 * it creates the handler, data manager and animations the other methods use.
 */
package com.dorvatia.gameboosterturbobooster.welcome;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvatia.gameboosterturbobooster.MainActivity;
import com.dorvatia.gameboosterturbobooster.R;
import com.dorvatia.gameboosterturbobooster.billing.BillingManager2;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataSet;

import java.io.File;

public class WelcomeActivity extends AppCompatActivity {
    private ImageView applogo;
    private Handler handler;
    private DataManager dataManager;
    private TextView startnow;
    private TextView slogan;
    private TextView appname;

    private Animation animSlideDown;
    private Animation animSlideFromLeft;
    private Animation animSlideFromRight;
    private Animation animSlideDownLogoText;
    private Animation animSlideUp;

    /**
     * Loads each slide animation once; playAnims reuses these objects, so it must run after this.
     */
    private void initAnims()
    {
        animSlideDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);

        animSlideDownLogoText = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down_logo_text);

        animSlideFromLeft = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_from_left);

        animSlideFromRight = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_from_right);

        animSlideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);
    }

    /**
     * Logo and name slide in together. The slogan follows at 1200 ms and the start prompt at 2400
     * ms, both counted from this call because both runnables are posted together.
     */
    private void playAnims(){
        applogo.startAnimation(animSlideDown);
        appname.startAnimation(animSlideDown);
        // The views were set to GONE in onCreate, so they become visible as their animation
        // starts.
        applogo.setVisibility(View.VISIBLE);
        appname.setVisibility(View.VISIBLE);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                slogan.startAnimation(animSlideDownLogoText);
                slogan.setVisibility(View.VISIBLE);
            }
        },1200);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startnow.startAnimation(animSlideUp);
                startnow.setVisibility(View.VISIBLE);
            }
        },2400);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any setup failure is only printed, which leaves the activity open with whatever fields
        // were assigned before it.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_welcome);

            applogo = (ImageView) findViewById(R.id.welcome_flame_icon);
            slogan = (TextView) findViewById(R.id.welcome_slogan_text);
            appname = (TextView) findViewById(R.id.welcome_app_name);

            startnow = (TextView) findViewById(R.id.welcome_start_now);
            appname.setTypeface(Typeface.createFromAsset(getAssets(),"turbocharger.ttf"));
            startnow.setTypeface(Typeface.createFromAsset(getAssets(),"turbocharger.ttf"));

            // All four views start GONE, so none shows before its animation is triggered.
            applogo.setVisibility(View.GONE);
            slogan.setVisibility(View.GONE);
            appname.setVisibility(View.GONE);
            startnow.setVisibility(View.GONE);

            // Created on the main thread in onCreate, so the delayed runnables run on that thread
            // and can touch views.
            handler = new Handler();

            dataManager = new DataManager(getApplicationContext());

            initAnims();

            playAnims();

        }catch (Exception ex){ex.printStackTrace();}
    }

    public void startButton(View view){
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // The activity is started from the application context, which requires the NEW_TASK flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(intent);
        dataManager.setBoolean(DataSet.IS_FIRST_BOOT, false);

        // Starter credit is granted only while the marker directory is absent
        File dir_gb = new File("/sdcard/"+".gb");
        if(!dir_gb.exists()) {
            dataManager.addCredit(7);
            dir_gb.mkdir();
        }else{
            // If the marker already exists, credit is set to zero instead: the first pass adds 7,
            // and later passes leave 0.
            dataManager.setCredit(0);
        }

        // This activity is passed along with the context, and restore runs after MainActivity has
        // been launched.
        BillingManager2 billingManager = new BillingManager2(getApplicationContext(),this);
        billingManager.restore();

        finish();
    }
}
