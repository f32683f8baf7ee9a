package com.qualatro.moequest.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wheel's disc: num coloured sectors, each labelled with its entry of strs. Sector 0 starts at
 * the top (12 o'clock) and the sectors follow clockwise, each 360 / num degrees wide.
 */
public class RotatePan extends View {

    /** What the pan draws, as the last checkPanState set it; read again on every draw. */
    static int panNum = 0;
    static String[] panStrs = new String[0];

    private static final int[] COLORS = {
            0xFFE53935, 0xFFFB8C00, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFF00897B};
    private static final int EMPTY_COLOR = 0xFFBDBDBD;

    private final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RotatePan(Context context) {
        this(context, null);
    }

    public RotatePan(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatePan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        sectorPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /**
     * Sets the number of sectors and their labels that every pan draws from its next draw on.
     */
    public static void checkPanState(Context context, int num, String[] strs) {
        panNum = num;
        panStrs = strs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int num = panNum;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 2f;
        if (num < 1) {
            sectorPaint.setColor(EMPTY_COLOR);
            canvas.drawCircle(cx, cy, r, sectorPaint);
            return;
        }
        oval.set(cx - r, cy - r, cx + r, cy + r);
        float sweep = 360f / num;
        for (int i = 0; i < num; i++) {
            sectorPaint.setColor(colorOf(i, num));
            // Canvas angles start at 3 o'clock, so -90 is the top.
            canvas.drawArc(oval, -90 + i * sweep, sweep, true, sectorPaint);
        }
        // Each label is written across its sector, near the rim, reading upright when that
        // sector is at the top.
        float textRadius = r * 0.72f;
        float maxWidth = sweep >= 180 ? 2 * textRadius
                : (float) (2 * textRadius * Math.sin(Math.toRadians(sweep / 2))) * 0.9f;
        for (int i = 0; i < num; i++) {
            String label = panStrs[i];
            textPaint.setTextSize(r * 0.14f);
            float width = textPaint.measureText(label);
            if (width > maxWidth) {
                textPaint.setTextSize(r * 0.14f * maxWidth / width);
            }
            canvas.save();
            canvas.rotate((i + 0.5f) * sweep, cx, cy);
            canvas.drawText(label, cx, cy - textRadius, textPaint);
            canvas.restore();
        }
    }

    /** Cycles through the colours; the last sector never takes the colour of sector 0 next to it. */
    private static int colorOf(int i, int num) {
        int c = i % COLORS.length;
        if (i == num - 1 && i > 0 && c == 0) {
            c = 1;
        }
        return COLORS[c];
    }
}
