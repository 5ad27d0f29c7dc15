/*
 * Runs the app from its launcher the way a user would and prints what appears, without asserting
 * anything. The splash screen, MyAdActivity, is built first. Once it starts its next activity,
 * that intent is used to build HomeActivity, so Home receives whatever extras the splash passed.
 * After the lists fill in, the texts helper walks the view tree to print the visible text, and the
 * decor view is drawn into a bitmap that is saved as a PNG. The @Config qualifiers fix the screen
 * size and so set the screenshot's dimensions.
 */
package com.evnora.videomaker.snackyvideostatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Activity.HomeActivity;
import com.evnora.videomaker.snackyvideostatus.Activity.MyAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): the content server, then the launcher as a user opens it, followed to the Home
 * screen; prints what Home shows and writes target/home.png. Not part of the test suite (no "Test" in its name).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public class StartApp {

    @Test
    public void run() throws Exception {
        TestSupport.startServer();
        Activity splash = Robolectric.buildActivity(MyAdActivity.class).setup().get();
        // This is printed straight after setup, before any server reply has been processed.
        System.out.println("Splash: " + texts(splash.getWindow().getDecorView(), new StringBuilder()));
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash fills the static banner and more-app lists, which are counted here.
        System.out.println("Splash loaded " + MyAdActivity.arrayBanner.size() + " banners, " + MyAdActivity.arrayMore.size()
                + " more apps, opened " + next.getComponent().getShortClassName() + ", finishing: " + splash.isFinishing());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        RecyclerView games = home.findViewById(R.id.rvGame);
        TestSupport.waitFor(() -> games.getAdapter() != null);
        // Glide loads on other threads. After the sleep, one waitFor pass idles the main looper so
        // that their results are applied before printing.
        Thread.sleep(1500); // Glide's thumbnails
        TestSupport.waitFor(() -> true);
        View root = home.getWindow().getDecorView();
        System.out.println("Home shows: " + texts(root, new StringBuilder()));
        // For each list, prints the resource entry name, the adapter's item count and the visible
        // texts inside it.
        for (int id : new int[]{R.id.rvCategory, R.id.rvVideo, R.id.rvStoryCategory, R.id.rvStory, R.id.rvGame}) {
            RecyclerView list = home.findViewById(id);
            System.out.println("  " + home.getResources().getResourceEntryName(id) + ": " + list.getAdapter().getItemCount()
                    + " items: " + texts(list, new StringBuilder()));
        }
        // createBitmap needs a positive width and height, so the decor view must already be laid
        // out.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target folder under the working directory must exist, or FileOutputStream throws
        // FileNotFoundException.
        File out = new File(System.getProperty("user.dir"), "target/home.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + out + " (" + shot.getWidth() + "x" + shot.getHeight() + ")");
    }

    /**
     * Walks the tree depth first and appends each visible TextView's non-empty text, with " | "
     * between entries. A view that is INVISIBLE or GONE is skipped along with all its children.
     * Returns the same builder it was given, so the recursive calls all add to one result.
     */
    private static StringBuilder texts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return sb;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
        return sb;
    }
}
