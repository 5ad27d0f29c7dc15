// Stand-in for ExoPlayer 2 DefaultBandwidthMeter: only a type to pass to AdaptiveTrackSelection.Factory.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter implements BandwidthMeter {
}
