package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Stands in for the class the data binding compiler generates for the layout; holds the views the adapter reads. */
public abstract class RowLayoutCategoryListBinding extends ViewDataBinding {
    /**
     * These are final and set once at construction, so callers read the views without repeated
     * findViewById lookups.
     */
    public final RelativeLayout rlCategory;
    public final TextView tvCategoryName;

    protected RowLayoutCategoryListBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlCategory, TextView tvCategoryName) {
        super(bindingComponent, root, localFieldCount);
        this.rlCategory = rlCategory;
        this.tvCategoryName = tvCategoryName;
    }
}
