/*
 * Builds the home content binding from its root. Four views are found by ID, and the view with the
 * layout_no_internet ID is wrapped in its own binding. When created by AppBarHomeBindingImpl, this
 * binding is the middle link of the chain. Every override reports nothing to bind.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

/** No variables and no observable fields: it only hands out the views (includes as their own bindings). */
public class ContentHomeBindingImpl extends ContentHomeBinding {

    public ContentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // layout_no_internet must exist under root. Otherwise the nested constructor receives null
        // and throws NullPointerException on its first lookup.
        super(bindingComponent,
                root,
                0,
                (SwipeRefreshLayout) root.findViewById(R.id.swipe_video_list),
                (RecyclerView) root.findViewById(R.id.rv_video_list),
                (ProgressBar) root.findViewById(R.id.progress_video_list),
                (TextView) root.findViewById(R.id.text_no_data),
                new LayoutNoInternetBindingImpl(bindingComponent, root.findViewById(R.id.layout_no_internet)));
        root.setTag(null);
        // This tag is set after super returns, so the nested no-internet binding has already
        // tagged its own root.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {}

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
    protected void executeBindings() {}
}
