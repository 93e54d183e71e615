/*
 * Blanks the screen while the proximity sensor reports something near, for every activity
 * registered with one shared instance. The first registration starts the sensor and creates a
 * proximity wake lock. Each reading then sets or clears FLAG_FULLSCREEN and acquires or releases
 * that lock for all registered activities. Activities that register while near go to the
 * screen-off state at once, and removing the last one releases the lock and stops the sensor.
 */
package org.webrtc.voiceengine;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.yx.util.DeviceUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ProximitySensorManager {

   public static ProximitySensorManager instance = null;
   /**
    * Held as a set, so registering the same activity twice is ignored.
    */
   private Set<Activity> activities = new HashSet<Activity>();
   private ProximityListener listener;
   /**
    * Last near state from the sensor, applied to activities that register later; reset when the
    * last one leaves.
    */
   private boolean proximityActive;
   private SensorEventListener proximityListener = new SensorEventListener() {
      public void onAccuracyChanged(Sensor sensor, int accuracy) {
      }

      public void onSensorChanged(SensorEvent event) {
         if(event.timestamp != 0L) {
            boolean near = ProximitySensorManager.this.isNear(event);
            if(ProximitySensorManager.this.listener != null) {
               ProximitySensorManager.this.listener.onProximityChanged(near);
            }

         }
      }
   };
   private SensorEventListener nearSensorListener = new SensorEventListener() {
      public void onAccuracyChanged(Sensor sensor, int accuracy) {
      }

      public void onSensorChanged(SensorEvent event) {
         // Events with a zero timestamp are ignored; others update every registered activity.
         if(event.timestamp != 0L) {
            ProximitySensorManager.this.applyToActivities(ProximitySensorManager.this.isNear(event));
         }

      }
   };
   private boolean unusedFlag = false;
   private PowerManager.WakeLock wakeLock = null;
   private PowerManager powerManager = null;

   public static ProximitySensorManager getInstance() {
      if(instance == null) {
         instance = new ProximitySensorManager();
      }

      return instance;
   }

   private void applyToActivities(boolean near) {
      this.proximityActive = near;
      Iterator<Activity> iterator = this.activities.iterator();

      while(iterator.hasNext()) {
         this.setScreenOffFlag(iterator.next(), near);
      }

   }

   /**
    * Needs the wake lock created by the first registration. Near adds the flag and acquires the
    * lock once; far clears the flag, shows the root view and releases the lock.
    */
   private void setScreenOffFlag(Activity activity, boolean screenOff) {
      Window window = activity.getWindow();
      WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
      // The first child of android.R.id.content is the activity's root view.
      View contentView = ((ViewGroup)window.getDecorView().findViewById(android.R.id.content)).getChildAt(0);
      if(screenOff) {
         attributes.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | attributes.flags;
         if(!this.wakeLock.isHeld()) {
            this.wakeLock.acquire();
         }
      } else {
         attributes.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
         contentView.setVisibility(View.VISIBLE);
         // Without reference counting, one release frees the lock however many acquires came
         // before it.
         this.wakeLock.setReferenceCounted(false);
         if(this.wakeLock.isHeld()) {
            this.wakeLock.release();
         }
      }

      // The flag change applies only once the changed attributes are written back.
      window.setAttributes(attributes);
   }

   // Sensors with a large range report distances; small ranges are compared against a near threshold
   public Boolean isNear(SensorEvent event) {
      float distance = event.values[0];
      float maximumRange = event.sensor.getMaximumRange();
      // Worked cases: range 1024 with reading 3 is near; range 255 is near only at 0; range 5 uses
      // threshold 4.001, so 0 is near and 5 far; range 1 uses threshold 1, so 0 is near and 1 far.
      return maximumRange >= 1023.0F?distance < 4.001F:(maximumRange >= 255.0F?distance <= 0.0F:distance < (maximumRange <= 4.001F?maximumRange:4.001F));
   }

   public synchronized void registerActivity(Activity activity) {
      // Nothing is registered for model code "s2" on API 17.
      if(DeviceUtil.getEncodedModel() == null || !DeviceUtil.getEncodedModel().equals("s2") || Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1) {
         if(!this.activities.contains(activity)) {
            // The first activity registers the proximity sensor and creates the proximity wake
            // lock; later ones just take the current screen-off state.
            if(this.activities.isEmpty()) {
               SensorManager sensorManager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
               Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
               // Without a proximity sensor the wake lock is still created, but no reading ever
               // changes the screen.
               if(sensor != null) {
                  sensorManager.registerListener(this.nearSensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
               }

               this.powerManager = (PowerManager)activity.getSystemService(Context.POWER_SERVICE);
               this.wakeLock = this.powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "VOICESDKPOWER");
            } else if(this.proximityActive) {
               this.setScreenOffFlag(activity, true);
            }

            this.activities.add(activity);
         }
      }
   }

   public synchronized void unregisterActivity(Activity activity) {
      // null is ignored, as is any call before the first registration; after that the flag is
      // cleared even for an activity that was never registered.
      if(activity != null && this.wakeLock != null) {
         this.activities.remove(activity);
         this.setScreenOffFlag(activity, false);
         // The wake lock object is kept after release; the next first registration replaces it.
         if(this.activities.isEmpty()) {
            SensorManager sensorManager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
            this.wakeLock.release();
            sensorManager.unregisterListener(this.nearSensorListener);
            this.proximityActive = false;
         }
      }
   }
}
