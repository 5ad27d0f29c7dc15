/*
 * Holds five constant arrays of filter strings that name asset image files, and one shared
 * instance that loads asset images as Drawables for thumbnail lists. Callers get the instance from
 * getInstance, then call getthumb with a category tag or call getsketchthumb. Each call lists the
 * root asset folder, keeps the names that contain a substring, sorts them and decodes each file.
 * The results are kept in the public thumb and sketch fields as well as returned. Both methods
 * reuse one temp list, so their calls must not overlap.
 */
package com.zaldevan.sketcheffect.Sketch.colorfilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zaldevan.sketcheffect.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

public class ConstantFilters {
    /**
     * Created on the first getInstance call and never replaced after that, so every caller shares
     * the fields below.
     */
    private static ConstantFilters mInstance = null;
    /**
     * The entries follow plain string order rather than numeric order: lut_1, lut_10 … lut_19,
     * then lut_2. This is the order Collections.sort gives the asset names in getthumb. If the
     * assets are exactly these files, entry i+1 names the same file as thumb[i+1] for tag 5.
     */
    public static final String[] FILTERS_LUT = new String[]{"", "@adjust lut lut_1.webp ", "@adjust lut lut_10.webp ", "@adjust lut lut_11.webp ", "@adjust lut lut_12.webp ",
            "@adjust lut lut_13.webp ", "@adjust lut lut_14.webp ", "@adjust lut lut_15.webp ", "@adjust lut lut_16.webp ", "@adjust lut lut_17.webp ", "@adjust lut lut_18.webp ",
            "@adjust lut lut_19.webp ", "@adjust lut lut_2.webp ", "@adjust lut lut_20.webp ", "@adjust lut lut_21.webp ", "@adjust lut lut_22.webp ", "@adjust lut lut_23.webp ",
            "@adjust lut lut_24.webp ", "@adjust lut lut_25.webp ", "@adjust lut lut_26.webp ", "@adjust lut lut_27.webp ", "@adjust lut lut_28.webp ", "@adjust lut lut_29.webp ",
            "@adjust lut lut_3.webp ", "@adjust lut lut_30.webp ", "@adjust lut lut_31.webp ", "@adjust lut lut_32.webp ", "@adjust lut lut_33.webp ", "@adjust lut lut_34.webp ",
            "@adjust lut lut_35.webp ", "@adjust lut lut_36.webp ", "@adjust lut lut_37.webp ", "@adjust lut lut_38.webp ", "@adjust lut lut_39.webp ", "@adjust lut lut_4.webp ",
            "@adjust lut lut_40.webp ", "@adjust lut lut_41.webp ", "@adjust lut lut_42.webp ", "@adjust lut lut_43.webp ", "@adjust lut lut_44.webp ", "@adjust lut lut_45.webp ",
            "@adjust lut lut_46.webp ", "@adjust lut lut_47.webp ", "@adjust lut lut_48.webp ", "@adjust lut lut_49.webp ", "@adjust lut lut_5.webp ", "@adjust lut lut_50.webp ",
            "@adjust lut lut_51.webp ", "@adjust lut lut_52.webp ", "@adjust lut lut_53.webp ", "@adjust lut lut_54.webp ", "@adjust lut lut_55.webp ", "@adjust lut lut_56.webp ",
            "@adjust lut lut_57.webp ", "@adjust lut lut_58.webp ", "@adjust lut lut_59.webp ", "@adjust lut lut_6.webp ", "@adjust lut lut_60.webp ", "@adjust lut lut_61.webp ",
            "@adjust lut lut_62.webp ", "@adjust lut lut_7.webp ", "@adjust lut lut_8.webp ", "@adjust lut lut_9.webp "};
    /**
     * Like FILTERS_LUT, these arrays list their files in string order after an empty first entry.
     * For example, texture_10.jpg comes before texture_2.jpg. This lines up with the sorted
     * thumbnails that getthumb puts from slot 1 onward.
     */
    public static final String[] FILTERS_BUBBLE = new String[]{"", "#unpack @krblend ol bubble_1.webp ", "#unpack @krblend ol bubble_10.webp ", "#unpack @krblend ol bubble_2.webp ", "#unpack @krblend ol bubble_3.webp ",
            "#unpack @krblend ol bubble_4.webp ", "#unpack @krblend ol bubble_5.webp ", "#unpack @krblend ol bubble_6.webp ", "#unpack @krblend ol bubble_7.webp ", "#unpack @krblend ol bubble_8.webp ",
            "#unpack @krblend ol bubble_9.webp "};
    public static final String[] FILTERS_GRADIENT = new String[]{"", "#unpack @krblend ol gradient_1.webp ", "#unpack @krblend ol gradient_10.webp ", "#unpack @krblend ol gradient_11.webp ", "#unpack @krblend ol gradient_12.webp ",
            "#unpack @krblend ol gradient_2.webp ", "#unpack @krblend ol gradient_3.webp ", "#unpack @krblend ol gradient_4.webp ", "#unpack @krblend ol gradient_5.webp ", "#unpack @krblend ol gradient_6.webp ",
            "#unpack @krblend ol gradient_7.webp ", "#unpack @krblend ol gradient_8.webp ", "#unpack @krblend ol gradient_9.webp "};
    public static final String[] FILTERS_SKETCH = new String[]{"", "#unpack @krblend ol sketch_01.jpg ", "#unpack @krblend ol sketch_02.jpg ", "#unpack @krblend ol sketch_03.webp ", "#unpack @krblend ol sketch_04.webp ",
            "#unpack @krblend ol sketch_05.webp ", "#unpack @krblend ol sketch_06.webp ", "#unpack @krblend ol sketch_07.webp ", "#unpack @krblend ol sketch_08.webp ", "#unpack @krblend ol sketch_09.webp ",
            "#unpack @krblend ol sketch_10.webp ", "#unpack @krblend ol sketch_11.webp ", "#unpack @krblend ol sketch_12.webp "};
    public static final String[] FILTERS_TEXTURE = new String[]{"", "#unpack @krblend ol texture_1.jpg ", "#unpack @krblend ol texture_10.jpg ", "#unpack @krblend ol texture_11.jpg ", "#unpack @krblend ol texture_12.webp ",
            "#unpack @krblend ol texture_13.webp ", "#unpack @krblend ol texture_14.webp ", "#unpack @krblend ol texture_15.webp ", "#unpack @krblend ol texture_16.webp ", "#unpack @krblend ol texture_17.webp ",
            "#unpack @krblend ol texture_18.webp ", "#unpack @krblend ol texture_19.webp ", "#unpack @krblend ol texture_2.jpg ", "#unpack @krblend ol texture_20.webp ", "#unpack @krblend ol texture_21.webp ",
            "#unpack @krblend ol texture_22.webp ", "#unpack @krblend ol texture_23.webp ", "#unpack @krblend ol texture_24.webp ", "#unpack @krblend ol texture_25.webp ", "#unpack @krblend ol texture_26.webp ",
            "#unpack @krblend ol texture_27.webp ", "#unpack @krblend ol texture_28.webp ", "#unpack @krblend ol texture_29.webp ", "#unpack @krblend ol texture_3.webp ", "#unpack @krblend ol texture_30.webp ",
            "#unpack @krblend ol texture_31.webp ", "#unpack @krblend ol texture_4.jpg ", "#unpack @krblend ol texture_5.webp ", "#unpack @krblend ol texture_6.webp ", "#unpack @krblend ol texture_7.webp ",
            "#unpack @krblend ol texture_8.jpg ", "#unpack @krblend ol texture_9.jpg "};
    /**
     * Filled by getsketchthumb; it keeps its last contents when a later call fails before the new
     * array is made.
     */
    public Drawable[] sketch;
    /**
     * Filled by getthumb and replaced on each call that gets as far as sorting.
     */
    public Drawable[] thumb;
    /**
     * Scratch list of matching asset names; each method clears it first, so its contents always
     * come from the latest call.
     */
    private ArrayList<String> temp = new ArrayList<>();
    public Bitmap bitmap;

