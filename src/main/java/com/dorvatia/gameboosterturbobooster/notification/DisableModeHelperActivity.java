package com.dorvatia.gameboosterturbobooster.notification;

import android.app.Activity;
import android.os.Bundle;

import com.dorvatia.gameboosterturbobooster.boosterengine.BoosterModeManager;
import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;

/**
 * Shows no screen. It sets notification, booster and saved mode all to 0, then finishes
 * immediately.
 */
public class DisableModeHelperActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModeNotification notification = new ModeNotification(getApplicationContext());
        notification.startNotification(0);

        BoosterModeManager modeManager = new BoosterModeManager(getApplicationContext());
        modeManager.setMode(0);

        // Saving mode 0 keeps later getCurrentMode reads in line with the state set above.
        DataManager dataManager = new DataManager(getApplicationContext());
        dataManager.setCurrentMode(0);

        finish();
    }
}
