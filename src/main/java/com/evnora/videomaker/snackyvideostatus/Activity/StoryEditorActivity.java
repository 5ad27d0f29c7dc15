/*
 * Composes a story picture from three stacked layers inside flStoryPicture: the cropped photo, a
 * frame image from the app assets, and a layer of stickers. onCreate decodes the photo and the
 * frame, then builds one tool button per entry of Myapplication.Editorlist. Each button sends its
 * name to onTool, which opens the filter dialog, shows the sticker grid or toggles a layer.
 * Filters always start again from the unfiltered bitmap in original, and a chosen sticker comes
 * back through onMethodCallbackforsticker. save renders the container as it is shown to a PNG and
 * closes the screen.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_Page;
import com.evnora.videomaker.snackyvideostatus.AppModel.cropmodel;
import com.evnora.videomaker.snackyvideostatus.Extra.Globals;
import com.evnora.videomaker.snackyvideostatus.Myapplication;
import com.evnora.videomaker.snackyvideostatus.R;
import com.zaldevan.sketcheffect.Sketch.colorfilter.ConstantFilters;
import com.zaldevan.sketcheffect.dialog.DialogFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Puts the cropped photo (Myapplication.uri) under the story frame (extra "position", an asset
 * url) and offers the tools of Myapplication.Editorlist: colour filters, text stickers,
 * showing or hiding the frame and the sticker layer. Save writes the picture as a PNG.
 */
public class StoryEditorActivity extends AppCompatActivity implements Adapter_Page.AdapterstickerCallback {

