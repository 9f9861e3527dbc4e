/*
 * Screen listing more games. The list shows every id in AdCore.gameIds. A header pager above it
 * shows up to three installed apps taken from getIds(2), with an indicator and an auto-slide task.
 * The pager, the list adapter and the click listener are all given this activity. onDestroy
 * cancels the slide task and empties imageCache.
 */
package com.selsatec.our;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.landavo.AdCore;
import com.landavo.AppInfo;
import com.landavo.app.AppCore;
import com.landavo.view.PagerIndicator;

import java.util.ArrayList;

public class MoreGameActivity extends Activity {
	ViewPager pager;
	/**
	 * Evicted and set to null in onDestroy.
	 */
	ImageCache imageCache = new ImageCache();

	private Runnable autoSlideTask = new MoreGameAutoScrollTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selsatec_list);

		ArrayList<Integer> moreGameIds = AdCore.getInstance().gameIds;
		SparseArray<AppInfo> apps = AdCore.getInstance().apps;

		View contentView = getWindow().getDecorView();

		View closeBtn = contentView.findViewWithTag("closebtn");
		closeBtn.setOnClickListener(new BackClickListener(this));

		ListView listView = (ListView) contentView.findViewWithTag("listview");

		ViewGroup listHeaderView = (ViewGroup) getLayoutInflater().inflate(R.layout.selsatec_list_view_pager, listView, false);
		ViewPager viewPager = (ViewPager) listHeaderView.findViewWithTag("adv_pager");
		PagerIndicator pagerIndicator = (PagerIndicator) listHeaderView.findViewWithTag("indicator");

		PackageManager pm = getPackageManager();

		ArrayList<AppInfo> headerList = new ArrayList<>(3);

		ArrayList<Integer> ids = AdCore.getInstance().getIds(2);
		if (ids != null) {
			// Collects installed apps only and stops at the third. For ids 4, 5, 6 and 8 where
			// only 5, 6 and 8 are installed, the header shows 5, 6 and 8.
			int count = 3;
			for (int id : ids) {
				AppInfo item = apps.get(id);

				if (item.isInstalled(pm)) {
					headerList.add(item);
					if (--count == 0) {
						break;
					}
				}
			}
		}

		// An empty header still gets a pager, with an indicator count of zero.
		pagerIndicator.setCount(headerList.size());
		pagerIndicator.setSelection(0);

		viewPager.setAdapter(new MoreGamePagerAdapter(this, headerList));
		viewPager.setOnPageChangeListener(new MoreGamePageChangeListener(this, pagerIndicator));

		pager = viewPager;

		// start timer
		AppCore.postDelayed(autoSlideTask);

		// The header is added before setAdapter, which ListView required before API level 19.
		listView.addHeaderView(listHeaderView);
		listView.setAdapter(new MoreGameListAdapter(this, moreGameIds, apps));
		listView.setOnItemClickListener(new MoreGameItemClickListener(this, moreGameIds, apps));
	}

	@Override
	protected void onDestroy() {
		// The header's auto-slide stops with the screen.
		AppCore.cancel(autoSlideTask);
		if (imageCache != null) {
			imageCache.bitmapCache.evictAll();
			imageCache = null;
		}
		super.onDestroy();
	}

	public static void launch() {
		// Started from the application context, so FLAG_ACTIVITY_NEW_TASK is needed; launch works
		// without an activity at hand.
		AppCore.getInstance().appContext.startActivity(new Intent(AppCore.getInstance().appContext, MoreGameActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));
	}
}
