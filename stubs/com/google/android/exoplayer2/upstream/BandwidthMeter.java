// Stand-in for ExoPlayer 2 BandwidthMeter: only a type.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
