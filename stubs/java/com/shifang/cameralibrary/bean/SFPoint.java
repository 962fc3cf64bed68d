// Stand-in for the Shifang camera library's SFPoint (a point on the camera picture), written from this app's calls.
package com.shifang.cameralibrary.bean;

public class SFPoint {
    public float x;
    public float y;

    public SFPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
