/*
 * Abstract binding that exposes only the ProgressBar, stored once after super. A null argument
 * simply leaves progressSplash null.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/** Hand-written binding of activity_splash (no data binding compiler in this build). */
public abstract class ActivitySplashBinding extends ViewDataBinding {
    public final ProgressBar progressSplash;

    protected ActivitySplashBinding(Object bindingComponent, View root, int localFieldCount,
                                    ProgressBar progressSplash) {
        super(bindingComponent, root, localFieldCount);
        this.progressSplash = progressSplash;
    }
}
