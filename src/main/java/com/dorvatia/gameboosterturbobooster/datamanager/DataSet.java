package com.dorvatia.gameboosterturbobooster.datamanager;

/**
 * Preference key names. Changing a value orphans data already saved under the old key.
 */
public interface DataSet {

    public final static String IS_RATED = "IS_RATED";
    public final static String IS_LIKED = "IS_LIKED";

    public final static String IS_BUY = "IS_BUY";

    public final static String CREDIT_MARKED_APP = "CREDIT_MARKED_APP";

    public final static String CREDITS = "CREDITS";

    public final static String CURRENT_MODE = "CURRENT_MODE";

    public final static String IS_FIRST_BOOT = "IS_FIRST_BOOT";
}
