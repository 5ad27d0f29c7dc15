/*
 * Asks the user to confirm leaving the app and shows a three-column grid of other apps taken from
 * MyAdActivity.arrayMore. Yes finishes with RESULT_OK and No finishes with RESULT_CANCELED, so
 * whoever started this screen for a result reads the choice from the result code.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnora.videomaker.snackyvideostatus.Adapter.Adapter_MoreApp;
import com.evnora.videomaker.snackyvideostatus.R;

public class ExitAppActivity extends AppCompatActivity {

    RecyclerView rvMoreapp;
    Adapter_MoreApp adapterMoreApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        rvMoreapp.setLayoutManager(new GridLayoutManager(this, 3));
        // Shows whatever MyAdActivity.arrayMore holds when onCreate runs; the list is passed to
        // the adapter as that shared static field.
        adapterMoreApp = new Adapter_MoreApp(this, MyAdActivity.arrayMore);
        rvMoreapp.setAdapter(adapterMoreApp);

        findViewById(R.id.tvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.tvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

    }
}
