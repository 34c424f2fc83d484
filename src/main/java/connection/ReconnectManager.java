/*
 * Keeps the app's single connection alive by reacting to bus events and calling
 * ConnectionManager.connect. init registers for four event types and records the current network
 * state. After that, a disconnect schedules a retry on a main-thread Handler with a doubling
 * delay, while network changes, app resume and CHECK_CONNECTION try to connect at once.
 * scheduleDelay sets a hold-off during which every connect attempt and retry is skipped, until
 * delayRunnable clears it, resets the backoff and connects.
 */
package connection;

import account.AccountState;

import android.os.Handler;
import android.os.Looper;

import com.appsflyer.URPleZI_garvofen_2;

import event.EventBus;
import event.EventListener;
import event.EventType;

import symeNix.ListFilter;

import util.DeviceUtils;

public class ReconnectManager implements EventListener {

    /**
     * Created lazily on the first getInstance call, with no locking.
     */
    private static ReconnectManager instance;
    private boolean networkAvailable;
    private int lastNetworkId;
    /**
     * Bound to the main looper, so both retry and hold-off callbacks run on the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean reconnectScheduled = false;
    /**
     * Counts retries scheduled since the last reset; the first retry keeps the 1-second delay and
     * later ones double it.
     */
    private int retryCount = 0;
    private int retryDelaySeconds = 1;
    /**
     * Nonzero means a hold-off is active. It is set by scheduleDelay and cleared on CONNECTED or
     * when delayRunnable fires.
     */
    private int delaySeconds;

    public static ReconnectManager getInstance() {
        if (instance == null) {
            instance = new ReconnectManager();
        }
        return instance;
    }

    /**
     * Call before events arrive, because the network snapshot taken here is the baseline that
     * onNetworkChanged compares against.
     */
    public void init() {
        EventBus.getInstance().register(this, EventType.NETWORK_CHANGED);
        EventBus.getInstance().register(this, EventType.CONNECTION_STATE_CHANGED);
        EventBus.getInstance().register(this, EventType.CHECK_CONNECTION);
        EventBus.getInstance().register(this, EventType.SESSION_CHANGED);
        networkAvailable = DeviceUtils.isNetworkAvailable(URPleZI_garvofen_2.getContext());
        lastNetworkId = DeviceUtils.getNetworkId(URPleZI_garvofen_2.getContext());
        reset();
    }

    public void reset() {
        // Only the backoff retry is cancelled, not delayRunnable, so an active hold-off survives
        // reset.
        mHandler.removeCallbacks(mRunnable);
        reconnectScheduled = false;
        retryCount = 0;
        retryDelaySeconds = 1;
    }

    @Override
    public void onEvent(EventType type, Object args) {
        switch (type) {
            case NETWORK_CHANGED:
                onNetworkChanged((Boolean) args);
                break;

            case CONNECTION_STATE_CHANGED:
                onStateChanged(ConnectionManager.State.of((ZendeRo.ConnectionStateMachine.State) args));
                break;

            case CHECK_CONNECTION:
                reconnectIfNotConnected();
                break;

            case SESSION_CHANGED:
                onSessionChanged();
                break;
        }
    }

    private void onSessionChanged() {
    }

    private void reconnectIfNotConnected() {
        if(!ConnectionManager.getInstance().isConnected()){
            tryConnect();
        }
    }

    private void onStateChanged(ConnectionManager.State state) {
        // States other than CONNECTED and DISCONNECTED are ignored here.
        switch (state) {
            case CONNECTED://connected
                this.reset();
                delaySeconds = 0;
                break;
            case DISCONNECTED://disconnected
                // The account is marked offline only while ListFilter reports active.
                if (ListFilter.getInstance().isActive()) {
                    AccountState.setOnline(false);
                }
                this.scheduleRetry();
                break;
        }
    }

    /**
     * Fires when the scheduleDelay hold-off ends. delaySeconds is cleared first because tryConnect
     * returns early while isDelayed is true.
     */
    Runnable delayRunnable = new Runnable() {
        @Override
        public void run() {
            ReconnectManager.this.delaySeconds = 0;
            ReconnectManager.this.reset();
            ReconnectManager.this.tryConnect();
        }
    };

    private void scheduleRetry() {
        // While a hold-off is pending, no retry is queued; delayRunnable reconnects instead.
        if (isDelayed()) return;

        ConnectionManager.State currentState = ConnectionManager.getInstance().getState();

        // A retry is only queued when the state is not connected, connecting or logging in.
        switch (currentState) {
            case CONNECTED:
                break;
            case CONNECTING:
                break;
            case LOGGING_IN:
                break;
            default:
                // Exponential backoff, capped at 60 seconds
                retryCount++;
                if (retryCount > 1) {
                    retryDelaySeconds *= 2;
                    if (retryDelaySeconds > 60) {
                        retryDelaySeconds = 60;
                    }
                }
                // Removing before posting keeps at most one retry queued.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, retryDelaySeconds * 1000);
                break;

        }

    }

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            tryConnect();
        }
    };

    /**
     * If the network is down, nothing is rescheduled here, so recovery depends on a later network
     * change, CHECK_CONNECTION or resume.
     */
    private void tryConnect() {
        if (isDelayed()) {
            return;
        }
        if (URPleZI_garvofen_2.enabled) {
            if (DeviceUtils.isNetworkAvailable(URPleZI_garvofen_2.getContext())) {
                // Any queued retry is cancelled because an attempt is being made now.
                mHandler.removeCallbacks(mRunnable);
                ConnectionManager.getInstance().connect();
            }
        }
    }

    private void onNetworkChanged(boolean isOn) {
        int networkId = DeviceUtils.getNetworkId(URPleZI_garvofen_2.getContext());
        // Connects only when the network is up and it just came up, its id changed, or
        // ConnectionManager.needsReconnect is true; a network-off event only updates the stored
        // state.
        if (isOn && (isOn != networkAvailable || networkId != lastNetworkId || ConnectionManager.getInstance().needsReconnect())) {
            reset();
            tryConnect();
        }
        networkAvailable = isOn;
        // The id is read again rather than reusing networkId.
        lastNetworkId = DeviceUtils.getNetworkId(URPleZI_garvofen_2.getContext());
    }

    /**
     * A value of 0 makes isDelayed false at once, yet delayRunnable is still posted with no delay,
     * so it resets and connects on the next loop pass.
     */
    public void scheduleDelay(int delaySeconds) {
        this.delaySeconds = delaySeconds;
        mHandler.removeCallbacks(delayRunnable);
        mHandler.postDelayed(delayRunnable, (this.delaySeconds) * 1000);
    }

    // While a delay is pending, reconnect attempts are skipped
    boolean isDelayed() {
        return delaySeconds != 0;
    }

    /**
     * Skipped when the last known network state was off.
     */
    public void onAppResumed() {
        if (!networkAvailable) {
            return;
        }
        reset();
        tryConnect();
    }
}
