/*
 * Draws a small fixed-size battery gauge: a gray background ring, a colored arc whose sweep is
 * proportional to the charge level, and either a charging-icon animation or the level as centered
 * text. Setters such as setCurrentBattery and applyBatteryState store a target sweep, recompute
 * per-frame steps and, when text is shown, measure and lay out the texts. onDraw draws the current
 * state, then advances sweepAngle and alpha one step per frame. It keeps requesting frames until
 * both reach their targets, or indefinitely while charging. The blink and pulse icon effects are
 * timed against animStartTime, which the state setters restart.
 */
package com.pelrolia.ev.ui.pelvivan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelrolia.ev.R;

/**
 * 充电动画 烟圈
 */
public class BatteryCircleAnimatedView extends View {

    private final static int ANIMATION_BLINK = 4;//闪烁
    private final static int ANIMATION_PULSE = 2;//脉冲

    /**
     * Only ANIMATION_BLINK and ANIMATION_PULSE draw an icon; any other value draws nothing while
     * charging.
     */
    public int imageAnimType = ANIMATION_PULSE;//动画类型
    public boolean charging = false;//是否正在充电 标记充电状态的变化 对应不同动画表现
    public boolean showQuantity = false;//显示电池电量
    /**
     * Side length in pixels, set to 30dp in initView. onMeasure reports it, and initView computes
     * all ring geometry from it once.
     */
    public int size = 0;//控件尺寸

    public Paint ringPaint, textPaint;
    public int              animDuration  = 500;//电量百分比动画时长
    /**
     * Drawn sweep in degrees from 12 o'clock. onDraw moves it toward targetSweep by sweepStep per
     * frame.
     */
    public float            sweepAngle    = 0;//当前除了起点的弧度
    public float            targetSweep;//(目标)除了起点的弧度
    public String           batteryQuantity = "";//电量具体数值 0～100
    // 圆环底色 宽度 弧线宽度 颜色 圆环圆心 半径 绘制弧形的矩形框
    public int              ringBgColor, ringColor;
    public float            ringBgWidth, ringWidth, innerRadius;
    public float            centerX, centerY;
    public RectF            arcRect;
    public int              pulsePeriod   = 1000;//脉冲动画周期
    public Matrix           scaleMatrix;
    public float            halfStrokeWidth;

    // 充电图标 bitmap 闪烁 脉冲 动画要用到
    public Bitmap           chargeBitmap;
    // 电量文本 颜色 大小 宽度 X偏移 Y偏移
    public int              quantityColor;
    public int              quantityTextSize;
    public float            quantityWidth;
    /**
     * quantityX/quantityY and the matching percent and unit fields are stored as offsets from the
     * center. onDraw subtracts them from centerX/centerY again, so the drawn position equals the
     * absolute position computed in layoutTexts.
     */
    public float            quantityX;
    public float            quantityY;
    // 百分比文本 宽度 X偏移 Y偏移
    public float            percentWidth;
    public float            percentX;
    public float            percentY;
    // 电量描述文本 颜色 大小 宽度 X偏移 Y偏移
    public int              unitColor;
    public float            unitTextSize, unitWidth;
    public float            unitX;
    public float            unitY;
    // 动画计时起点 闪烁周期
    public long             animStartTime;
    public int              blinkPeriod   = 1000;
    // 弧度每帧增量
    public float            sweepStep     = 10;
    // 文字透明度 及每帧增量
    @FloatRange (from = 0.0, to = 1.0)
    public float            alpha         = 0.4f;
    public float            alphaStep     = 0.05f;

    public String           percentSign;//百分号
    public String batteryDesc;//电量描述

    /**
     * Baseline shared by the number and the percent sign, in view coordinates.
     */
    public float            quantityBaseline;
    public float percentTextSize;

    public BatteryCircleAnimatedView (Context context) {
        super(context);
        initView(context);
    }

    public BatteryCircleAnimatedView (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
       initView(context);
    }

