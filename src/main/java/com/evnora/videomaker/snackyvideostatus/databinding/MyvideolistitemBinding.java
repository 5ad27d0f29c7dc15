/*
 * Holds a list row's card, thumbnail image and name container. They are set once through the
 * protected constructor and exposed as final fields for whatever code fills the row.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class MyvideolistitemBinding extends ViewDataBinding {
    public final CardView cvVideoList;
    /**
     * A plain ImageView field, so callers can set a drawable or bitmap on it.
     */
    public final ImageView videoListThumb;
    public final LinearLayout layoutVideoName;

    protected MyvideolistitemBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cvVideoList,
            ImageView videoListThumb,
            LinearLayout layoutVideoName) {
        super(bindingComponent, root, localFieldCount);
        this.cvVideoList = cvVideoList;
        this.videoListThumb = videoListThumb;
        this.layoutVideoName = layoutVideoName;
    }
}
