package com.dorvatia.gameboosterturbobooster;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.stericson.RootShell.execution.Shell;

import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: root given or not through the root stand-in's property, and what it was sent. */
public final class Fixtures {

    public static void grantRoot() throws IOException {
        File su = File.createTempFile("fake-su", "");
        Files.writeString(su.toPath(), "#!/bin/sh\necho 'uid=0(root) gid=0(root)'\n");
        su.setExecutable(true);
        su.deleteOnExit();
        System.setProperty("roottools.su", su.getPath());
    }

    public static void denyRoot() {
        System.setProperty("roottools.su", "/nonexistent/su");
    }

    /** The lines of root shell command {@code id}, once {@code count} of them have been sent. */
    public static List<String> rootShellLines(int id, int count) throws InterruptedException {
        List<String> lines = new ArrayList<>();
        for (int wait = 0; wait < 100 && lines.size() < count; wait++) {
            Thread.sleep(50);
            lines.clear();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Shell.TAG)) {
                if (item.msg.startsWith(id + ": ")) {
                    lines.add(item.msg.substring((id + ": ").length()));
                }
            }
        }
        return lines;
    }

    public static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
    }
}
