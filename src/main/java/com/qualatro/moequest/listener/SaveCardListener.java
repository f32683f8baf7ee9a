package com.qualatro.moequest.listener;

/**
 * Receives the text an edit dialog saves.
 */
public interface SaveCardListener
{
    void save(String content);
}
