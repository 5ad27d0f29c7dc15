/*
 * Inflates app layouts through DataBindingUtil with a themed inflater, and calls the generated
 * DataBinderMapperImpl directly for the failure cases. The first test checks that bindings expose
 * their views and nested include bindings, and that DataBindingUtil.getBinding maps the root back
 * to its binding. The second test checks three outcomes of getDataBinder. A root tagged for
 * another layout is refused with IllegalArgumentException, an untagged root gets a
 * RuntimeException, and a layout id the mapper does not handle gives null.
 */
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

import com.evnora.videomaker.snackyvideostatus.databinding.ActivityCategoryListBinding;
import com.evnora.videomaker.snackyvideostatus.databinding.ActivityMainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app mapper's root-tag rule, through DataBindingUtil as the screens use it. */
@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /**
     * AppTheme is applied so that theme attributes in the layouts resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void taggedLayoutsGiveBindingsWithTheirViewsAndIncludes() {
        ActivityCategoryListBinding list = DataBindingUtil.inflate(inflater, R.layout.activity_category_list, null, false);
        assertNotNull(list.ibBack);
        assertNotNull(list.contentCategoryList.rvCategoryList);
        // The layout tag used for matching is cleared from the root once the binding is made, yet
        // getBinding still finds the binding.
        assertNull(list.getRoot().getTag());
        assertSame(list, DataBindingUtil.getBinding(list.getRoot()));

        ActivityMainBinding main = DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false);
        // A view nested three includes deep starts out GONE, as inflated.
        assertEquals(View.GONE, main.appBarLayout.contentHome.layoutNoInternet.layoutTryAgain.getVisibility());
        assertNotNull(main.appBarLayout.contentHome.layoutNoInternet.btnTryAgain);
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

        // activity_exit gives null even with a wrongly tagged view, since the mapper has no
        // binding for that layout.
        assertNull(mapper.getDataBinder(null, wrong, R.layout.activity_exit));
    }
}
