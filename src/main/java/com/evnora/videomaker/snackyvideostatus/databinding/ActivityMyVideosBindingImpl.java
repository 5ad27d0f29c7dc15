/*
 * Concrete binding of the saved-videos screen. The constructor finds ib_back and rv_my_videos
 * under root, wraps layout_no_creations in a LayoutNoCreationsBindingImpl and registers itself as
 * root's binding. No variables or observable fields exist, so the hooks below do nothing or return
 * false.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

public class ActivityMyVideosBindingImpl extends ActivityMyVideosBinding {

    public ActivityMyVideosBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.ib_back),
                new LayoutNoCreationsBindingImpl(bindingComponent, root.findViewById(R.id.layout_no_creations)),
                (RecyclerView) root.findViewById(R.id.rv_my_videos));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, since this binding never holds work waiting for a rebind.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
