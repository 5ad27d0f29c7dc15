/*
 * Fills the export layout binding from an inflated root by looking up its four views by ID, then
 * stores this binding on the root. Because localFieldCount is zero and no variables exist,
 * invalidation and execution do nothing.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

/** No variables and no observable fields: it only hands out the views (includes as their own bindings). */
public class LayoutExportVideoBindingImpl extends LayoutExportVideoBinding {

    public LayoutExportVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An ID that is not found leaves its field null. A cast throws ClassCastException if the
        // view has another type.
        super(bindingComponent,
                root,
                0,
                (RelativeLayout) root.findViewById(R.id.rl_export_video),
                (ProgressBar) root.findViewById(R.id.cp_export_progress),
                (TextView) root.findViewById(R.id.tv_pro),
                (FrameLayout) root.findViewById(R.id.native_ad_container));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {}

    @Override
    public boolean hasPendingBindings() {
        // False means executePendingBindings has nothing to flush for this layout.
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
