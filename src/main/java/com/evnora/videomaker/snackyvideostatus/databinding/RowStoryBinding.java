package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Stands in for the class the data binding compiler generates for the layout; holds the views the adapter reads. */
public abstract class RowStoryBinding extends ViewDataBinding {
    /**
     * These are fixed at construction, with the card first and the image second, so arguments must
     * not be swapped.
     */
    public final CardView cvStory;
    public final ImageView ivStory;

    protected RowStoryBinding(Object bindingComponent, View root, int localFieldCount, CardView cvStory, ImageView ivStory) {
        super(bindingComponent, root, localFieldCount);
        this.cvStory = cvStory;
        this.ivStory = ivStory;
    }
}
