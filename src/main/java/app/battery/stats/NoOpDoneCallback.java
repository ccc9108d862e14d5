package app.battery.stats;

import callbacks.DoneCallback;

/** A callback that doesn't have to do anything. */
public final class NoOpDoneCallback implements DoneCallback {
    /**
     * Completion triggers no action; suits callers that must supply a DoneCallback but need no
     * follow-up.
     */
    @Override
    public final void onComplete() {
        // Do nothing.
    }
}
