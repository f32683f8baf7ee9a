package com.qualatro.moequest.listener;

/**
 * Called when a dialog closes.
 */
public interface CloseListener
{
    void close();
}
