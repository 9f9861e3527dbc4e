package com.selsatec.client;

/**
 * Results of the sign-in calls; a challenge result is the challenge id, 0 when none was sent.
 */
public interface UserCenterListener {
    void onReceiveLoginResult(boolean result);

    void onReceiveInviteResult(boolean result);

    /**
     * Check for 0 before treating the value as the id of a sent challenge.
     */
    void onReceiveChallengeResult(int challengeId);

    void onReceiveLikeResult(boolean result);
}
