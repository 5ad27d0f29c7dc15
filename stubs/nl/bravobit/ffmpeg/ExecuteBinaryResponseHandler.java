// Stand-in for nl.bravobit:android-ffmpeg ExecuteBinaryResponseHandler: the callbacks of one ffmpeg/ffprobe run,
// all delivered on the main thread; override the ones you need.
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
