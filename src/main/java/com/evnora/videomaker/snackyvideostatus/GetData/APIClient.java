package com.evnora.videomaker.snackyvideostatus.GetData;

import android.os.Handler;
import android.os.Looper;

import com.evnora.videomaker.snackyvideostatus.Myapplication;
import com.evnora.videomaker.snackyvideostatus.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance, on the server address of the base_url setting. Replies are handed to the main
 * thread, where the screens' callbacks touch their views.
 */
public class APIClient {
    private static Retrofit retrofit;

    /**
     * Built on the first call without locking; base_url is read only then, and Retrofit rejects a
     * base URL that does not end in a slash.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Myapplication.getInstance().getString(R.string.base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build();
        }
        return retrofit;
    }
}
