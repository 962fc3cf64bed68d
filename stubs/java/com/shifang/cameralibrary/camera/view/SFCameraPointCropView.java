// Stand-in for the Shifang camera library's SFCameraPointCropView: the frame of four corners drawn over
// the camera picture, which the user drags into place. Written from this app's calls; the corners are
// kept in SharedPreferences under the attached key.
package com.shifang.cameralibrary.camera.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shifang.cameralibrary.bean.SFCameraCropPoint;
import com.shifang.cameralibrary.bean.SFPoint;

public class SFCameraPointCropView extends View {
    public interface OnLocationListener {
        void locationSaveFailed(String value);

        void locationPoints(SFCameraCropPoint point);
    }

    private final SFPoint[] points = new SFPoint[4]; // left-top, left-bottom, right-top, right-bottom
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String spKey;
    private boolean enable;
    private int dragging = -1;
    private OnLocationListener listener;

    public SFCameraPointCropView(Context context) {
        this(context, null);
    }

    public SFCameraPointCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
        paint.setStrokeWidth(4);
        resetCropPoint();
    }

    public void attachSharedPreferenceKey(String key) {
        spKey = key;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The default frame: the picture inset by a tenth on each side. */
    public void resetCropPoint() {
        float w = getWidth() > 0 ? getWidth() : 640, h = getHeight() > 0 ? getHeight() : 480;
        setInitPoints(new SFPoint(w / 10, h / 10), new SFPoint(w / 10, h * 9 / 10),
                new SFPoint(w * 9 / 10, h / 10), new SFPoint(w * 9 / 10, h * 9 / 10));
    }

    public void setInitPoints(SFPoint leftTop, SFPoint leftBottom, SFPoint rightTop, SFPoint rightBottom) {
        points[0] = leftTop;
        points[1] = leftBottom;
        points[2] = rightTop;
        points[3] = rightBottom;
        invalidate();
    }

    /** Takes the corners saved under the attached key, where there are any. */
    public void restoreFromSp() {
        if (spKey == null) return;
        String saved = prefs().getString(spKey, "");
        String[] v = saved.split(",");
        if (v.length != 8) return;
        for (int i = 0; i < 4; i++) points[i] = new SFPoint(Float.parseFloat(v[2 * i]), Float.parseFloat(v[2 * i + 1]));
        invalidate();
    }

    public void setOnLocationListener(OnLocationListener listener) {
        this.listener = listener;
    }

    public SFCameraCropPoint getCropPoint() {
        SFCameraCropPoint p = new SFCameraCropPoint();
        p.leftTopPoint = points[0];
        p.leftBottomPoint = points[1];
        p.rightTopPoint = points[2];
        p.rightBottomPoint = points[3];
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!enable) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = nearest(e.getX(), e.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging >= 0) {
                    points[dragging] = new SFPoint(e.getX(), e.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging >= 0) {
                    points[dragging] = new SFPoint(e.getX(), e.getY());
                    dragging = -1;
                    save();
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    private int nearest(float x, float y) {
        int best = 0;
        for (int i = 1; i < 4; i++) {
            if (dist(points[i], x, y) < dist(points[best], x, y)) best = i;
        }
        return best;
    }

    private static float dist(SFPoint p, float x, float y) {
        return (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
    }

    private void save() {
        StringBuilder s = new StringBuilder();
        for (SFPoint p : points) s.append(s.length() > 0 ? "," : "").append(p.x).append(',').append(p.y);
        if (spKey == null) {
            if (listener != null) listener.locationSaveFailed(s.toString());
        } else {
            prefs().edit().putString(spKey, s.toString()).apply();
        }
        if (listener != null) listener.locationPoints(getCropPoint());
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("sf_camera_crop", Context.MODE_PRIVATE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(points[0].x, points[0].y, points[2].x, points[2].y, paint);
        canvas.drawLine(points[2].x, points[2].y, points[3].x, points[3].y, paint);
        canvas.drawLine(points[3].x, points[3].y, points[1].x, points[1].y, paint);
        canvas.drawLine(points[1].x, points[1].y, points[0].x, points[0].y, paint);
    }
}
