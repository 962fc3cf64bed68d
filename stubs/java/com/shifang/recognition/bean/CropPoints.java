// Stand-in for the Shifang recognition SDK's CropPoints: the frame of the picture the recogniser looks at.
package com.shifang.recognition.bean;

public class CropPoints {
    public SFPointF leftTopPoint;
    public SFPointF leftBottomPoint;
    public SFPointF rightTopPoint;
    public SFPointF rightBottomPoint;
}
