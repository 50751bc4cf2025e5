/*
 * Process-wide singleton that turns project events into listener callbacks; only CLOSE is handled,
 * and it is forwarded to every observer held by LWEProjectEventListenerManager.
 */
package com.zenridor.core.project;

import java.util.List;

public class LWEProjectEventDispatcher {

    private static LWEProjectEventDispatcher instance = null;

    private LWEProjectEventDispatcher() {
    }

    public static LWEProjectEventDispatcher getInstance() {
        if (instance == null) {
            instance = new LWEProjectEventDispatcher();
        }
        return instance;
    }

    public void firProjectEvent(LWEProjectEventType lweProjectEvent) {
        if (LWEProjectEventType.CLOSE == lweProjectEvent) {
            handleCloseEvent();
        }
    }

    /**
     * Iterates the manager's live list, so a listener that registers or unregisters during this
     * loop makes the ArrayList iterator throw ConcurrentModificationException.
     */
    private void handleCloseEvent() {
        List<ILWEProjectEventListener> observers = LWEProjectEventListenerManager.getInstance().getAllObservers();
        for (ILWEProjectEventListener action : observers) {
            action.handleCloseEvent();
        }
    }
}
