/*
 * Concrete binding for the start screen. The constructor looks up all nine views by id under root,
 * in the order of the parent constructor's parameters, then registers itself on root. No variables
 * or observable fields exist, so rebinding does nothing.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.rd.PageIndicatorView;
import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

/** No variables and no observable fields: it only hands out the views (includes as their own bindings). */
public class ActivityStartBindingImpl extends ActivityStartBinding {

    public ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Arguments are positional. Swapping two RecyclerView lookups would still compile and
        // cast, but each list would be stored under the other's field; for example, rvStory would
        // hold the view with id rvGame.
        super(bindingComponent,
                root,
                0,
                (LoopingViewPager) root.findViewById(R.id.viewpager),
                (PageIndicatorView) root.findViewById(R.id.indicator),
                (RecyclerView) root.findViewById(R.id.rvCategory),
                (RecyclerView) root.findViewById(R.id.rvVideo),
                (RecyclerView) root.findViewById(R.id.rvStoryCategory),
                (RecyclerView) root.findViewById(R.id.rvStory),
                (RecyclerView) root.findViewById(R.id.rvGame),
                (TextView) root.findViewById(R.id.tvSeeVideoCat),
                (TextView) root.findViewById(R.id.tvCatAll));
        root.setTag(null);
        // Stores this binding on root so DataBindingUtil.getBinding(root) returns it.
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
