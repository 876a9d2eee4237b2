/*
 * Sensor controller for the device's default accelerometer; the constructor calls init so the
 * sensor is looked up before use.
 */
package com.pingan.pabrlib.check;

import android.content.Context;
import android.hardware.Sensor;

public class Acceleration extends SensorController {

    public Acceleration(Context context) {
        super(context);
        init();
    }
    @Override
    public void init() {

        super.init(Sensor.TYPE_ACCELEROMETER);
    }
}
