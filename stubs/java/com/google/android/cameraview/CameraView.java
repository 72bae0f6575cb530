/*
 * Stands in for the camera view library's (google cameraview, as CameraViewPlus extends it)
 * CameraView. A plain stand-in of the device: no camera is driven. While started it shows a plain
 * preview, and a picture taken is one plain frame the size of the view (a solid bitmap, its colour
 * telling the back camera from the front one), handed to the picture listener.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    private static final int FRAME_BACK = Color.rgb(96, 96, 96);
    private static final int FRAME_FRONT = Color.rgb(150, 120, 100);

    private int facing = FACING_BACK;
    private int flash;
    private boolean started;
    private CameraViewImpl.OnPictureTakenListener onPictureTakenListener;
    private CameraViewImpl.OnTurnCameraFailListener onTurnCameraFailListener;
    private CameraViewImpl.OnCameraErrorListener onCameraErrorListener;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Opens the camera of the current facing; a device without one reports an error. */
    public void start() {
        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (onCameraErrorListener != null) {
                onCameraErrorListener.onCameraError(new IllegalStateException("This device has no camera."));
            }
            return;
        }
        started = true;
        setBackgroundColor(frameColor());
    }

    public void stop() {
        started = false;
        setBackgroundColor(Color.BLACK);
    }

    /** Turns to the other camera; a device without a front camera reports the failure. */
    public void switchCamera() {
        int other = facing == FACING_BACK ? FACING_FRONT : FACING_BACK;
        String feature = other == FACING_FRONT ? PackageManager.FEATURE_CAMERA_FRONT : PackageManager.FEATURE_CAMERA;
        if (!getContext().getPackageManager().hasSystemFeature(feature)) {
            if (onTurnCameraFailListener != null) {
                onTurnCameraFailListener.onTurnCameraFail(new IllegalStateException("This device has no such camera."));
            }
            return;
        }
        setFacing(other);
    }

    /** Takes one frame of the open camera; the listener gets it on the next turn of the main looper. */
    public void takePicture() {
        if (!started) {
            if (onCameraErrorListener != null) {
                onCameraErrorListener.onCameraError(new IllegalStateException("Camera is not ready. Call start() before takePicture()."));
            }
            return;
        }
        int width = getWidth() > 0 ? getWidth() : 600;
        int height = getHeight() > 0 ? getHeight() : 800;
        final Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(frameColor());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (onPictureTakenListener != null) {
                    onPictureTakenListener.onPictureTaken(frame);
                }
            }
        });
    }

    public int getFacing() {
        return facing;
    }

    public void setFacing(int facing) {
        this.facing = facing;
        if (started) {
            setBackgroundColor(frameColor());
        }
    }

    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setOnPictureTakenListener(CameraViewImpl.OnPictureTakenListener listener) {
        onPictureTakenListener = listener;
    }

    public void setOnTurnCameraFailListener(CameraViewImpl.OnTurnCameraFailListener listener) {
        onTurnCameraFailListener = listener;
    }

    public void setOnCameraErrorListener(CameraViewImpl.OnCameraErrorListener listener) {
        onCameraErrorListener = listener;
    }

    private int frameColor() {
        return facing == FACING_FRONT ? FRAME_FRONT : FRAME_BACK;
    }
}
