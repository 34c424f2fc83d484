/*
 * Keeps a connection alive by reacting to four event-bus events and calling
 * ConnectionStateMachine.connect. Failures schedule retries on the main-thread Handler, with a
 * delay that grows as described below. Network changes and resumeIfConnected reset that backoff
 * and try at once. A nonzero pendingDelay, set by scheduleReset, blocks both retries and connects
 * until delayedReset runs, clears it and tries again. init must be called first, to subscribe and
 * record the starting network state.
 */
package ZendeRo;

import analytics.AdTracker;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.URPleZI_garvofen_2;

public class ReconnectManager implements BradaRix.Listener {
    private static ReconnectManager instance;
    public static ReconnectManager getInstance() {
        if (instance == null) {
            instance = new ReconnectManager();
        }
        return instance;
    }

    /**
     * Bound to the main looper, so both runnables run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Seconds given to scheduleReset. While nonzero, scheduleRetry and tryConnect do nothing.
     */
    private int pendingDelay;

    /**
     * Backoff state, cleared by reset.
     */
    private int failureCount = 0;
    private int retryDelaySeconds = 1;
    private boolean retryScheduled = false;

    /**
     * Last seen network state, compared in onNetworkChanged to spot a change.
     */
    private boolean networkAvailable;
    private int networkType;

    public void init() {
        BradaRix.EventBus.getInstance().subscribe(this, BradaRix.DrataVex_2.vEEwEIo_garvofen);
        BradaRix.EventBus.getInstance().subscribe(this, BradaRix.DrataVex_2.d7eYHU7_garvofen);
        BradaRix.EventBus.getInstance().subscribe(this, BradaRix.DrataVex_2.ulJH4Uj_garvofen);
        BradaRix.EventBus.getInstance().subscribe(this, BradaRix.DrataVex_2.ztOUEji_garvofen);

        networkAvailable = meldelio.DeviceInfo.isNetworkConnected(URPleZI_garvofen_2.getContext());
        networkType = meldelio.DeviceInfo.getNetworkTypeCode(URPleZI_garvofen_2.getContext());
        reset();
    }

    public void reset() {
        // Cancels only a queued retry. A queued delayedReset stays posted.
        mHandler.removeCallbacks(mRunnable);

        this.retryScheduled = false;
        this.failureCount = 0;
        this.retryDelaySeconds = 1;
    }

    @Override
    public void onEvent(BradaRix.DrataVex_2 event, Object obj) {
        switch (event) {
            case d7eYHU7_garvofen:
                handleTimerEvent((ConnectionStateMachine.State) obj);
                break;
            case vEEwEIo_garvofen:
                this.onNetworkChanged((Boolean) obj);
                break;
            case ulJH4Uj_garvofen:
                handleConnectEvent();
                break;
            case ztOUEji_garvofen:
                handleIdleEvent();
                break;
        }
    }

    private void handleIdleEvent() {
    }

    private void handleConnectEvent() {
        ConnectionStateMachine sm = ConnectionStateMachine.getInstance();
        if (!sm.isLoggedIn()) {
            tryConnect();
        }
    }

    private void handleTimerEvent(ConnectionStateMachine.State timer) {
        switch (timer) {
            // This state clears the backoff and any pending delay. The delayedReset callback still
            // runs later.
            case m6s8bM2_garvofen:
                reset();
                pendingDelay = 0;
                break;
            case SNQw0rM_garvofen:
                // Ad tracking is turned off before the retry is scheduled when ListFilter reports
                // active.
                if (symeNix.ListFilter.getInstance().isActive()) {
                    AdTracker.setTrackerEnabled(false);
                }
                scheduleRetry();
                break;
        }
    }

    // Retries with a delay that doubles after each failure, up to 60 seconds
    private void scheduleRetry() {
        if (isDelayPending()) {
            return;
        }
        ConnectionStateMachine sm = ConnectionStateMachine.getInstance();
        ConnectionStateMachine.State state = sm.getState();
        // These three states need no retry and leave the failure count unchanged.
        switch (state) {
            case m6s8bM2_garvofen:
            case u7ttJ7m_garvofen:
            case M5snsAY_garvofen:
                return;
        }
        failureCount += 1;

        // The first failure keeps 1 second. Later failures double it: 2, 4, 8, 16, 32, then 64 is
        // capped to 60, and it stays 60.
        if (failureCount > 1) {
            retryDelaySeconds *= 2;
            if (retryDelaySeconds > 60) {
                retryDelaySeconds = 60;
            }
        }

        // Replaces any queued retry, so at most one is pending.
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable,
                retryDelaySeconds * 1000);
    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    private void tryConnect() {
        if (isDelayPending()) {
            return;
        }
        // Skipped when disabled or offline. Nothing is rescheduled, so a later network event or
        // resumeIfConnected has to start again.
        if (!URPleZI_garvofen_2.enabled
                || !meldelio.DeviceInfo.isNetworkConnected(URPleZI_garvofen_2.getContext())) {
            return;
        }
        // Drops a queued retry so it can't fire a second connect.
        mHandler.removeCallbacks(mRunnable);
        ConnectionStateMachine.getInstance().connect();
    }

    private void onNetworkChanged(boolean isNetAvailable) {
        int type = meldelio.DeviceInfo.getNetworkTypeCode(URPleZI_garvofen_2.getContext());
        // Reconnects only while online, and only when the network just came back, its type
        // changed, or the state machine reports a disconnect. Going offline just updates the
        // stored state.
        if (isNetAvailable
                && (isNetAvailable != networkAvailable
                || type != networkType
                || ConnectionStateMachine.getInstance().isDisconnected())) {
            reset();
            tryConnect();
        }
        networkAvailable = isNetAvailable;
        networkType = meldelio.DeviceInfo.getNetworkTypeCode(URPleZI_garvofen_2.getContext());
    }

    /**
     * Restarts the timer on each call, so only the latest delay applies. With 0 seconds nothing is
     * blocked, and the reset runs on the next loop pass.
     */
    public void scheduleReset(int seconds) {
        pendingDelay = seconds;
        mHandler.removeCallbacks(delayedReset);
        mHandler.postDelayed(delayedReset, pendingDelay * 1000);
    }

    Runnable delayedReset = new Runnable() {
        @Override
        public void run() {
            // Cleared before reset and tryConnect, since tryConnect returns early while a delay is
            // pending.
            pendingDelay = 0;
            reset();
            tryConnect();
        }
    };

    boolean isDelayPending() {
        return pendingDelay != 0;
    }

    /**
     * Uses the last stored network state, not a fresh check. tryConnect still checks connectivity
     * again.
     */
    public void resumeIfConnected() {
        if (networkAvailable) {
            this.reset();
            this.tryConnect();
        }
    }

}
