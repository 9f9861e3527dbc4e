/*
 * Shows the app's own cross-promotion dialog. It holds a pager of promoted apps from getIds(1), an
 * indicator, an icon, and download, more, yes and close buttons found by view tag. init keeps a
 * weak reference to the activity and registers on the event bus. Through the bus, onMoreGame opens
 * MoreGameActivity, and onUpdateEvent (tag download) adds pages or refreshes the icon while a
 * dialog exists. show fills selectedIds and the pager, indicator and icon fields, and the
 * listeners it creates are handed this instance. release clears those fields again.
 */
package com.selsatec.our;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.landavo.AdCore;
import com.landavo.AppInfo;
import com.landavo.ads.FullAd;
import com.landavo.ads.HideListener;
import com.landavo.ads.MoreGameEvent;
import com.landavo.analytics.Analytics;
import com.landavo.app.AppCore;
import com.landavo.app.FileStore;
import com.landavo.view.PagerIndicator;

import lib.eventbus.core.Subscriber;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Full implements FullAd {
	ViewPager pager;

	/**
	 * App ids behind the pager's pages; refilled on each show and appended to by onUpdateEvent.
	 */
	ArrayList<Integer> selectedIds = new ArrayList<>();
	WeakReference<Activity> activityRef;
	private ViewGroup container;
	private PagerIndicator indicator;
	private ImageView iconView;

	/**
	 * One task object, so show can post it and release can remove that same instance.
	 */
	private Runnable autoScrollTask = new AutoScrollTask(this);

	@Override
	public void init(Activity activity, String placementId) {
		// listen more game event
		activityRef = new WeakReference<>(activity);
		AppCore.getInstance().eventBus.register(this);
	}

	@Subscriber
	public void onMoreGame(MoreGameEvent event) {
		MoreGameActivity.launch();
	}

	@Override
	public void show(String placementId) {
		// The placement id "exit" selects the quit layout. It is also the only placement that
		// still shows or does something when no activity or ids are available.
		boolean isExit = "exit".equals(placementId);

		if (activityRef.get() == null) {
			if (isExit) {
				// With no activity to show a dialog on, an exit request ends the process directly.
				System.exit(0);
			}
			return;
		}

		ArrayList<Integer> ids = AdCore.getInstance().getIds(1);
		// A null list and an empty list are handled alike: a plain exit confirmation for exit,
		// nothing otherwise.
		if (ids == null) {
			if (isExit) {
				showExitDialog();
			}
			return;
		}

		if (ids.size() <= 0) {
			if (isExit) {
				showExitDialog();
			}
			return;
		}

		selectedIds.clear();
		selectedIds.addAll(ids);

		Activity activity = activityRef.get();

		// exit type
		int layoutId = isExit ? R.layout.selsatec_ad_quit : R.layout.selsatec_ad_start;
		View contentView = LayoutInflater.from(activity.getApplicationContext()).inflate(layoutId, null);
		ViewPager pager = (ViewPager) contentView.findViewWithTag("pager");

		PagerIndicator pageIndicator = (PagerIndicator) contentView.findViewWithTag("indicator");

		// At most three dots: five ids give three, two ids give two.
		pageIndicator.setCount(selectedIds.size() < 3 ? selectedIds.size() : 3);

		ImageView icon = (ImageView) contentView.findViewWithTag("icon");

		pager.setOnPageChangeListener(new BannerPageChangeListener(this, pageIndicator, icon));
		pager.setAdapter(new BannerPagerAdapter(this, placementId));

		View downloadButton = contentView.findViewWithTag("downloadbtn");
		if (downloadButton != null) {
			downloadButton.setOnClickListener(new DownloadClickListener(this, placementId));
		}

		if (icon != null) {
			// The first selected id sets the initial icon; onUpdateEvent later updates it for the
			// page in view.
			AppInfo app = AdCore.getInstance().apps.get(selectedIds.get(0));
			icon.setImageURI(Uri.parse(FileStore.getInstance().getFileUrl(app.iconUrl)));
			icon.setOnClickListener(new IconClickListener(this, placementId));
		}

		iconView = icon;
		indicator = pageIndicator;
		this.pager = pager;

		AlertDialog dialog = AppCore.showDialog(activity, contentView);
		dialog.setOnCancelListener(new DialogCancelListener(this));

		View moreButton = contentView.findViewWithTag("morebtn");
		if (moreButton != null) {
			moreButton.setOnClickListener(new MoreButtonClickListener(this, placementId));
		}

		View yesButton = contentView.findViewWithTag("yesbtn");

		if (yesButton != null) {
			yesButton.setOnClickListener(new ExitButtonListener(this));
		}

		View closeButton = contentView.findViewWithTag("closebtn");

		if (closeButton != null) {
			closeButton.setOnClickListener(new CloseClickListener(this, dialog));
		}

		// Kept so release can empty the dialog's content view.
		container = (ViewGroup) contentView;

		// The auto-scroll task runs on AppCore's handler 5000 ms after the dialog opens, unless
		// release removes it first.
		AppCore.getInstance().handler.postDelayed(autoScrollTask, 5000);

		// Every show that reaches this point is tracked as cross/show for the placement, with
		// value 1.
		Analytics.getInstance().track("cross", "show", placementId, 1);
	}

	private void showExitDialog() {
		try {
			// The dialog carries the app's own launcher icon. Any failure, including a cleared
			// activity reference, is printed and no dialog appears.
			Drawable icon = activityRef.get().getPackageManager().getPackageInfo(activityRef.get().getPackageName(), 0).applicationInfo.loadIcon(activityRef.get().getPackageManager());

			new AlertDialog.Builder(activityRef.get())
					.setMessage(R.string.selsatec_exit_confirm)
					.setIcon(icon)
					.setPositiveButton(R.string.selsatec_exit, new ExitConfirmListener(this))
					.setNegativeButton(R.string.selsatec_return, null)
					.create()
					.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Subscriber(tag = "download")
	public void onUpdateEvent(HideListener event) {
		try {
			// Events that arrive before the first show, or after release has nulled the pager, are
			// ignored.
			if (pager == null) {
				return;
			}

			switch (event.type) {
				case HideListener.COVER:
					// COVER adds the event's id as a new page only while fewer than three pages
					// exist and the id is not already present. With ids 7 and 9, an event for 9 is
					// ignored and one for 12 makes a third page.
					if (selectedIds.size() < 3) {
						// if already downloaded return
						for (int id : selectedIds) {
							if (id == event.id) {
								return;
							}
						}

						// if items are less than 3, add for show download process
						selectedIds.add(event.id);
						pager.getAdapter().notifyDataSetChanged();
						// The indicator count follows the adapter's count after the change.
						indicator.setCount(pager.getAdapter().getCount());
					}
					break;
				case HideListener.ICON:

					// ICON reloads the icon only when the event's app is the one on the current
					// page.
					int currentSelected = selectedIds.get(pager.getCurrentItem());
					if (event.id == currentSelected && iconView != null) {
						AppInfo app = AdCore.getInstance().apps.get(currentSelected);
						iconView.setImageURI(Uri.parse(FileStore.getInstance().getFileUrl(app.iconUrl)));
					}
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void release() {
		try {
			// The pending auto-scroll task is removed first, so it does not run after release.
			AppCore.getInstance().handler.removeCallbacks(autoScrollTask);
			selectedIds.clear();

			container.removeAllViews();
			container = null;

			indicator = null;

			pager.setOnPageChangeListener(null);
			pager = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isReady(String placementId) {
		// exit is always reported ready because show falls back to the exit dialog; other
		// placements need countOf(1) to be positive.
		return "exit".equals(placementId) || AdCore.getInstance().countOf(1) > 0;
	}

	public void clearActivity() {
		// After this, show returns early, or ends the process for exit, until onResume supplies a
		// new activity.
		activityRef.clear();
	}

	@Override
	public void onResume(Activity activity) {
		// update new activity
		activityRef = new WeakReference<>(activity);
	}
}