    public BatteryCircleAnimatedView (Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Derives the ring geometry from size and the stroke widths. The closing setCurrentBattery(0)
     * starts with an empty arc and steps of 0.
     */
    public final void initView(Context context) {
        size                                = ConvertUtils.dp2px(30f);
        batteryDesc                         = "电量";
        percentSign                         = "%";
        chargeBitmap                        = BitmapFactory.decodeResource(getResources(),
            R.mipmap.recharge); // 初始化bitmap对象
        ringBgColor                         = Color.parseColor("#FFB5BDC4"); // 底色
        ringBgWidth                         = ConvertUtils.dp2px(3);
        ringColor                           = Color.parseColor("#FF76BE22");
        ringWidth                           = ConvertUtils.dp2px(5);
        halfStrokeWidth                     = ringWidth / 2;
        centerX                             = size / 2;
        centerY                             = size / 2;
        // Background circle radius. With size 30dp, ringWidth 5dp and ringBgWidth 3dp it is (30 -
        // 5 - 2) / 2 = 11.5dp, so its 3dp stroke spans 10 to 13dp. The arc's 5dp stroke on its
        // 12.5dp centerline spans 10 to 15dp, so the inner edges of both rings line up.
        innerRadius                         = (size - ringWidth - (ringWidth - ringBgWidth))
                                              / 2;
        // Inset by half the arc stroke so the thick stroke stays inside the view bounds.
        arcRect                             = new RectF(halfStrokeWidth, halfStrokeWidth,
            size - halfStrokeWidth, size - halfStrokeWidth);
        ringPaint                           = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
        quantityTextSize                    = ConvertUtils.dp2px(10f);
        percentTextSize                     = ConvertUtils.dp2px(4f);
        unitTextSize                        = ConvertUtils.dp2px(6f);
        quantityColor                       = Color.parseColor("#FF333333");
        percentColor                        = Color.parseColor("#FF666666");
        unitColor                           = Color.parseColor("#FF666666");

        textPaint                           = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);

        setCurrentBattery(0);
    }

    @Override
    public void onDraw (Canvas canvas) {

        // The paint is reconfigured on every call because the background circle and the arc share
        // it with different colors and widths.
        ringPaint.setColor(ringBgColor);//ringBgColor 背景色
        ringPaint.setStrokeWidth(ringBgWidth);//ringBgWidth描边宽度
        ringPaint.setStyle(Paint.Style.STROKE);//空心
        canvas.drawCircle(centerX, centerY, innerRadius, ringPaint);//背景圆环
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        // An angle of -90 starts the arc at the top, and a positive sweepAngle runs clockwise; for
        // example, 180 fills the right half for 50%.
        canvas.drawArc(arcRect, -90, sweepAngle, false, ringPaint);//增长的弧度
        if (charging) {//charging区分是否正在充电中
            //充电中
            if (imageAnimType == ANIMATION_BLINK) {//充电图标闪烁处理
                drawBlink(canvas);
            } else if (imageAnimType == ANIMATION_PULSE) {//充电图标呼吸处理
                drawPulse(canvas);
            }
        } else {
            if (showQuantity) {//显示电池电量
                textPaint.setColor(quantityColor);//电量数值颜色
                // Maps alpha in [0,1] to a paint alpha: 1.0 gives 255, and the initial 0.4 gives
                // 101.
                textPaint.setAlpha((int) (alpha * 256 - 1));
                textPaint.setTextSize(quantityTextSize);
                canvas.drawText(batteryQuantity, centerX - quantityX, centerY - quantityY, textPaint);
                textPaint.setColor(percentColor);//百分号
                textPaint.setAlpha((int) (alpha * 256 - 1));
                textPaint.setTextSize(percentTextSize);
                canvas.drawText(percentSign, centerX - percentX, centerY - percentY, textPaint);
                textPaint.setColor(unitColor);//电量 字
                textPaint.setAlpha((int) (alpha * 256 - 1));
                textPaint.setTextSize(unitTextSize);
                canvas.drawText(batteryDesc, centerX - unitX, centerY - unitY, textPaint);
            }
        }
        // The state advances after drawing, so each frame shows the values from the previous step.
        // Once both targets are met and charging is off, no further frames are requested.
        if (sweepAngle != targetSweep || alpha < 1.0f) {//弧度未达目标或者透明度未达最大，继续变化并刷新
            if (sweepAngle < targetSweep) {
                sweepAngle += sweepStep;
                if (sweepAngle > targetSweep) {
                    sweepAngle = targetSweep;
                }
            } else {
                // Moving down reuses the step computed for the new target; for example, dropping
                // from 360 to 90 with a step of 90/32 takes 96 frames. When the target is 0 the
                // step is 0, so the second check snaps straight to 0; otherwise the arc would not
                // move.
                sweepAngle -= sweepStep;
                if (sweepAngle < targetSweep || sweepStep == 0) {
                    sweepAngle = targetSweep;
                }
            }
            // alpha only rises here, climbing from 0.4 to 1.0 in 0.6 / alphaStep frames. It
            // returns to 0.4 only through resetAnimation.
            alpha += alphaStep;
            if (alpha > 1.0f) {
                alpha = 1.0f;
            }
            postInvalidateOnAnimation();
        } else if (charging) {//充电中持续刷新充电图标动画
            postInvalidateOnAnimation();
        }
    }

