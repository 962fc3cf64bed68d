// Stand-in for the Sunmi built-in scale SDK's ScaleManager (the scale system service of an all-in-one
// scale, reached over AIDL). Its platter is settable: weigh(grams, steady) puts goods on it (a test or
// the start sets it); tare and zero work on that reading.
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class ScaleManager {
    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    /** Capacity of the platter in grams. */
    public static final int MAX_GRAMS = 15000;

    private static ScaleManager instance;
    private static int gross;
    private static boolean steady = true;

    private int zeroOffset;
    private int tare;
    private ScaleResult result;
    private ScaleServiceConnection connection;

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) instance = new ScaleManager();
        return instance;
    }

    /** Puts goods of this weight (grams, tare container included) on the platter. */
    public static void weigh(int grams, boolean isSteady) {
        gross = grams;
        steady = isSteady;
        ScaleManager m = instance;
        if (m != null) m.report();
    }

    public void connectService(ScaleServiceConnection connection) {
        this.connection = connection;
        new Handler(Looper.getMainLooper()).post(connection::onServiceConnected);
    }

    public void getData(ScaleResult result) throws RemoteException {
        if (connection == null) throw new RemoteException("scale service not connected");
        this.result = result;
        report();
    }

    public void tare() {
        tare = gross - zeroOffset;
        report();
    }

    public void zero() {
        zeroOffset = gross;
        tare = 0;
        report();
    }

    public void cancelGetData() {
        result = null;
    }

    public void onDestroy() {
        result = null;
        if (connection != null) connection.onServiceDisconnect();
        connection = null;
        instance = null;
    }

    private synchronized void report() {
        ScaleResult r = result;
        if (r == null) return;
        int net = gross - zeroOffset - tare;
        r.getStatus(net < 20 && net > -20 && gross > 0, gross > MAX_GRAMS, false, false);
        r.getResult(net, tare, steady);
    }
}
