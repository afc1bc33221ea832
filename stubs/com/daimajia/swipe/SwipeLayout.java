// Stands in for AndroidSwipeLayout's com.daimajia.swipe.SwipeLayout, which no registry here serves.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row whose last child (the surface) slides left to show the first child (the bottom view,
 * laid out at the right edge).
 */
public class SwipeLayout extends FrameLayout {
    public enum Status {
        Middle, Open, Close
    }

    private boolean open;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Status getOpenStatus() {
        // Never Middle here, unlike the library, which reports Middle mid-swipe.
        return open ? Status.Open : Status.Close;
    }

    public void open(boolean smooth, boolean notify) {
        open = true;
        requestLayout();
    }

    public void close(boolean smooth, boolean notify) {
        open = false;
        requestLayout();
    }

    public void toggle() {
        if (open) {
            close(true, true);
        } else {
            open(true, true);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View surface = getChildAt(getChildCount() - 1);
            surface.offsetLeftAndRight(open ? -getChildAt(0).getWidth() : 0);
        }
    }
}
