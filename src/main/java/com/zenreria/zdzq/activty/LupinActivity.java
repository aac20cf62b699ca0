/*
 * Records the screen with MediaProjectionHelper, saves the recording into the app's video folder
 * and plays it. One button toggles the recording. Once storage and audio permissions are granted,
 * it either starts the capture service and recorder or stops the chronometer and service and
 * restores the start icon. The capture result arrives through onActivityResult: non-null data
 * creates the virtual display, starts the recorder and runs the chronometer, and null data tears
 * everything down. The recording flag is shared by the button, the result handler and the recorder
 * callback, and it decides which branch the next click takes.
 */
package com.zenreria.zdzq.activty;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.mask.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import com.mask.mediaprojection.interfaces.MediaRecorderCallback;
import com.mask.mediaprojection.utils.MediaProjectionHelper;
import com.zenreria.pickmedialib.FileUtils;
import com.zenreria.pickmedialib.MediaStoreUtils;
import com.zenreria.pickmedialib.PermissionUtils;
import com.zenreria.pickmedialib.TimeUtils;
import com.zenreria.zdzq.App;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.base.BaseActivity;
import com.zenreria.zdzq.notification.NotificationHelper;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.HashMap;

public final class LupinActivity extends AdActivity {
   private View clickedView;
   /**
    * Set true in requestCapture and false when the recorder reports success or the capture result
    * is null.
    */
   private boolean recording;
   private HashMap viewCache;

   private final void startRecording() {
      Log.d("LuPinFragment", "doMediaRecorderStart");
      MediaProjectionHelper.getInstance().startMediaRecorder((Chronometer)this.findCachedView(com.zenreria.zdzq.R.id.g), true, new MediaRecorderCallback() {
         @Override
         public void onSuccess(File file) {
            // Runs once the recorder produces a file. The file is copied, refreshed in the
            // gallery, deleted once copied and then played, so the copy must finish before the
            // delete.
            super.onSuccess(file);
            Log.d("LuPinFragment", "MediaProjectionHelper onSuccess");
            System.out.println(file.getAbsoluteFile());
            Log.d("LuPinFragment", "file.absoluteFile " + file.getAbsoluteFile());
            App app = App.getContext();
            // copy the recording into the app's video folder, then remove the temporary file; a
            // failed copy keeps the temporary file and plays it from there
            String video = app.getVideoDir() + "/vid_" + TimeUtils.getTimeStamp() + ".mp4";
            boolean copied = FileUtils.copyFile(file.getAbsolutePath(), video);
            MediaStoreUtils.refreshGallery(LupinActivity.getBaseActivity(LupinActivity.this), video);
            // Cleared before playback, so a later click on the button starts a new capture instead
            // of taking the stop branch.
            LupinActivity.this.recording = false;
            if (copied) {
               FileUtils.deleteFile(file.getAbsolutePath());
            } else {
               video = file.getAbsolutePath();
            }
            // The toast reports success or failure according to copied; either way the video that
            // exists is played.
            Toast.makeText(LupinActivity.getBaseActivity(LupinActivity.this), copied ? "录屏已保存！" : "录屏保存失败", Toast.LENGTH_SHORT).show();
            SimplePlayer1.start(LupinActivity.getAppContext(LupinActivity.this), "录屏播放", video);
            // The activity closes after handing the video to the player, so this screen is not
            // returned to after playback.
            LupinActivity.this.finish();
         }
      });
   }

   private final void requestCapture() {
      // The flag is set before the service starts, so a second click takes the stop branch even if
      // no capture result has arrived.
      this.recording = true;
      MediaProjectionHelper.getInstance().startService(this);
   }

   private final void stopCapture() {
      MediaProjectionHelper.getInstance().stopService(this);
   }

   @Override
   protected int getContentViewId() {
      return R.layout.activity_luping;
   }

