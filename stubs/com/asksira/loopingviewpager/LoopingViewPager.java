// Stand-in for com.asksira:LoopingViewPager LoopingViewPager: a plain ViewPager (no fake extra pages, no
// auto scroll) that tells the dot indicator how many pages there are.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getIndicatorCount() {
        return getAdapter().getCount();
    }
}
