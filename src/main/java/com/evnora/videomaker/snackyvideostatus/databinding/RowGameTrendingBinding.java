package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Stands in for the class the data binding compiler generates for the layout; holds the views the adapter reads. */
public abstract class RowGameTrendingBinding extends ViewDataBinding {
    public final CardView cvGame;
    public final ImageView ivGame;
    public final TextView tvGameName;

    /**
     * Arguments map to the final fields in order. Any view may be null when the layout lacks its
     * id, and none changes after construction.
     */
    protected RowGameTrendingBinding(Object bindingComponent, View root, int localFieldCount, CardView cvGame, ImageView ivGame, TextView tvGameName) {
        super(bindingComponent, root, localFieldCount);
        this.cvGame = cvGame;
        this.ivGame = ivGame;
        this.tvGameName = tvGameName;
    }
}