    public final void layoutTexts () {
        float maxY    = Math.max(ringWidth, ringBgWidth);
        float maxSize = size - maxY;
        float offsetQuantityX;
        float radius = maxSize / 2;
        // 0.707 approximates cos 45°, so rH is the vertical distance from the center to the 45°
        // point on a circle of this radius.
        float rH     = radius * 0.707f;
        // 电量数值文本顶部
        float quantityHeight = (float) (size / 2) - (int) rH + radius * 0.02f;
        textPaint.setTextSize(quantityTextSize);
        Paint.FontMetrics quantityFontMetrics = textPaint.getFontMetrics();
        float             y          = (quantityFontMetrics.descent
                                  + Math.abs(quantityFontMetrics.ascent));
        // Left edge that centers the number and the percent sign together as one run; for example,
        // a 90px view, a 40px number and a 10px sign give 20px.
        offsetQuantityX = (size - quantityWidth
                           - percentWidth) / 2;
        //Math.abs(quantityFontMetrics.ascent) 基线到顶
        quantityBaseline = quantityHeight + Math.abs(quantityFontMetrics.ascent);
        // From here on, quantityHeight marks the bottom of the number line, where the label
        // starts.
        quantityHeight += y;
        this.quantityX  = centerX - offsetQuantityX;
        this.quantityY  = centerY - quantityBaseline;

        textPaint.setTextSize(percentTextSize);
        // The percent sign starts right after the number and shares its baseline.
        this.percentX = centerX - (offsetQuantityX + quantityWidth);
        this.percentY = centerY - quantityBaseline;

        //电量（字符串）
        textPaint.setTextSize(unitTextSize);
        quantityFontMetrics = textPaint.getFontMetrics();
        float strHeight = Math.abs(quantityFontMetrics.ascent); // 取ascent的绝对值就行
        // The label baseline sits one ascent below the bottom of the number line, and the label is
        // centered horizontally on its own width.
        float unitY  = quantityHeight + strHeight;
        float unitX  = (size - unitWidth) / 2;
        this.unitX = centerX - unitX;
        this.unitY = centerY - unitY;
    }

