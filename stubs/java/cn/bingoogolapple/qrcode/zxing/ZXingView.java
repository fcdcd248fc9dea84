// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode): a small replacement written from the app's calls; the camera is a device.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The ZXing flavour of {@link QRCodeView}. */
public class ZXingView extends QRCodeView {

    public ZXingView(Context context) {
        super(context);
    }

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
