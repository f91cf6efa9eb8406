package app.flow;

/**
 * Commands that start and stop sharing.
 */
public enum SharingCommand {
    /**
     * Starts sharing.
     */
    START,

    /**
     * Stops sharing, but retain replay cache.
     */
    STOP,

    /**
     * Stops sharing and resets replay cache.
     */
    STOP_AND_RESET_REPLAY_CACHE;
}