    /**
     * 绘制充电脉冲放大缩小
     *
     * @param canvas
     */
    public final void drawPulse (Canvas canvas) {
        long     startTime         = animStartTime;
        // Elapsed time in the current period. While animStartTime is 0 this is the whole clock
        // value, which falls into the restart branch below.
        long     currentTimeMillis = System.currentTimeMillis() - startTime;
        if (startTime == 0) {
            animStartTime = System.currentTimeMillis();
        }
        if (scaleMatrix == null) {
            scaleMatrix = new Matrix();
        }
        int      halfPeriod        = pulsePeriod / 2;
        float    part              = 1.0f;
        long nextPart = (long) halfPeriod;
        // part goes linearly from 1 to 0 over the first half period and back to 1 over the second.
        // With pulsePeriod 1000, part is 0.5 both at 250ms and at 750ms.
        if (currentTimeMillis < halfPeriod) {
            part = 1.0f - (float) currentTimeMillis / halfPeriod;
        } else if (currentTimeMillis < pulsePeriod) {
            part = (currentTimeMillis - nextPart) / (float) halfPeriod;
        } else {
            // Past a full period the clock restarts and part stays 1, so this frame draws the icon
            // at full size.
            animStartTime = System.currentTimeMillis();//闪烁控制的都是这animStartTime这个点
        }
        // The scale runs between 0.5 and 1.0; for example, part 0.5 gives 0.75.
        float scaleX            = part * 0.5f + 0.5f;
        float scaleY            = scaleX;
        int   bitmapHalfWidth   = chargeBitmap.getWidth();
        int   bitmapHalfHeight  = chargeBitmap.getHeight();
        float drawRight         = size / 2;
        // Subtracting half the scaled bitmap size from the view center centers the scaled icon.
        // Both axes use size / 2 because the view is square.
        float drawLeft          = drawRight - bitmapHalfWidth * 0.5f * scaleX;
        float drawTop           = drawRight - bitmapHalfHeight * 0.5f * scaleY;
        scaleMatrix.reset();
        // With preTranslate followed by preScale, the bitmap is scaled about its top-left corner
        // first and then moved to drawLeft, drawTop.
        scaleMatrix.preTranslate(drawLeft, drawTop);
        scaleMatrix.preScale(scaleX, scaleY);
        canvas.drawBitmap(chargeBitmap, scaleMatrix, null);

    }

    /**
     * 绘制充电闪烁效果
     *
     * @param canvas
     */
    public final void drawBlink (Canvas canvas) {
        boolean draw              = true;
        long    currentTimeMillis = System.currentTimeMillis() - animStartTime;
        int     halfPeriod        = blinkPeriod / 2;
        // With blinkPeriod 1000, the icon shows for 0-499ms and is hidden for 500-999ms. At 1000ms
        // or later it shows again and the clock restarts.
        if (currentTimeMillis >= halfPeriod) {
            draw = false;
            if (currentTimeMillis >= blinkPeriod) {
                draw          = true;
                animStartTime = System.currentTimeMillis();
            }
        }
        if (draw) {
            // Draws the unscaled icon centered in the square view.
            float offesetX = (size - chargeBitmap.getWidth()) / 2f;
            float offesetY = (size - chargeBitmap.getHeight()) / 2f;
            canvas.drawBitmap(chargeBitmap, offesetX, offesetY, null);
        }
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever super measured: the view is always size by size, whatever the parent's
        // constraints.
        setMeasuredDimension(size, size);
    }

    /**
     * 对外重置动画
     */
    public void resetAnimation () {
        // Only sets fields, so the effect appears on the next draw: the arc regrows from 0 toward
        // targetSweep and the text fades in from 0.4.
        sweepAngle = 0;
        alpha      = 0.4f;
    }

    /**
     * 改变各种颜色的显示 区分充电
     *
     * @param isFull
     */
    public final void updateRingColors (boolean isFull, @IntRange (from = 0, to = 100) int currentBattery) {
        // Full-charge colors take precedence over the level bands. Otherwise the ranges 0-20,
        // 21-60 and 61-100 each get their own colors, and at 20 or below the number and percent
        // sign take the ring's color.
        if (isFull) {
            ringColor        = Color.parseColor("#FF07CB50");
            quantityColor    = Color.parseColor("#FF333333");
            percentColor     = Color.parseColor("#FF666666");
        } else {
            if (currentBattery <= 20) {
                ringColor     = Color.parseColor("#FFCE371C");
                quantityColor = Color.parseColor("#FFCE371C");
                percentColor  = quantityColor;
            } else if (currentBattery > 20 && currentBattery <= 60) {
                ringColor     = Color.parseColor("#FFE6A132");
                quantityColor = Color.parseColor("#FF333333");
                percentColor  = Color.parseColor("#FF666666");
            } else {
                ringColor     = Color.parseColor("#FF07CB50");
                quantityColor = Color.parseColor("#FF333333");
                percentColor  = Color.parseColor("#FF666666");
            }
        }
    }

