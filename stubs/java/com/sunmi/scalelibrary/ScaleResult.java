// Stand-in for the Sunmi built-in scale SDK's ScaleResult (the weighing callback), written from this app's calls.
package com.sunmi.scalelibrary;

public abstract class ScaleResult {
    /** net weight in grams, tare in grams, whether the reading is steady */
    public abstract void getResult(int net, int tare, boolean steady);

    /** light (under the minimum), overload, zero error, calibration error */
    public abstract void getStatus(boolean isLightWeight, boolean overload, boolean clearZeroErr, boolean calibrationErr);
}
