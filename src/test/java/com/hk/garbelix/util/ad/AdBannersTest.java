/*
 * Both banner views are made in a plain activity with no ad available and asked to load. The test
 * then runs the looper and expects the CSJ view to be hidden with an empty express container, and
 * the YF footer to be hidden.
 */
package com.hk.garbelix.util.ad;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hk.garbelix.R;
import com.hk.garbelix.widget.yifan.YifanFooterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Ad banners: with no ad to fill them, the CSJ and YF banner views stay hidden and empty. */
@RunWith(RobolectricTestRunner.class)
public class AdBannersTest {
    @Test
    public void bannersStayHiddenWithoutAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdBannerView csj = new AdBannerView(activity);
        // Only the CSJ view is made the content view; the YF footer is checked without being
        // attached.
        activity.setContentView(csj);
        csj.loadExpressAd("banner-slot", 20, activity);

        YifanFooterView yf = new YifanFooterView(activity);
        yf.setData(activity, 20, "footer-slot");
        // Runs the callbacks that the load requests posted, so that both views have settled before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, csj.getVisibility());
        assertEquals(0, ((ViewGroup) csj.findViewById(R.id.express_container)).getChildCount());
        assertEquals(View.GONE, yf.getVisibility());
    }
}
