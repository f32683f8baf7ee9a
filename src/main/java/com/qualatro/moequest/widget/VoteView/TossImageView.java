package com.qualatro.moequest.widget.VoteView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.zd.chouqian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A coin: startToss() spins it in 3D about the chosen axes, together with the other animations,
 * and shows the front face (result 1) or the back face (result -1) once the spin is over.
 */
public class TossImageView extends ImageView {

    private Interpolator mInterpolator = new LinearInterpolator();
    private long mDuration = 2000;
    private int mCircleCount = 10;
    private int mXAxisDirection = 1;
    private int mYAxisDirection;
    private int mZAxisDirection;
    private int mResult = 1;
    private final List<Animation> mOtherAnimations = new ArrayList<>();

    public TossImageView(Context context) {
        super(context);
    }

    public TossImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TossImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TossImageView setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    public TossImageView setDuration(long duration) {
        mDuration = duration;
        return this;
    }

    public TossImageView setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        return this;
    }

    /** 1 or -1 picks the way of turning about the axis, 0 means no turn about it. */
    public TossImageView setXAxisDirection(int direction) {
        mXAxisDirection = direction;
        return this;
    }

    public TossImageView setYAxisDirection(int direction) {
        mYAxisDirection = direction;
        return this;
    }

    public TossImageView setZAxisDirection(int direction) {
        mZAxisDirection = direction;
        return this;
    }

    /** 1 lands on the front face, -1 on the back face. */
    public void setResult(int result) {
        mResult = result;
    }

    public void addOtherAnimation(Animation animation) {
        mOtherAnimations.add(animation);
    }

    public void cleareOtherAnimation() {
        mOtherAnimations.clear();
    }

    public void startToss() {
        clearAnimation();
        SpinAnimation spin = new SpinAnimation(360f * mCircleCount,
                Integer.signum(mXAxisDirection), Integer.signum(mYAxisDirection), Integer.signum(mZAxisDirection));
        spin.setDuration(mDuration);
        spin.setInterpolator(mInterpolator);
        final int face = mResult == -1 ? R.drawable.coin_back : R.drawable.coin_front;
        spin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs inside the frame being drawn, so the face is changed right after it.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setImageResource(face);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // false: every animation keeps its own interpolator, duration and start offset.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(spin);
        for (Animation animation : mOtherAnimations) {
            set.addAnimation(animation);
        }
        startAnimation(set);
    }

    /**
     * Turns the flat view about its centre through the given degrees on each axis whose sign is
     * not 0 (x, then y, then z), and projects it as seen from a point in front of it.
     */
    private static class SpinAnimation extends Animation {
        private final float mDegrees;
        private final int mX, mY, mZ;
        private float mCenterX, mCenterY, mDepth;

        SpinAnimation(float degrees, int x, int y, int z) {
            mDegrees = degrees;
            mX = x;
            mY = y;
            mZ = z;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            mCenterX = width / 2f;
            mCenterY = height / 2f;
            mDepth = 4f * Math.max(Math.max(width, height), 1);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            double a = Math.toRadians(mDegrees * interpolatedTime);
            double cx = Math.cos(a * mX), sx = Math.sin(a * mX);
            double cy = Math.cos(a * mY), sy = Math.sin(a * mY);
            double cz = Math.cos(a * mZ), sz = Math.sin(a * mZ);
            // The first two columns of Rx * Ry * Rz; the third row becomes the perspective.
            t.getMatrix().setValues(new float[]{
                    (float) (cy * cz), (float) (-cy * sz), 0,
                    (float) (cx * sz + sx * sy * cz), (float) (cx * cz - sx * sy * sz), 0,
                    (float) ((sx * sz - cx * sy * cz) / mDepth), (float) ((sx * cz + cx * sy * sz) / mDepth), 1});
            t.getMatrix().preTranslate(-mCenterX, -mCenterY);
            t.getMatrix().postTranslate(mCenterX, mCenterY);
        }
    }
}
