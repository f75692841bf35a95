/*
 * Runs a fixed list of package-uninstall commands in a root shell on a new background thread each
 * time stopPatcher is called. The commands run only if root is available; otherwise nothing
 * happens. Any exception is printed and swallowed, so the caller never gets a result or an error.
 */
package com.dorvatia.gameboosterturbobooster.security;

import android.content.Context;

import com.stericson.RootShell.execution.Command;
import com.stericson.RootShell.execution.Shell;
import com.stericson.RootTools.RootTools;

public class BillingProtector {

    Context context;

    /**
     * Each entry is one shell command, and the whole array is passed as one Command.
     */
    String[] patcherCommands = {
        "pm uninstall com.chelpus.lackypatch",
        "pm uninstall com.dimonvideo.luckypatcher",
        "pm uninstall com.android.vending.billing.InAppBillingService.LUCK",
        "pm uninstall com.dimonvideo.luckypatcherujq",
        "pm uninstall cc.cz.madkite.freedom",
        "pm uninstall cc.madkite.freedom"
        };

    public BillingProtector(Context context){
        this.context = context;
    }
    public void stopPatcher() {
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The root check also runs on the background thread, so the caller returns
                    // before it completes.
                    if (RootTools.isRootAvailable()) {
                        Command command = new Command(5, patcherCommands);
                        Shell.startRootShell();
                        Shell.runCommand(command);
                    }
                }catch (Exception e){e.printStackTrace();}
            }
        }).start();
    }
}
