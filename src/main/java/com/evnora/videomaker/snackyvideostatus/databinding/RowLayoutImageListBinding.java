package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Stands in for the class the data binding compiler generates for the layout; holds the views the adapter reads. */
public abstract class RowLayoutImageListBinding extends ViewDataBinding {
    /**
     * Both fields are final and fixed at construction, so a different row view needs a new
     * binding.
     */
    public final CardView cvImage;
    public final ImageView ivImage;

    protected RowLayoutImageListBinding(Object bindingComponent, View root, int localFieldCount, CardView cvImage, ImageView ivImage) {
        super(bindingComponent, root, localFieldCount);
        this.cvImage = cvImage;
        this.ivImage = ivImage;
    }
}
