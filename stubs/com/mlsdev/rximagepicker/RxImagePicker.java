// Stand-in for com.mlsdev.rximagepicker RxImagePicker: opens HiddenActivity, which asks the system for an
// image, and emits the Uri it returns.
package com.mlsdev.rximagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxImagePicker {

    /**
     * The pending request's stream; HiddenActivity completes it.
     */
    static PublishSubject<Uri> publishSubject;

    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    /**
     * The source is ignored and the gallery is always asked, unlike the library.
     */
    public Observable<Uri> requestImage(Sources source) {
        publishSubject = PublishSubject.create();
        context.startActivity(new Intent(context, HiddenActivity.class));
        return publishSubject;
    }
}
