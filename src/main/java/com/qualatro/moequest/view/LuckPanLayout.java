package com.qualatro.moequest.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Holds the wheel: the turning RotatePan, the fixed pointer at the top and the decoration behind.
 */
public class LuckPanLayout extends FrameLayout {

    public interface AnimationEndListener {
        /** The spin stopped with sector position under the pointer. */
        void endAnimation(int position);
    }

    /** Full turns before the pan reaches its stop. */
    private static final int TURNS = 6;
    private static final long DURATION = 4000;

    private final Random random = new Random();
    private AnimationEndListener animationEndListener;
    private ObjectAnimator animator;

    public LuckPanLayout(Context context) {
        super(context);
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckPanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimationEndListener(AnimationEndListener listener) {
        this.animationEndListener = listener;
    }

    /** Redraws the pan from the state that RotatePan.checkPanState set. */
    public void initPan() {
        RotatePan pan = pan();
        if (pan != null) {
            pan.invalidate();
        }
    }

    /**
     * Spins the pan clockwise some full turns and stops it with sector pos (a random one when pos
     * is -1) centred under the pointer. time is the delay in milliseconds before it starts.
     * A call while the pan is turning is ignored.
     */
    public void rotate(int pos, int time) {
        final RotatePan pan = pan();
        final int num = RotatePan.panNum;
        if (pan == null || num < 1 || (animator != null && animator.isStarted())) {
            return;
        }
        int target = pos == -1 ? random.nextInt(num) : pos;
        float sweep = 360f / num;
        float from = pan.getRotation() % 360;
        float to = (TURNS + 1) * 360 - (target + 0.5f) * sweep;
        animator = ObjectAnimator.ofFloat(pan, View.ROTATION, from, to);
        animator.setDuration(DURATION);
        animator.setStartDelay(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationEndListener != null) {
                    animationEndListener.endAnimation(sectorAt(pan.getRotation(), num));
                }
            }
        });
        animator.start();
    }

    /**
     * The sector under the top pointer when the pan is turned clockwise by rotation degrees:
     * the pointer then sits (-rotation) degrees clockwise from the pan's own top.
     */
    static int sectorAt(float rotation, int num) {
        float angle = ((-rotation % 360) + 360) % 360;
        return Math.min((int) (angle / (360f / num)), num - 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private RotatePan pan() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RotatePan) {
                return (RotatePan) getChildAt(i);
            }
        }
        return null;
    }
}
