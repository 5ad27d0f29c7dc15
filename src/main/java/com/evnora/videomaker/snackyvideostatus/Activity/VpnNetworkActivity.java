/*
 * Shows one static layout with no data or listeners of its own. Nothing in this class finishes the
 * activity, and the empty back handler keeps the system back button from closing it.
 */
package com.evnora.videomaker.snackyvideostatus.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evnora.videomaker.snackyvideostatus.R;

public class VpnNetworkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitynetworkvpn);

    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }
}
