/*
 * Draws one sleep session as a timeline. It has three dashed rows for awake, light and deep sleep,
 * labeled on the left, and a rounded bar for each record placed by its start time and length. The
 * session's start and end date and time go below. onSizeChanged derives the row height and the
 * left and right edges from the view size and label width, and every draw method reads them.
 * Record times are epoch seconds and durations are minutes. setValue swaps in new records and
 * redraws.
 */
package com.evritix.zrun.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evritix.zrun.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.entity.SleepEntity;

import kotlin.collections.CollectionsKt;

import adapter.DisplayUtils;

public final class SleepDayChart extends View {
    public float chartHeight;
    public float chartWidth;
    public float rowHeight;
    public float leftEdge;
    public float sideMargin, rightEdge;
    public float pixelsPerMinute;
    public final int lightType = 1;
    public final int deepType = 2;
    /**
     * Left at 0, which the record types use for awake.
     */
    public int awakeType;
    /**
     * The order matches the rows: awake on the first grid line, light on the second, deep on the
     * third.
     */
    public final List<String> labels = CollectionsKt.listOf(
            getResources().getString(R.string.sleep_type_awake),
            getResources().getString(R.string.sleep_type_light),
            getResources().getString(R.string.sleep_type_deep)
    );
    public final Paint measurePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Read on every draw and replaced through setValue.
     */
    public List<SleepEntity> records = new ArrayList<>();
    public Paint paintPillar;

    public SleepDayChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(context.getColor(R.color.font_color_2));
        textPaint.setTextSize(DisplayUtils.spToPx(12));
        textPaint.setFakeBoldText(true);

