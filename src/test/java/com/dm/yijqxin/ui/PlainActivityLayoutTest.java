/*
 * Checks, for every row that activities() lists, that the activity builds under Robolectric and
 * puts exactly one view into the window's content frame, and that this view was inflated from the
 * expected layout. ParameterizedRobolectricTestRunner calls activities() once, creates one test
 * instance per row by passing the row's two values to the constructor, and runs opensWithItsLayout
 * on each instance under its own reported name. Each instance keeps its row in its own final
 * fields, so a failing activity fails only its own run.
 */
package com.dm.yijqxin.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.dm.yijqxin.R;
import com.dm.yijqxin.ui.actuld3.*;
import com.dm.yijqxin.ui.pages.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collection;

/** Each plain activity that the manifest declares opens and shows the layout it sets. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class PlainActivityLayoutTest {
    /**
     * The "{0}" pattern names each run after the row's first value, the activity class, so a
     * failure report points straight at the activity.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> activities() {
        // Each row is {activity class, layout resource id}, in the order the constructor takes
        // them. A new plain activity needs a new row here. The rows are sorted by class name as
        // text, which is why Page10Activity comes before Page1Activity; the order has no effect on
        // the results.
        return Arrays.asList(new Object[][]{
                {Adhehc2Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_adhehc2},
                {Cmhsxj9Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_cmhsxj9},
                {Cotoui8Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_cotoui8},
                {Czckdm12Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_czckdm12},
                {Dqmvur17Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_dqmvur17},
                {Dsdvvt19Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_dsdvvt19},
                {Evkmgd3Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_evkmgd3},
                {Gjjpwa0Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_gjjpwa0},
                {Hljxas18Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_hljxas18},
                {Kckowe4Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_kckowe4},
                {Lreoin13Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_lreoin13},
                {Nambvo14Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_nambvo14},
                {Nwzhsq16Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_nwzhsq16},
                {Tjssof5Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_tjssof5},
                {Tvuoql11Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_tvuoql11},
                {Twzmag6Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_twzmag6},
                {Vpcqpp15Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_vpcqpp15},
                {Vuhgwb1Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_vuhgwb1},
                {Vyibzh7Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_vyibzh7},
                {Ydmpxk10Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_actuld3_activity_ydmpxk10},
                {Page0Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_iridaa0},
                {Page10Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_eanmdk10},
                {Page11Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_ayodkl11},
                {Page12Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_jpfsdm12},
                {Page13Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_qczren13},
                {Page14Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_ybuxqo14},
                {Page15Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_oksmwp15},
                {Page16Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_tgxsgq16},
                {Page17Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_mssuar17},
                {Page18Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_nscets18},
                {Page19Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_fxclpt19},
                {Page1Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_dhgfmb1},
                {Page2Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_ijdkxc2},
                {Page3Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_slisyd3},
                {Page4Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_qkyage4},
                {Page5Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_xsdyyf5},
                {Page6Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_pghikg6},
                {Page7Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_ulxpvh7},
                {Page8Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_abovmi8},
                {Page9Activity.class, R.layout.yjqx_com_dm_yijqxin_ui_zwiopa0_activity_wifewj9}
        });
    }

    /**
     * The activity under test and the R.layout id its content root must come from, both fixed for
     * one run.
     */
    private final Class<? extends Activity> activityClass;
    private final int layout;

    /**
     * The runner passes a row's two elements by position, so a row whose values don't fit these
     * parameter types cannot be instantiated.
     */
    public PlainActivityLayoutTest(Class<? extends Activity> activityClass, int layout) {
        this.activityClass = activityClass;
        this.layout = layout;
    }

    @Test
    public void opensWithItsLayout() {
        // setup() takes the activity through create, start, postCreate, resume and visible, so
        // whatever onCreate passes to setContentView is attached before the checks run.
        Activity activity = Robolectric.buildActivity(activityClass).setup().get();
        // android.R.id.content is the frame that setContentView fills, so its children are exactly
        // what the activity set as its content.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // setContentView with a layout id clears the frame and adds the one inflated root. A count
        // other than 1 means the activity added a second view or set no content at all.
        assertEquals(1, content.getChildCount());
        // getSourceLayoutResId gives the id of the layout resource a view was inflated from. A
        // root inflated from another layout, or built in code, fails here even when the activity
        // opens without error.
        assertEquals(layout, content.getChildAt(0).getSourceLayoutResId());
    }
}
