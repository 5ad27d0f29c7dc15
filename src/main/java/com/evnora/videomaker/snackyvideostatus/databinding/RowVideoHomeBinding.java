/*
 * Holds the views of a home video row as final public fields set once in the constructor. These
 * are the same five views as the video list row plus a LinearLayout, so callers read them directly
 * without searching the tree.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class RowVideoHomeBinding extends ViewDataBinding {
    public final CardView cvVideoList;
    public final ImageView videoListThumb;
    public final ImageView ivBackNewHot;
    public final ImageView ivNew;
    public final TextView tvVideoName;
    /**
     * This LinearLayout is the one view beyond those of the video list row, and it comes last in
     * the constructor.
     */
    public final LinearLayout llViewALl;

    /**
     * The parameters follow field order; each value is stored as passed, so a missing view leaves
     * its field null.
     */
    protected RowVideoHomeBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cvVideoList,
            ImageView videoListThumb,
            ImageView ivBackNewHot,
            ImageView ivNew,
            TextView tvVideoName,
            LinearLayout llViewALl) {
        super(bindingComponent, root, localFieldCount);
        this.cvVideoList = cvVideoList;
        this.videoListThumb = videoListThumb;
        this.ivBackNewHot = ivBackNewHot;
        this.ivNew = ivNew;
        this.tvVideoName = tvVideoName;
        this.llViewALl = llViewALl;
    }
}
