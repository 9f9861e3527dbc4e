/*
 * Stand-in for the Vungle Publisher SDK interface com.vungle.publisher.EventListener. Not the real
 * SDK.
 */
package com.vungle.publisher;

public interface EventListener {
    void onAdEnd(boolean wasCallToActionClicked);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
