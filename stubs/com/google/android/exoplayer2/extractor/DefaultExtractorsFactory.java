// Stand-in for ExoPlayer 2 DefaultExtractorsFactory: only a type to pass to ExtractorMediaSource.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory implements ExtractorsFactory {
}
