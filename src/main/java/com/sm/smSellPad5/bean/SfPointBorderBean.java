/*
 * Plain holder for the four corner points of a frame, each stored as a float x and y. The getters
 * and setters only read and write the public field of the same name, so direct field access and
 * the accessors always see the same value.
 */
package com.sm.smSellPad5.bean;

/**
 * Crop frame of the AI recognition camera (its four corners), stored as JSON.
 */
public class SfPointBorderBean {
    /**
     * Unset corners stay at 0f, so a bean created before any frame is saved has all four corners
     * at the origin.
     */
    public float leftTopPointX;
    public float leftTopPointY;
    public float leftBottomPointX;
    public float leftBottomPointY;
    public float rightTopPointX;
    public float rightTopPointY;
    public float rightBottomPointX;
    public float rightBottomPointY;

    /**
     * Each field has a get/set pair in bean naming, so property-based and field-based mapping see
     * the same eight values.
     */
    public float getLeftTopPointX() {
        return leftTopPointX;
    }

    public void setLeftTopPointX(float leftTopPointX) {
        this.leftTopPointX = leftTopPointX;
    }

    public float getLeftTopPointY() {
        return leftTopPointY;
    }

    public void setLeftTopPointY(float leftTopPointY) {
        this.leftTopPointY = leftTopPointY;
    }

    public float getLeftBottomPointX() {
        return leftBottomPointX;
    }

    public void setLeftBottomPointX(float leftBottomPointX) {
        this.leftBottomPointX = leftBottomPointX;
    }

    public float getLeftBottomPointY() {
        return leftBottomPointY;
    }

    public void setLeftBottomPointY(float leftBottomPointY) {
        this.leftBottomPointY = leftBottomPointY;
    }

    public float getRightTopPointX() {
        return rightTopPointX;
    }

    public void setRightTopPointX(float rightTopPointX) {
        this.rightTopPointX = rightTopPointX;
    }

    public float getRightTopPointY() {
        return rightTopPointY;
    }

    public void setRightTopPointY(float rightTopPointY) {
        this.rightTopPointY = rightTopPointY;
    }

    public float getRightBottomPointX() {
        return rightBottomPointX;
    }

    public void setRightBottomPointX(float rightBottomPointX) {
        this.rightBottomPointX = rightBottomPointX;
    }

    public float getRightBottomPointY() {
        return rightBottomPointY;
    }

    public void setRightBottomPointY(float rightBottomPointY) {
        this.rightBottomPointY = rightBottomPointY;
    }
}
