/*
 * Shared constants: the home variant values, broadcast action strings, and request and result
 * codes and extra keys for passing results between screens.
 */
package elvalix.cc.macro;

/**
 * 类描述：常量
 */
public class Macros {

    public static final int YI_YUN = 1;
    public static final int TAI_KU = 2;
    public static final int FIT_HUB = 0;
    // intent
    public static final String START_CLASS = "android.intent.action.START_CLASS";
    public static final String WEI_XIN_SUCCESS = "android.intent.action.WEIXIN_SUCCESS";
    public static final String STEPS = "STEPS";

    // request_code
    public static final int QR_RESULT_CODE = 9527;
    // request_content
    public static final String QR_RESULT_CONTENT = "QR_RESULT_CONTENT";
    public static final String NOTIFICATION_MESSAGE = "NOTIFICATION_MESSAGE";

    // 发圈、点赞和评论的通讯
    public static final int CircleRequestCode = 10000;
    public static final int CircleResultCode = 10001;

    public static final String CircleCommentResultKey = "CircleCommentResultKey";
    public static final String CircleZanResultKey = "CircleZanResultKey";

    // 视频播放界面的结果回调
    public static final int PlayVideoRequestCode = 10002;
    public static final int PlayVideoResultCode = 10003;
}
