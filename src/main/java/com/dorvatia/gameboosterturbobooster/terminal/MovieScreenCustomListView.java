/*
 * List view that drops drag gestures while passing every other touch event on.
 */
package com.dorvatia.gameboosterturbobooster.terminal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class MovieScreenCustomListView extends ListView {


    public MovieScreenCustomListView(Context context) {
        super(context);
    }

    public MovieScreenCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieScreenCustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true for ACTION_MOVE consumes the event before ListView sees it, so the list
        // cannot be scrolled by dragging, while down and up events still reach super.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
