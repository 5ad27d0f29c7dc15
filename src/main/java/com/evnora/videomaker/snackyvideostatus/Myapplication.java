/*
 * Application subclass that keeps a static reference to itself and holds editor data shared across
 * screens. attachBaseContext installs MultiDex before onCreate runs, and onCreate stores the
 * instance and initialises the Audience Network SDK. seteditor builds the editor tool list from
 * two parallel arrays, and getstickerfromasset loads a single "Text" sticker page from the app's
 * assets.
 */
package com.evnora.videomaker.snackyvideostatus;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.evnora.videomaker.snackyvideostatus.AppModel.cropmodel;
import com.evnora.videomaker.snackyvideostatus.AppModel.model;
import com.evnora.videomaker.snackyvideostatus.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Myapplication extends Application {
    private static final String TAG = "Myapplication";
    /**
     * Null until onCreate runs, so getInstance returns null before that point.
     */
    public static Myapplication myapplication;

    public ArrayList<model> pagelist = new ArrayList<>();
    public static ArrayList<cropmodel> Editorlist = new ArrayList<>();

    public Drawable[] textsticker;



    /**
     * Parallel to funimg: entry j of each array forms one tool, so both arrays must keep the same
     * length and order.
     */
    public static String[] funname = {"Filters", "Text", "Sticker", "Frame", "Layer"};
    public static int[] funimg = {R.mipmap.ic_filter, R.mipmap.ic_text, R.mipmap.ic_sticker, R.mipmap.ic_frame, R.mipmap.ic_blur};

    public Uri uri;
    public Bitmap bitmap;
    public File file;

    public static Myapplication getInstance() {
        return myapplication;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myapplication = this;
        AudienceNetworkAds.initialize(this);
    }


    /**
     * Clears Editorlist before rebuilding it, so repeated calls never add duplicates. Each entry
     * gets its name through setName and its image resource id through setRatio.
     */
    public static void seteditor() {
        Editorlist.clear();
        for (int j = 0; j < funname.length; j++) {
            cropmodel cropmodel = new cropmodel();
            cropmodel.setName(funname[j]);
            cropmodel.setRatio(funimg[j]);
            Editorlist.add(cropmodel);
        }
    }

    public void getstickerfromasset(Activity activity) {
        // Cleared first, so repeated calls leave at most one "Text" page.
        pagelist.clear();
        try {
            // Lists every file under assets/textsticker and decodes each one into textsticker in
            // listing order.
            String[] strings = activity.getAssets().list("textsticker");
            textsticker = new Drawable[strings.length];
            for (int i = 0; i < strings.length; i++) {
                InputStream stream = activity.getAssets().open("textsticker/" + strings[i]);
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                textsticker[i] = drawable;
            }
            // The "Text" page is added only if every asset opened without error. An IOException is
            // swallowed, which leaves pagelist empty and textsticker possibly partly filled.
            model mm = new model();
            mm.setCatname("Text");
            mm.setList(textsticker);
            pagelist.add(mm);
        } catch (IOException e) {
        }
    }

}
