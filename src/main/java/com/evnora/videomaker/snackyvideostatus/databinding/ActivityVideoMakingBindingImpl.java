/*
 * Concrete binding for the video-making screen. Five views are looked up by id under root and
 * cast, and the layout_export_video view is wrapped in a LayoutExportVideoBindingImpl that shares
 * the same binding component. The binding then registers itself on root, and its hooks are empty
 * or return false.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

/** No variables and no observable fields: it only hands out the views (includes as their own bindings). */
public class ActivityVideoMakingBindingImpl extends ActivityVideoMakingBinding {

    public ActivityVideoMakingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The nested binding is built while the arguments are evaluated, before super runs. A
        // missing id gives a null view field, while a view of the wrong class throws
        // ClassCastException.
        super(bindingComponent,
                root,
                0,
                (TextView) root.findViewById(R.id.ib_back),
                (TextView) root.findViewById(R.id.btn_export_video),
                (PlayerView) root.findViewById(R.id.exo_player_video_detail),
                (ProgressBar) root.findViewById(R.id.progress_bar_exoplayer),
                (RecyclerView) root.findViewById(R.id.rv_image_list),
                new LayoutExportVideoBindingImpl(bindingComponent, root.findViewById(R.id.layout_export_video)));
        root.setTag(null);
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

    /**
     * Empty because no expressions or variables exist, so the views keep whatever the layout and
     * the screen give them.
     */
    @Override
    protected void executeBindings() {}
}
