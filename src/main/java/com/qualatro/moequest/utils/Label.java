package com.qualatro.moequest.utils;

/**
 * One card: its index in the order the user wrote the cards (from 0) and its text.
 */
public class Label
{
    private int index;
    private String text;

    public Label(int index, String text)
    {
        this.index = index;
        this.text = text;
    }

    public int getIndex()
    {
        return index;
    }

    public String getText()
    {
        return text;
    }
}
