// Stand-in for com.yalantis:ucrop UCropActivity: no UI; it decodes the source picture, writes it as a JPEG to
// the destination Uri and returns RESULT_OK with that Uri (UCrop.RESULT_ERROR when it cannot).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri destination = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            InputStream in = getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            OutputStream out = getContentResolver().openOutputStream(destination);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
        } catch (Exception e) {
            // No Intent is returned, so data is null; uCrop returns one holding the error.
            setResult(UCrop.RESULT_ERROR);
        }
        finish();
    }
}
