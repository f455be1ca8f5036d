/*
 * Robolectric tests for the ad wrappers. They check that GADRequest and DFPRequest targeting
 * reaches the built Google request objects, and that GADRequest also copies it into the shared DFP
 * request that interstitials load. They also check that search banners, DFP banners and DFP
 * interstitials load their requests and report delegate events in order. setUp builds a fresh
 * Activity and installs it as GenericMainContext.sharedContext before any wrapper is made. The
 * request classes keep static state across tests, which one test clears by reflection.
 */
package com.gallaren.java.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import com.gallaren.java.admob.doubleclick.DFPBannerView;
import com.gallaren.java.admob.doubleclick.DFPInterstitial;
import com.gallaren.java.admob.doubleclick.DFPRequest;
import com.gallaren.java.admob.listener.GADBannerViewDelegate;
import com.gallaren.java.admob.listener.GADInterstitialDelegate;
import com.gallaren.java.foundations.NSError;
import com.gallaren.java.foundations.NSString;
import com.gallaren.java.uikit.UIView;
import com.gallaren.mapping.utils.GenericMainContext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.search.SearchAdRequest;
import com.google.android.gms.ads.search.SearchAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Logs the ad events a delegate hears. */
    private static class Events implements GADBannerViewDelegate, GADInterstitialDelegate {
        /**
         * The banner and interstitial callbacks write the same words, so one expected string, such
         * as "received present left dismissed ", fits either kind of ad.
         */
        final StringBuilder log = new StringBuilder();

        public void adViewDidReceiveAd(UIView view) { log.append("received "); }
        public void adView(UIView view, NSError error) { log.append("failed "); }
        public void adViewWillPresentScreen(UIView view) { log.append("present "); }
        public void adViewDidDismissScreen(UIView view) { log.append("dismissed "); }
        public void adViewWillLeaveApplication(UIView view) { log.append("left "); }
        public void interstitialDidReceiveAd(GADInterstitial ad) { log.append("received "); }
        public void interstitialWillPresentScreen(GADInterstitial ad) { log.append("present "); }
        public void interstitialWillDismissScreen(GADInterstitial ad) { log.append("willDismiss "); }
        public void interstitialDidDismissScreen(GADInterstitial ad) { log.append("dismissed "); }
        public void interstitialWillLeaveApplication(GADInterstitial ad) { log.append("left "); }
        /**
         * Appends the error code so a test can tell which failure occurred, as in "failed 1".
         */
        public void interstitial(GADInterstitial ad, NSError error) { log.append("failed " + error.code()); }
    }

    private Activity activity;
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty log.
     */
    private final Events events = new Events();

    /**
     * Runs everything queued on the main looper, so callbacks posted by a load or a click have run
     * before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GenericMainContext.sharedContext = activity;
    }

    @Test
    public void requestTargetingReachesTheBuiltRequests() {
        GADRequest request = GADRequest.request();
        request.addKeyword("shoes");
        // Months here count from 1, while GregorianCalendar counts from 0, so 3 for March matches
        // month 2 below.
        request.setBirthdayWithMonth(3, 14, 1990);
        request.setLocationWithLatitude(48.5f, 2.25f, 10);
        request.setGender(GADRequest.GADGender.kGADGenderFemale);
        Date birthday = new GregorianCalendar(1990, 2, 14).getTime();
        AdRequest admob = request.getRequest();
        assertTrue(admob.getKeywords().contains("shoes"));
        assertEquals(birthday, admob.getBirthday());
        // 48.5 and 2.25 are exact as floats, so the small tolerance is ample.
        assertEquals(48.5, admob.getLocation().getLatitude(), 1e-6);
        assertEquals(AdRequest.GENDER_FEMALE, admob.getGender());
        // the DFP request that interstitials load gets the same targeting
        PublisherAdRequest shared = GADRequest.mDFPrequest;
        assertTrue(shared.getKeywords().contains("shoes"));
        assertEquals(birthday, shared.getBirthday());
        assertEquals(2.25, shared.getLocation().getLongitude(), 1e-6);
        assertEquals(PublisherAdRequest.GENDER_FEMALE, shared.getGender());

        DFPRequest dfp = DFPRequest.request();
        dfp.addKeyword("hats");
        dfp.setTestDevices(new ArrayList<String>(Arrays.asList("DEVICE-1")));
        // setKeywords comes after addKeyword, and the assertions below expect both "hats" and
        // "boots", so it must add to the keyword set rather than replace it.
        dfp.setKeywords(new HashSet<String>(Arrays.asList("boots")));
        dfp.setBirthdayWithMonth(12, 31, 2000);
        dfp.setGender(DFPRequest.GADGender.kGADGenderMale);
        PublisherAdRequest built = dfp.getRequest();
        assertTrue(built.getKeywords().contains("hats"));
        assertTrue(built.getTestDevices().contains("DEVICE-1"));
        assertTrue(built.getKeywords().contains("boots"));
        // Month 12 here is month 11 in GregorianCalendar.
        assertEquals(new GregorianCalendar(2000, 11, 31).getTime(), built.getBirthday());
        assertEquals(PublisherAdRequest.GENDER_MALE, built.getGender());
    }

    @Test
    public void keywordsAndTestDevicesSetBeforeTheFirstRequestReachIt() throws Exception {
        // Clears the private static builder, so the following setters run with no builder and must
        // hold their keywords and test devices until request() makes one.
        java.lang.reflect.Field builder = GADRequest.class.getDeclaredField("mAdRequestBuilder");
        builder.setAccessible(true);
        builder.set(null, null); // as when the app has not yet called request()
        GADRequest early = new GADRequest();
        early.setRequest(null);
        early.setKeywords(new HashSet<String>(Arrays.asList("early")));
        early.setTestDevices(new ArrayList<String>(Arrays.asList("DEVICE-0")));
        AdRequest built = GADRequest.request().getRequest();
        assertTrue(built.getKeywords().contains("early"));
        assertTrue(built.getTestDevices().contains("DEVICE-0"));

        // the same for DFP: a builder made afresh takes the test devices (not as keywords)
        DFPRequest.request().setTestDevices(new ArrayList<String>(Arrays.asList("DEVICE-3")));
        java.lang.reflect.Field dfpBuilder = DFPRequest.class.getDeclaredField("builder");
        dfpBuilder.setAccessible(true);
        dfpBuilder.set(null, null);
        DFPRequest.request().setRequest(null);
        PublisherAdRequest dfp = DFPRequest.request().getRequest();
        assertTrue(dfp.getTestDevices().contains("DEVICE-3"));
        assertFalse(dfp.getKeywords().contains("DEVICE-3"));
    }

    @Test
    public void searchBannerJoinsTheLayoutAndLoadsTheStyledQuery() {
        GADSearchRequest search = GADSearchRequest.request();
        search.setQuery(new NSString("flowers"));
        search.setBackgroundColor(Color.WHITE);
        search.setAnchorTextColor(Color.BLUE);
        search.setBorderType(2);
        GADSearchBannerView banner = new GADSearchBannerView();
        banner.setDelegate(events);
        banner.setAdUnitID(new NSString("search-unit"));
        // Given the activity, the banner adds its SearchAdView to the content view, which is why
        // the last child is taken below.
        banner.rootViewController(activity);
        banner.loadRequest(search);
        idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        SearchAdView view = (SearchAdView) content.getChildAt(content.getChildCount() - 1);
        SearchAdRequest loaded = (SearchAdRequest) view.getLoadedRequest();
        assertEquals("flowers", loaded.getQuery());
        assertEquals(Color.WHITE, loaded.getBackgroundColor());
        assertEquals(Color.BLUE, loaded.getAnchorTextColor());
        assertEquals(2, loaded.getBorderType());
        // One click is expected to produce the whole present, leave and dismiss sequence after the
        // load's received event.
        view.performClick();
        assertEquals("received present left dismissed ", events.log.toString());
    }

    @Test
    public void dfpBannerWrapsTheLayoutViewLoadsAndRecordsAnImpression() {
        // The view is created here, given id 1234 and made the content, so DFPBannerView(1234) has
        // a view with that id to wrap.
        PublisherAdView adView = new PublisherAdView(activity, null);
        adView.setId(1234);
        activity.setContentView(adView);
        DFPBannerView banner = new DFPBannerView(1234);
        banner.setDelegate(events);
        banner.setAdUnitID("dfp-unit");
        banner.setEnableManualImpressions(true);
        banner.loadRequest(DFPRequest.request());
        idle();

        // assertSame requires DFPRequest.request() to hand back the very request object the view
        // loaded, not an equal copy.
        assertSame(DFPRequest.request().getRequest(), adView.getLoadedRequest());
        banner.recordImpression();
        assertEquals(1, adView.getManualImpressionCount());
        adView.performClick();
        assertEquals("received present left dismissed ", events.log.toString());
    }

    @Test
    public void dfpInterstitialLoadsTheSharedTargetingAndReportsItsEvents() {
        // Targeting is set on the shared GADRequest, and the interstitial is given request()
        // again, so the assertions below depend on that shared instance and on its mirror in the
        // DFP request.
        GADRequest request = GADRequest.request();
        request.setGender(GADRequest.GADGender.kGADGenderMale);
        request.setKeywords(new HashSet<String>(Arrays.asList("news")));
        request.setTestDevices(new ArrayList<String>(Arrays.asList("DEVICE-2")));
        DFPInterstitial interstitial = new DFPInterstitial();
        interstitial.setDelegate(events);
        interstitial.setAdUnitID(new NSString("interstitial-unit"));
        interstitial.loadRequest(GADRequest.request());
        idle();
        PublisherAdRequest loaded = interstitial.mInterstitialAd.getLoadedRequest();
        assertEquals(PublisherAdRequest.GENDER_MALE, loaded.getGender());
        assertTrue(loaded.getKeywords().contains("news"));
        assertTrue(loaded.getTestDevices().contains("DEVICE-2"));

        // A null root controller still shows the ad as a dialog; clicking the first child of its
        // content and then idling lets the dismiss callbacks arrive, willDismiss before dismissed.
        interstitial.presentFromRootViewController(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        idle();
        assertEquals("received present left willDismiss dismissed ", events.log.toString());
    }

    @Test
    public void dfpInterstitialLoadAndDisplayShowsTheAdOnceLoadedAndReportsAFailedLoad() {
        DFPInterstitial interstitial = new DFPInterstitial();
        interstitial.setAdUnitID(new NSString("interstitial-unit"));
        // Both trailing arguments are null; after idle, the ad must be loaded and its dialog
        // already showing.
        interstitial.loadAndDisplayRequest(GADRequest.request(), null, null);
        idle();
        assertTrue(interstitial.getIsReady());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // This interstitial differs from the first only by having no ad unit ID, and the test
        // expects the failure reported with code 1; the first one has no delegate, so the log
        // holds only this failure.
        DFPInterstitial failing = new DFPInterstitial();
        failing.setDelegate(events);
        failing.loadRequest(GADRequest.request());
        idle();
        assertEquals("failed 1", events.log.toString());
    }
}
