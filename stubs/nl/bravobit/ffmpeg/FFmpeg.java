// Stand-in for nl.bravobit:android-ffmpeg FFmpeg: runs the system's `ffmpeg` (found on PATH) instead of a
// bundled binary.
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {

    private static FFmpeg instance;

    private FFmpeg() {
    }

    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    public boolean isSupported() {
        return FFtask.onPath("ffmpeg");
    }

    public FFtask execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        return FFtask.run("ffmpeg", cmd, handler);
    }

    public boolean isCommandRunning(FFtask task) {
        return task != null && task.isRunning();
    }

    public boolean killRunningProcesses(FFtask task) {
        task.kill();
        return true;
    }
}
