/*
 * Small working replacement for the tooltip library, which no registry here serves, with only the
 * members the app calls: the text shows below its anchor in the activity's content, at most
 * maxWidth pixels wide, and closes on a touch inside it or after the close time.
 */
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TooltipManager {

    public enum Gravity { BOTTOM }

    public enum ClosePolicy { TouchInside }

    private final Activity activity;

    private TooltipManager(Activity activity) {
        this.activity = activity;
    }

    public static TooltipManager getInstance(Activity activity) {
        return new TooltipManager(activity);
    }

    public Builder create(int id) {
        return new Builder(id);
    }

    public void show(final Builder builder) {
        final ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(builder.id);
        if (old != null) {
            content.removeView(old);
        }
        final TextView tip = new TextView(activity);
        tip.setTag(builder.id);
        tip.setText(builder.text);
        tip.setMaxWidth(builder.maxWidth);
        tip.setTextColor(Color.WHITE);
        tip.setBackgroundColor(0xEE212121);
        tip.setPadding(24, 16, 24, 16);

        int[] anchorAt = new int[2];
        int[] contentAt = new int[2];
        builder.anchor.getLocationInWindow(anchorAt);
        content.getLocationInWindow(contentAt);
        tip.measure(View.MeasureSpec.makeMeasureSpec(builder.maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int anchorRight = anchorAt[0] - contentAt[0] + builder.anchor.getWidth();
        params.leftMargin = Math.max(0, anchorRight - tip.getMeasuredWidth());
        params.topMargin = anchorAt[1] - contentAt[1] + builder.anchor.getHeight();
        content.addView(tip, params);

        final long shownAt = SystemClock.uptimeMillis();
        final Runnable close = new Runnable() {
            public void run() {
                content.removeView(tip);
            }
        };
        tip.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (SystemClock.uptimeMillis() - shownAt >= builder.activateDelay) {
                    close.run();
                }
                return true;
            }
        });
        tip.postDelayed(close, builder.closeTime);
    }

    public static class Builder {
        final int id;
        View anchor;
        long closeTime;
        long activateDelay;
        String text;
        int maxWidth;

        Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long closeTime) {
            this.closeTime = closeTime;
            return this;
        }

        public Builder activateDelay(long delay) {
            this.activateDelay = delay;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }
    }
}
