/*
 * Builds the more-games screen from the intent moreGame starts, and checks the image cache and the
 * sliding header. The cache has one worker that loads images in order. A late load must not
 * overwrite a row that has been reused, and re-caching a key must not recycle a bitmap on screen.
 * The header pager must stop moving once the activity is destroyed.
 */
package com.selsatec.our;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.landavo.AdCore;
import com.selsatec.client.GameHarness;
import com.selsatec.client.SelsaTec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The more-games screen's rows and header, as the screen itself builds them. */
public class MoreGameScreenTest extends GameHarness {

    @Test
    public void rowsKeepTheImagesTheyShow() throws Exception {
        start(config("127.0.0.1:1"));
        SelsaTec.moreGame();
        MoreGameActivity screen = Robolectric.buildActivity(MoreGameActivity.class, nextStarted()).setup().get();
        ListView list = (ListView) screen.getWindow().getDecorView().findViewWithTag("listview");
        ListAdapter adapter = list.getAdapter();
        // The rows laid out so far have loaded their images; the one worker takes loads in order.
        CountDownLatch loaded = new CountDownLatch(1);
        // The worker takes tasks in order, so this latch falls only after every load queued before
        // it.
        screen.imageCache.executor.execute(loaded::countDown);
        assertTrue(loaded.await(5, TimeUnit.SECONDS));
        String blocks = AdCore.getInstance().apps.get(2002).bannerUrl;
        Bitmap shown = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A known bitmap for the blocks banner, which the reused row must end up showing.
        screen.imageCache.bitmapCache.put(blocks, shown);

        // A row still loading the first game's image is reused for the second, whose image is cached.
        String jump = AdCore.getInstance().apps.get(2001).bannerUrl;
        // Removing the jump banner from the cache makes row 1 start a fresh load.
        screen.imageCache.bitmapCache.remove(jump);
        View row = adapter.getView(1, null, list);
        ImageView icon = ((ListViewHolder) row.getTag()).icon;
        // Row 1's view is reused for position 2, so the icon is now bound to the blocks image.
        adapter.getView(2, row, list);
        assertSame(shown, ((BitmapDrawable) icon.getDrawable()).getBitmap());
        screen.imageCache.bitmapCache.put(jump, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Runs the jump load late, for an icon that has moved on. The blocks bitmap must stay.
        new BitmapApplyTask(new ImageLoadTask(screen.imageCache, jump, icon)).run();
        assertSame(shown, ((BitmapDrawable) icon.getDrawable()).getBitmap());

        // The same image loaded again for another view leaves the shown one whole.
        screen.imageCache.bitmapCache.put(blocks, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Replacing the cached blocks bitmap must leave the one on screen unrecycled.
        assertFalse(shown.isRecycled());
    }

    @Test
    public void headerStopsSlidingWhenTheScreenCloses() throws Exception {
        start(config("127.0.0.1:1"));
        for (String name : new String[] {"com.selsatec.jump", "com.selsatec.cards"}) {
            PackageInfo installed = new PackageInfo();
            installed.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        }
        SelsaTec.moreGame();
        ActivityController<MoreGameActivity> controller = Robolectric.buildActivity(MoreGameActivity.class, nextStarted()).setup();
        MoreGameActivity screen = controller.get();
        // With jump and cards installed, the header has two pages to slide between.
        assertEquals(2, screen.pager.getAdapter().getCount());
        controller.pause().stop().destroy();
        // Six seconds after destroy the pager is still on page 0, so its timer has stopped.
        later(6);
        assertEquals(0, screen.pager.getCurrentItem());
    }
}
