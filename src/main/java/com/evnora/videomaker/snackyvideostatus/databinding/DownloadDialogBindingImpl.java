/*
 * Binds a progress bar and a percent text. The constructor finds both by ID for the base's final
 * fields and tags the root. With no variables, the update hooks never do any work.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

public class DownloadDialogBindingImpl extends DownloadDialogBinding {

    public DownloadDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A lookup yields null if its ID is not found. A view of another class fails the cast with
        // ClassCastException.
        super(bindingComponent, root, 0,
                (ProgressBar) root.findViewById(R.id.pb_download),
                (TextView) root.findViewById(R.id.tv_percent));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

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