    /**
     * 对外提供设置电池充电状态
     *
     * @param charging     是否在充电
     * @param showQuantity 是否显示电量信息
     */
    public void setBatteryState (boolean charging, boolean showQuantity,
                                 @IntRange (from = 0, to = 100) int currentBattery) {
        // Passes false for chargeFinshed, so the colors here always follow the level bands.
        applyBatteryState(charging, showQuantity, false, currentBattery);
    }

    /**
     * 应用电池当前的状态
     *
     * @param charging      是否在充电 true在充电
     * @param showQuantity  是否显示电量信息
     * @param chargeFinshed 是否充电完成了
     */
    public void applyBatteryState (boolean charging, boolean showQuantity, boolean chargeFinshed,
                                   @IntRange (from = 0, to = 100) int currentBattery) {
        this.charging     = charging;
        this.showQuantity = showQuantity;
        // Restarts the blink and pulse timing so that a state change begins a fresh period.
        animStartTime     = System.currentTimeMillis();//闪烁控制的都是这animStartTime这个点
        // Full-charge colors apply only when charging and chargeFinshed are both true.
        updateRingColors(charging && chargeFinshed, currentBattery);
        setCurrentBattery(currentBattery);
    }

    /**
     * 设置电量描述文本
     * @param batteryDesc 描述
     */
    public void setBatteryDescText (String batteryDesc) {
        this.batteryDesc = batteryDesc;
        // Text is measured and laid out only while it is shown. After showQuantity is turned on,
        // setCurrentBattery or setBatteryDescText has to run before the positions match the
        // current texts.
        if (!showQuantity) {
            return;
        }
        measureTexts();
        layoutTexts();
    }

    /**
     * layoutTexts centers the texts using these widths, so this has to run before it.
     */
    public final void measureTexts() {
        textPaint.setTextSize(quantityTextSize);
        quantityWidth = textPaint.measureText(batteryQuantity);
        textPaint.setTextSize(percentTextSize);
        percentWidth = textPaint.measureText(percentSign);
        textPaint.setTextSize(unitTextSize);
        unitWidth = textPaint.measureText(batteryDesc);
    }

    /**
     * 设置充电状态！！
     *
     * @param isCharging 充电状态 true 充电
     */
    public void setBatteryCharging (boolean isCharging) {
        this.charging = isCharging;
        animStartTime = System.currentTimeMillis();//闪烁控制的都是这animStartTime这个点
        // invalidate restarts the frame loop in onDraw, which keeps posting frames while charging.
        invalidate();
    }

    /**
     * 设置当前电量界面更新
     *
     * @param quantity 电量值
     */
    public void setCurrentBattery (
            @IntRange (from = 0, to = 100) int quantity) {
        batteryQuantity = String.valueOf(quantity);
        // Degrees of arc for the level; for example, 75 gives 270.
        targetSweep     = (quantity / 100f) * 360;
        // Frame count for the animation, treating each frame as 16ms: 500 / 16 is 31 by integer
        // division, plus 1 gives 32. A 50% target of 180 degrees then moves 5.625 degrees per
        // frame, and alpha rises 0.01875 per frame.
        float count = animDuration / 16 + 1;
        sweepStep = targetSweep / count;
        alphaStep = 0.6f / count;
        if (showQuantity)  {
            measureTexts();
            layoutTexts();
        }
        invalidate();
    }

    public void setImageAnimType (int type) {
        this.imageAnimType = type;
    }

    /**
     * 设置是否显示电量信息
     *
     * @param show
     */
    public void setShowBatteryQuantity (boolean show) {
        // Only sets the flag; the texts are not measured here.
        this.showQuantity = show;
    }

    /**
     * Color of the percent sign, set in initView and updateRingColors.
     */
    public int percentColor;
}
