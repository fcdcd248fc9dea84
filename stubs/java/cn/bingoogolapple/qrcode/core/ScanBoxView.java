// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): a small replacement written from the app's calls; the camera is a device.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;

/** Draws the scan frame (square for QR codes, wide for bar codes) and the tip text under it. */
public class ScanBoxView extends View {

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String tipText = "";
    private boolean barcode;

    public ScanBoxView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextSize(14 * density);
    }

    public void setQRCodeTipText(String tipText) {
        this.tipText = tipText == null ? "" : tipText;
        invalidate();
    }

    public String getQRCodeTipText() {
        return tipText;
    }

    public void setIsBarcode(boolean barcode) {
        this.barcode = barcode;
        invalidate();
    }

    /**
     * This stub draws only a dimmed background, a plain rectangle and the tip text, with sizes
     * fixed from the view's size; BGAQRCode's ScanBoxView draws corner marks and an animated scan
     * line sized from its attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int width = barcode ? getWidth() * 4 / 5 : size;
        int height = barcode ? size / 2 : size;
        int left = (getWidth() - width) / 2;
        int top = (getHeight() - height) / 3;
        Rect frame = new Rect(left, top, left + width, top + height);
        canvas.drawColor(0x60000000);
        canvas.drawRect(frame, framePaint);
        StaticLayout tip = new StaticLayout(tipText, tipPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        canvas.save();
        canvas.translate(left, frame.bottom + tipPaint.getTextSize());
        tip.draw(canvas);
        canvas.restore();
    }
}
