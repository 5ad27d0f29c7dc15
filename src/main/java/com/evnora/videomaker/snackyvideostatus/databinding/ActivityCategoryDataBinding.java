/*
 * Abstract holder of a category screen's views as public final fields, each assigned once in the
 * constructor from arguments a subclass supplies. It holds a Toolbar, four TextViews for back,
 * filter and title, four LinearLayout options, four more TextViews and one included layout. The
 * included layout is kept as its own binding rather than as a plain view.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class ActivityCategoryDataBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView ibBack;
    public final TextView ibFilter;
    public final TextView textTitle;
    public final LinearLayout layoutLatest;
    public final LinearLayout layoutOldest;
    public final LinearLayout layoutPopular;
    public final LinearLayout layoutRandom;
    public final TextView tvlatest;
    public final TextView tvold;
    public final TextView tvpopular;
    public final TextView tvrandom;
    /**
     * Typed as ContentHomeBinding, so the included layout's views are reached through this nested
     * binding.
     */
    public final ContentHomeBinding contentCategoryData;

    /**
     * bindingComponent is taken as Object and passed on unchanged; localFieldCount tells
     * ViewDataBinding how many observable fields to track.
     */
    protected ActivityCategoryDataBinding(Object bindingComponent, View root, int localFieldCount,
            Toolbar toolbar,
            TextView ibBack,
            TextView ibFilter,
            TextView textTitle,
            LinearLayout layoutLatest,
            LinearLayout layoutOldest,
            LinearLayout layoutPopular,
            LinearLayout layoutRandom,
            TextView tvlatest,
            TextView tvold,
            TextView tvpopular,
            TextView tvrandom,
            ContentHomeBinding contentCategoryData) {
        // super must run first; after it each argument is stored as given, so a null argument
        // leaves its field null.
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.ibBack = ibBack;
        this.ibFilter = ibFilter;
        this.textTitle = textTitle;
        this.layoutLatest = layoutLatest;
        this.layoutOldest = layoutOldest;
        this.layoutPopular = layoutPopular;
        this.layoutRandom = layoutRandom;
        this.tvlatest = tvlatest;
        this.tvold = tvold;
        this.tvpopular = tvpopular;
        this.tvrandom = tvrandom;
        this.contentCategoryData = contentCategoryData;
    }
}
