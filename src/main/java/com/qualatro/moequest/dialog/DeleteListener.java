package com.qualatro.moequest.dialog;

/**
 * Called when the user deletes the item a dialog shows.
 */
public interface DeleteListener
{
    void delete();
}
