// Stand-in for ExoPlayer 2 DefaultDataSourceFactory: only a type to pass to ExtractorMediaSource.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
