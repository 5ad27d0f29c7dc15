package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class LayoutFilterPopupBinding extends ViewDataBinding {
    /**
     * No view fields, so the layout is reachable only through getRoot().
     */
    protected LayoutFilterPopupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
