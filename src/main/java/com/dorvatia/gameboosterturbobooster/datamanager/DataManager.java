package com.dorvatia.gameboosterturbobooster.datamanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Wraps the default shared preferences and reuses one editor for every write; key names come from
 * DataSet.
 */
public class DataManager implements DataSet {

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;


    public DataManager(Context context){
        try {
            this.context = context;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefsEditor = prefs.edit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addCredit(int num){
        // A missing key reads as 0 credits. The sum is plain int arithmetic with no clamping, so
        // consumeCredit can leave a negative count.
        int oldNum = prefs.getInt(CREDITS, 0);
        prefsEditor.putInt(CREDITS, oldNum + num);
        // apply() writes to disk in the background, but the new value is visible to prefs reads at
        // once.
        prefsEditor.apply();
    }

    public void consumeCredit(int num){
        int oldNum = prefs.getInt(CREDITS, 0);
        prefsEditor.putInt(CREDITS, oldNum - num);
        prefsEditor.apply();
    }

    public boolean getBoolean(String key, boolean defValue){
        return prefs.getBoolean(key, defValue);
    }

    public int getCredit(){
        return prefs.getInt(CREDITS, 0);
    }

    public int getCurrentMode() {return prefs.getInt(CURRENT_MODE, 0); }

    public String getString(String key, String defValue){
        return prefs.getString(key, defValue);
    }



    public boolean isBuy(){
        return prefs.getBoolean(IS_BUY, false);}

    public void setBoolean(String key, boolean value){
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }

    public void setCredit(int num){
        prefsEditor.putInt(CREDITS, num);
        prefsEditor.apply();
    }

    /**
     * Only modes 0, 1 and 2 are stored. Any other value leaves the saved mode unchanged, though
     * apply() still runs.
     */
    public void setCurrentMode(int mode) {

        switch (mode){

            case 0 :
                prefsEditor.putInt(CURRENT_MODE, 0);

                break;
            case 1 :
                prefsEditor.putInt(CURRENT_MODE, 1);
                break;

            case 2 :
                prefsEditor.putInt(CURRENT_MODE, 2);

                break;
        }
        prefsEditor.apply();
    }

    public void setString(String key, String value){
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }
}
