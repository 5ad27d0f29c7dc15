/*
 * Builds the home video row binding by finding all six views by id under the root and handing them
 * to the parent in field order. The root is then tagged with this binding, and each hook does
 * nothing or returns false.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

/** No variables and no observable fields: it only hands out the views (includes as their own bindings). */
public class RowVideoHomeBindingImpl extends RowVideoHomeBinding {

    public RowVideoHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The card is found by id rather than cast from the root; findViewById also matches the
        // root's own id. The LinearLayout cast fails only if a view with that id has another type,
        // and a missing id gives null.
        super(bindingComponent,
                root,
                0,
                (CardView) root.findViewById(R.id.cv_video_list),
                (ImageView) root.findViewById(R.id.video_list_thumb),
                (ImageView) root.findViewById(R.id.iv_back_new_hot),
                (ImageView) root.findViewById(R.id.iv_new),
                (TextView) root.findViewById(R.id.tv_video_name),
                (LinearLayout) root.findViewById(R.id.llViewALl));
        // The plain tag is cleared first, then setRootTag attaches this binding to the root for
        // later lookup from the view.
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
