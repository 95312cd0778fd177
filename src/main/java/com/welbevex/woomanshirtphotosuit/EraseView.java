package com.welbevex.woomanshirtphotosuit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;

/**
 * Shows a mutable copy of the picture and erases it with the tool that the activity's static flags
 * hold: zoom drags and pinch-zooms, erase clears a stroke drawn distance pixels above the finger,
 * auto-erase clears the connected area near the tapped colour. Each stroke or tap is one undo step.
 */
class EraseView extends View {
    Bitmap bitmap;
    float brushWidth = 30;
    float distance = 100;
    int threshold = 20;
    final Matrix matrix = new Matrix();
    float scale = 1;
    float lastX;
    float lastY;
    float lastSpan;
    boolean touching;
    /**
     * The stroke in progress, in bitmap coordinates. It is shown cleared but is in the bitmap only
     * once applied.
     */
    final ArrayList<PointF> stroke = new ArrayList<>();
    final ArrayList<int[]> undoSteps = new ArrayList<>();
    final ArrayList<int[]> redoSteps = new ArrayList<>();
    final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    EraseView(Context context, Bitmap source) {
        super(context);
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.RED);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /**
     * 1 zoom, 2 erase, 3 auto-erase.
     */
    int getCurrentMode() {
        if (Erase_Photo_Background_Activity.zoomMode) return 1;
        return Erase_Photo_Background_Activity.eraseMode ? 2 : 3;
    }

    void setEraseMode(boolean flag) {
        Erase_Photo_Background_Activity.eraseMode = flag;
    }

    /**
     * A change of tool ends the stroke in progress.
     */
    void updateEraseMode() {
        if (hasPendingChanges()) applyPendingChanges();
    }

    void refreshView() {
        invalidate();
    }

    boolean hasPendingChanges() {
        return !stroke.isEmpty();
    }

    /**
     * Clears every pixel within half the brush width of the stroke, as one undo step.
     */
    void applyPendingChanges() {
        int[] pixels = saveStep();
        int width = bitmap.getWidth();
        float radius = brushWidth / 2 / scale;
        for (int i = 0; i < stroke.size(); i++) {
            PointF a = stroke.get(Math.max(i - 1, 0));
            PointF b = stroke.get(i);
            float dx = b.x - a.x;
            float dy = b.y - a.y;
            float length = dx * dx + dy * dy;
            for (int y = (int) Math.max(0, Math.min(a.y, b.y) - radius); y < Math.min(bitmap.getHeight(), Math.max(a.y, b.y) + radius + 1); y++) {
                for (int x = (int) Math.max(0, Math.min(a.x, b.x) - radius); x < Math.min(width, Math.max(a.x, b.x) + radius + 1); x++) {
                    float t = length == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / length));
                    if (Math.hypot(x - a.x - t * dx, y - a.y - t * dy) <= radius) pixels[y * width + x] = Color.TRANSPARENT;
                }
            }
        }
        stroke.clear();
        setPixels(pixels);
    }

    /**
     * Clears the 4-connected area whose colour is within threshold of the pixel at x, y in each of
     * red, green and blue, as one undo step.
     */
    void autoErase(int x, int y) {
        int width = bitmap.getWidth();
        if (x < 0 || y < 0 || x >= width || y >= bitmap.getHeight()) return;
        int[] pixels = saveStep();
        int colour = pixels[y * width + x];
        boolean[] seen = new boolean[pixels.length];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        queue.add(y * width + x);
        seen[y * width + x] = true;
        while (!queue.isEmpty()) {
            int i = queue.poll();
            int c = pixels[i];
            if (Math.abs(Color.red(c) - Color.red(colour)) > threshold || Math.abs(Color.green(c) - Color.green(colour)) > threshold
                    || Math.abs(Color.blue(c) - Color.blue(colour)) > threshold) continue;
            pixels[i] = Color.TRANSPARENT;
            for (int n : new int[]{i % width > 0 ? i - 1 : -1, i % width < width - 1 ? i + 1 : -1, i - width, i + width}) {
                if (n >= 0 && n < pixels.length && !seen[n]) {
                    seen[n] = true;
                    queue.add(n);
                }
            }
        }
        setPixels(pixels);
    }

    /**
     * Keeps the current pixels as an undo step, drops the redo steps and returns a copy to change.
     */
    int[] saveStep() {
        int[] pixels = getPixels();
        undoSteps.add(pixels.clone());
        redoSteps.clear();
        return pixels;
    }

    void undo() {
        moveStep(undoSteps, redoSteps);
    }

    void redo() {
        moveStep(redoSteps, undoSteps);
    }

    void moveStep(ArrayList<int[]> from, ArrayList<int[]> to) {
        if (from.isEmpty()) return;
        to.add(getPixels());
        setPixels(from.remove(from.size() - 1));
    }

    int[] getPixels() {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    void setPixels(int[] pixels) {
        bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int mode = getCurrentMode();
        int action = event.getActionMasked();
        if (mode == 1) {
            zoom(event);
        } else {
            lastX = event.getX();
            lastY = event.getY();
            float[] point = {lastX, lastY - (mode == 2 ? distance : 0)};
            Matrix inverse = new Matrix();
            matrix.invert(inverse);
            inverse.mapPoints(point);
            if (mode == 2) stroke.add(new PointF(point[0], point[1]));
            else if (action == MotionEvent.ACTION_DOWN) autoErase((int) point[0], (int) point[1]);
        }
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        if (!touching && hasPendingChanges()) applyPendingChanges();
        invalidate();
        return true;
    }

    /**
     * One finger drags the picture; two fingers also scale it by the change of their distance.
     */
    void zoom(MotionEvent event) {
        int action = event.getActionMasked();
        int first = action == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        float x = event.getX(first);
        float y = event.getY(first);
        float span = 0;
        if (event.getPointerCount() > 1 && action != MotionEvent.ACTION_POINTER_UP) {
            x = (x + event.getX(1)) / 2;
            y = (y + event.getY(1)) / 2;
            span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
        }
        if (action == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            if (span > 0 && lastSpan > 0) {
                matrix.postScale(span / lastSpan, span / lastSpan, x, y);
                scale *= span / lastSpan;
            }
        }
        lastX = x;
        lastY = y;
        lastSpan = span;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        canvas.concat(matrix);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (hasPendingChanges()) {
            Path path = new Path();
            path.moveTo(stroke.get(0).x, stroke.get(0).y);
            for (PointF point : stroke) path.lineTo(point.x, point.y);
            strokePaint.setStrokeWidth(brushWidth / scale);
            canvas.drawPath(path, strokePaint);
        }
        canvas.restoreToCount(layer);
        if (touching && getCurrentMode() == 2) canvas.drawCircle(lastX, lastY - distance, brushWidth / 2, ringPaint);
    }
}
