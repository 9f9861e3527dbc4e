package com.landavo.webbridge;

import android.app.Activity;

/**
 * Contract for the leaderboard; init receives the callback that later load and submit results
 * report to.
 */
public interface LeaderBoardService {
    void init(Activity activity, LeaderBoardCallback callback);

    void loadScore(String id, int start, int end);

    /**
     * friends limits the ranking to those uids plus the caller; cid ranking with "ann" got a total
     * of 2.
     */
    void loadRank(String id, int start, int end, String friends);

    void submitScore(String id, long value, String data);
}
