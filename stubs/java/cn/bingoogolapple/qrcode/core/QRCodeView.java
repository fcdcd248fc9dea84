// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): a small replacement written from the app's calls; the camera is a device.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A scanner view. The camera is a device: there is no preview or decoding here. The text a user (or a
 * test) has read from a code comes in through {@link #deliverScannedText(String)} and, while spotting
 * (after {@link #startSpot()}), goes to the delegate as the scan result; spotting then stops, as after a
 * real decode, until startSpot is called again.
 */
public class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        scanBoxView = new ScanBoxView(context);
        scanBoxView.setVisibility(GONE);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    /**
     * Only sets a flag. Unlike the library, no camera is opened, so onScanQRCodeOpenCameraError is
     * never called in this stub.
     */
    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        spotting = false;
        cameraOpen = false;
    }

    public void showScanRect() {
        scanBoxView.setVisibility(VISIBLE);
    }

    /** Starts looking for a code; opens the camera first if needed. */
    public void startSpot() {
        startCamera();
        spotting = true;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * Hands over the text read from a code, as the camera would. Returns whether the delegate got it
     * (only while spotting).
     */
    public boolean deliverScannedText(String text) {
        if (!cameraOpen || !spotting || delegate == null || text == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(text);
        return true;
    }
}
