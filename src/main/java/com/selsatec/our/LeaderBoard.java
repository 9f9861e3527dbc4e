/*
 * Client for the leaderboard web service at AdCore's social url. Each of the three public calls
 * builds a flat array of alternating key and value strings. It then hands a request object
 * carrying this instance, the url, the array and the leaderboard id to requestQueue. The user id
 * is fetched from AccountManager on first use and cached. hasUserId reports whether a non-null id
 * has been cached.
 */
package com.selsatec.our;

import android.app.Activity;

import com.landavo.AdCore;
import com.landavo.account.AccountManager;
import com.landavo.executor.TaskExecutor;
import com.landavo.webbridge.LeaderBoardCallback;
import com.landavo.webbridge.LeaderBoardService;

import java.util.ArrayList;

public class LeaderBoard implements LeaderBoardService {
	LeaderBoardCallback callback;
	/**
	 * Cached after the first non-null lookup; while AccountManager returns null, every call asks
	 * again.
	 */
	String userId;

	TaskExecutor requestQueue = new TaskExecutor(1);

	@Override
	public void init(Activity activity, LeaderBoardCallback callback) {
		this.callback = callback;
	}

	@Override
	public void submitScore(String leaderboardID, long score, String info) {
		if (userId == null) {
			userId = AccountManager.getInstance().getUserId();
		}

		// Entries alternate key then value, for example v, 1, a, submit, appid, 42; the request
		// receives them in this order.
		ArrayList<String> fields = new ArrayList<>(14);

		AdCore adCore = AdCore.getInstance();

		fields.add("v");
		fields.add("1");

		fields.add("a");
		fields.add("submit");

		fields.add("appid");
		fields.add(String.valueOf(adCore.appId));

		fields.add("uid");
		fields.add(userId);

		fields.add("tag");
		fields.add(leaderboardID);

		fields.add("score");
		fields.add(String.valueOf(score));

		fields.add("sns");
		fields.add(adCore.social.sns);

		// extra info
		fields.add("info");
		// info is added as given, even when null.
		fields.add(info);

		String url = adCore.social.url;
		SubmitScoreRequest request = new SubmitScoreRequest(this, url, fields.toArray(new String[fields.size()]), leaderboardID);
		requestQueue.execute(request);
	}

	@Override
	public void loadScore(String leaderboardID, int start, int end) {
		if (userId == null) {
			userId = AccountManager.getInstance().getUserId();
		}

		// loadScore sends the same action, rank, as loadRank, with the same fields in the same
		// order but no friends pair; only the request class differs.
		ArrayList<String> fields = new ArrayList<>(14);

		AdCore adCore = AdCore.getInstance();

		fields.add("v");
		fields.add("1");

		fields.add("a");
		fields.add("rank");

		fields.add("appid");
		fields.add(String.valueOf(adCore.appId));

		fields.add("uid");
		fields.add(userId);

		fields.add("sns");
		fields.add(adCore.social.sns);

		fields.add("tag");
		fields.add(leaderboardID);

		fields.add("start");
		// start and end are sent as decimal strings, so a range 0 to 9 gives "0" and "9".
		fields.add(String.valueOf(start));

		fields.add("end");
		fields.add(String.valueOf(end));

		String url = adCore.social.url;
		LoadScoreRequest request = new LoadScoreRequest(this, url, fields.toArray(new String[fields.size()]), leaderboardID);
		requestQueue.execute(request);
	}

	@Override
	public void loadRank(String leaderboardID, int start, int end, String friends) {
		if (userId == null) {
			userId = AccountManager.getInstance().getUserId();
		}

		ArrayList<String> fields = new ArrayList<>(16);

		AdCore adCore = AdCore.getInstance();

		fields.add("v");
		fields.add("1");

		fields.add("a");
		fields.add("rank");

		fields.add("appid");
		fields.add(String.valueOf(adCore.appId));

		fields.add("uid");
		fields.add(userId);

		fields.add("sns");
		fields.add(adCore.social.sns);

		fields.add("tag");
		fields.add(leaderboardID);

		fields.add("start");
		fields.add(String.valueOf(start));

		fields.add("end");
		fields.add(String.valueOf(end));

		// friends is the only field loadRank adds beyond loadScore's set.
		fields.add("friends");
		fields.add(friends);

		String url = adCore.social.url;
		LoadRankRequest request = new LoadRankRequest(this, url, fields.toArray(new String[fields.size()]), leaderboardID);
		requestQueue.execute(request);
	}

	public boolean hasUserId() {
		return userId != null;
	}
}
