package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * The app bar include, kept as its own binding; this layout exposes no other view here.
     */
    public final AppBarHomeBinding appBarLayout;

    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarHomeBinding appBarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
    }
}
