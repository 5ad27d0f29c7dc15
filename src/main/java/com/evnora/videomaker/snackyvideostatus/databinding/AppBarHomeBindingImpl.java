/*
 * Wires the home app bar binding. The constructor finds eleven views by ID under the root. It then
 * builds the included content binding over the view with the content_home ID, and that binding
 * builds the no-internet binding, giving a chain of three bindings. Each binding reports no
 * pending work and accepts no variables.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

/** No variables and no observable fields: it only hands out the views (includes as their own bindings). */
public class AppBarHomeBindingImpl extends AppBarHomeBinding {

    public AppBarHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The nested binding is built inside the argument list, before this object tags its root.
        // If content_home is not found, the nested constructor receives null and throws
        // NullPointerException.
        super(bindingComponent,
                root,
                0,
                (Toolbar) root.findViewById(R.id.toolbar),
                (TextView) root.findViewById(R.id.img_filter),
                (TextView) root.findViewById(R.id.category_btn),
                (LinearLayout) root.findViewById(R.id.layout_latest),
                (LinearLayout) root.findViewById(R.id.layout_oldest),
                (LinearLayout) root.findViewById(R.id.layout_popular),
                (LinearLayout) root.findViewById(R.id.layout_random),
                (TextView) root.findViewById(R.id.tvlatest),
                (TextView) root.findViewById(R.id.tvold),
                (TextView) root.findViewById(R.id.tvpopular),
                (TextView) root.findViewById(R.id.tvrandom),
                new ContentHomeBindingImpl(bindingComponent, root.findViewById(R.id.content_home)));
        root.setTag(null);
        // Tags the outer root with this binding. The included view was already tagged with its own
        // binding by the nested constructor.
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
