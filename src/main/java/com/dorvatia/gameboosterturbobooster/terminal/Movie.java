/*
 * Holds a string array, a title and an action string, all set once by the constructor.
 */
package com.dorvatia.gameboosterturbobooster.terminal;

public class Movie {
    String action;
    String array[];
    String title;


    public Movie(String[] array,String title,String action) {
        this.action = action;
        this.array = array;
        this.title = title;
    }
}
