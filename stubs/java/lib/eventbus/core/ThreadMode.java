package lib.eventbus.core;

/**
 * Stand-in for an outside tagged event-bus library (its delivery modes). Only the mode the SDK
 * uses: MAIN delivers on the Android main thread.
 */
public enum ThreadMode {
    MAIN
}
