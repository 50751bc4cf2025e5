package com.zenridor.core.project;

/**
 * Project events that LWEProjectEventDispatcher dispatches to the registered listeners.
 */
public enum LWEProjectEventType {

    CLOSE
}
