// Stand-in for nl.bravobit:android-ffmpeg FFtask: one running binary, here a process of the system's
// ffmpeg/ffprobe whose output (stderr merged) is read on a background thread.
package nl.bravobit.ffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFtask {

    private final Process process;
    private volatile boolean killed = false;
    private volatile boolean done = false;

    private FFtask(Process process) {
        this.process = process;
    }

    /**
     * True when an executable file with this name is in one of the PATH folders.
     */
    static boolean onPath(String binary) {
        for (String dir : System.getenv("PATH").split(File.pathSeparator)) {
            if (new File(dir, binary).canExecute()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs the binary with exactly the given arguments (stdin closed, so ffmpeg never waits for an answer).
     * Each output line goes to onProgress, then onSuccess or onFailure by exit code, then onFinish, all on the
     * main thread. A killed task reports nothing more.
     */
    static FFtask run(String binary, String[] args, final ExecuteBinaryResponseHandler handler) {
        final Handler main = new Handler(Looper.getMainLooper());
        handler.onStart();
        List<String> command = new ArrayList<>();
        command.add(binary);
        command.addAll(Arrays.asList(args));
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
            process.getOutputStream().close();
        } catch (final IOException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    handler.onFailure(e.toString());
                    handler.onFinish();
                }
            });
            return null;
        }
        final FFtask task = new FFtask(process);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final StringBuilder output = new StringBuilder();
                int exitCode;
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(task.process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        final String message = line;
                        output.append(line).append('\n');
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!task.killed) {
                                    handler.onProgress(message);
                                }
                            }
                        });
                    }
                    exitCode = task.process.waitFor();
                } catch (IOException | InterruptedException e) {
                    output.append(e).append('\n');
                    exitCode = -1;
                }
                final boolean success = exitCode == 0;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        task.done = true;
                        if (task.killed) {
                            return;
                        }
                        if (success) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }, binary).start();
        return task;
    }

    /** Running until its last callback has been delivered, so a kill before then still silences it. */
    boolean isRunning() {
        return !done && !killed;
    }

    void kill() {
        killed = true;
        process.destroy();
    }
}
