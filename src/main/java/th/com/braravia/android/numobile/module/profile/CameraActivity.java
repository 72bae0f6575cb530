/*
 * Runs a full-screen camera screen that produces a profile image. On resume it asks for camera and
 * storage permission, starts the CameraView and wires its callbacks; without a camera it opens the
 * gallery picker straight away. Each captured bitmap is saved using the CameraOption sizes, and
 * each picked image is copied into the cache directory; either way CropActivity is opened with
 * request code 20. The cropped path that comes back is then returned to the caller with RESULT_OK.
 * Flash, facing and grid state are saved into the instance-state bundle and restored from it, and
 * updateControls keeps the button icons matching that state.
 */
package th.com.braravia.android.numobile.module.profile;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.cameraview.CameraView;
import com.google.android.cameraview.CameraViewImpl;
import com.braravia.library.base.delegate.ActivityOpener;
import com.braravia.library.base.utils.validation.CheckGroup;
import com.braravia.library.extension.CameraExtensionsKt;
import com.braravia.library.extension.PermissionCallback;
import com.braravia.library.extension.PermissionExtKt;
import com.braravia.library.extension.view.ViewExtensionsKt;

import app.base.BaseHttpActivity;
import app.common.BitmapUtils;
import app.common.FileUtils;
import app.common.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import kotlin.io.ByteStreamsKt;

import com.thekhaeng.pushdownanim.PushDownAnim;
import com.thekhaeng.pushdownanim.PushDownAnimList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;

public final class CameraActivity extends BaseHttpActivity {

   /**
    * Bundle keys used by onSaveInstanceState; onRestoreState and onRestoreView must read the same
    * keys.
    */
   private final String keyFlash = "key_flash";
   private final String keyFacing = "key_facing";
   private final String keyGrid = "key_grid";
   /**
    * Grid state codes. gridMode starts off and is only ever switched between these two values by
    * toggleGrid or restored from the bundle.
    */
   private final int gridOffMode = 10;
   private final int gridOnMode = 11;
   private int gridMode = gridOffMode;
   /**
    * Restored from the bundle in onRestoreState; the CameraView itself is set from the bundle in
    * onRestoreView.
    */
   private int facing;
   private int flash;
   private HashMap viewCache;

   /**
    * Reads the CameraOption stored under "key_option" in the launching intent; CameraActivity and
    * CropActivity both depend on this extra being present.
    */
   private CameraOption getOption() {
      Intent intent = getIntent();
      Bundle intentExtras = intent.getExtras();
      Parcelable parcelable = intentExtras.getParcelable("key_option");
      return (CameraOption) parcelable;
   }

   /**
    * Returns null when no installed activity can handle ACTION_PICK for images. Callers use that
    * to decide whether to launch the picker and whether to show the picker button.
    */
   private Intent createPickImageIntent() {
      Intent intent = new Intent(Intent.ACTION_PICK);
      intent.setType("image/*");
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      if (intent.resolveActivity(getPackageManager()) == null) {
         intent = null;
      }
      return intent;
   }

