// Stand-in for com.mlsdev.rximagepicker HiddenActivity: sends ACTION_GET_CONTENT for an image, emits the
// returned Uri to RxImagePicker's subscriber (nothing when cancelled), completes the stream and finishes.
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HiddenActivity extends Activity {

    private static final int REQUEST_IMAGE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            RxImagePicker.publishSubject.onNext(data.getData());
        }
        RxImagePicker.publishSubject.onComplete();
        finish();
    }
}
