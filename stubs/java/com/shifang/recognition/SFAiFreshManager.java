// Stand-in for the Shifang AI fresh-produce recognition SDK (com.shifang.recognition), written from this app's calls.
package com.shifang.recognition;

import android.content.Context;

/** The recognition engine of the AI scale camera; here it only keeps its activation state. */
public class SFAiFreshManager {
    private static SFAiFreshManager instance;
    private boolean activated;

    public static synchronized SFAiFreshManager getInstance(Context context) {
        if (instance == null) {
            instance = new SFAiFreshManager();
        }
        return instance;
    }

    /** Releases this device's activation of the recognition algorithm. */
    public void deactivateDevice() {
        activated = false;
    }

    public boolean isActivated() {
        return activated;
    }
}
