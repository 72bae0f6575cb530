/*
 * Stands in for the camera view library's (google cameraview, as CameraViewPlus extends it)
 * CameraViewImpl: here only the listener types CameraView reports to.
 */
package com.google.android.cameraview;

import android.graphics.Bitmap;

public abstract class CameraViewImpl {
    private CameraViewImpl() {
    }

    public interface OnPictureTakenListener {
        void onPictureTaken(Bitmap bitmap);
    }

    public interface OnTurnCameraFailListener {
        void onTurnCameraFail(Exception e);
    }

    public interface OnCameraErrorListener {
        void onCameraError(Exception e);
    }
}
