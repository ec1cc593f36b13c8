/*
 * Checks that fields marked @HiView hold views from the screen's layout. A HiBaseFragment subclass
 * must have both fields set by the time initData runs. An activity that sets its content view and
 * then calls ActivityInitializer.init gets its field filled. Both screens use
 * fragment_bottom_control_nocat, and the assertSame checks against findViewById show the fields
 * hold those very views.
 */
package chen.lion.hilib.view.bind;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.pelrolia.ev.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import chen.lion.hilib.base.HiBaseFragment;
import init.app.activity.ActivityInitializer;

/**
 * The screens' @HiView fields are filled from their layout (here NoCatFragment's) before their
 * code uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class HiViewInjectorTest {

    /**
     * initData records whether injection already happened, since by the time the test reads the
     * fields they would be set either way.
     */
    public static class NoCarFragment extends HiBaseFragment {
        @HiView(R.id.home_banner)
        public Banner bannerView;
        @HiView(R.id.linearlayout_dots)
        public LinearLayout indicatorLayout;
        public boolean filledBeforeInitData;

        @Override
        public int getLayoutId() {
            return R.layout.fragment_bottom_control_nocat;
        }

        @Override
        public void initData() {
            filledBeforeInitData = bannerView != null && indicatorLayout != null;
        }
    }

    /** Sets its layout and asks ActivityInitializer to fill its fields, as CheryBaseActivity does. */
    public static class NoCarActivity extends FragmentActivity {
        @HiView(R.id.linearlayout_dots)
        public LinearLayout indicatorLayout;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fragment_bottom_control_nocat);
            // Called after setContentView, so the views the field takes are already in the
            // activity.
            ActivityInitializer.init(this);
        }
    }

    @Test
    public void aFragmentsFieldsHoldItsLayoutsViewsWhenInitDataRuns() {
        // A plain FragmentActivity hosts the fragment, and the fragment supplies its own layout.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NoCarFragment fragment = new NoCarFragment();

        // commitNow runs the transaction synchronously, so the fragment's view exists and initData
        // has run before the asserts.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment.filledBeforeInitData);
        assertSame(fragment.getView().findViewById(R.id.home_banner), fragment.bannerView);
        assertSame(fragment.getView().findViewById(R.id.linearlayout_dots), fragment.indicatorLayout);
    }

    @Test
    public void anActivitysFieldsAreFilledOnceItsLayoutIsSet() {
        NoCarActivity activity = Robolectric.buildActivity(NoCarActivity.class).setup().get();

        assertNotNull(activity.indicatorLayout);
        assertSame(activity.findViewById(R.id.linearlayout_dots), activity.indicatorLayout);
    }
}
