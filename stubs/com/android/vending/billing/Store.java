/*
 * Stand-in for the app store's billing service (no store can be had here). It answers unpaid: a
 * purchase never completes and nothing is owned. Only a test's own call to setOwned marks a
 * product owned.
 */
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Store {

    private static final Set<String> owned = new HashSet<>();

    public Store(Context context) {
    }

    /** Returns whether the purchase completed: here it never does. */
    public boolean purchase(Activity activity, String productId) {
        return false;
    }

    public boolean isOwned(String productId) {
        return owned.contains(productId);
    }

    public static void setOwned(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }
}
