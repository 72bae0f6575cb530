package th.com.braravia.android.numobile.module.profile;

import com.google.android.cameraview.f;

import t.a.a;

final class ErrorLogListener implements f.b {
   /**
    * A single shared stateless instance, installed as the camera's error listener on each resume.
    */
   public static final ErrorLogListener INSTANCE = new ErrorLogListener();

   @Override
   public final void a(Exception error) {
      a.a(error);
   }
}
