// Stand-in for ExoPlayer 2 SimpleExoPlayer: plays nothing; it keeps the prepared source, play-when-ready,
// the playback state (IDLE until prepare, then READY; IDLE again after release) and the repeat mode,
// and tells its listeners about each change on the calling thread.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;

public class SimpleExoPlayer implements Player {

    private final ArrayList<EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady = false;
    private int playbackState = STATE_IDLE;
    private int repeatMode = REPEAT_MODE_OFF;

    SimpleExoPlayer() {
    }

    public void prepare(MediaSource mediaSource) {
        this.mediaSource = mediaSource;
        // The real player reaches READY asynchronously, passing through BUFFERING first.
        setState(playWhenReady, STATE_READY);
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        setState(playWhenReady, playbackState);
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void release() {
        setState(playWhenReady, STATE_IDLE);
        listeners.clear();
    }

    private void setState(boolean playWhenReady, int playbackState) {
        if (playWhenReady == this.playWhenReady && playbackState == this.playbackState) {
            return;
        }
        this.playWhenReady = playWhenReady;
        this.playbackState = playbackState;
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