    FrameLayout flStoryPicture, flStorySticker;
    ImageView imgStoryPhoto, imgStoryFrame;
    RecyclerView rvStorySticker;
    LinearLayout llStoryTools;
    /**
     * The photo as cropped. Every filter is computed from it, so filters never stack.
     */
    Bitmap original;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story_editor);
        flStoryPicture = findViewById(R.id.flStoryPicture);
        flStorySticker = findViewById(R.id.flStorySticker);
        imgStoryPhoto = findViewById(R.id.imgStoryPhoto);
        imgStoryFrame = findViewById(R.id.imgStoryFrame);
        rvStorySticker = findViewById(R.id.rvStorySticker);
        llStoryTools = findViewById(R.id.llStoryTools);
        rvStorySticker.setLayoutManager(new GridLayoutManager(this, 4));

        // The crop output is a file Uri in the cache folder.
        original = BitmapFactory.decodeFile(Myapplication.getInstance().uri.getPath());
        imgStoryPhoto.setImageBitmap(original);
        try {
            InputStream is = getAssets().open(getIntent().getStringExtra("position").replace("file:///android_asset/", ""));
            imgStoryFrame.setImageBitmap(BitmapFactory.decodeStream(is));
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // One button per tool: the name as text and the icon id, which seteditor keeps in ratio.
        Myapplication.seteditor();
        for (int i = 0; i < Myapplication.Editorlist.size(); i++) {
            cropmodel tool = Myapplication.Editorlist.get(i);
            final String name = tool.getName();
            TextView button = new TextView(this);
            button.setText(name);
            button.setTextColor(Color.WHITE);
            button.setGravity(Gravity.CENTER);
            button.setPadding(Globals.getDensity(12), Globals.getDensity(6), Globals.getDensity(12), Globals.getDensity(6));
            button.setCompoundDrawablesWithIntrinsicBounds(0, tool.getRatio(), 0, 0);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // name is final and captured per button, so each listener reports its own
                    // tool's name.
                    onTool(name);
                }
            });
            llStoryTools.addView(button);
        }

        findViewById(R.id.tvStoryBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvStorySave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    void onTool(String name) {
        // Matches the tool name exactly; any name not listed here does nothing.
        switch (name) {
            case "Filters":
                // The dialog's list shows the thumbnails getthumb has just loaded.
                ConstantFilters.getInstance().getthumb(this, 5);
                DialogFilter dialogFilter = new DialogFilter(this, 5);
                dialogFilter.setOnFilterChangedListener(new DialogFilter.OnFilterChangedListener() {
                    @Override
                    public void onFilterChangedListener(int pos, int progress, String filterName) {
                        // Each change recomputes from original at the new strength, so moving the
                        // slider back undoes the filter.
                        imgStoryPhoto.setImageBitmap(applyFilter(filterName, progress));
                    }
                });
                dialogFilter.show();
                break;
            case "Text":
            // Text and Sticker share this branch and show the same grid, the list of the first
            // entry in pagelist after getstickerfromasset has run.
            case "Sticker":
                Myapplication.getInstance().getstickerfromasset(this);
                rvStorySticker.setAdapter(new Adapter_Page(this, Myapplication.getInstance().pagelist.get(0).getList()));
                rvStorySticker.setVisibility(View.VISIBLE);
                break;
            case "Frame":
                // A frame set to GONE disappears from the screen and from the saved picture, since
                // a ViewGroup draws only its visible children.
                imgStoryFrame.setVisibility(imgStoryFrame.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case "Layer":
                flStorySticker.setVisibility(flStorySticker.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * "@adjust lut <asset>" looks every pixel up in a 512x512 table of 8x8 tiles (64x64 each): blue
     * picks the tile, red and green the place inside it. The result is mixed with the photo by
     * progress/100. The empty rule gives back the photo.
     */
    Bitmap applyFilter(String rule, int progress) {
        if (rule.trim().length() == 0) {
            // original itself is returned rather than a copy, so showing the unfiltered photo
            // costs nothing.
            return original;
        }
        Bitmap lut;
        try {
            // The asset path is everything after the first 12 characters of the trimmed rule,
            // which is the length of "@adjust lut ".
            InputStream is = getAssets().open(rule.trim().substring("@adjust lut ".length()));
            lut = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            return original;
        }
        int[] table = new int[512 * 512];
        // Reads a 512x512 block from the top-left corner; the table bitmap must be at least that
        // size or getPixels throws.
        lut.getPixels(table, 0, 512, 0, 0, 512, 512);
        int w = original.getWidth();
        int h = original.getHeight();
        int[] pixels = new int[w * h];
        original.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int r = (pixels[i] >> 16) & 0xff;
            int g = (pixels[i] >> 8) & 0xff;
            int b = pixels[i] & 0xff;
            // b >> 2 maps 0..255 onto 64 levels, one per tile.
            int tile = b >> 2;
            // Example: r=200, g=100, b=130 gives tile 32, in tile row 4 and tile column 0. The row
            // is 4*64 + 25 = 281 and the column is 0*64 + 50 = 50, so the index is 281*512 + 50 =
            // 143922.
            int c = table[((tile / 8) * 64 + (g >> 2)) * 512 + (tile % 8) * 64 + (r >> 2)];
            // Alpha is kept from the photo; only red, green and blue become the mix.
            pixels[i] = (pixels[i] & 0xff000000) | mix(r, (c >> 16) & 0xff, progress) << 16
                    | mix(g, (c >> 8) & 0xff, progress) << 8 | mix(b, c & 0xff, progress);
        }
        // A new bitmap on every call, so original is never written to.
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    int mix(int from, int to, int progress) {
        // Linear blend with integer division: from 200 to 100 at progress 50 gives 200 +
        // (-100)*50/100 = 150. Progress 0 keeps the photo, and 100 gives the table colour. With
        // progress in 0..100, each result stays within 0..255.
        return from + (to - from) * progress / 100;
    }

    @Override
    public void onMethodCallbackforsticker(Drawable d) {
        ImageView sticker = new ImageView(this);
        sticker.setImageDrawable(d);
        int size = Globals.getDensity(120);
        // Each sticker is added centred, Globals.getDensity(120) on a side, above the earlier
        // ones; hiding the grid brings the picture back into view.
        flStorySticker.addView(sticker, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        rvStorySticker.setVisibility(View.GONE);
    }

    /**
     * Draws the picture with its frame and stickers as shown into
     * "<external storage>/<app name>/Created/".
     */
    void save() {
        // Sized to the container's current layout, so the file matches the on-screen size rather
        // than the photo's own pixels; the view must already have been laid out.
        Bitmap bitmap = Bitmap.createBitmap(flStoryPicture.getWidth(), flStoryPicture.getHeight(), Bitmap.Config.ARGB_8888);
        flStoryPicture.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + File.separator + "Created");
        // mkdirs creates the app folder and the Created folder when they are missing and does
        // nothing when they exist.
        dir.mkdirs();
        try {
            // The current time in milliseconds keeps file names apart between saves.
            FileOutputStream out = new FileOutputStream(new File(dir, "Story_" + System.currentTimeMillis() + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Set after the try, so the caller gets RESULT_OK whether or not the file was written.
        setResult(RESULT_OK);
        finish();
    }
}
