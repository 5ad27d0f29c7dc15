package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

/** No variables and no observable fields: it only hands out the views (includes as their own bindings). */
public class CustomDialogBindingImpl extends CustomDialogBinding {

    /**
     * Zero local fields, so onFieldChange has nothing to report and always returns false.
     */
    public CustomDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Clear the plain tag, then store this binding on the root.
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

    @Override
    protected void executeBindings() {}
}