   @Override
   protected void init() {
      ((QMUITopBarLayout)this.findCachedView(com.zenreria.zdzq.R.id.t)).setTitle("录屏");
      ((QMUITopBarLayout)this.findCachedView(com.zenreria.zdzq.R.id.t)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            LupinActivity.this.finish();
         }
      });
      this.initViews();
   }

   private final void initNotification() {
      MediaProjectionHelper.getInstance().setNotificationEngine(new MediaProjectionNotificationEngine() {
         @Override
         public final Notification getNotification() {
            // The same service-start string is used as both ticker and content text.
            String ticker = LupinActivity.this.getString(R.string.service_start);
            // Ongoing, so the notification cannot be swiped away while recording, with all default
            // sound, vibration and light.
            return NotificationHelper.getInstance().createSystemBuilder().setOngoing(true).setTicker(ticker).setContentText(ticker)
                    .setDefaults(Notification.DEFAULT_ALL).build();
         }
      });
   }

   private final void initViews() {
      FrameLayout container = (FrameLayout)this.findCachedView(com.zenreria.zdzq.R.id.b);
      ((QMUIAlphaImageButton)this.findCachedView(com.zenreria.zdzq.R.id.l)).setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            // Stores the clicked view on every click, before permissions are checked.
            LupinActivity.this.clickedView = view;
            // Only the granted path has a handler here; both permissions are requested again on
            // each click.
            PermissionUtils.requestPermissions(LupinActivity.getBaseActivity(LupinActivity.this), "存储权限和录音权限:录屏", new PermissionUtils.PermissionCallback() {
               @Override
               public final void onGranted() {
                  Log.d("LuPinFragment", "permissionSuc");
                  Log.d("LuPinFragment", "qib_lz = " + LupinActivity.this.recording);
                  LupinActivity activity;
                  // the same button stops a running recording or starts a new one
                  if (LupinActivity.this.recording) {
                     ((Chronometer)LupinActivity.this.findCachedView(com.zenreria.zdzq.R.id.g)).stop();
                     Chronometer chronometer = (Chronometer)LupinActivity.this.findCachedView(com.zenreria.zdzq.R.id.g);
                     // Setting the base to the current time resets the displayed duration to zero.
                     chronometer.setBase(SystemClock.elapsedRealtime());
                     activity = LupinActivity.this;
                     activity.stopCapture();
                     ((QMUIAlphaImageButton)LupinActivity.this.findCachedView(com.zenreria.zdzq.R.id.l)).setImageResource(R.mipmap.kai);
                  } else {
                     activity = LupinActivity.this;
                     // requestCapture runs first so that the flag is already true; startRecording
                     // runs again in handleActivityResult once the capture data arrives.
                     activity.requestCapture();
                     activity = LupinActivity.this;
                     activity.startRecording();
                  }

               }
            }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
         }
      });
      // The engine is installed during init, so the helper already has it before any click starts
      // the service.
      this.initNotification();
      FrameLayout bannerTop = (FrameLayout)this.findCachedView(com.zenreria.zdzq.R.id.a);
      // Both frame layouts are handed to showBanners, which the base class provides.
      this.showBanners(bannerTop, container);
   }

   public final void handleActivityResult(int requestCode, int resultCode, Intent data) {
      Log.d("LuPinFragment", "luping data" + data);
      // A null intent is handled as no capture: the flag is cleared, and the service and recorder
      // are stopped.
      if (data != null) {
         Log.d("LuPinFragment", "luping 开始录屏");
         ((QMUIAlphaImageButton)this.findCachedView(com.zenreria.zdzq.R.id.l)).setImageResource(R.mipmap.stop_lz);
         // The request code, result code and data are passed through unchanged to build the
         // virtual display.
         MediaProjectionHelper.getInstance().createVirtualDisplay(requestCode, resultCode, data, true, true);
         this.startRecording();
         Chronometer chronometer = (Chronometer)this.findCachedView(com.zenreria.zdzq.R.id.g);
         // The base is reset to the current time before start, so the timer counts from zero for
         // each recording.
         chronometer.setBase(SystemClock.elapsedRealtime());
         ((Chronometer)this.findCachedView(com.zenreria.zdzq.R.id.g)).start();
      } else {
         Log.d("LuPinFragment", "luping 停止屏幕录制");
         this.recording = false;
         this.stopCapture();
         MediaProjectionHelper.getInstance().stopMediaRecorder();
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Every result goes to the capture handler, whatever its request code.
      this.handleActivityResult(requestCode, resultCode, data);
   }

   // looks up a view once and caches it by id
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final void invokeStartRecording(LupinActivity self) {
      self.startRecording();
   }

   public static final void invokeRequestCapture(LupinActivity self) {
      self.requestCapture();
   }

   public static final void invokeStopCapture(LupinActivity self) {
      self.stopCapture();
   }

   public static final BaseActivity getBaseActivity(LupinActivity self) {
      return self.activity;
   }

   public static final Context getAppContext(LupinActivity self) {
      return self.context;
   }

   public static final boolean isRecording(LupinActivity self) {
      return self.recording;
   }

   public static final void setRecording(LupinActivity self, boolean recording) {
      self.recording = recording;
   }

   public static final void setClickedView(LupinActivity self, View clickedView) {
      self.clickedView = clickedView;
   }
}
