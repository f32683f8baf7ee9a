package com.qualatro.moequest.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

/**
 * Small view effects shared by the card dialogs.
 */
public class AnimUtils
{
    private static final int FADE_MS = 300;

    /**
     * Shows onRes while the view is pressed and offRes otherwise. The touch is not consumed, so
     * the view's click listener still runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchImageView(final ImageView view, final Context context, final int onRes, final int offRes)
    {
        view.setImageDrawable(ContextCompat.getDrawable(context, offRes));
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        view.setImageDrawable(ContextCompat.getDrawable(context, onRes));
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        view.setImageDrawable(ContextCompat.getDrawable(context, offRes));
                        break;
                }
                return false;
            }
        });
    }

    /** Makes the view visible and fades it in. */
    public static void showView(View view)
    {
        view.setVisibility(View.VISIBLE);
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(FADE_MS);
        view.clearAnimation();
        view.startAnimation(aa);
    }

    /** Fades the view out and takes it out of the layout (gone). */
    public static void hideView(View view)
    {
        AlphaAnimation aa = new AlphaAnimation(1.0f, 0.0f);
        aa.setDuration(FADE_MS);
        view.clearAnimation();
        view.startAnimation(aa);
        view.setVisibility(View.GONE);
    }
}
