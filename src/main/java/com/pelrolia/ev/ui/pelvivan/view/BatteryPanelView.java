/*
 * Draws a battery gauge with four layers. The first is a light trapezoid track whose left edge
 * slants by inset. The second is a fill of the same shape scaled by the quality percentage, and
 * the third is a progress line under the bar. When SOC setting is supported, a dashed target line
 * and an icon-and-text label below it are added. setQuality and setTargetSoc clamp their input
 * into ratios and invalidate, while setSupportSocSetting requests layout because onMeasure adds
 * label margins only in that mode. onSizeChanged derives the widths and bar height that every draw
 * method reads, and the label bounds written during drawing decide in onTouchEvent which presses
 * reach the default View handling.
 */
package com.pelrolia.ev.ui.pelvivan.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelrolia.ev.R;

public class BatteryPanelView extends View {
    public int trackColor = Color.parseColor("#FFEEEEEE");
    public int fillColor = Color.parseColor("#FF1FEDDF");
    public int targetLineColor = Color.parseColor("#FFB2B2B2");
    public int gridColor = Color.parseColor("#FFDBDBDB");
    public int progressColor = Color.parseColor("#FF1F958D");

    /**
     * Lower bound for the target; setBatteryTargetSoc raises anything below it to this value.
     * maxSoc is only read as the starting targetSoc.
     */
    public int minSoc = 50;
    public int maxSoc = 100;

    public int viewWidth = 0;
    public int viewHeight = 0;

    public int inset = 10; //中间斜线偏移距离
    /**
     * Length of the track's top edge: trackWidth minus inset on each side, set in onSizeChanged.
     */
    public int fillMaxWidth = 0;
    public int trackWidth = 0;

    /**
     * Height of the trapezoids, which are drawn from y = 0; the progress line sits directly below
     * this edge.
     */
    public int barHeight = 0;

    public int lineWidth = 0;
    public int lineLength = 0;

    public int bottomMargin = 0;
    public int topMargin = 0;
    public int sideMargin = 0;

    public Paint barPaint = new Paint();
    public Paint textPaint = new Paint();

    /**
     * Fill fraction in 0..1 taken from the clamped quality percentage.
     */
    public float qualityRatio = 0f;

    public int targetSoc = maxSoc;
    public float targetRatio = 1f;

    /**
     * Padded hit area of the target label, rewritten on each draw while supportSoc is on; it stays
     * empty until a label has been drawn.
     */
    public RectF targetBounds = new RectF();
    public boolean supportSoc = false;

    public BatteryPanelView(Context context) {
        super(context);

        initDimensions(context);
    }

