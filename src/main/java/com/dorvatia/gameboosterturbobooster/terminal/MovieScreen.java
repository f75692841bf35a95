/*
 * Shows a terminal-style screen that fills a list with progress rows, then reports a result and
 * closes itself. The intent extra "run" picks the mode. With 1, init waits a second and then
 * starts runCmd, a chain that adds one label, its value and, for indexes 1 to 3, CPU, memory or
 * running-service text each second. Any other value makes inInstant add every label and value at
 * once. Both paths share labels, values, listAdapter and title, show the success text, set
 * clickableBtn, then call setResult and finish after a short delay.
 */
package com.dorvatia.gameboosterturbobooster.terminal;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvatia.gameboosterturbobooster.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class MovieScreen extends Activity {
    /**
     * Parallel arrays read from resources: values[i] is shown after labels[i], so values must be
     * at least as long as labels.
     */
    String[] labels, values;
    Button button;
    TextView title;
    ArrayAdapter<String> listAdapter;
    ArrayList<Movie> movies;
    /**
     * Mode taken from the "run" intent extra; only 1 takes the step-by-step path and the 1987
     * result code.
     */
    int run = 0;
    private static String executed = "";

    /**
     * Becomes true only once every row has been shown.
     */
    private boolean clickableBtn;

    SharedPreferences prefs;


    /**
     * Returns without calling super, so the back key does not leave this screen; it closes only
     * through finish.
     */
    @Override
    public void onBackPressed() {
        return;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the timed rows play out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.movie_screen);

        MovieScreenCustomListView listView = (MovieScreenCustomListView) findViewById(R.id.lv);
        listAdapter = new MovieScreenAdapter(MovieScreen.this,R.layout.movie_screen_list_item,new
                ArrayList<String>());

        button = (Button) findViewById(R.id.button);
        clickableBtn = false;

        title = (TextView) findViewById(R.id.title);
        Typeface font = Typeface.createFromAsset(getAssets(),"windows_command_prompt.ttf");
        title.setTypeface(font);
        listView.setAdapter(listAdapter);
        listView.setClickable(false);

        Bundle extra = getIntent().getExtras();
        run = extra.getInt("run");


        if(run==1){
            labels = getResources().getStringArray(R.array.ulta_boost_arr);
            values = getResources().getStringArray(R.array.ulta_boost_arr_values);
        }
        else{
            // Outside mode 1 the list is stretched to fill its RelativeLayout parent.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            );
            listView.setLayoutParams(params);
            labels = getResources().getStringArray(R.array.high_boost_arr);
            values = getResources().getStringArray(R.array.high_boost_arr_values);
        }

        listAdapter.clear();

        if(run==1)
            init(labels, 0);
        else
            inInstant();

        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!clickableBtn)
                    return;
            }
        });
    }


    /**
     * Shows a placeholder row, then waits 1000 ms before runCmd starts at index i. The Handler is
     * made on the main thread, so every later step also runs there and may touch views.
     */
    public void init(final String[] arr, final int i) {
        listAdapter.add("Please Wait....");
        title.setText("initializing..");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                runCmd(arr, i);
            }
        }, 1000);

    }

    /**
     * Adds the placeholder, then each label followed by its value in one pass, so 1 + 2 ×
     * labels.length rows appear at once; after 1500 ms it returns result code 1988 with
     * result=true and finishes.
     */
    public void inInstant() {
        listAdapter.add("Please Wait....");
        for (int i = 0; i < labels.length; i++) {
            listAdapter.add(labels[i]);
            listAdapter.add(values[i]);
        }
        title.setText(getResources().getString(R.string.success));
        clickableBtn = true;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent i = new Intent();
                i.putExtra("result", true);
                setResult(1988, i);
                finish();
            }
        }, 1500);
    }


    /**
     * Shows step i and posts step i+1 a second later, so each call runs on its own Handler tick
     * instead of nesting. With 5 labels and init at t=0, steps 0–4 run at 1–5 s, the call with i=5
     * at 6 s shows the success text, and finish runs at 7 s.
     */
    public void runCmd(final String[] arr, final int i) {
        if (arr.length <= i) {
            title.setText(getResources().getString(R.string.success));
            clickableBtn = true;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // Result code 1987 is set only in mode 1; otherwise the screen finishes
                    // without setting a result.
                    if (run == 1) {
                        Intent i = new Intent();
                        i.putExtra("result", true);
                        setResult(1987, i);
                    }
                    finish();
                }
            }, 1000);
            return;
        } else {

            listAdapter.add(arr[i]);
            title.setText(arr[i]);
            showtestCmd(i);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    runCmd(arr, i + 1);
                }
            }, 1000);
        }
    }

    public void showtestCmd(int i) {
        // Every case adds values[i] first; indexes 1, 2 and 3 then add a live readout, while 0 or
        // anything above 3 adds nothing more.
        switch (i) {
            case 1:
                listAdapter.add(values[i]);
                listAdapter.add(fetch_cpu_info());
                break;
            case 2:
                listAdapter.add(values[i]);
                listAdapter.add(getMemoryInfo(this));
                break;
            case 3:
                listAdapter.add(values[i]);
                listAdapter.add(getRunningServices());
                break;

            default:
                listAdapter.add(values[i]);
                break;
        }
    }


    /**
     * Passes the cat command for /proc/cpuinfo and the directory /system/bin/ to
     * CMDExecuteCPU.run; returns null when run throws IOException.
     */
    private static String fetch_cpu_info() {

        String result = null;

        CMDExecuteCPU shellExecuter = new CMDExecuteCPU();

        try {

            result= shellExecuter.run(
                    new String[]{
                            "/system/bin/cat",
                            "/proc/cpuinfo"
                    }, "/system/bin/");

            Log.i("result", "result=" + result);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    private String getRunningServices(){
        String temp = "";
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        int i = 0;
        // The counter rises after each name is appended and the loop stops once it exceeds 50, so
        // at most 51 class names come back, one per line; no services gives an empty string.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            String name = service.service.getClassName();
            temp = temp+name+"\n";
            i++;
            if(i>50)
                break;
        }
        return temp;
    }

    private static String getMemoryInfo(Context context) {

        StringBuffer sb = new StringBuffer();

        ActivityManager activityManager = (ActivityManager) context.
                getSystemService(ACTIVITY_SERVICE);

        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(memoryInfo);

        // availMem is in bytes; shifting by 10 and 20 gives whole KiB and MiB, e.g. 3,221,225,472
        // bytes prints 3145728k and 3072M.
        sb.append("\nTotal Available Memory :").append(memoryInfo.availMem >> 10).append("k");
        sb.append("\nTotal Available Memory :").append(memoryInfo.availMem >> 20).append("M");
        sb.append("\nIn low memory situation:").append(memoryInfo.lowMemory);

        // Reads /proc/meminfo through CMDExecuteRAM.run. On IOException result stays null, and the
        // concatenation below appends the text null.
        CMDExecuteRAM shellExecuter = new CMDExecuteRAM();
        String result = null;
        try {

            result = shellExecuter.run(new String[]{
                    "/system/bin/cat",
                    "/proc/meminfo"
            }, "/system/bin/");

        }  catch (IOException ex) {
            Log.i("fetch_process_info", "ex=" + ex.toString());
        }

        sb.append("\n\n"+result);

        return sb.toString();
    }


}
