// Stand-in for the Shifang recognition SDK's SFPointF, written from this app's calls.
package com.shifang.recognition.bean;

public class SFPointF {
    public float x;
    public float y;

    public SFPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
