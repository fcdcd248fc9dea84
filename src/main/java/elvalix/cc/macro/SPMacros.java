/*
 * Key names for values kept in the app's settings store, grouped by feature. They are read with
 * calls such as readConfigString(SPMacros.ID), which is how BeginTrainingXTKActivity gets the user
 * id and CLUB_FLAG. Most keys are String constants whose text equals the constant name. The int
 * pairs are request and result codes for screens that edit one profile field.
 */
package elvalix.cc.macro;

// 设置文件所有key设置这里 ， 支持不同模块使用 。
public class SPMacros {

    // 用户信息
    public static final String ID = "ID";
    /**
     * Together with ID above, these keys hold login state and the profile of the signed-in user.
     * ID is also sent as the user id in course requests.
     */
    public static final String ISLOGIN = "ISLOGIN";
    public static final String NICKNAME = "NICKNAME";
    public static final String HEADIMGURL = "HEADIMGURL";
    public static final String SEX = "SEX";
    public static final String AGE = "AGE";
    public static final String HEIGHT = "HEIGHT";
    public static final String ADDR = "ADDR";
    public static final String MOTTO = "MOTTO";
    public static final String COACHAUTH = "COACHAUTH";
    public static final String LIVEAUTH = "LIVEAUTH";
    public static final String MOBILE = "MOBILE";

    /**
     * The last known position is stored as two separate keys.
     */
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

    // 广告界面
    public static final String AD_IMAGE = "AD_IMAGE";
    public static final String AD_URL = "AD_URL";
    public static final String AD_FILE = "AD_FILE";
    public static final String AD_TIME = "AD_TIME";

    public static final String MainCircleFragment = "MainCircleFragment";

    // 设置昵称
    public static final int REQUEST_CODE_NICK_NAME = 0;
    /**
     * Request and result codes come in pairs: 0/1 for nickname, 7/8 for signature and 5/6 for
     * phone binding, so none of these six values repeats.
     */
    public static final int RESULT_CODE_NICK_NAME = 1;

    // 设置签名
    public static final int REQUEST_CODE_QIAN_MING = 7;
    public static final int RESULT_CODE_QIAN_MING = 8;

    // 绑定手机
    public static final int REQUEST_CODE_BIND_PHONE = 5;
    public static final int RESULT_CODE_BIND_PHONE = 6;

    //银行卡
    public static final String CARD_NAME = "CARD_NAME";
    public static final String IS_BIND_CARD = "IS_BIND_CARD";
    public static final String CARD_NUM = "CARD_NUM";
    public static final String CARD_URSE_NAME = "CARD_URSE_NAME";
    public static final String CARD_URSE_TEL = "CARD_URSE_TEL";


    public static final String VENUE_HISTORY = "VENUE_HISTORY";

    /**
     * Unlike its neighbours, this key's text is in camel case and differs from the constant name,
     * so the entry must be read through the constant and not by its name.
     */
    public static final String IS_LIVE_TO_LOGIN_SUCCESS = "IsLiveToLoginSuccess";
    public static final String CUSTOMERRFID = "CUSTOMERRFID";
    public static final String LOGINID = "LOGINID";
    public static final String VENUECODE = "VENUECODE";

    public static final String CUSTOMER_PHONE = "CUSTOMER_PHONE";
    public static final String SERVER_ADDRESS = "SERVER_ADDRESS";
    public static final String SERVER_VIDEOS = "SERVER_VIDEOS";
    public static final String YI_YUN_SERVER_ADDRESS = "YI_YUN_SERVER_ADDRESS";
    // 首页选择
    public static final String CLUB_FLAG = "CLUB_FLAG";
    /**
     * CLUB_FLAG, just above, is sent as the flag parameter of the course surplus and finish
     * requests in BeginTrainingXTKActivity.
     */
    public static final String IS_SHOW_LIVE = "IS_SHOW_LIVE";
    //心跳机制
    public static final String HEARTBEAT_TIME = "HEARTBEAT_TIME";
    public static final String HEARTBEAT_F = "HEARTBEAT_F";
    public static final String HEARTBEAT_D = "HEARTBEAT_D";
    public static final String HEARTBEAT_V = "HEARTBEAT_V";
    public static final String HEARTBEAT_FLAG = "HEARTBEAT_FLAG";

    //fit Hub
    public static final String IS_NOTICE_PHONE = "IS_NOTICE_PHONE";
    public static final String IS_NOTICE_MESSAGE = "IS_NOTICE_MESSAGE";
    public static final String IMAGEPATH = "IMAGEPATH";
    public static final String ADDTRAIN = "ADDTRAIN";
    public static final String FIRST_COMEIN = "FIRST_COMEIN";
    public static final String SIGN = "SIGN";
    //计步器
    public static final String BIRTH = "BIRTH";
    public static final String ADD_DYNAMIC = "ADD_DYNAMIC";
    public static final String PROVINCE = "PROVINCE";
    public static final String CITY = "CITY";
    public static final String AREA = "AREA";
    /**
     * Keys for the Bluetooth device: address, name, battery, version, time and bind state.
     */
    public static final String BLUETOOTH_ADDRESS = "BLUETOOTH_ADDRESS";
    public static final String BLUETOOTH_NAME = "BLUETOOTH_NAME";
    public static final String BLUETOOTH_BATTERY = "BLUETOOTH_BATTERY";
    public static final String BLUETOOTH_VERSION = "BLUETOOTH_VERSION";
    public static final String BLUETOOTH_TIME = "BLUETOOTH_TIME";
    public static final String BLUETOOTH_ISBIND = "BLUETOOTH_ISBIND";
    public static final String IS_SHOWED_TV_HELP = "IS_SHOWED_TV_HELP";
    public static final String DynamicPosition = "DynamicPosition";
    public static final String GUANZHU_POSITION = "GUANZHU_POSITION";
    public static final String VERSION_UPDATE = "VERSION_UPDATE";
    public static final String LAST_VERSION = "LAST_VERSION";
    public static final String IS_DISPLAYED_GUIDE = "IS_DISPLAYED_GUIDE";
    public static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    // 视频的圈圈
    public static final String VIDEO_LOOP = "video_loop";
    //消息设置
    public static final String MESSAGE_FLAG = "MESSAGE_FLAG";
    // 是否弹出自动登录的提示框
    public static final String OPEN_TYPE = "OPEN_TYPE";
    // 打开日志
    public static final String LOG = "LOG";
    /**
     * LOCATION_CITY is a separate key from CITY, which sits among the pedometer profile fields.
     */
    public static final String LOCATION_CITY = "LOCATION_CITY";
    public static final String BIND_PHONE = "BIND_PHONE";
    /**
     * The stored text is "PROVIDER", not the constant name.
     */
    public static final String ACCOUNT_PROVIDER = "PROVIDER";
}
