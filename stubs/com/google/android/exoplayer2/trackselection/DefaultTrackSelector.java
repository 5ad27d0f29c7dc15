// Stand-in for ExoPlayer 2 DefaultTrackSelector: only a type to pass to ExoPlayerFactory.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
