// Stand-in for the Shifang camera library's SFCameraCropPoint: the four corners of the recognition frame.
package com.shifang.cameralibrary.bean;

public class SFCameraCropPoint {
    public SFPoint leftTopPoint;
    public SFPoint leftBottomPoint;
    public SFPoint rightTopPoint;
    public SFPoint rightBottomPoint;
}
