/*
 * Keeps one shared registry that maps each DrataVex_2 key to its listeners, and delivers published
 * messages to them. Callers get the single instance from getInstance, register with subscribe,
 * then call publish. Both methods lock the listeners map. publish copies the matching list while
 * it holds the lock and calls listeners only after releasing it, so a listener that subscribes
 * during delivery does not disturb the running loop.
 */
package BradaRix;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 事件总线
 */
public class EventBus {

    private static EventBus eventBus;

    /**
     * The instance is created on the first call. The method is synchronized so that two threads
     * racing here cannot create two instances.
     */
    public static synchronized EventBus getInstance() {
        if (eventBus == null) {
            eventBus = new EventBus();
        }
        return eventBus;
    }

    protected EventBus() {

    }

    public void init() {
    }

    final Map<DrataVex_2, List<Listener>> listeners = new ArrayMap<>();

    /**
     * The first subscribe for a key creates that key's list. The contains check, which compares
     * with equals, makes a repeated subscribe of the same listener for the same key add nothing.
     */
    public void subscribe(Listener listener, DrataVex_2 event) {
        synchronized (listeners) {
            List<Listener> lstDelegate;
            if (!listeners.containsKey(event)) {
                lstDelegate = new LinkedList<>();
                listeners.put(event, lstDelegate);
            } else {
                lstDelegate = listeners.get(event);
            }
            if (!lstDelegate.contains(listener)) {
                lstDelegate.add(listener);
            }// 将监听器和对应的,存储起来
        }
    }

    /**
     * An unknown key returns without calling anything. An exception thrown by one listener stops
     * delivery to the listeners after it and reaches the caller of publish.
     */
    public void publish(DrataVex_2 event, Object msg) {
        List<Listener> lstDelegate;
        synchronized (listeners) {
            List<Listener> lst = listeners.get(event);
            if (lst != null) {
                lstDelegate = new LinkedList<>(lst);
            } else {
                lstDelegate = null;
            }
        }
        if (lstDelegate == null){
            return;
        }
        for (Listener del : lstDelegate) {
            del.onEvent(event, msg);
        }
    }
}
