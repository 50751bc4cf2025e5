/*
 * Lazily created singleton that holds, in registration order, the listeners that receive project
 * CLOSE callbacks.
 */
package com.zenridor.core.project;

import java.util.ArrayList;
import java.util.List;

public class LWEProjectEventListenerManager {

    private List<ILWEProjectEventListener> observers = null;
    private static LWEProjectEventListenerManager instance = null;

    private LWEProjectEventListenerManager() {
        observers = new ArrayList<ILWEProjectEventListener>();
    }

    public static LWEProjectEventListenerManager getInstance() {
        if (instance == null) {
            instance = new LWEProjectEventListenerManager();
        }
        return instance;
    }

    /**
     * Duplicates are kept, so an observer added twice is called twice per event; removal drops
     * only the first equal entry.
     */
    public void addLWEProjectEventObserver(ILWEProjectEventListener action) {
        observers.add(action);
    }

    public void removeLWEProjectEventObserver(ILWEProjectEventListener action) {
        observers.remove(action);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<ILWEProjectEventListener> getAllObservers() {
        return observers;
    }
}
