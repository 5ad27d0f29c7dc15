// Stand-in for com.theartofdev.edmodo:android-image-cropper CropImage: starts CropImageActivity, which
// centre-crops the picture to the asked ratio without any UI, and reads its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE = "crop_source";
    static final String EXTRA_RATIO_X = "crop_ratio_x";
    static final String EXTRA_RATIO_Y = "crop_ratio_y";
    static final String EXTRA_RESULT_URI = "crop_result_uri";
    static final String EXTRA_ERROR = "crop_error";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * A null Intent throws a NullPointerException here, whereas the library returns null for it.
     */
    public static ActivityResult getActivityResult(Intent data) {
        return new ActivityResult((Uri) data.getParcelableExtra(EXTRA_RESULT_URI),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private int ratioX;
        private int ratioY;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /**
         * The values are not checked here, unlike the library, which also turns on a fixed ratio
         * and rejects non-positive ones.
         */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            ratioX = aspectRatioX;
            ratioY = aspectRatioY;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class)
                    .putExtra(EXTRA_SOURCE, source)
                    .putExtra(EXTRA_RATIO_X, ratioX)
                    .putExtra(EXTRA_RATIO_Y, ratioY);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