   /**
    * One listener shared by all six buttons registered in setupView, which dispatches by comparing
    * the clicked view with each cached button view.
    */
   private View.OnClickListener createClickListener() {
      return new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            if (view == (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_capture)) {
               onCaptureClick(CameraActivity.this);
            } else if (view == (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_cancel)) {
               onBackPressed();
            } else if (view == (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_facing)) {
               onFacingClick(CameraActivity.this);
            } else if (view == (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash)) {
               onFlashClick(CameraActivity.this);
            } else if (view == (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_grid)) {
               onGridClick(CameraActivity.this);
            } else if (view == (FrameLayout) _$_findCachedViewById(ViewIds.camera_preview_select_image_container)) {
               onPickImageClick(CameraActivity.this);
            }
         }
      };
   }

   /**
    * Makes the shutter overlay visible at full opacity and fades it to transparent over 150 ms.
    * When the fade ends the overlay is set to gone so it no longer covers the preview.
    */
   private void playShutterAnimation() {
      ViewExtensionsKt.setVisible(_$_findCachedViewById(ViewIds.camera_shutter_view));
      (_$_findCachedViewById(ViewIds.camera_shutter_view)).setAlpha(1.0F);
      (_$_findCachedViewById(ViewIds.camera_shutter_view)).animate()
        .alpha(0.0F)
        .setDuration(150L)
        .setListener(new Animator.AnimatorListener() {
           @Override
           public void onAnimationCancel(Animator animation) {
           }

           @Override
           public void onAnimationEnd(Animator animation) {
              ViewExtensionsKt.setGone(_$_findCachedViewById(ViewIds.camera_shutter_view));
           }

           @Override
           public void onAnimationRepeat(Animator animation) {
           }

           @Override
           public void onAnimationStart(Animator animation) {
           }
        }).start();
   }

   /**
    * Request code 11 is matched in onActivityResult to handle the picked image; if no picker
    * exists, nothing happens.
    */
   private void launchImagePicker() {
      Intent intent = createPickImageIntent();
      if (intent != null) {
         startActivityForResult(intent, 11);
      }
   }

   /**
    * Acts only when a front camera exists. After switching, facing 1 shows the ic_facing_back icon
    * and facing 0 shows ic_facing_front; any other value returns without changing the icon.
    */
   private void toggleFacing() {
      if (CameraExtensionsKt.hasFrontCamera(this)) {
         ((CameraView) _$_findCachedViewById(ViewIds.camera)).switchCamera();
         if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFacing() == 1) {
            ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_facing)).setImageResource(R.drawable.ic_facing_back);
         } else {
            if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFacing() != 0) {
               return;
            }
            ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_facing)).setImageResource(R.drawable.ic_facing_front);
         }
      }
   }

   // Cycles the flash mode: off -> on -> auto -> off.
   private void toggleFlash() {
      // Flash values other than 0, 1 and 3 fall through to 1. The icons are refreshed afterwards
      // through updateControls.
      if (CameraExtensionsKt.hasCamera(this) && CameraExtensionsKt.hasFlash(this)) {
         if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFlash() != 0) {
            if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFlash() == 1) {
               ((CameraView) _$_findCachedViewById(ViewIds.camera)).setFlash(3);
            } else {
               if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFlash() == 3) {
                  ((CameraView) _$_findCachedViewById(ViewIds.camera)).setFlash(0);
               } else {
                  ((CameraView) _$_findCachedViewById(ViewIds.camera)).setFlash(1);
               }
            }
         } else {
            ((CameraView) _$_findCachedViewById(ViewIds.camera)).setFlash(1);
         }
         updateControls();
      }
   }

   /**
    * Flips gridMode between the two codes. The overlay is made invisible rather than gone, and
    * updateControls then swaps the grid icon.
    */
   private void toggleGrid() {
      if (gridMode == gridOffMode) {
         gridMode = gridOnMode;
         ViewExtensionsKt.setVisible((ConstraintLayout) _$_findCachedViewById(ViewIds.camera_grid_container));
      } else if (gridMode == gridOnMode) {
         gridMode = gridOffMode;
         ViewExtensionsKt.setInvisible((ConstraintLayout) _$_findCachedViewById(ViewIds.camera_grid_container));
      }
      updateControls();
   }

   /**
    * The resulting bitmap arrives asynchronously through the OnPictureTakenListener installed in
    * onResume.
    */
   private void takePicture() {
      if (CameraExtensionsKt.hasCamera(this)) {
         ((CameraView) _$_findCachedViewById(ViewIds.camera)).takePicture();
      }
   }

   /**
    * Syncs every control with the current state. The flash button is shown only if a flash exists.
    * The facing button and the picker container are made invisible rather than gone, so they keep
    * their layout space. Flash mode 0 and grid-off are drawn at half alpha (128 of 255); other
    * states are drawn at full alpha.
    */
   private void updateControls() {
      ViewExtensionsKt.setVisibleIf((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash), Boolean.valueOf(CameraExtensionsKt.hasFlash(this)));
      if (CameraExtensionsKt.hasFrontCamera(this)) {
         ViewExtensionsKt.setVisible((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_facing));
      } else {
         ViewExtensionsKt.setInvisible((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_facing));
      }
      Intent imagePickerIntent = createPickImageIntent();
      if (imagePickerIntent != null) {
         ViewExtensionsKt.setVisible((FrameLayout) _$_findCachedViewById(ViewIds.camera_preview_select_image_container));
      } else {
         ViewExtensionsKt.setInvisible((FrameLayout) _$_findCachedViewById(ViewIds.camera_preview_select_image_container));
      }
      if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFlash() == 0) {
         ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash)).setImageResource(R.drawable.ic_flash_off);
         ImageView btnFlash = (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash);
         btnFlash.setImageAlpha(128);
      } else {
         if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFlash() == 1) {
            ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash)).setImageResource(R.drawable.ic_flash_on);
         } else {
            if (((CameraView) _$_findCachedViewById(ViewIds.camera)).getFlash() == 3) {
               ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash)).setImageResource(R.drawable.ic_flash_auto);
            } else {
               ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash)).setImageResource(R.drawable.ic_flash_on);
            }
         }
         ImageView btnFlash = (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash);
         btnFlash.setImageAlpha(255);
      }
      if (gridMode == gridOffMode) {
         ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_grid)).setImageResource(R.drawable.ic_grid_off_black_24dp);
         ImageView btnGrid = (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_grid);
         btnGrid.setImageAlpha(128);
      } else if (gridMode == gridOnMode) {
         ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_grid)).setImageResource(R.drawable.ic_grid_on_black_24dp);
         ImageView btnGrid = (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_grid);
         btnGrid.setImageAlpha(255);
      }

   }

   /**
    * A null bitmap skips saving, so startCrop is called with a null path. Otherwise the bitmap is
    * saved at the option's width and height under its file name, and the returned path is handed
    * to the crop screen.
    */
   private void processCapturedBitmap(Bitmap bitmap) {
      String imagePath = null;
      if (bitmap != null) {
         CameraOption option = getOption();
         int width = option.getWidth();
         int height = option.getHeight();
         String fileName = option.getFileName();
         imagePath = BitmapUtils.saveBitmapToFile(bitmap, this, width, height, fileName, null, 16, null);
      }
      startCrop(imagePath);
   }

   /**
    * Hands the final image path back under "key_temp_image_path" with result code -1, which is
    * RESULT_OK, and closes the camera screen.
    */
   private void returnResult(String imagePath) {
      Intent intent = new Intent();
      intent.putExtra("key_temp_image_path", imagePath);
      setResult(-1, intent);
      finish();
   }

   /**
    * Static forwarders that take the activity as receiver. The click listener and the
    * picture-taken callback call these rather than the private methods.
    */
   public static final void showShutterEffect(CameraActivity receiver) {
      receiver.playShutterAnimation();
   }

   public static final void onPictureTaken(CameraActivity receiver, Bitmap bitmap) {
      receiver.processCapturedBitmap(bitmap);
   }

   /**
    * Forwards the image path and the same CameraOption to CropActivity. Its request code 20 is
    * what onActivityResult checks to recognise the cropped result.
    */
   private void startCrop(String imagePath) {
      Bundle bundle = new Bundle();
      bundle.putString("key_temp_image_path", imagePath);
      bundle.putParcelable("key_option", getOption());
      ActivityOpener.Defaults.openActivity(this, CropActivity.class, 20, bundle, 0, 8, null);
   }

   public static final void onPickImageClick(CameraActivity receiver) {
      receiver.launchImagePicker();
   }

   public static final void onFacingClick(CameraActivity receiver) {
      receiver.toggleFacing();
   }

   public static final void onFlashClick(CameraActivity receiver) {
      receiver.toggleFlash();
   }

   public static final void onGridClick(CameraActivity receiver) {
      receiver.toggleGrid();
   }

   public static final void onCaptureClick(CameraActivity receiver) {
      receiver.takePicture();
   }

   /**
    * Looks views up once and keeps them in a lazily created map keyed by id. A lookup that finds
    * nothing stores null, so map.get returns null again and findViewById is retried on the next
    * call.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public void onRestoreState(Bundle savedInstanceState) {
      super.onRestoreState(savedInstanceState);
      // Restores the raw values; applying facing and flash to the camera happens separately in
      // onRestoreView.
      this.facing = savedInstanceState.getInt(this.keyFacing);
      this.flash = savedInstanceState.getInt(this.keyFlash);
      this.gridMode = savedInstanceState.getInt(this.keyGrid);
   }

   @Override
   public void onRestoreView(Bundle savedInstanceState) {
      super.onRestoreView(savedInstanceState);
      ((CameraView) _$_findCachedViewById(ViewIds.camera)).setFacing(savedInstanceState.getInt(keyFacing));
      ((CameraView) _$_findCachedViewById(ViewIds.camera)).setFlash(savedInstanceState.getInt(keyFlash));
      // Only the "on" case needs action here. For grid-off, the container is left as the layout
      // defines it, and updateControls then redraws the icons from the restored state.
      if (gridMode == gridOnMode) {
         ViewExtensionsKt.setVisible((ConstraintLayout) _$_findCachedViewById(ViewIds.camera_grid_container));
      }
      updateControls();
   }

   @Override
   public void setupView(Bundle inState) {
      // Controls are synced before the click handlers are attached. Each button gets a press-down
      // scale of 0.96 together with the shared listener.
      super.setupView(inState);
      updateControls();
      PushDownAnimList clickAnimation = PushDownAnim.setPushDownAnimTo((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_capture),
         (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_facing),
         (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_flash),
         (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_grid),
         (FrameLayout) _$_findCachedViewById(ViewIds.camera_preview_select_image_container),
         (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_cancel));
      clickAnimation.setScale(0, 0.96F);
      clickAnimation.setOnClickListener(createClickListener());
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Checked exceptions from file creation and copying are rethrown unchecked through
      // sneakyThrow, because this override cannot declare them.
      try {
         if (resultCode == -1) {
            // A successful crop (request 20) ends this screen with the cropped path. Results with
            // other request codes or with null data do nothing.
            if (requestCode == 20 && data != null) {
               String croppedImagePath = data.getExtras().getString("key_temp_image_path");
               returnResult(croppedImagePath);
            } else if (requestCode == 11 && data != null) {
               // Tries to resolve the picked URI to a file path through the "_data" column. When
               // the cursor is null, empty or lacks that column, the path stays null.
               Uri uri = data.getData();
               String[] fileColumn = new String[]{"_data"};
               Cursor imageCursor = getContentResolver().query(uri, fileColumn, null, null, null);
               String imageFilePath = null;
               if (imageCursor != null) {
                  int columnIndex = imageCursor.getColumnIndex(fileColumn[0]);
                  if (imageCursor.moveToFirst() && columnIndex >= 0) {
                     imageFilePath = imageCursor.getString(columnIndex);
                  }
                  imageCursor.close();
               }
               // The picked image is always copied to a cache file named by the option. A direct
               // file copy is used when a path was found; otherwise the content URI's stream is
               // copied. CropActivity then receives that cache path.
               File tempImageFile = new File(getCacheDir(), getOption().getFileName());
               tempImageFile.createNewFile();
               if (imageFilePath != null) {
                  FileUtils.copyFile(new File(imageFilePath), tempImageFile);
               } else {
                  copyStreamToFile(getContentResolver().openInputStream(uri), tempImageFile);
               }
               String tempImagePath = tempImageFile.getAbsolutePath();
               startCrop(tempImagePath);
            }
         } else if (resultCode == 0) {
            // A cancelled result without a camera means the picker was the only thing on this
            // screen, so the activity closes. With a camera, the user stays on the preview.
            if (!CameraExtensionsKt.hasCamera(this)) {
               finish();
            }
         } else {
            super.onActivityResult(requestCode, resultCode, data);
         }
      } catch (Throwable error) {
         throw sneakyThrow(error);
      }
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Sets the full-screen window flag (1024) before super.onCreate, so it is in place before
      // the base activity sets up its content.
      this.getWindow().setFlags(1024, 1024);
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void onPause() {
      // Stops the preview that onResume starts, so the camera is released while the screen is in
      // the background.
      super.onPause();
      ((CameraView) _$_findCachedViewById(ViewIds.camera)).stop();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Permissions are requested only when a camera exists. If either permission is refused, the
      // activity finishes.
      if (CameraExtensionsKt.hasCamera(this)) {
         PermissionExtKt.requestPermissions(this, new PermissionCallback() {
            @Override
            public void onPermissionResult(CheckGroup checkResult) {
               if (checkResult.isAllPassed()) {
                  // Shows the newest gallery image as a thumbnail on the picker button, and only
                  // if one could be decoded.
                  Bitmap latestImage = getLatestImage();
                  if (latestImage != null) {
                     ViewExtensionsKt.setVisible((AppCompatImageView) CameraActivity.this._$_findCachedViewById(ViewIds.camera_preview_show_image));
                     AppCompatImageView imgLatestCamera = (AppCompatImageView) CameraActivity.this._$_findCachedViewById(ViewIds.camera_preview_show_image);
                     ImageLoader.loadBitmap(imgLatestCamera, latestImage, 0, null, 6, null);
                  }

                  CameraView cameraView = (CameraView) CameraActivity.this._$_findCachedViewById(ViewIds.camera);
                  cameraView.start();
                  // The listeners are set again on every resume. Each capture first plays the
                  // shutter fade and then saves the bitmap and opens the crop screen.
                  cameraView.setOnPictureTakenListener(new CameraViewImpl.OnPictureTakenListener() {
                     @Override
                     public final void onPictureTaken(Bitmap bitmap) {
                        showShutterEffect(CameraActivity.this);
                        CameraActivity.onPictureTaken(CameraActivity.this, bitmap);
                     }
                  });
                  cameraView.setOnTurnCameraFailListener(new CameraViewImpl.OnTurnCameraFailListener() {
                     @Override
                     public final void onTurnCameraFail(Exception exception) {
                        Toast.makeText(CameraActivity.this, "Switch Camera Failed. Does you device has a front camera?", Toast.LENGTH_SHORT).show();
                     }
                  });
                  cameraView.setOnCameraErrorListener(ErrorLogListener.INSTANCE);
               } else {
                  CameraActivity.this.finish();
               }
            }
         }, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
      }

   }

   @Override
   protected void onSaveInstanceState(Bundle outState) {
      // Stores the camera's current facing and flash and the grid mode under the keys that the
      // restore hooks read.
      super.onSaveInstanceState(outState);
      if (outState != null) {
         outState.putInt(this.keyFacing, ((CameraView) _$_findCachedViewById(ViewIds.camera)).getFacing());
      }

      if (outState != null) {
         outState.putInt(this.keyFlash, ((CameraView) _$_findCachedViewById(ViewIds.camera)).getFlash());
      }

      if (outState != null) {
         outState.putInt(this.keyGrid, this.gridMode);
      }

   }

   @Override
   public void setupData(Bundle savedInstanceState) {
      super.setupData(savedInstanceState);
      // Without a camera, the picker opens immediately; if no picker exists either, nothing is
      // launched here.
      if (!CameraExtensionsKt.hasCamera(this)) {
         this.launchImagePicker();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_camera;
   }

   /**
    * Queries the MediaStore sorted by "datetaken" in descending order and reads column 1 ("_data"
    * in the projection) of the first row. The image is decoded only if that file still exists;
    * otherwise it returns null. The cursor is closed on both branches.
    */
   public final Bitmap getLatestImage() {
      String[] projection = new String[]{"_id", "_data", "bucket_display_name", "datetaken", "mime_type"};
      Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "datetaken DESC");
      if (cursor.moveToFirst()) {
         String imageLocation = cursor.getString(1);
         cursor.close();
         File imageFile = new File(imageLocation);
         if (imageFile.exists()) {
            return BitmapUtils.decodeSampledBitmap(imageLocation, -1, 500);
         }
      } else {
         cursor.close();
      }

      return null;
   }

   /**
    * Try-with-resources closes both the given input stream and the output file stream, even if
    * copying with an 8192-byte buffer fails.
    */
   private static void copyStreamToFile(InputStream input, File target) throws IOException {
      try (InputStream in = input; OutputStream out = new FileOutputStream(target)) {
         ByteStreamsKt.copyTo(in, out, 8192);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      new CameraActivity.Companion(null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
