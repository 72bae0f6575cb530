/*
 * Shows the image stored at the intent's "key_temp_image_path" in a crop view and lets the user
 * rotate it in 90-degree steps. When the user taps done, it saves the cropped region and returns
 * the saved path with RESULT_OK. CameraActivity opens this screen with request code 20 and expects
 * the path back under the same key. The back button leaves through onBackPressed without setting a
 * result.
 */
package th.com.braravia.android.numobile.module.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.braravia.common.widgets.AppButton;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.HashMap;

import app.base.BaseHttpActivity;
import app.common.BitmapUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import th.co.braravia.android.numobile.R;
import th.co.braravia.android.numobile.ViewIds;

public class CropActivity extends BaseHttpActivity {
   private CameraOption getOption() {
      Intent intent = getIntent();
      Bundle intentExtras = intent.getExtras();
      Parcelable parcelable = intentExtras.getParcelable("key_option");
      return (CameraOption) parcelable;
   }

   /**
    * The path comes from CameraActivity's startCrop and may be null when no bitmap was captured.
    */
   private String getTempImagePath() {
      Intent intent = getIntent();
      Bundle intentExtras = intent.getExtras();
      String tempImagePath = intentExtras.getString("key_temp_image_path");
      return tempImagePath;
   }

   @Override
   public void setupView(Bundle savedInstanceState) {
      super.setupView(savedInstanceState);
      ((CropImageView) _$_findCachedViewById(ViewIds.crop_image_view)).setImageBitmap(BitmapUtils.decodeSampledBitmap(getTempImagePath(), 800, 600));
      ((AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_back)).setOnClickListener(createClickListener());
      ((AppCompatImageView) _$_findCachedViewById(ViewIds.crop_image_btn_rotate)).setOnClickListener(createClickListener());
      ((AppButton) _$_findCachedViewById(ViewIds.crop_image_btn_done)).setOnClickListener(createClickListener());
   }

   /**
    * Dispatches by comparing the clicked view with the cached done, rotate and back views.
    * setupView creates a separate instance for each button.
    */
   private View.OnClickListener createClickListener() {
      return new View.OnClickListener() {

         @Override
         public final void onClick(View view) {
            if (view == (AppButton) _$_findCachedViewById(ViewIds.crop_image_btn_done)) {
               onDoneClick(CropActivity.this);
            } else if (view == (AppCompatImageView) _$_findCachedViewById(ViewIds.crop_image_btn_rotate)) {
               onRotateClick(CropActivity.this);
            } else if (view == (AppCompatImageView) _$_findCachedViewById(ViewIds.camera_btn_back)) {
               onBackPressed();
            }
         }
      };
   }

   private void rotateImage() {
      ((CropImageView) _$_findCachedViewById(ViewIds.crop_image_view)).rotateImage(90);
      CropImageView cropView = (CropImageView) _$_findCachedViewById(ViewIds.crop_image_view);
      cropView.getRotatedDegrees();
   }

   public static final void onDoneClick(CropActivity receiver) {
      receiver.saveCroppedImage();
   }

   public static final void onRotateClick(CropActivity receiver) {
      receiver.rotateImage();
   }

   /**
    * Saves the crop at a fixed 200 by 200, not the option's width and height, and uses the
    * option's file name. The saved path is returned under "key_temp_image_path" with result -1
    * (RESULT_OK), which CameraActivity passes on to its own caller.
    */
   private void saveCroppedImage() {
      CropImageView cropView = (CropImageView) _$_findCachedViewById(ViewIds.crop_image_view);
      Bitmap cropBitmap = cropView.getCroppedImage();
      String imagePath = BitmapUtils.saveBitmapToFile(cropBitmap, this, 200, 200, getOption().getFileName(), null, 16, null);
      Intent intent = new Intent();
      intent.putExtra("key_temp_image_path", imagePath);
      this.setResult(-1, intent);
      this.finish();
   }

   /**
    * Caches view lookups by id in a lazily created map; ids that resolve to null are looked up
    * again on each call.
    */
   public View _$_findCachedViewById(int viewId) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this.viewCache.put(viewId, view);
      }

      return view;
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_crop;
   }

   private HashMap viewCache;

   static {

      new CropActivity.Companion(null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
