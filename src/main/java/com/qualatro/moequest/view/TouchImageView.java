package com.qualatro.moequest.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button of the dialogs; AnimUtils.setTouchImageView gives it a pressed and a normal image.
 */
public class TouchImageView extends AppCompatImageView
{
    public TouchImageView(Context context)
    {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
