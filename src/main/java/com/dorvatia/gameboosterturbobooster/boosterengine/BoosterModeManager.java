package com.dorvatia.gameboosterturbobooster.boosterengine;

import android.content.Context;

import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;
import com.stericson.RootTools.RootTools;

/**
 * Applies a boost mode on the device through the root shell. Mode 0 puts back what modes 1 and 2
 * change; any other mode is ignored.
 */
public class BoosterModeManager {

    private static final String GOVERNOR = "/sys/devices/system/cpu/cpu*/cpufreq/scaling_governor";

    static final String[][] MODE_COMMANDS = {
        {   // 0: no boost
            "for g in " + GOVERNOR + "; do echo interactive > $g; done",
            "setprop debug.performance.tuning 0",
            "setprop video.accelerate.hw 0",
            "setprop debug.egl.hw 0",
            "setprop debug.composition.type c2d"
        },
        {   // 1: high
            "for g in " + GOVERNOR + "; do echo performance > $g; done",
            "setprop debug.performance.tuning 1",
            "setprop video.accelerate.hw 1"
        },
        {   // 2: ultra
            "for g in " + GOVERNOR + "; do echo performance > $g; done",
            "setprop debug.performance.tuning 1",
            "setprop video.accelerate.hw 1",
            "setprop debug.egl.hw 1",
            "setprop debug.composition.type gpu",
            "sync; echo 3 > /proc/sys/vm/drop_caches"
        }
    };

    Context context;

    public BoosterModeManager(Context context) {
        this.context = context;
    }

    /**
     * The mode's lines run on a new thread and only when root is available, as BillingProtector
     * sends its own. Any failure is printed and otherwise ignored.
     */
    public void setMode(final int mode) {
        if (mode < 0 || mode >= MODE_COMMANDS.length) {
            return;
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    if (RootTools.isRootAvailable()) {
                        Command command = new Command(10 + mode, MODE_COMMANDS[mode]);
                        Shell.startRootShell();
                        Shell.runCommand(command);
                    }
                } catch (Exception e) {e.printStackTrace();}
            }
        }).start();
    }
}
