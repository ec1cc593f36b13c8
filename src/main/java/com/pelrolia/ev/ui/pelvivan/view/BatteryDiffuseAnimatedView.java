/*
 * Draws a ripple effect: rings expand from the edge of a filled core circle toward the view's edge
 * while fading, over a faint full-size disc, with an optional bitmap in the middle. alphas and
 * radii are parallel lists with one entry per ring. onDraw both draws and advances them each
 * frame, adding a ring when the newest one passes half the span and dropping the oldest at the
 * edge. startAnimation and stopAnimation switch whether onDraw keeps requesting frames.
 */
package com.pelrolia.ev.ui.pelvivan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelrolia.ev.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 充电扩散动画
 */
public class BatteryDiffuseAnimatedView extends View {

    public Paint paint;
    public int diffuseColor;//扩散动画颜色
    public float coreRadius = 50;//核心圈层半径
    public int diffuseWidth = 3;//扩散圈宽度
    public float outerRadius = 70;//外圈半径

    public int coreColor;//核心圈层颜色
    public float diffuseSpeed = 0.8f; //扩散速度
    public Bitmap coreImage;//核心图标

    public boolean animating = true;//是否播放动画

    /**
     * Kept the same length as radii, index by index, and never empty, because onDraw reads both
     * the first and the last entries.
     */
    public List<Integer> alphas = new ArrayList<>();//透明度数组
    public List<Float> radii = new ArrayList<>();//半径数组

    public float centerX;
    public float centerY;

    public BatteryDiffuseAnimatedView(Context context) {
        this(context, null);
    }

    public BatteryDiffuseAnimatedView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BatteryDiffuseAnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        if (attrs != null) {
            // Attribute values override the defaults from init, including a core_radius that
            // replaces the radius derived from the default image.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DiffuseView, defStyleAttr, 0);
            diffuseColor = ta.getColor(R.styleable.DiffuseView_color, diffuseColor);
            coreColor = ta.getColor(R.styleable.DiffuseView_core_color, coreColor);
            coreRadius = ta.getFloat(R.styleable.DiffuseView_core_radius, coreRadius);
            diffuseWidth = ta.getInt(R.styleable.DiffuseView_diffuse_width, diffuseWidth);
            diffuseSpeed = ta.getFloat(R.styleable.DiffuseView_diffuse_speed, diffuseSpeed);
            int res = ta.getResourceId(R.styleable.DiffuseView_core_image, -1);
            if (res != -1) {
                coreImage = BitmapFactory.decodeResource(getResources(), res);
            }
            ta.recycle();
        }
    }

    public final void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        alphas.add(255);
        radii.add(0f);
        diffuseColor = Color.parseColor("#FF1FEDDF");
        coreColor = Color.parseColor("#FF1FEDDF");
        coreImage = BitmapFactory.decodeResource(getResources(), R.mipmap.diff_bg);
        // The core radius is half the larger bitmap side plus a 5dp margin.
        coreRadius = Math.max(coreImage.getWidth(), coreImage.getHeight()) / 2f + ConvertUtils.dp2px(5f);
    }

    /**
     * 开始扩散
     */
    public void startAnimation() {
        animating = true;
        invalidate();
    }

    /**
     * 取消扩散
     */
    public void stopAnimation() {
        animating = false;
        radii.clear();
        alphas.clear();
        // Reseeding a single ring keeps the lists non-empty and makes the next start begin from
        // one ring.
        alphas.add(255);
        radii.add(0f);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Geometry is recomputed from the current size on each draw, so the ripple follows layout
        // changes.
        outerRadius = Math.max(getWidth() / 2f, getHeight() / 2f);
        centerX = getWidth() / 2f;
        centerY = getHeight() / 2f;
        // Alpha drop per frame, scaled so that a ring fades over roughly the outer radius. For
        // example, speed 0.8 and an outer radius of 100 give (int) 1.568 + 1 = 2, so about 128
        // frames covering about 102px.
        int alphaSpeed = (int) (diffuseSpeed * 196 / outerRadius) + 1;
        paint.setColor(diffuseColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(diffuseWidth);
        for (int i = 0; i < alphas.size(); i++) {
            int alpha = alphas.get(i);
            paint.setAlpha(alpha);
            float radius = radii.get(i);
            canvas.drawCircle(centerX, centerY, coreRadius + radius, paint);
            if (alpha > 0 && radius < outerRadius - coreRadius) {
                // Alpha bottoms out at 1 rather than 0, so a ring keeps growing until it reaches
                // the span outerRadius - coreRadius.
                alphas.set(i, alpha - alphaSpeed <= 0 ? 1 : alpha - alphaSpeed);
                radii.set(i, radius + diffuseSpeed);
            }
        }
        // Adding before removing keeps at least one ring: by the time the oldest ring reaches the
        // span, the newest has passed half of it.
        if (radii.get(radii.size() - 1) >= (outerRadius - coreRadius) / 2) {
            alphas.add(255);
            radii.add(0f);
        }
        if (radii.get(0) >= outerRadius - coreRadius) {
            radii.remove(0);
            alphas.remove(0);
        }
        //扩散范围
        paint.setStyle(Paint.Style.FILL);
        // This alpha covers only the outer disc; the following setColor(coreColor) replaces it
        // with that color's own alpha.
        paint.setAlpha(60);
        canvas.drawCircle(centerX, centerY, outerRadius, paint);
        //核心圆
        paint.setColor(coreColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, coreRadius, paint);
        //中心图片
        if (coreImage != null) {
            canvas.drawBitmap(coreImage, centerX - coreImage.getWidth() / 2, centerY - coreImage.getHeight() / 2, paint);
        }

        // When animating is off, frames stop after this draw; the invalidate in stopAnimation
        // gives one last frame showing the reset ring.
        if (animating) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 设置圆核图片
     * @param coreImage
     */
    public void setCoreImage(int coreImage) {
        this.coreImage = BitmapFactory.decodeResource(getResources(), coreImage);
    }

    /**
     * 设置扩散动画颜色
     * @param diffuseColor
     */
    public void setColor(int diffuseColor) {
        this.diffuseColor = diffuseColor;
    }

    /**
     * 设置圆核颜色
     * @param coreColor
     */
    public void setCoreColor(int coreColor) {
        this.coreColor = coreColor;
    }

    public void setCoreRadius(int coreRadius) {
        this.coreRadius = coreRadius;
    }

    public void setDiffuseSpeed(int diffuseSpeed) {
        this.diffuseSpeed = diffuseSpeed;
    }

    /**
     * 扩散圈宽度
     * @param diffuseWidth
     */
    public void setDiffuseWidth(int diffuseWidth) {
        this.diffuseWidth = diffuseWidth;
    }
}
