// Stand-in for com.mlsdev.rximagepicker Sources: where RxImagePicker takes a picture from (the gallery only).
package com.mlsdev.rximagepicker;

public enum Sources {
    /**
     * Only GALLERY here; the library also offers CAMERA and more.
     */
    GALLERY
}
