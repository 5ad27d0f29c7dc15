package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the data binding compiler's output for the layout named by the mapper. */
public abstract class LayoutNoCreationsBinding extends ViewDataBinding {

    /**
     * Exposes no views, so callers reach the layout only through getRoot().
     */
    protected LayoutNoCreationsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
