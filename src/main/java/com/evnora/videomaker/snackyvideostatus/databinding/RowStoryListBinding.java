package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Stands in for the class the data binding compiler generates for the layout; holds the views the adapter reads. */
public abstract class RowStoryListBinding extends ViewDataBinding {
    /**
     * These are set once, in the order card, image, name. The subclass passes the root view itself
     * as the card.
     */
    public final CardView cvStoryCat;
    public final ImageView ivStoryCat;
    public final TextView tvStoryCatName;

    protected RowStoryListBinding(Object bindingComponent, View root, int localFieldCount, CardView cvStoryCat, ImageView ivStoryCat, TextView tvStoryCatName) {
        super(bindingComponent, root, localFieldCount);
        this.cvStoryCat = cvStoryCat;
        this.ivStoryCat = ivStoryCat;
        this.tvStoryCatName = tvStoryCatName;
    }
}
