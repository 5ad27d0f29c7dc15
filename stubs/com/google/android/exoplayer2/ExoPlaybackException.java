// Stand-in for ExoPlayer 2 ExoPlaybackException: the error type of Player.EventListener.onPlayerError.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
