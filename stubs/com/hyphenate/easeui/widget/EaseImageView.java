// Stand-in for EaseUI, the Hyphenate chat UI kit (com.hyphenate.easeui): the avatar view and its shapes.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EaseImageView extends AppCompatImageView {
    public enum ShapeType { NONE, ROUND, RECTANGLE }

    private ShapeType shapeType = ShapeType.NONE;
    private int radius;

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored: the image is drawn unclipped here, unlike EaseUI, which draws it round or
     * rounded by this shape.
     */
    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
    }

    public ShapeType getShapeType() {
        return shapeType;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }
}
