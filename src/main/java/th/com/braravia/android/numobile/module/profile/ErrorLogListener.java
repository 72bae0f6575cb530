/*
 * Camera error callback that only logs the exception through Timber, shared as a single instance
 * by CameraActivity.
 */
package th.com.braravia.android.numobile.module.profile;

import com.google.android.cameraview.CameraViewImpl;

import timber.log.Timber;

final class ErrorLogListener implements CameraViewImpl.OnCameraErrorListener {
   public static final ErrorLogListener INSTANCE = new ErrorLogListener();

   @Override
   public final void onCameraError(Exception error) {
      Timber.e(error);
   }
}