        gridPaint.setColor(context.getColor(R.color.gray_3));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2f);
        PathEffect pathEffect = new DashPathEffect(new float[]{10, 5}, 0);
        gridPaint.setPathEffect(pathEffect);
        paintPillar = new Paint();
        paintPillar.setStyle(Paint.Style.FILL);
        paintPillar.setAntiAlias(true);
        // Margin kept at both sides of the chart, used in onSizeChanged.
        sideMargin = DisplayUtils.dpToPx(20);
    }

    public final long minutesBetween(long time1, long time2) {
        // Returns the absolute difference of two second counts in whole minutes, truncated; 5400
        // and 0 give 90.
        long timeDifference = Math.abs(time1 - time2);
        return (timeDifference / 60);
    }

    public final void drawPillars(Canvas canvas) {
        // Earliest and latest records by start time. Both are null only when there are no records,
        // and then no bars are drawn.
        SleepEntity maxRecord = records.stream().max((o1, o2) -> Long.compare(o1.getTime(), o2.getTime())).orElse(null);
        SleepEntity minRecord = records.stream().min((o1, o2) -> Long.compare(o1.getTime(), o2.getTime())).orElse(null);
        if (maxRecord != null && minRecord != null) {
            // Span in minutes from the earliest start to the end of the latest-starting record. A
            // first record at 0 and a last at 3600 lasting 30 minutes give 90.
            long totalTime = minutesBetween(maxRecord.getTime() + maxRecord.getDuration() * 60, minRecord.getTime());

            // Skips drawing when the span truncates to zero minutes, since pixelsPerMinute would
            // then divide by zero.
            if ((int) totalTime != 0) {
                float offset = 10;
                // Uses the same 10dp inset as the grid lines, so the bars start where the lines
                // do.
                float startX = leftEdge + DisplayUtils.dpToPx(offset);
                pixelsPerMinute = (rightEdge - (startX)) / totalTime;
                for (SleepEntity record : records) {
                    // Whole minutes after the session start, with leftover seconds truncated.
                    long timeSinceStart = (record.getTime() - minRecord.getTime()) / 60;//分
                    int sleepType = record.getType();//1.浅睡，2.深睡 0.清醒
                    if (sleepType == awakeType) {
                        paintPillar.setColor(getContext().getColor(R.color.sleep_orange));
                        // A 10dp tall bar centered on its row's grid line, running from the
                        // record's start to start plus duration. A type that matches none of the
                        // three is skipped.
                        RectF rectF = new RectF(
                                startX + (pixelsPerMinute * timeSinceStart),
                                rowHeight - DisplayUtils.dpToPx(5),
                                startX + (pixelsPerMinute * (timeSinceStart + record.getDuration())),
                                rowHeight + DisplayUtils.dpToPx(5)
                        );
                        canvas.drawRoundRect(rectF, DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), paintPillar);
                    } else if (sleepType == lightType) {
                        paintPillar.setColor(getContext().getColor(R.color.sleep_blue));
                        RectF rectF = new RectF(
                                startX + (pixelsPerMinute * timeSinceStart),
                                rowHeight * 2 - DisplayUtils.dpToPx(5),
                                startX + (pixelsPerMinute * (timeSinceStart + record.getDuration())),
                                rowHeight * 2 + DisplayUtils.dpToPx(5)
                        );
                        canvas.drawRoundRect(rectF, DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), paintPillar);
                    } else if (sleepType == deepType) {
                        paintPillar.setColor(getContext().getColor(R.color.sleep_purple));
                        RectF rectF = new RectF(
                                startX + (pixelsPerMinute * timeSinceStart),
                                rowHeight * 3 - DisplayUtils.dpToPx(5),
                                startX + (pixelsPerMinute * (timeSinceStart + record.getDuration())),
                                rowHeight * 3 + DisplayUtils.dpToPx(5)
                        );
                        canvas.drawRoundRect(rectF, DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(5), paintPillar);
                    }
                }
            }
        }
    }

    public final void drawGridLines(Canvas canvas) {
        // Three lines at one, two and three row heights, which are the centers of the awake, light
        // and deep bars.
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(
                    leftEdge + DisplayUtils.dpToPx(10),
                    i * rowHeight,
                    rightEdge,
                    i * rowHeight,
                    gridPaint
            );
        }
    }

    public final void drawLabels(Canvas canvas) {
        // Alignment and color are reset on each call because drawText switches textPaint to
        // centered gray text.
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(getContext().getColor(R.color.font_color_2));
        Rect textRect = new Rect();
        measurePaint.getTextBounds(labels.get(0), 0, labels.get(0).length(), textRect);
        // Half of this height is added to each baseline to center the label vertically on its grid
        // line.
        int textHeight = textRect.height();
        int i = 0;
        for (String ignored : labels) {
            // Each label is right-aligned 10dp left of leftEdge, on the row of its matching grid
            // line.
            canvas.drawText(
                    labels.get(i),
                    leftEdge - DisplayUtils.dpToPx(10),
                    rowHeight * (i + 1) + textHeight / 2f,
                    textPaint
            );
            i++;
        }
    }

    public final void drawTimeLabels(Canvas canvas) {
        String plusWfa, wfa;
        plusWfa = getContext().getString(R.string.sleep_detail_go_to_sleep) + " ";
        wfa = getContext().getString(R.string.sleep_detail_wake_up) + " ";
        String leftTime, rightTime;
        leftTime = plusWfa + "00:00";
        rightTime = wfa + "00:00";
        SleepEntity maxRecord = records.parallelStream().max(Comparator
                .comparing(SleepEntity::getTime)).orElse(null);
        SleepEntity minRecord = records.parallelStream().min(Comparator
                .comparing(SleepEntity::getTime)).orElse(null);
        String leftDate = "00-00";
        String rightDate = "00-00";
        // With no records, the placeholders stay. Otherwise the left side shows the earliest
        // start, and the right side shows the latest record's start date and end time.
        if (maxRecord != null && minRecord != null) {
            leftDate = formatDate(minRecord.getTime());
            rightDate = formatDate(maxRecord.getTime());
            leftTime = plusWfa + formatTime(minRecord.getTime());
            rightTime = wfa + formatTime(maxRecord.getTime() + maxRecord.getDuration() * 60);
        }

        // Dates sit on the fourth row line and times 15dp below, each centered on the given x.
        drawText(canvas, leftDate, leftEdge - DisplayUtils.dpToPx(20), rowHeight * 4);//日期
        drawText(canvas, leftTime, leftEdge - DisplayUtils.dpToPx(20), rowHeight * 4 + DisplayUtils.dpToPx(15));//时间
        drawText(canvas, rightDate, rightEdge - DisplayUtils.dpToPx(30), rowHeight * 4);//日期
        drawText(canvas, rightTime, rightEdge - DisplayUtils.dpToPx(30), rowHeight * 4 + DisplayUtils.dpToPx(15));//时间
    }

    private void drawText(Canvas canvas, String text, float x, float y) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getContext().getColor(R.color.gray_4));
        canvas.drawText(text, x, y, textPaint);
    }

    public final float getMaxLabelWidth() {
        // Picks the label with the most characters rather than the widest in pixels. It is
        // measured with the same paint that draws the labels.
        String longestText = labels.parallelStream()
                .max(Comparator.comparingInt(String::length))
                .orElse(labels.get(0));

        return textPaint.measureText(longestText);
    }

    /**
     * Reads the value as seconds since the epoch in the device's default zone; in a UTC zone, 3600
     * formats as 01:00.
     */
    public final String formatTime(long secondsSinceEpoch) {
        // 将秒转换为 Instant 对象
        Instant instant = Instant.ofEpochSecond(secondsSinceEpoch);
        // 自定义时间格式（例如：时:分）
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm").
                withZone(ZoneId.systemDefault()); // 使用系统默认时区
        // 格式化 Instant 为时间字符串
        return formatter.format(instant);
    }

    /**
     * Same conversion as formatTime, formatted as month and day.
     */
    public final String formatDate(long secondsSinceEpoch) {
        // 将秒转换为 Instant 对象
        Instant instant = Instant.ofEpochSecond(secondsSinceEpoch);

        // 自定义日期格式（例如：月-日）
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("MM-dd").
                withZone(ZoneId.systemDefault()); // 使用系统默认时区

        // 格式化 Instant 为日期字符串
        return formatter.format(instant);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters where items overlap: bars are drawn last so they cover the dashed grid
        // lines.
        drawLabels(canvas);
        drawGridLines(canvas);
        drawTimeLabels(canvas);
        drawPillars(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 初始化坐标系参数
        chartWidth = getWidth();
        chartHeight = getHeight();

        // 计算新布局参数
        rowHeight = chartHeight / 5;
        // Leaves room for the margin, the widest label and a 20dp gap. For example, at density 3
        // with a 90px label, leftEdge is 60 + 90 + 60 = 210.
        leftEdge = sideMargin + getMaxLabelWidth() + DisplayUtils.dpToPx(20);
        rightEdge = chartWidth - sideMargin;
    }

    public final void setValue(List<SleepEntity> data) {
        // Copies the records into this view's own list, so later adds or removals in the caller's
        // list do not reach the chart.
        records.clear();
        records.addAll(data);
        invalidate();
    }
}
