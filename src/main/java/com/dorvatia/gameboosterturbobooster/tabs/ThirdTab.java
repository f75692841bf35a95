/*
 * Shows the root status tab. The layout is inflated with its own texts, and a background task
 * checks root access and swaps in the active texts only if access is given. Without root, the
 * views keep whatever the layout sets.
 */
package com.dorvatia.gameboosterturbobooster.tabs;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.stericson.RootTools.RootTools;
import com.dorvatia.gameboosterturbobooster.R;

public class ThirdTab extends Fragment {
    TextView rootModeStatusTV;
    TextView rootModeStatusDescriptionTV;
    /**
     * Written by the background task and read in onPostExecute on the UI thread; it is only ever
     * set to true.
     */
    boolean isRoot = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.tab_3, container, false);
        rootModeStatusTV = (TextView) v.findViewById(R.id.root_mode_status);
        rootModeStatusDescriptionTV = (TextView) v.findViewById(R.id.root_mode_status_description);

        // A new task is started on each view creation, so the check repeats whenever the view is
        // rebuilt.
        new CheckRoot().execute();
        return v;
    }
    private class CheckRoot extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... params) {
            // The root check runs in doInBackground, off the UI thread. A denial or a missing root
            // leaves isRoot false.
            if (RootTools.isAccessGiven()) {
                isRoot = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The views resolve the texts themselves, as the fragment may be detached by now.
            if (isRoot){
                rootModeStatusTV.setText(R.string.root_mode_active);
                rootModeStatusDescriptionTV.setText(R.string.root_mode_active_description);
            }
        }
    }
}
