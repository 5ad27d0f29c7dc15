/*
 * Plain holder filled through setters. getList returns the stored array itself, which is null
 * until setList runs, and catname has no getter here.
 */
package com.evnora.videomaker.snackyvideostatus.AppModel;

import android.graphics.drawable.Drawable;

/** A sticker page: its name and its pictures. */
public class model {
    private String catname;
    private Drawable[] list;

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public Drawable[] getList() {
        return list;
    }

    public void setList(Drawable[] list) {
        this.list = list;
    }
}
