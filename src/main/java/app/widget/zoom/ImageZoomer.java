package app.widget.zoom;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom on an ImageView: the view scales about the fingers while they pinch, between zoom
 * level 0 (its own size) and the last level, and goes back to level 0 when they lift. Taps are
 * left to the view, so its click listener still fires; a pinch never counts as a click.
 */
public final class ImageZoomer implements View.OnTouchListener {
    private final ImageView imageView;
    private final float[] zoomLevels = new float[]{1.0F, 3.0F};
    private final ScaleGestureDetector scaleDetector;
    private float scale;
    private boolean pinched;

    private ImageZoomer(ImageView imageView) {
        this.imageView = imageView;
        this.scale = this.zoomLevels[0];
        this.scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                ImageZoomer.this.pinched = true;
                ImageZoomer.this.zoomTo(ImageZoomer.this.scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public static ImageZoomer attach(ImageView imageView) {
        ImageZoomer zoomer = new ImageZoomer(imageView);
        imageView.setOnTouchListener(zoomer);
        return zoomer;
    }

    /** Sets the scale of one zoom level (0 is the resting size, the last one the most a pinch reaches). */
    public void setZoomLevel(int level, float scale) {
        this.zoomLevels[level] = scale;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.imageView.setOnClickListener(listener);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        this.scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean wasPinched = this.pinched;
            this.pinched = false;
            this.zoomTo(this.zoomLevels[0], view.getPivotX(), view.getPivotY());
            if (wasPinched) {
                // The view saw the pinch start as a press: cancel it so no click follows.
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                view.onTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        return this.pinched || (action == MotionEvent.ACTION_DOWN && !view.isClickable() && !view.isLongClickable());
    }

    private void zoomTo(float scale, float focusX, float focusY) {
        this.scale = Math.max(this.zoomLevels[0], Math.min(scale, this.zoomLevels[this.zoomLevels.length - 1]));
        this.imageView.setPivotX(focusX);
        this.imageView.setPivotY(focusY);
        this.imageView.setScaleX(this.scale);
        this.imageView.setScaleY(this.scale);
    }
}
