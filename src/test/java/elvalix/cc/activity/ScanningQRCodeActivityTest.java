/*
 * Robolectric tests for how ScanningQRCodeActivity routes scanned text. scan logs the user in or
 * out, sets the club server address, builds the activity and pushes the text through the QR view's
 * deliverScannedText as if the camera had read it. Club codes are JSON made by club from a
 * yiyun_type and a content. The tests then check the started intent, the popup, the server
 * records, or the finish and result of the scanner.
 */
package elvalix.cc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.offline.activity.MemberPowerActivity;
import elvalix.cc.offline.activity.detail.TroupeClassDetailActivity;
import elvalix.cc.offline.entity.MyVipInfo;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScanningQRCodeActivityTest extends AppTestBase {

    /**
     * This exact link is both scanned and expected back as the profile screen's "content" extra.
     */
    private static final String BODY_TEST = "http://www.service.example/gym-visbodyfit/v1/feiha/index?deviceId=VB01";

    /** The scanner as MainTrainFragment opens it, after the camera read the text. */
    private ScanningQRCodeActivity scan(boolean loggedIn, String text) {
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", "http://r.service.example");
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("ISLOGIN", loggedIn).putString("ID", "1").putString("CLUB_FLAG", "1").commit();
        ScanningQRCodeActivity scanner = Robolectric.buildActivity(ScanningQRCodeActivity.class).setup().get();
        // Fails at once if the view does not take the text.
        assertTrue(((QRCodeView) scanner.findViewById(R.id.zxingview)).deliverScannedText(text));
        return scanner;
    }

    private static String club(String type, String content) {
        // For example, club("1", "MD0001") gives {"yiyun_type":"1","content":"MD0001"}. The
        // content is inserted as is, without escaping.
        return "{\"yiyun_type\":\"" + type + "\",\"content\":\"" + content + "\"}";
    }

    private static PopupWindow popup() {
        // Polls until the application has a latest popup window.
        return await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void cardCodeOpensTheCardSwipeList() {
        Intent next = awaitStarted(scan(true, club("1", "MD0001")));

        assertEquals(MemberPowerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MD0001", next.getStringExtra("content"));
        // The card list goes to the next screen as a serializable extra; its first card number
        // comes from the server's answer.
        assertEquals("NK0001", ((List<MyVipInfo.DataBean>) next.getSerializableExtra("data")).get(0).getCardNo());
    }

    @Test
    public void groupClassCodeSignsInThenOpensTheClass() {
        ScanningQRCodeActivity scanner = scan(true, club("2", "301_2026-12-14*09:00"));
        // The scanner finishes first, and three more seconds pass before the class screen's start
        // is picked up.
        await(scanner::isFinishing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = awaitStarted(scanner);

        // The whole content is sent for sign-in, and for the next screen it is split at its
        // underscore into courseId and courseDate.
        assertEquals("301_2026-12-14*09:00", server.records("signIns").get(0).get("content"));
        assertEquals(TroupeClassDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("courseId"));
        assertEquals("2026-12-14*09:00", next.getStringExtra("courseDate"));
        assertTrue(next.getBooleanExtra("IS_BASIC_GROUP_COURSE", false));
    }

    @Test
    public void lockerCodeAsksAndReleasesTheLocker() {
        ScanningQRCodeActivity scanner = scan(true, club("4", "GZ0001"));
        // A locker code opens a confirm popup instead of starting a screen.
        TextView leave = (TextView) popup().getContentView().findViewById(R.id.tv_quren);
        assertEquals("离开场馆", leave.getText().toString());
        leave.performClick();
        await(scanner::isFinishing);

        // The release carries the logged-in id "1" as elvalixUserId.
        assertEquals("1", server.records("lockerReleases").get(0).get("elvalixUserId"));
    }

    @Test
    public void bodyTestLinkOpensTheProfile() {
        Intent next = awaitStarted(scan(true, BODY_TEST));

        assertEquals(JiChuInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BODY_TEST, next.getStringExtra("content"));
    }

    @Test
    public void otherTextGoesBackToTheCaller() {
        // Text that is neither club JSON nor the body-test link goes back to the caller with
        // result 9527 under QR_RESULT_CONTENT.
        ScanningQRCodeActivity scanner = scan(true, "6901234567892");

        assertTrue(scanner.isFinishing());
        assertEquals(9527, shadowOf(scanner).getResultCode());
        assertEquals("6901234567892", shadowOf(scanner).getResultIntent().getStringExtra("QR_RESULT_CONTENT"));
    }

    @Test
    public void loggedOutUserIsAskedToLogIn() {
        // When logged out, a toast asks the user to log in, the scanner finishes, and no request
        // reaches the server.
        ScanningQRCodeActivity scanner = scan(false, club("1", "MD0001"));

        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        assertTrue(scanner.isFinishing());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void codeTheClubDoesNotKnowShowsItsAnswer() {
        ScanningQRCodeActivity scanner = scan(true, club("1", "MD9999"));
        // An unknown card code shows the server's message in the popup's lower text.
        TextView message = (TextView) popup().getContentView().findViewById(R.id.tv_content_down);

        assertEquals("记录不存在", message.getText().toString());
        // The scanner stays open until about two seconds of looper time have passed.
        assertFalse(scanner.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(scanner.isFinishing());
    }
}
