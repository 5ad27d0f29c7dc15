// Stand-in for nl.bravobit:android-ffmpeg FFprobe: runs the system's `ffprobe` (found on PATH) instead of a
// bundled binary.
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFprobe {

    private static FFprobe instance;

    private FFprobe() {
    }

    public static FFprobe getInstance(Context context) {
        if (instance == null) {
            instance = new FFprobe();
        }
        return instance;
    }

    public boolean isSupported() {
        return FFtask.onPath("ffprobe");
    }

    public FFtask execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        return FFtask.run("ffprobe", cmd, handler);
    }
}
