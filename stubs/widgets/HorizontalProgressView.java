package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the horizontal progress view of the materialprocess layout: the share of progress between start
 * and end, filled in a gradient from the start colour to the end colour.
 */
public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float start;
    private float end = 100;
    private float progress;
    private int startColor;
    private int endColor;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartProgress(float start) {
        this.start = start;
        invalidate();
    }

    public void setEndProgress(float end) {
        this.end = end;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float filled = getWidth() * Math.max(0, Math.min(1, (progress - start) / (end - start)));
        if (filled > 0) {
            paint.setShader(new LinearGradient(0, 0, filled, 0, startColor, endColor, Shader.TileMode.CLAMP));
            canvas.drawRect(0, 0, filled, getHeight(), paint);
        }
    }
}
