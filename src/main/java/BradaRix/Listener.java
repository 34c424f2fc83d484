/*
 * Receives each event key and message that EventBus.publish delivers, on the publishing thread.
 */
package BradaRix;

/**
 * 监听器
 */
public interface Listener {
    void onEvent(DrataVex_2 event, Object msg);
}
