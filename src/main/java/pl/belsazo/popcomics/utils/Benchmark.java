package pl.belsazo.popcomics.utils;

/**
 * Measures the time between start and stop (or now, while running).
 */
public class Benchmark {

    private long mStartNanos;
    private long mStopNanos;
    private boolean mRunning;

    public void start() {
        mStartNanos = System.nanoTime();
        mRunning = true;
    }

    public void stop() {
        mStopNanos = System.nanoTime();
        mRunning = false;
    }

    /**
     * The measured time in ms, rounded down to a multiple of stepMs (as in 20 ms buckets); a step
     * of 0 or less gives the exact ms.
     */
    public long getTimeAtStepInMs(int stepMs) {
        long end = mRunning ? System.nanoTime() : mStopNanos;
        long ms = Math.max(0L, (end - mStartNanos) / 1000000L);
        if (stepMs <= 0) {
            return ms;
        }
        return (ms / stepMs) * stepMs;
    }
}
