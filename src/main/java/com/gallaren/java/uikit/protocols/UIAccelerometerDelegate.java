/*
 * Callback that receives each acceleration reading along with the accelerometer that reported it.
 */
package com.gallaren.java.uikit.protocols;

import com.gallaren.java.uikit.UIAcceleration;
import com.gallaren.java.uikit.UIAccelerometer;

public interface UIAccelerometerDelegate {

    public void accelerometerDidAccelerate(UIAccelerometer accelerometer, UIAcceleration acceleration);
}