    public BatteryPanelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initDimensions(context);
    }

    public BatteryPanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDimensions(context);
    }

    /**
     * Clamps to 0..100 and stores a fraction, so 150 becomes 1.0 and 42 becomes 0.42.
     */
    private void setBatteryQuality(int quality) {
        int quality_setting = quality;
        if (quality > 100) {
            quality_setting = 100;
        } else if (quality < 0) {
            quality_setting = 0;
        }
        qualityRatio = ((float) quality_setting) / 100f;
    }

    /**
     * Clamps into minSoc..100, so with minSoc 50 an input of 30 gives targetSoc 50 and targetRatio
     * 0.5; the label prints this clamped value.
     */
    private void setBatteryTargetSoc(int targetSoc) {
        int targetValue = 0;
        if (targetSoc > 100) {
            targetValue = 100;
        } else if (targetSoc < minSoc) {
            targetValue = minSoc;
        } else {
            targetValue = targetSoc;
        }

        this.targetSoc = targetValue;
        targetRatio = ((float) targetValue) / 100f;
    }

    /**
     * Draws a grey line of full lineLength, then the coloured part up to lineLength *
     * qualityRatio. Both are centred half a stroke below barHeight, so the stroke spans barHeight
     * to barHeight + lineWidth.
     */
    public final void drawProgressLine(@NonNull final Canvas canvas) {
        float lineY = barHeight + (lineWidth / 2f);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(lineWidth);
        // Clears the dash effect that drawTargetDashLine leaves on the shared barPaint, which
        // would otherwise make this line dashed. Since this runs last among barPaint users, the
        // next frame's track and fill start with no effect.
        barPaint.setPathEffect(null);
        barPaint.setColor(gridColor);
        canvas.drawLine(0, lineY, lineLength, lineY, barPaint);
        barPaint.setColor(progressColor);
        canvas.drawLine(0, lineY, lineLength * qualityRatio, lineY, barPaint);
    }

    /**
     * Runs after onDraw removes the side shift, so it adds sideMargin itself to centre the icon at
     * the target's place along the line.
     */
    public final void drawTargetLabel(@NonNull final Canvas canvas) {
        if (!supportSoc) {
            return;
        }
        // The icon is decoded on each draw, and its top sits 5dp below the bottom edge of the
        // progress line.
        Bitmap targetBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.canvas_compile);
        int bw = targetBitmap.getWidth();
        int bh = targetBitmap.getHeight();
        int margin = ConvertUtils.dp2px(2);
        int topMargin = ConvertUtils.dp2px(5);

        float lineY = barHeight + lineWidth;
        float centerX = sideMargin + (lineLength * targetRatio);
        float bitmapLeft = centerX - (bw / 2f);
        Bitmap scaledBitmap = targetBitmap;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        canvas.drawBitmap(scaledBitmap, bitmapLeft, topMargin + lineY, paint);

        textPaint.setTextSize(ConvertUtils.sp2px(12));
        String targetSocTxt = targetSoc + "%";
        float socTxtWidth = textPaint.measureText(targetSocTxt);
        textPaint.setColor(getResources().getColor(R.color.swhc_ff222222));
        Paint.FontMetrics fhm1 = textPaint.getFontMetrics();
        float socTxtHeight = fhm1.descent - fhm1.ascent;
        // The percentage goes 2dp right of the icon, with its baseline one text height below the
        // line.
        canvas.drawText(targetSocTxt, bitmapLeft + bw + (margin), lineY + socTxtHeight, textPaint);

        textPaint.setTextSize(ConvertUtils.sp2px(10));
        String tip = "目标soc";
        float tipWidth = textPaint.measureText(tip);
        textPaint.setColor(getResources().getColor(R.color.swhc_ff999999));
        Paint.FontMetrics fhm = textPaint.getFontMetrics();
        float tipHeight = fhm.descent - fhm.ascent;
        // The smaller tip text sits one row further down, shifted 1dp left of the icon edge.
        canvas.drawText(tip, bitmapLeft - ConvertUtils.dp2px(1), lineY + socTxtHeight + tipHeight, textPaint);

        int internalPadding = ConvertUtils.dp2px(10);
        float labelWidth = Math.max(bw + socTxtWidth + margin, tipWidth);
        // Covers the icon plus the wider of the two text rows, padded 10dp left, right and below
        // but not above the line.
        targetBounds.set(bitmapLeft - internalPadding,
                lineY,
                bitmapLeft + labelWidth + internalPadding,
                lineY + socTxtHeight + tipHeight + internalPadding);
    }

    /**
     * Same trapezoid as the track with both right-hand corners scaled. For example, trackWidth
     * 300, inset 10 and fillMaxWidth 280 at ratio 0.6 put the top right at 178 and the bottom
     * right at 180, while the left slant stays from (10, 0) to (0, barHeight).
     */
    public final void drawFillArea(@NonNull final Canvas canvas) {
        int x0 = inset;// x起始点，斜线部分到左侧的距离
        int x1 = fillMaxWidth;

        int x2 = trackWidth;

        int y0 = barHeight;

        Path fillArea = new Path();
        fillArea.moveTo(x0, 0);
        fillArea.lineTo(x1 * qualityRatio + x0, 0);
        fillArea.lineTo(x2 * qualityRatio, y0);
        fillArea.lineTo(0, y0);
        fillArea.lineTo(x0, 0);

        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(fillColor);
        canvas.drawPath(fillArea, barPaint);
    }

    /**
     * Draws one dashed segment joining the points where the track's top and bottom edges reach
     * targetRatio, with 4dp dashes and 4dp gaps.
     */
    public final void drawTargetDashLine(@NonNull final Canvas canvas) {
        if (!supportSoc) {
            return;
        }
        int x0 = inset;// x起始点，斜线部分到左侧的距离
        int x1 = fillMaxWidth;

        int x2 = trackWidth;

        int y0 = barHeight;

        int intervalsDp = 4;
        int intervals = ConvertUtils.dp2px(intervalsDp);

        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{intervals, intervals}, 0);
        Path targetArea = new Path();
        targetArea.moveTo(x1 * targetRatio + x0, 0);
        targetArea.lineTo(x2 * targetRatio, y0);

        // Leaves the dash effect and stroke style on barPaint; drawProgressLine resets them later
        // in the same frame.
        barPaint.setPathEffect(dashPathEffect);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(ConvertUtils.dp2px(1));
        barPaint.setColor(targetLineColor);
        canvas.drawPath(targetArea, barPaint);
    }

    /**
     * Full-size trapezoid whose top runs from inset to fillMaxWidth + inset and whose bottom runs
     * from 0 to trackWidth, so both ends slant.
     */
    public final void drawTrackArea(@NonNull final Canvas canvas) {
        int x0 = inset;// x起始点，斜线部分到左侧的距离
        int x1 = fillMaxWidth;

        int x2 = trackWidth;

        int y0 = barHeight;

        Path trackArea = new Path();
        trackArea.moveTo(x0, 0);
        trackArea.lineTo(x1 + x0, 0);
        trackArea.lineTo(x2, y0);
        trackArea.lineTo(0, y0);
        trackArea.lineTo(x0, 0);

        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(trackColor);

        canvas.drawPath(trackArea, barPaint);
    }

    public final void initDimensions(Context context) {
        // Only the slant needs pixels here; every other dimension waits for onSizeChanged.
        inset = ConvertUtils.dp2px(10);

    }

    public void setQuality(int quality) {
        setBatteryQuality(quality);
        invalidate();
    }

    public void setTargetSoc(int targetSoc) {
        setBatteryTargetSoc(targetSoc);
        invalidate();
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);

        // The bar parts use coordinates relative to the track, so the canvas is shifted by
        // sideMargin. Order matters because each later shape paints over the earlier ones.
        canvas.save();
        canvas.translate(sideMargin, 0);
        drawTrackArea(canvas);
        drawFillArea(canvas);
        drawTargetDashLine(canvas);
        drawProgressLine(canvas);
        // Undoing the shift puts the label, targetBounds and touch events in the same view
        // coordinates.
        canvas.translate(-sideMargin, 0);
        drawTargetLabel(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is fixed at 50dp, or 80dp when supportSoc adds 14dp above and 16dp below; the
        // height spec is ignored. The margins are stored for onSizeChanged.
        int barHeightDp = 50;
        int trackHeightDp = 14;
        int progressHeightDp = 16;
        int desiredHeight = ConvertUtils.dp2px(barHeightDp);
        if (supportSoc) {
            topMargin = ConvertUtils.dp2px(trackHeightDp);
            bottomMargin = ConvertUtils.dp2px(progressHeightDp);
            desiredHeight += (topMargin + bottomMargin);
        } else {
            topMargin = 0;
            bottomMargin = 0;
        }

        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = desiredHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getWidth();
        viewHeight = getHeight();

        int aroundDp = 50;
        sideMargin = ConvertUtils.dp2px(aroundDp);

        // At 1 px per dp, a 400 px wide view gives sideMargin 50, lineLength and trackWidth 300,
        // and fillMaxWidth 280.
        lineLength = viewWidth - sideMargin * 2;

        float linew = 2.5f;
        lineWidth = ConvertUtils.dp2px(linew);

        trackWidth = viewWidth - sideMargin * 2;
        fillMaxWidth = trackWidth - inset * 2;
        // Uses the margins stored by onMeasure and leaves room for the line under the bar.
        barHeight = viewHeight - topMargin - bottomMargin - lineWidth;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // A press outside the label bounds is consumed without calling super, so no press or click
        // starts from it. Presses inside and all other actions go to the default handling.
        int eventAction = event.getActionMasked();
        if (eventAction == MotionEvent.ACTION_DOWN) {
            float touchEventX = event.getX();
            float touchEventY = event.getY();
            if (targetBounds.contains(touchEventX, touchEventY)) {
                return super.onTouchEvent(event);
            } else {
                return true;
            }
        } else {
            return super.onTouchEvent(event);
        }
    }

    public void setSupportSocSetting(boolean supportSoc) {
        this.supportSoc = supportSoc;
        // Height depends on this flag, so a layout pass is requested rather than only a redraw.
        requestLayout();
    }
}
