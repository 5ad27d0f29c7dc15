/*
 * Binds one image row: the root is cast to the CardView, the ImageView is found inside it by id,
 * and both are stored in the parent's fields for the adapter to fill. The hooks below do nothing
 * because no data binds.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

/** The layout has no variables or expressions, so there is nothing to bind. */
public class RowLayoutImageListBindingImpl extends RowLayoutImageListBinding {

    public RowLayoutImageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (CardView) root,
                (ImageView) root.findViewById(R.id.ivImage));
        // If the layout lacks ivImage, findViewById returns null and that field stays null instead
        // of failing during construction.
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
