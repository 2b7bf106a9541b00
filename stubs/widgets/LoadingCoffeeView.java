package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the loading animation of the coffeview layout: a cup whose steam rises, a frame every 40 ms
 * while it runs.
 */
public class LoadingCoffeeView extends View implements Animatable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private float rise;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (running) {
                rise = (rise + 0.05f) % 1;
                invalidate();
                postDelayed(this, 40);
            }
        }
    };

    public LoadingCoffeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        if (!running) {
            running = true;
            post(frame);
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight();
        paint.setColor(0xFF6D4C41);
        canvas.drawRect(w * 0.25f, h * 0.5f, w * 0.75f, h * 0.9f, paint);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(w * 0.5f, h * (0.45f - 0.35f * rise), w * 0.06f, paint);
    }
}
