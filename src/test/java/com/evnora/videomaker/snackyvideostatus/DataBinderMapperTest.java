package com.evnora.videomaker.snackyvideostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnora.videomaker.snackyvideostatus.databinding.ActivityCategoryListBinding;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app mapper's root-tag rule, through DataBindingUtil as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void taggedLayoutsGiveBindingsWithTheirViewsAndIncludes() {
        ActivityCategoryListBinding list = DataBindingUtil.inflate(inflater, R.layout.activity_category_list, null, false);
        assertNotNull(list.ibBack);
        assertNotNull(list.contentCategoryList.rvCategoryList);
        assertNull(list.getRoot().getTag());
        assertSame(list, DataBindingUtil.getBinding(list.getRoot()));

        ActivityMainBinding main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        assertEquals(View.GONE, main.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.getVisibility());
        assertNotNull(main.appBarLayout.contentHome.layoutNoInternet.btnTryAgain);

        int[] others = {R.layout.activity_category_data, R.layout.activity_video_making, R.layout.activity_start,
                R.layout.row_layout_video_list, R.layout.row_video_home, R.layout.myvideolistitem,
                R.layout.layout_filter_popup, R.layout.dialog_exit_screen, R.layout.activity_game_list,
                R.layout.activity_play_my_video, R.layout.custom_dialog, R.layout.dialog_delete_video,
                R.layout.dialog_save_memes, R.layout.row_game_trending_list};
        for (int layout : others) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, null, false);
            assertNotNull(binding);
        }
    }

    @Test
    public void wrongOrMissingTagIsRefusedAndUnknownLayoutIsNotOurs() {
        View wrong = new FrameLayout(RuntimeEnvironment.getApplication());
        wrong.setTag("layout/activity_main_0");
        assertThrows(IllegalArgumentException.class,
                () -> mapper.getDataBinder(null, wrong, R.layout.activity_category_list));

        View untagged = new FrameLayout(RuntimeEnvironment.getApplication());
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> mapper.getDataBinder(null, untagged, R.layout.activity_category_list));
        assertEquals("view must have a tag", e.getMessage());

        assertNull(mapper.getDataBinder(null, wrong, R.layout.activity_exit));
    }

    @Test
    public void tagMapsBackToItsLayout() {
        assertEquals(R.layout.activity_category_list, mapper.getLayoutId("layout/activity_category_list_0"));
        assertEquals(0, mapper.getLayoutId("layout/x_0"));
    }
}
