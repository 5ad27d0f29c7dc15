package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class ContentCategoryListBinding extends ViewDataBinding {
    /**
     * Null when the layout has no view with R.id.rv_category_list; set once in the constructor.
     */
    public final RecyclerView rvCategoryList;

    protected ContentCategoryListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView rvCategoryList) {
        super(bindingComponent, root, localFieldCount);
        this.rvCategoryList = rvCategoryList;
    }
}
