// Stand-in for com.theartofdev.edmodo:android-image-cropper CropImageActivity: no UI; it centre-crops the
// source picture to the asked x:y ratio, writes it as a JPEG into the cache folder and returns its file Uri
// (RESULT_OK), or the error with result code 204.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
        // Without setAspectRatio both are 0, so the division below throws and 204 is returned; the
        // library lets the user crop freely.
        int ratioX = intent.getIntExtra(CropImage.EXTRA_RATIO_X, 0);
        int ratioY = intent.getIntExtra(CropImage.EXTRA_RATIO_Y, 0);
        try {
            InputStream in = getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // The largest ratioX:ratioY rectangle that fits, in the middle of the picture.
            int cropWidth = width;
            int cropHeight = (int) ((long) width * ratioY / ratioX);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = (int) ((long) height * ratioX / ratioY);
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                    cropWidth, cropHeight);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
