/*
 * Stand-in for the RootTools library, which no registry here serves. It answers from this machine:
 * root is available when an "su" executable is on the PATH, and given when that su reports uid 0
 * for "id". The system property "roottools.su" may name another binary (a path or a name).
 */
package com.stericson.RootTools;

import java.io.File;

public class RootTools {

    public static boolean isRootAvailable() {
        return findSu() != null;
    }

    public static boolean isAccessGiven() {
        File su = findSu();
        if (su == null) {
            return false;
        }
        try {
            Process process = new ProcessBuilder(su.getPath(), "-c", "id").redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            return process.waitFor() == 0 && output.contains("uid=0");
        } catch (Exception e) {
            return false;
        }
    }

    private static File findSu() {
        String name = System.getProperty("roottools.su", "su");
        if (name.contains(File.separator)) {
            File file = new File(name);
            return file.canExecute() ? file : null;
        }
        String path = System.getenv("PATH");
        for (String dir : (path == null ? "" : path).split(File.pathSeparator)) {
            File file = new File(dir, name);
            if (!dir.isEmpty() && file.isFile() && file.canExecute()) {
                return file;
            }
        }
        return null;
    }
}
