/*
 * Stand-in for RootShell's Command (the library is not served here): an id and the lines that one
 * root shell call sends.
 */
package com.stericson.RootShell.execution;

public class Command {

    final int id;
    final String[] command;

    public Command(int id, String... command) {
        this.id = id;
        this.command = command;
    }
}
