/*
 * End-to-end tests of the public SelsaTec calls in a game started by GameHarness: banners, the
 * house promotion dialog, fallback between networks, the two quit dialogs, reward video and native
 * views. Each test starts from config(DOWN), edits it where it needs to, and moves time with idle
 * and later. Views are found by their tags, and started intents are read back through nextStarted.
 */
package com.selsatec.client;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.landavo.ads.AdManager;
import com.landavo.ads.BannerAd;
import com.landavo.ads.BannerHolder;
import com.landavo.ads.HideListener;
import com.landavo.ads.ShowBannerTask;
import com.landavo.app.AppCore;
import com.landavo.view.PagerIndicator;
import com.selsatec.our.MoreGameActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends GameHarness {
    static final String DOWN = "127.0.0.1:1";

    @Test
    public void bannerShowsWhenItLoadsAndCloses() throws Exception {
        start(config(DOWN));
        BannerHolder holder = AdManager.getInstance().banners;
        // Position 1 puts the container on the decor view at the top, empty until the banner loads
        // on idle.
        new ShowBannerTask(AdManager.getInstance(), 1).run();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertSame(decor, holder.container.getParent());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) holder.container.getLayoutParams()).gravity);
        assertEquals(0, holder.container.getChildCount());

        idle();
        assertEquals(1, holder.container.getChildCount());
        assertSame(holder.bannerAds.get(0).getView(), holder.container.getChildAt(0));

        SelsaTec.closeBanner();
        idle();
        // closeBanner takes the container off the decor view only after the next idle.
        assertNull(holder.container.getParent());
    }

    @Test
    public void bannerRefreshMovesToTheNextLoadedBanner() throws Exception {
        start(config(DOWN));
        idle();
        SelsaTec.showBanner(0);
        idle();
        BannerHolder holder = AdManager.getInstance().banners;
        List<BannerAd> mine = holder.bannerAds;
        assertSame(mine.get(0).getView(), holder.container.getChildAt(0));
        Field loaded = mine.get(0).getClass().getDeclaredField("loaded");
        loaded.setAccessible(true);
        // Clearing the first banner's loaded flag makes the next refresh pick the second banner.
        loaded.setBoolean(mine.get(0), false);

        later(6);
        assertSame(mine.get(1).getView(), holder.container.getChildAt(0));
    }

    @Test
    public void autoPlacementShowsTheHouseDialogOnce() throws Exception {
        start(config(DOWN));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        View content = dialog.getWindow().getDecorView();
        ViewPager pager = (ViewPager) content.findViewWithTag("pager");
        // Three pages, one per promoted game in this config.
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(2);
        // The indicator follows the pager, here to page 2.
        assertEquals(2, indicatorSelection((PagerIndicator) content.findViewWithTag("indicator")));
        content.findViewWithTag("downloadbtn").performClick();
        // The download button opens the current page's game, and the more button opens
        // MoreGameActivity.
        assertTrue(nextStarted().getDataString().contains("com.selsatec.racer"));
        content.findViewWithTag("morebtn").performClick();
        assertEquals(MoreGameActivity.class.getName(), nextStarted().getComponent().getClassName());

        content.findViewWithTag("closebtn").performClick();
        assertFalse(dialog.isShowing());
        later(6);
        // After close and later(6) the latest dialog is still the same one, so auto shows once.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void delayTaskOffersAutoToTheHouseAdAndDownloadsJoinIt() throws Exception {
        JSONObject config = config(DOWN).put("fullAds", new JSONArray());
        // No full ads, and the fourth app only has type 2.
        config.getJSONArray("apps").getJSONObject(3).put("types", new JSONArray().put(2));
        start(config);
        idle();
        // Nothing shows at start; the dialog appears only after later(6), with two pages.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        later(6);
        View content = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ViewPager pager = (ViewPager) content.findViewWithTag("pager");
        assertEquals(2, pager.getAdapter().getCount());

        AppCore.getInstance().eventBus.post(new HideListener(HideListener.COVER, 2001), "download");
        AppCore.getInstance().eventBus.post(new HideListener(HideListener.COVER, 2003), "download");
        // The two cover download events raise the page count from 2 to 3.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void placementFallsToTheNextReadyNetwork() throws Exception {
        JSONObject config = config(DOWN);
        // pause tries admob and then our; auto none keeps any dialog from opening at start.
        config.getJSONObject("fullAdTags").put("pause", "admob,our").put("auto", "none");
        config.put("fullAds", new JSONArray().put(new JSONObject().put("type", "admob").put("key", "short")));
        start(config);
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        SelsaTec.showFullAd("pause");
        idle();
        // The admob key short never becomes ready, so pause falls to the house dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void quitDialogYesFinishesTheGame() throws Exception {
        JSONObject config = config(DOWN);
        config.getJSONObject("fullAdTags").put("auto", "none");
        start(config);
        SelsaTec.onQuit();
        idle();
        View content = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        // With auto none the quit dialog has no more button, and yes finishes the activity.
        assertNull(content.findViewWithTag("morebtn"));
        content.findViewWithTag("yesbtn").performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quitWithoutPromotedGamesAsksPlainly() throws Exception {
        JSONObject config = config(DOWN);
        config.remove("apps");
        start(config);
        SelsaTec.onQuit();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Without apps the quit falls to a plain dialog whose positive button reads the
        // selsatec_exit string.
        assertEquals(activity.getString(R.string.selsatec_exit), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rewardVideoPaysTheGame() throws Exception {
        start(config(DOWN));
        idle();
        assertTrue(SelsaTec.hasRewardAd());
        SelsaTec.showRewardAd(7);
        idle();
        // The game hears reward 7 for the shown channel 7.
        assertEquals("reward 7", await("reward"));
    }

    @Test
    public void nativeHouseAdShowsAndClicksThrough() throws Exception {
        start(config(DOWN));
        idle();
        assertTrue(SelsaTec.hasNativeAd("main", 1));
        // An unknown slot has no native ad.
        assertFalse(SelsaTec.hasNativeAd("no such slot", 2));
        List<ClientNativeAd> clicked = new ArrayList<>();
        View view = SelsaTec.peekNativeAdView("main", 1, clicked::add);
        assertEquals("Jump as high as you dare", ((TextView) view.findViewWithTag("subtitle")).getText().toString());
        assertEquals("4.6", ((TextView) view.findViewWithTag("rating")).getText().toString());

        view.performClick();
        // A click passes the house item, key our, to the game and opens the jump game.
        assertEquals("our", clicked.get(0).item.getKey());
        assertTrue(nextStarted().getDataString().contains("com.selsatec.jump"));

        SelsaTec.destroyNativeAdView("main", view);
        // destroy takes the click listener off the view.
        assertFalse(view.hasOnClickListeners());
    }

    @Test
    public void nativeScrollViewPagesAdsAndHides() throws Exception {
        start(config(DOWN));
        idle();
        List<Float> offsets = new ArrayList<>();
        View view = SelsaTec.peekNativeAdScrollView("main", 2, 1, ad -> { }, offsets::add);
        ViewPager pager = (ViewPager) view.findViewWithTag("view_pager");
        // Two ads give three pages, and the pager starts on page 1.
        assertEquals(3, pager.getAdapter().getCount());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view);
        idle();
        assertEquals(1, pager.getCurrentItem());
        pager.beginFakeDrag();
        pager.fakeDragBy(pager.getWidth() / 4f);
        // Dragging a quarter width from page 1 toward page 0 reports 0.75, the share still on the
        // first page's side.
        assertEquals(0.75f, offsets.get(offsets.size() - 1), 0.01f);
        pager.endFakeDrag();
        later(6);
        // After the drag ends and later(6), the view is gone.
        assertEquals(View.GONE, view.getVisibility());

        // The shown view goes on the decor view tagged native_scroll_main, and every page in it is
        // a house ad tagged our.
        SelsaTec.showNativeAdScrollView("main", 1, 10);
        View shown = decor.findViewWithTag("native_scroll_main");
        assertNotNull(shown);
        later(6);
        assertEquals(View.VISIBLE, shown.getVisibility());
        ViewGroup pages = (ViewGroup) shown.findViewWithTag("view_pager");
        assertTrue(pages.getChildCount() > 0);
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals("our", pages.getChildAt(i).getTag());
        }
        SelsaTec.hideNativeAdScrollView("main");
        // hide removes it from the decor view.
        assertNull(decor.findViewWithTag("native_scroll_main"));
    }

    /**
     * Reads the indicator's private selection field.
     */
    static int indicatorSelection(PagerIndicator indicator) throws Exception {
        Field selection = PagerIndicator.class.getDeclaredField("selection");
        selection.setAccessible(true);
        return selection.getInt(indicator);
    }
}
