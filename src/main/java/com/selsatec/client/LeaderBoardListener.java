package com.selsatec.client;

/**
 * Leaderboard submit and load outcomes, keyed by tag; only a successful load carries result text.
 */
public interface LeaderBoardListener {
    void onSubmitSuccess(String leaderBoardTag);
    void onSubmitFailure(String leaderBoardTag);
    void onLoadSuccess(String leaderBoardTag, String loadResultString);
    void onLoadFailure(String leaderBoardTag);
}
