/*
 * Callback that LWEProjectEventDispatcher calls on each registered listener when a project closes.
 */
package com.zenridor.core.project;

public interface ILWEProjectEventListener {

    public void handleCloseEvent();
}
