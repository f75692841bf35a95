/*
 * Stand-in for RootShell's Shell, the device's root shell (the library is not served here). It runs
 * nothing on this machine: each line it is sent is logged under the tag "RootShell" with its
 * command's id, so that tests can read what was sent.
 */
package com.stericson.RootShell.execution;

import android.util.Log;

public class Shell {

    public static final String TAG = "RootShell";

    public static Shell startRootShell() {
        return new Shell();
    }

    public static Command runCommand(Command command) {
        for (String line : command.command) {
            Log.i(TAG, command.id + ": " + line);
        }
        return command;
    }
}
