package app.common;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.animation.LinearInterpolator;

/**
 * Helper for shimmer animation drawing.
 */

public class ShimmerDrawer implements ValueAnimator.AnimatorUpdateListener {
    public static final int COLOR_LIGHT_GRAY = Color.rgb(215, 215, 215);
    public static final int COLOR_MID_GRAY = Color.rgb(180, 180, 180);
    public static final int COLOR_LIGHTEST_GRAY = Color.rgb(245, 245, 245);

    private float widthFactor = 1.0F;
    private float heightFactor = 1.0F;
    private boolean useGradient;
    private int cornerRadius;
    private boolean enabled = true;
    private Paint paint;
    private ValueAnimator animator;
    private float alpha;
    private Callback listener;
    private LinearGradient gradient;

    /**
     * Creates the drawer and prepares its paint and animator.
     * @param listener callback used to color the paint and redraw the view
     * @param initialEnabled whether the shimmer is drawn and animated
     */
    public ShimmerDrawer(Callback listener, boolean initialEnabled) {
        // initPaint below calls listener, so it must already handle setRectColor during
        // construction.
        this.listener = listener;
        this.enabled = initialEnabled;
        this.initPaint();
    }

    /**
     * Creates the gradient once and sets it as the [paint] shader.
     */
    private void updateGradient(float width) {
        LinearGradient current = this.gradient;
        // Built once, from the paint colour to COLOR_LIGHTEST_GRAY across width. Later calls reuse
        // it whatever the width, until resetGradient clears it.
        if (current == null) {
            this.gradient = new LinearGradient(0.0F, 0.0F, width, 0.0F, this.paint.getColor(),
                    COLOR_LIGHTEST_GRAY, Shader.TileMode.MIRROR);
        }

        this.paint.setShader(this.gradient);
    }

    /**
     * Creates the alpha animator with the given range, repeat count and duration.
     *
     * @param from animation start value
     * @param to animation end value
     * @param repeat animation loop, is -1 when its infinite
     * @param duration length of time for one cycle of an animation
     */
    private void setupAnimator(float from, float to, int repeat, int duration) {
        this.animator = ValueAnimator.ofFloat(from, to);
        this.animator.setRepeatCount(repeat);
        this.animator.setDuration((long)duration);
        // Repeat mode 2 reverses each cycle, so with repeat -1 the value swings between from and
        // to without jumping back.
        this.animator.setRepeatMode(2);
        this.animator.setInterpolator(new LinearInterpolator());
        this.animator.addUpdateListener(this);
    }

    /**
     * Initialize [paint] object using the [Callback] object, set its rendering color
     * and initialize the animation [animator].
     */
    private void initPaint() {
        this.paint = new Paint(3);
        this.listener.setRectColor(this.paint);
        // Alpha swings between 0.2 and 0.25 over 500 ms per leg, which gives paint alpha 51 to 63.
        this.setupAnimator(0.2F, 0.25F, -1, 500);
    }

    /**
     * Resets and starts the Shimmer effect.
     */
    public void resetGradient() {
        if (this.enabled) {
            // Dropping the cached gradient lets the next draw rebuild it at the current width and
            // paint colour.
            this.gradient = null;
            this.start();
        }

    }

    /**
     * Renders the Shimmer effect.
     * @param canvas the canvas on which to draw the shimmer effect
     * @param x x-coordinate of the starting point of the canvas
     * @param y y-coordinate of the starting point of the canvas
     * @param xRightAdj offset x-coordinate of the ending point of the canvas
     * @param yBottomAdj offset y-coordinate of the ending point of the canvas
     */
    public void draw(Canvas canvas, float x, float y, float xRightAdj, float yBottomAdj) {
        if (this.enabled) {
            float yTopAdj =
                    (float)canvas.getHeight() * (1.0F - this.heightFactor) / (float)2;
            this.paint.setAlpha((int)(this.alpha * 255.0F));
            if (this.useGradient) {
                this.updateGradient((float)canvas.getWidth() * this.widthFactor);
            }

            // For example, height 100, y 0, heightFactor 1 and yBottomAdj 0 give top 12.5 and
            // bottom 75. Both edges are offset by y and the top margin.
            RectF rect = new RectF(x + 0.0F, y + yTopAdj + ((float) canvas.getHeight()
                    - yTopAdj - yBottomAdj) * 0.125F,
                    (float) canvas.getWidth() * this.widthFactor - xRightAdj,
                    y + yTopAdj + ((float) canvas.getHeight() - yTopAdj - yBottomAdj) * 0.75F);
            float radius = (float)this.cornerRadius;
            canvas.drawRoundRect(rect, radius, radius, this.paint);
        }

    }

    /**
     * Stops the Shimmer effect.
     */
    public void stop() {

        ValueAnimator current = this.animator;
        if (current != null) {
            // The listener is removed before cancel, so the cancel triggers no final invalidate.
            // animator stays non-null, so start can run again.
            current.removeUpdateListener(this);
            this.animator.cancel();
        }

    }

    /**
     * Starts the Shimmer effect.
     */
    public void start() {

        if (this.enabled && this.animator != null) {
            // Restarts only while isAttached is false. initPaint replaces both the paint,
            // re-coloured by the listener, and the animator.
            if (!this.listener.isAttached()) {
                ValueAnimator previous = this.animator;
                if (previous != null) {
                    previous.cancel();
                }

                this.initPaint();
                ValueAnimator created = this.animator;
                if (created != null) {
                    created.start();
                }
            }

        }
    }

    /**
     * Fades the Shimmer effect out by animating [alpha] to zero.
     */
    public void fadeOut() {
         if (this.enabled) {
            ValueAnimator current = this.animator;
            if (current != null) {
                current.cancel();
                // With duration 0 and no repeat, alpha goes from its current value straight to 0
                // rather than fading gradually.
                this.setupAnimator(this.alpha, 0.0F, 0, 0);
                this.animator.start();
            }
        }

    }

    /**
     * Updates [alpha] from the animation and calls [Callback.invalidate].
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Every animator tick redraws the view through the listener.
        this.alpha = (float)animation.getAnimatedValue();
        this.listener.invalidate();
    }

    /**
     * Callback interface for the ShimmerDrawer object.
     */
    public interface Callback {

        /**
         * Defines the callback to invalidate the view.
         */
        void invalidate();

        /**
         * Checked before restarting the animation; when true, [ShimmerDrawer.start] does nothing.
         * @return boolean value checked before restarting
         */
        boolean isAttached();

        /**
         * Lets the callback set the color of the given paint.
         */
        void setRectColor(Paint paint);
    }
}
