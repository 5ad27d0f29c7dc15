/*
 * These static fields live for the whole process and are shared by every screen that touches them.
 * Both lists start empty, IsIncreament starts true, and the rest start false or 0.
 */
package com.evnora.videomaker.snackyvideostatus.Extra;

import com.evnora.videomaker.snackyvideostatus.AppModel.videoinfo;

import java.util.ArrayList;

/** Static state the short-video and story screens share. */
public class Constant {
    public static boolean IsFromStory;
    public static boolean IsHot;
    public static int count;
    public static ArrayList<videoinfo> ShortVideoList = new ArrayList<>();
    public static boolean IsIncreament = true;
    public static ArrayList<videoinfo> SnackVideoList = new ArrayList<>();
}
