/*
 * Turns an inflated Android layout root into its typed data-binding object, and answers the
 * reverse lookups that the data-binding runtime asks of a module mapper. A call to getDataBinder
 * first translates the app-wide R.layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number, checks the root view's tag string
 * and constructs the matching binding class. getLayoutId runs the other way, from tag string to
 * R.layout id, through InnerLayoutIdLookup. All tables are static and filled once when their class
 * loads, so the four places that name a layout (constant, lookup entry, switch case, tag table)
 * must be kept in step.
 */
package com.evnora.videomaker.snackyvideostatus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnora.videomaker.snackyvideostatus.databinding.ActivityCategoryDataBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityCategoryListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityGameListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityMainBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityMyVideosBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityPlayMyVideoBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityPlayVideoBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivitySplashBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityStartBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityVideoMakingBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityVideoPreviewBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.AppBarHomeBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ContentCategoryListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.ContentHomeBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.CustomControlsDownloadBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.CustomDialogBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.DialogDeleteVideoBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.DialogExitScreenBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.DialogSaveMemesBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.DownloadDialogBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.LayoutExportVideoBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.LayoutFilterPopupBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.LayoutNoCreationsBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.LayoutNoInternetBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.MyvideolistitemBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowCategoryHomeBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowGameTrendingBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowGameTrendingListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowLayoutCategoryListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowLayoutImageListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowLayoutVideoListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowStoryBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowStoryListBindingImpl;
import com.evnora.videomaker.snackyvideostatus.databinding.RowVideoHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers this module's 34 layouts only; for any other layout id or tag the methods return null or
 * 0 instead of failing, and collectDependencies supplies a further mapper for the caller to
 * consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 34 and start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 has to mean "not one of ours" in getDataBinder. A new layout
   * takes the next free number, and it must also get a put in the static block below and a switch
   * case.
   */
  private static final int LAYOUT_ACTIVITYCATEGORYDATA = 1;

  private static final int LAYOUT_ACTIVITYCATEGORYLIST = 2;

  private static final int LAYOUT_ACTIVITYGAMELIST = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMYVIDEOS = 5;

  private static final int LAYOUT_ACTIVITYPLAYMYVIDEO = 6;

  private static final int LAYOUT_ACTIVITYPLAYVIDEO = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYSTART = 9;

  private static final int LAYOUT_ACTIVITYVIDEOMAKING = 10;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 11;

  private static final int LAYOUT_APPBARHOME = 12;

  private static final int LAYOUT_CONTENTCATEGORYLIST = 13;

  private static final int LAYOUT_CONTENTHOME = 14;

  private static final int LAYOUT_CUSTOMCONTROLSDOWNLOAD = 15;

  private static final int LAYOUT_CUSTOMDIALOG = 16;

  private static final int LAYOUT_DIALOGDELETEVIDEO = 17;

  private static final int LAYOUT_DIALOGEXITSCREEN = 18;

  private static final int LAYOUT_DIALOGSAVEMEMES = 19;

  private static final int LAYOUT_DOWNLOADDIALOG = 20;

  private static final int LAYOUT_LAYOUTEXPORTVIDEO = 21;

  private static final int LAYOUT_LAYOUTFILTERPOPUP = 22;

  private static final int LAYOUT_LAYOUTNOCREATIONS = 23;

  private static final int LAYOUT_LAYOUTNOINTERNET = 24;

  private static final int LAYOUT_MYVIDEOLISTITEM = 25;

  private static final int LAYOUT_ROWCATEGORYHOME = 26;

  private static final int LAYOUT_ROWGAMETRENDING = 27;

  private static final int LAYOUT_ROWGAMETRENDINGLIST = 28;

  private static final int LAYOUT_ROWLAYOUTCATEGORYLIST = 29;

  private static final int LAYOUT_ROWLAYOUTIMAGELIST = 30;

  private static final int LAYOUT_ROWLAYOUTVIDEOLIST = 31;

  private static final int LAYOUT_ROWSTORY = 32;

  private static final int LAYOUT_ROWSTORYLIST = 33;

  private static final int LAYOUT_ROWVIDEOHOME = 34;

  /**
   * Maps each R.layout id to its local number; the capacity of 34 equals the number of puts below,
   * and the array is only read after the static block has run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Keys are resource ids assigned by the build, values the constants above; for example,
    // R.layout.activity_main maps to LAYOUT_ACTIVITYMAIN, which is 4. The order of the puts does
    // not matter because SparseIntArray keeps its keys sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_data, LAYOUT_ACTIVITYCATEGORYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_category_list, LAYOUT_ACTIVITYCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_list, LAYOUT_ACTIVITYGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_videos, LAYOUT_ACTIVITYMYVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_my_video, LAYOUT_ACTIVITYPLAYMYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_video, LAYOUT_ACTIVITYPLAYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_making, LAYOUT_ACTIVITYVIDEOMAKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_home, LAYOUT_APPBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_category_list, LAYOUT_CONTENTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_home, LAYOUT_CONTENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_controls_download, LAYOUT_CUSTOMCONTROLSDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_video, LAYOUT_DIALOGDELETEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_exit_screen, LAYOUT_DIALOGEXITSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_memes, LAYOUT_DIALOGSAVEMEMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_dialog, LAYOUT_DOWNLOADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_video, LAYOUT_LAYOUTEXPORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_popup, LAYOUT_LAYOUTFILTERPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_creations, LAYOUT_LAYOUTNOCREATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_internet, LAYOUT_LAYOUTNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.myvideolistitem, LAYOUT_MYVIDEOLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_category_home, LAYOUT_ROWCATEGORYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_game_trending, LAYOUT_ROWGAMETRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_game_trending_list, LAYOUT_ROWGAMETRENDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_category_list, LAYOUT_ROWLAYOUTCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_image_list, LAYOUT_ROWLAYOUTIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_layout_video_list, LAYOUT_ROWLAYOUTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_story, LAYOUT_ROWSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_story_list, LAYOUT_ROWSTORYLIST);
    // Final put; after this block the lookup holds 34 entries, one per local constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_video_home, LAYOUT_ROWVIDEOHOME);
  }

  /**
   * Builds the binding for a single-root layout from the layout id the caller inflated and the
   * root view. The result is null when the id is not in this module's table, a new binding when id
   * and tag agree, and an exception when the id is known but the tag is missing or wrong.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each tag expected below has the form "layout/<name>_0"; a root with no tag at all is
      // treated as an error rather than as an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: compare the tag with the single string accepted for that
      // layout, construct the binding on a match, and otherwise throw IllegalArgumentException
      // naming the layout and the tag received. Trace: layoutId = R.layout.row_story gives local
      // 32 and selects case LAYOUT_ROWSTORY; the tag "layout/row_story_0" matches, and a
      // RowStoryBindingImpl is returned.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCATEGORYDATA: {
          // equals is called on the literal, so a tag that is not a String, such as an Integer,
          // simply fails the test and reaches the throw instead of causing a ClassCastException.
          if ("layout/activity_category_data_0".equals(tag)) {
            return new ActivityCategoryDataBindingImpl(component, view);
          }
          // Reached when the id says activity_category_data but the root's tag names any other
          // string, for example the tag of a different layout.
          throw new IllegalArgumentException("The tag for activity_category_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYLIST: {
          if ("layout/activity_category_list_0".equals(tag)) {
            return new ActivityCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMELIST: {
          if ("layout/activity_game_list_0".equals(tag)) {
            return new ActivityGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_list is invalid. Received: " + tag);
        }
        // Tag strings are compared exactly, including the "_0" suffix; a root tagged
        // "layout/activity_main_1", for instance, would throw here.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVIDEOS: {
          if ("layout/activity_my_videos_0".equals(tag)) {
            return new ActivityMyVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYMYVIDEO: {
          if ("layout/activity_play_my_video_0".equals(tag)) {
            return new ActivityPlayMyVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_my_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEO: {
          if ("layout/activity_play_video_0".equals(tag)) {
            return new ActivityPlayVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTART: {
          if ("layout/activity_start_0".equals(tag)) {
            return new ActivityStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOMAKING: {
          if ("layout/activity_video_making_0".equals(tag)) {
            return new ActivityVideoMakingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_making is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARHOME: {
          if ("layout/app_bar_home_0".equals(tag)) {
            return new AppBarHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCATEGORYLIST: {
          if ("layout/content_category_list_0".equals(tag)) {
            return new ContentCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTHOME: {
          if ("layout/content_home_0".equals(tag)) {
            return new ContentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCONTROLSDOWNLOAD: {
          if ("layout/custom_controls_download_0".equals(tag)) {
            return new CustomControlsDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_controls_download is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEVIDEO: {
          if ("layout/dialog_delete_video_0".equals(tag)) {
            return new DialogDeleteVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXITSCREEN: {
          if ("layout/dialog_exit_screen_0".equals(tag)) {
            return new DialogExitScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_exit_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVEMEMES: {
          if ("layout/dialog_save_memes_0".equals(tag)) {
            return new DialogSaveMemesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_memes is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADDIALOG: {
          if ("layout/download_dialog_0".equals(tag)) {
            return new DownloadDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEXPORTVIDEO: {
          if ("layout/layout_export_video_0".equals(tag)) {
            return new LayoutExportVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_export_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFILTERPOPUP: {
          if ("layout/layout_filter_popup_0".equals(tag)) {
            return new LayoutFilterPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_filter_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOCREATIONS: {
          if ("layout/layout_no_creations_0".equals(tag)) {
            return new LayoutNoCreationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_creations is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOINTERNET: {
          if ("layout/layout_no_internet_0".equals(tag)) {
            return new LayoutNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
        }
        // The class name capitalizes only the first letter of myvideolistitem, following the
        // layout file name as written; renaming that layout would need the class reference, the
        // tag string and both lookup entries changed together.
        case  LAYOUT_MYVIDEOLISTITEM: {
          if ("layout/myvideolistitem_0".equals(tag)) {
            return new MyvideolistitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for myvideolistitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCATEGORYHOME: {
          if ("layout/row_category_home_0".equals(tag)) {
            return new RowCategoryHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGAMETRENDING: {
          if ("layout/row_game_trending_0".equals(tag)) {
            return new RowGameTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_game_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGAMETRENDINGLIST: {
          if ("layout/row_game_trending_list_0".equals(tag)) {
            return new RowGameTrendingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_game_trending_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLAYOUTCATEGORYLIST: {
          if ("layout/row_layout_category_list_0".equals(tag)) {
            return new RowLayoutCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_layout_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLAYOUTIMAGELIST: {
          if ("layout/row_layout_image_list_0".equals(tag)) {
            return new RowLayoutImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_layout_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWLAYOUTVIDEOLIST: {
          if ("layout/row_layout_video_list_0".equals(tag)) {
            return new RowLayoutVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_layout_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTORY: {
          if ("layout/row_story_0".equals(tag)) {
            return new RowStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSTORYLIST: {
          if ("layout/row_story_list_0".equals(tag)) {
            return new RowStoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_story_list is invalid. Received: " + tag);
        }
        // Last of the 34 cases. Every local number from 1 to 34 has a case that returns or throws,
        // so the switch needs no default, and a number returned by the lookup never falls out of
        // it.
        case  LAYOUT_ROWVIDEOHOME: {
          if ("layout/row_video_home_0".equals(tag)) {
            return new RowVideoHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_video_home is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose inflation yields several root views, passed as an array; the tag is
   * taken from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
      // Same translation as in the single-view method; 0 again means the id is not one of this
      // module's layouts.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so even a known id whose first view carries a tag ends at return
      // null; only the missing-tag check can change the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string such as "layout/row_story_0" to
   * R.layout.row_story. Returns 0 for a null tag and for any string not in InnerLayoutIdLookup, so
   * callers can treat 0 as "not found here".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the null test has to come before unboxing, or
    // the conversion to int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding-resource id. The table holds only id 0, named "_all";
   * SparseArray.get returns null for every other id, and this method passes that null through
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding a fresh mapper from the androidx
   * base-adapters library, so the caller can pass on to it the lookups this class cannot answer.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built by its own static initializer, which Java runs only when
   * sKeys is first used, so the cost falls on the first convertBrIdToString call rather than on
   * loading the outer class.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so "_all" is the only name convertBrIdToString can return.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-id table used by getLayoutId, initialized lazily on first access like
   * InnerBrLookup. Its 34 keys are exactly the tag strings the switch in getDataBinder accepts,
   * each paired with an R.layout id that INTERNAL_LAYOUT_ID_LOOKUP also holds. The two tables
   * therefore cover the same layouts and must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Keys are the tag strings a root view carries; a tag missing from this table would make
      // getLayoutId return 0 for that layout even though getDataBinder accepts it.
      sKeys.put("layout/activity_category_data_0", R.layout.activity_category_data);
      sKeys.put("layout/activity_category_list_0", R.layout.activity_category_list);
      sKeys.put("layout/activity_game_list_0", R.layout.activity_game_list);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_videos_0", R.layout.activity_my_videos);
      sKeys.put("layout/activity_play_my_video_0", R.layout.activity_play_my_video);
      sKeys.put("layout/activity_play_video_0", R.layout.activity_play_video);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", R.layout.activity_start);
      sKeys.put("layout/activity_video_making_0", R.layout.activity_video_making);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/app_bar_home_0", R.layout.app_bar_home);
      sKeys.put("layout/content_category_list_0", R.layout.content_category_list);
      sKeys.put("layout/content_home_0", R.layout.content_home);
      sKeys.put("layout/custom_controls_download_0", R.layout.custom_controls_download);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/dialog_delete_video_0", R.layout.dialog_delete_video);
      sKeys.put("layout/dialog_exit_screen_0", R.layout.dialog_exit_screen);
      sKeys.put("layout/dialog_save_memes_0", R.layout.dialog_save_memes);
      sKeys.put("layout/download_dialog_0", R.layout.download_dialog);
      sKeys.put("layout/layout_export_video_0", R.layout.layout_export_video);
      sKeys.put("layout/layout_filter_popup_0", R.layout.layout_filter_popup);
      sKeys.put("layout/layout_no_creations_0", R.layout.layout_no_creations);
      sKeys.put("layout/layout_no_internet_0", R.layout.layout_no_internet);
      sKeys.put("layout/myvideolistitem_0", R.layout.myvideolistitem);
      sKeys.put("layout/row_category_home_0", R.layout.row_category_home);
      sKeys.put("layout/row_game_trending_0", R.layout.row_game_trending);
      sKeys.put("layout/row_game_trending_list_0", R.layout.row_game_trending_list);
      sKeys.put("layout/row_layout_category_list_0", R.layout.row_layout_category_list);
      sKeys.put("layout/row_layout_image_list_0", R.layout.row_layout_image_list);
      sKeys.put("layout/row_layout_video_list_0", R.layout.row_layout_video_list);
      sKeys.put("layout/row_story_0", R.layout.row_story);
      sKeys.put("layout/row_story_list_0", R.layout.row_story_list);
      // Last of the 34 entries, matching the last switch case and the last put into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/row_video_home_0", R.layout.row_video_home);
    }
  }
}
