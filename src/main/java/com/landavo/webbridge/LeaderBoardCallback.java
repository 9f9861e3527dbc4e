/*
 * Reports leaderboard load and submit outcomes per id; a successful load also carries a data
 * string.
 */
package com.landavo.webbridge;

public interface LeaderBoardCallback {
    void onLoadFailure(String id);

    void onLoadSuccess(String id, String data);

    void onSubmitFailure(String id);

    void onSubmitSuccess(String id);
}