    /**
     * Creates the instance lazily on the first call with a null check; later calls return that
     * same object.
     */
    public static ConstantFilters getInstance() {
        if(mInstance == null) {
            mInstance = new ConstantFilters();
        }

        return mInstance;
    }

    public void showprogress(Activity activity) {
    }

    public void hideprogress() {
    }

    /**
     * Tags 1 to 5 pick texture, bubble, gradient, sketch_ or lut_ assets by substring match on the
     * file name. Any other tag matches nothing and yields a one-slot array holding only the
     * R.drawable.filter_0 image.
     */
    public Drawable[] getthumb(Activity activity, int tag) {
        this.temp.clear();

        try {
            // Lists only the top level of the asset folder, so images in subfolders are never
            // found.
            String[] assetNames = activity.getAssets().list("");

            int i;
            int i1;
            for(i1 = 0; i1 < assetNames.length; ++i1) {
                if(tag == 1 && assetNames[i1].contains("texture")) {
                    this.temp.add(assetNames[i1]);
                }

                if(tag == 2 && assetNames[i1].contains("bubble")) {
                    this.temp.add(assetNames[i1]);
                }

                if(tag == 3 && assetNames[i1].contains("gradient")) {
                    this.temp.add(assetNames[i1]);
                }

                // Uses "sketch_" here, while getsketchthumb uses the wider "sketch", which also
                // matches names without the underscore.
                if(tag == 4 && assetNames[i1].contains("sketch_")) {
                    this.temp.add(assetNames[i1]);
                }

                if(tag == 5 && assetNames[i1].contains("lut_")) {
                    this.temp.add(assetNames[i1]);
                }
            }

            // Sorting is lexicographic, so "lut_10.webp" sorts before "lut_2.webp". This keeps the
            // thumbnail order the same as the order of the FILTERS_ arrays.
            Collections.sort(this.temp);
            // Slot 0 holds the "no filter" thumbnail; assets follow from index 1.
            this.thumb = new Drawable[this.temp.size() + 1];
            this.thumb[0] = activity.getResources().getDrawable(R.drawable.filter_0);

            // Thumbnail i+1 comes from the i-th sorted name. With three matches, the array has
            // four slots and slots 1 to 3 are filled in order.
            for(i = 0; i < this.temp.size(); ++i) {
                InputStream stream = activity.getAssets().open(this.temp.get(i));
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                this.thumb[i + 1] = drawable;
            }

            return this.thumb;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }

        // Reached only after an exception. thumb is then either the array left from an earlier
        // call or, if the failure came after the new array was made, that array with some slots
        // still null. It is null if no call has ever got that far.
        return this.thumb;
    }

    /**
     * Loads every root asset whose name contains "sketch" into sketch. Unlike getthumb, it adds no
     * extra first slot, so sketch[i] matches the i-th sorted name rather than index i+1.
     */
    public Drawable[] getsketchthumb(Activity activity) {
        this.temp.clear();

        try {
            String[] assetNames = activity.getAssets().list("");

            int i1;
            for(i1 = 0; i1 < assetNames.length; ++i1) {
                if(assetNames[i1].contains("sketch")) {
                    this.temp.add(assetNames[i1]);
                }
            }

            Collections.sort(this.temp);
            // The array is sized exactly to the matches; with no matches it is an empty array, not
            // null.
            this.sketch = new Drawable[this.temp.size()];

            for(i1 = 0; i1 < this.temp.size(); ++i1) {
                InputStream stream = activity.getAssets().open(this.temp.get(i1));
                Drawable drawable = Drawable.createFromStream(stream, null);
                stream.close();
                this.sketch[i1] = drawable;
            }

            return this.sketch;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }

        // Reached only after an exception. It returns the earlier array, a new array with some
        // slots still null, or null if no call has ever got as far as creating it.
        return this.sketch;
    }
}
