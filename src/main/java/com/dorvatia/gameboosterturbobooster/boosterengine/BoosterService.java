package com.dorvatia.gameboosterturbobooster.boosterengine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;
import com.dorvatia.gameboosterturbobooster.notification.ModeNotification;

/**
 * On each start shows the notification of the saved mode, and stops itself when that mode is 0.
 */
public class BoosterService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int mode = new DataManager(getApplicationContext()).getCurrentMode();
        new ModeNotification(getApplicationContext()).startNotification(mode);
        if (mode == 0) {
            stopSelf();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
