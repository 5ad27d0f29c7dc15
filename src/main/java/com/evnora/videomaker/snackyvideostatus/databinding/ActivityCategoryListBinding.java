/*
 * Abstract holder of a category list screen: a back TextView and the included
 * content_category_list layout as a nested binding. Both are final and set once after super, and a
 * null argument stays null.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class ActivityCategoryListBinding extends ViewDataBinding {
    public final TextView ibBack;
    public final ContentCategoryListBinding contentCategoryList;

    protected ActivityCategoryListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView ibBack,
            ContentCategoryListBinding contentCategoryList) {
        super(bindingComponent, root, localFieldCount);
        this.ibBack = ibBack;
        this.contentCategoryList = contentCategoryList;
    }
}
