package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Stands in for the class the data binding compiler generates for the layout; holds the views the adapter reads. */
public abstract class RowCategoryHomeBinding extends ViewDataBinding {
    public final CardView cvCategory;
    public final TextView tvCategoryName;

    /**
     * cvCategory is the layout's root view itself, not a child. tvCategoryName may be null when
     * its id is missing.
     */
    protected RowCategoryHomeBinding(Object bindingComponent, View root, int localFieldCount, CardView cvCategory, TextView tvCategoryName) {
        super(bindingComponent, root, localFieldCount);
        this.cvCategory = cvCategory;
        this.tvCategoryName = tvCategoryName;
    }
}
