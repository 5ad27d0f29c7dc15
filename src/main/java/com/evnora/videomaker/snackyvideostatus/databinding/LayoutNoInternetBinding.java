/*
 * Keeps final references to a retry container and a retry text view, set once by a subclass.
 * ContentHomeBinding exposes them through its layoutNoInternet field.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** Hand-written in place of the class the data binding compiler would generate. */
public abstract class LayoutNoInternetBinding extends ViewDataBinding {
    public final LinearLayout layoutTryAgain;
    /**
     * Typed as TextView, so a caller can set its text and click listener directly.
     */
    public final TextView btnTryAgain;

    protected LayoutNoInternetBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout layoutTryAgain,
            TextView btnTryAgain) {
        super(bindingComponent, root, localFieldCount);
        this.layoutTryAgain = layoutTryAgain;
        this.btnTryAgain = btnTryAgain;
    }
}
