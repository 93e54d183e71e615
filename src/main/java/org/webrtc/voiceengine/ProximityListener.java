/*
 * Callback receiving each proximity reading as a near or far flag.
 */
package org.webrtc.voiceengine;

public interface ProximityListener {

   void onProximityChanged(boolean isNear);
}
