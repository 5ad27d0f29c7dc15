/*
 * Concrete binding for the playback screen. It looks up each of the five views by id under root,
 * casts each to its field type and stores itself on root. With no variables and no observable
 * fields, every hook below is empty or returns false.
 */
package com.evnora.videomaker.snackyvideostatus.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.databinding.DataBindingComponent;

import com.evnora.videomaker.snackyvideostatus.R;

public class ActivityPlayVideoBindingImpl extends ActivityPlayVideoBinding {

    public ActivityPlayVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A view with the right id but another class throws ClassCastException here, for example
        // if exo_player_video were not a PlayerView. A missing id gives null instead.
        super(bindingComponent, root, 0,
                (TextView) root.findViewById(R.id.ib_back),
                (TextView) root.findViewById(R.id.tv_title),
                (PlayerView) root.findViewById(R.id.exo_player_video),
                (ProgressBar) root.findViewById(R.id.progress_bar_exoplayer),
                (TextView) root.findViewById(R.id.btn_create));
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
