/*
 * Stores 0 as the current mode each time this receiver gets a broadcast, whatever the intent's
 * action is, using the application context.
 */
package com.dorvatia.gameboosterturbobooster.onboot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvatia.gameboosterturbobooster.datamanager.DataManager;

public class OnBootBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        new DataManager(context.getApplicationContext()).setCurrentMode(0);
    }
}
