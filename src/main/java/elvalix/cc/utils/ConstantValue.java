/*
 * Holds the app's shared settings as static fields: a debug flag, three directory paths built from
 * the external storage root when the class is first loaded, and many string constants that name
 * server endpoints. Most endpoints are relative paths that begin with a slash, and some are
 * absolute http addresses. The endpoint strings are compile-time constants, so the compiler copies
 * their values into each class that reads them. The flag and the directory paths are mutable
 * fields read at run time. Building the directory paths is the only real work done when the class
 * loads.
 */
package elvalix.cc.utils;

import android.os.Environment;

/**
 * Declares only static members and is never instantiated by its own code, but Java still gives it
 * a public default constructor.
 */
public class ConstantValue {

    /**
     * Boxed Boolean, not a primitive, and not final, so any code may reassign it at run time. If
     * it is ever set to null, a test such as if (ISDEBUG) throws NullPointerException when the
     * value is unboxed.
     */
    public static Boolean ISDEBUG = true;

    /**
     * Built once during class initialisation: concatenation turns the File for external storage
     * into its path string, then the app subfolder is appended, ending in a slash. For a storage
     * root of /storage/emulated/0 the result is /storage/emulated/0/Android/data/elvalix.cc/. It
     * is not final and can be reassigned, but DOWNLOAD_DIR and CRASH_DIR keep the value it had
     * when they were built.
     */
    public static String FILE_CACHE= Environment.getExternalStorageDirectory()+"/Android/data/elvalix.cc/";
    /**
     * Must stay declared after FILE_CACHE, because static fields initialise in textual order and
     * moving it above would be rejected as an illegal forward reference. With the root above it
     * becomes .../elvalix.cc/files/, and the trailing slash lets a file name be appended directly.
     */
    public static String DOWNLOAD_DIR=FILE_CACHE+"files/";
    /**
     * Built the same way as DOWNLOAD_DIR but with a crash subfolder, and it also ends in a slash
     * so a file name can follow without a separator.
     */
    public static String CRASH_DIR=FILE_CACHE+"crash/";

    //    主页数据个人信息分发页
    public static final String HOME_PAGE_DETAIL = "/api/v36/customer/getCustomerDetails";

    //    获取开卡激活方式
    public static final String GET_OPEN_CARD_STYLEGET = "/hosa/c/card/active/type";

   //    获取私教详情的会员权益
   public static final String GET_MY_PRIVATE_RIGHT = "/hosa/c/coach/coachcourse/rights";

   //    获取教练类型
   public static final String GET_SCREEN_TYPE = "/hosa/c/coach/type";
    //    提建议
    public static final String COMPLAIN_SUGGESTION = "/api/v43/report/save";

    //    入驻
    public static final String COMPANY_JOIN = "/api/joinus/save";

    //    版本更新;
    public static final String UPDATE_LOGS = "/api/log/vdo";
    //取消
    public static final String CANCE_ORDER = "/hosa/c/coach/cancel";
    //筛选
    public static final String SCREEN_VENUE = "/hosa/c/gym/filter";
    //邀请教练
    public static final String COACH_INVITE = "/hosa/c/coach/invite";

    //分享页面;
    public static final String SHARE = "/api/share/";
    //首页运动卡路里share
    public static final String H5_CAL = "/f/sport/";
    // share刷新;
    public static final String H5_REFRESH = "/f/refresh/";
    //share睡眠;
    public static final String H5_SLEEP = "/f/sleep/";


    // 获取当前场馆的小团课;
    public static final String GET_XIAOTUANKE_YUYEU = "/hosa/c/coach/group/course/onList";
    // 取消预约的小团课;
    public static final String GET_XIAOTUANKE_CANCLE = "/hosa/c/coach/group/course/off";
    // 签到;
    public static final String SINGNLN = "/hosa/c/signIn";

    /**
     * Absolute base address, not a relative path. The two sport-data constants below are formed by
     * appending to it, and because every part is a constant the joined strings are fixed at
     * compile time. Changing it changes both of those, but the per-machine open-api addresses
     * further down spell out the same prefix literally and would not follow.
     */
    public static final String HEADER_TAIKU = "http://api.techfit.cn/open-api-v2/sport";
    //获取今天运动数据;
    public static final String GETCUSTOMERSPORTDATA = HEADER_TAIKU + "/getTodaySport";
    //获取指定日期运动数据;
    public static final String GETVENUEDETAIL = HEADER_TAIKU + "/getDateSport";

    /**
     * As a compile-time constant, its value is copied into every class that reads it, so a changed
     * value takes effect only after those classes are recompiled.
     */
    public static final String TAI_KU_PASSWORD = "YOUR_TAI_KU_PASSWORD";

    /**
     * Bare name with no slashes, unlike the directory paths above; nothing in this class joins it
     * to a base directory.
     */
    public static final String ROOT_PATH = "ElvaLix";

    //    获取小班课
    public static final String GET_SMALL_GROUP_COURSE = "/hosa/c/coach/group/courses";

    //    获取我的小班课
    public static final String GET_MY_SMALL_GROUP_COURSE = "/hosa/c/user/coach/courses";

    //    获取小团课展示类型
    public static final String SHOW_GROUP_TYPE = "/hosa/c/group/course/type";

    //    取消小班课
    public static final String CANCEL_ORDER_GROUP = "/hosa/c/group/course/off";

    //    预约小班课
    public static final String ORDER_GROUP_COURSE = "/hosa/c/group/course/on";

    //    获取会员的小班课
    public static final String GET_MEMBER_GROUP_COURSE = "/hosa/c/user/group/courses";

    //    获取小班课详情
    public static final String GET_GROUP_COURSE_DETAIL = "/hosa/c/group/course";

    //    获取我的签到
    public static final String SEARCH_SIGN = "/api/sign/mine";

    //    获取私教列表
    public static final String GET_PERSONAL_COACH = "/hosa/c/coaches";
    //    取消预约会员课程
    public static final String GET_CANCLE_ORDER = "/hosa/c/order/off";

    //    获取小班课详情
    public static final String GET_SMALL_COURSE_DETAIL = "/hosa/c/coach/group/course";
    //    获取个人课程详情
    public static final String GET_PERSONAL_COURSE_DETAIL = "/hosa/c/coach/course";

//    预约小班课
    public static final String ORDER_SMALL_GROUP_COURSE = "/hosa/c/coach/group/course/on";
    //    获取教练详情
    public static final String GET_COACH_DETAIL = "/hosa/c/coach";

    //    获取可预约的小班课
    public static final String GET_CAN_SMALL_ORDER_LIST = "/hosa/c/coach/group/course/valid";
    //    获取可预约时间
    public static final String GET_CAN_ORDER_TIME = "/hosa/c/coach/canOrder";
    //    获取预约记录
    public static final String GET_ORDER_RECORD = "/hosa/c/coach/course/myOrder";
    //    获取约私教的课
    public static final String GET_COACH_APPLY_LIST = "/hosa/c/coach/showSJRaise";

    //    获取私教预约记录
    public static final String GET_COACH_APPLY_RECORD = "/hosa/c/coach/orderRecord";

    //    提交私教预约
    public static final String POST_ORDER_COURSE = "/hosa/c/coach/orderList";

    //    获取课程剩余节数
    public static final String GET_COURSE_SURPLUS = "/hosa/c/course/surplus";

    //用户信息;
    public static final String MYINFORMATIONDATA = "/api/customer/center";

    //发送验证码;
    public static final String PHONE_CODE = "/api/customer/sendCode";

    //登录接口;
    public static final String LOGIN_URL = "/api/v31/customer/loginbyphone";
    //第三方登陆;
    public static final String THIRD_LOGIN = "/api/customer/platform";


    //心跳数据包;
    public static final String HEARTBEAT = "/api/heartbeat";

    /**
     * Absolute address used as it stands, unlike the relative paths around it.
     */
    public static final String SINA_CALLBACK = "http://sns.whalecloud.com/sina2/callback";
    //训练记录;
    public static final String TRAINRECORD = "/api/train/trainRecord";


    //训练历史;
    public static final String TRAINHISTORY = "/api/train/trainHistory";
    //保存训练;
    public static final String TRAIN_FINISH = "/api/train/saveTrain";
    //退出;
    public static final String LOGOUT = "/api/customer/logout";

    //积分记录;
    public static final String JI_FEN = "/api/pointrecord/list";

    //    商品立即购买
    public static final String GOOD_BUY_NOW = "/api/v46/order/buynow";

    //更新个人信息;
    public static final String URSEINFO = "/api/customer/saveMessage";

    //编辑个人资料;
    public static final String PERSON_INFORMATION_EDIT = "/api/customer/modify";

    /**
     * Path ends in change/mobile; UNBIND_MOBILE further down is a separate endpoint under the same
     * /api/customer prefix that removes the number rather than changing it.
     */
    public static final String BIND_PHONE = "/api/customer/change/mobile";

    /**
     * Unbind and bind share the /hosa/c/card prefix and differ only in the last segment.
     */
    public static final String UN_BIND_CARD = "/hosa/c/card/unbind";

    /**
     * Counterpart of UN_BIND_CARD; the activation-type and buy endpoints sit under the same card
     * prefix.
     */
    public static final String BIND_CARD = "/hosa/c/card/bind";

    /**
     * Path ends in card/buy, so this is the purchase endpoint under the card prefix.
     */
    public static final String COMMIT_MEMBER_INFO = "/hosa/c/card/buy";

    /**
     * Sits directly under /hosa/c with no sub-resource, unlike most hosa paths here.
     */
    public static final String ENTER_VENUE = "/hosa/c/entranceInto";

    /**
     * Order payment under the hosa prefix; the payment paths for live and goods (PAY_LIVE,
     * PAY_GOOD) are separate endpoints under /api.
     */
    public static final String PAY_STYLE = "/hosa/c/order/pay";
    //open-api
    //坐式提膝;
    public static final String GETZUOSHITIXI = "http://api.techfit.cn/open-api-v2/sport/getZuoShiTiXiOnceData";
    //坐式大腿伸展;
    public static final String GETZUOSHISHENTUI = "http://api.techfit.cn/open-api-v2/sport/getZuoShiDaTuiShenZhanOnceData";
    //调节蹬腿;
    public static final String GETZUOSHIDENGTUI = "http://api.techfit.cn/open-api-v2/sport/getTiaoJieDengTuiOnceData";
    //动感单车;
    public static final String GETDONGGANDANCHE = "http://api.techfit.cn/open-api-v2/sport/getDongGanDanCheOnceData";
    //飞鸟;
    public static final String GETZUOSHIFEINIAO = "http://api.techfit.cn/open-api-v2/sport/getZuoShiFeiNiaoOnceData";
    //二头肌双向;
    public static final String GETERTOUXHUANGXIANG = "http://api.techfit.cn/open-api-v2/sport/getErTouJiShuangXiangOnceData";
    //卧式腿屈展;
    public static final String GETWOSHIQUTUI = "http://api.techfit.cn/open-api-v2/sport/getWoShiTuiQuZhanOnceData";
    //游泳;
    public static final String GETYOUYIONG = "http://api.techfit.cn/open-api-v2/sport/getYouYongOnceData";
    //双向推胸;
    public static final String GETZUOSHITUIXIONG = "http://api.techfit.cn/open-api-v2/sport/getShuangXiangTuiXiongOnceData";
    //坐式后腿屈伸;
    public static final String GETZUOSHIQUTUI = "http://api.techfit.cn/open-api-v2/sport/getZuoShiHouTuiQuShenOnceData";
    //蝴蝶式扩胸;
    public static final String GETHUDIEKUOXIONG = "http://api.techfit.cn/open-api-v2/sport/getHuDieShiKuoXiongOnceData";
    //滑艇拉力;
    public static final String GETZUOSHIHUATING = "http://api.techfit.cn/open-api-v2/sport/getHuaTingLaLiOnceData";
    //三头肌双向;
    public static final String GETSANTOUSHUANGXIANG = "http://api.techfit.cn/open-api-v2/sport/getSanTouJiShuangXiangOnceData";
    //椭圆机;
    public static final String GETTUOYUANJI = "http://api.techfit.cn/open-api-v2/sport/getTuoYuanJiOnceData";
    //背肌伸展;
    public static final String GETZUOSHIBEIJI = "http://api.techfit.cn/open-api-v2/sport/getBeiJiShenZhanOnceData";
    //拉力背肌;
    public static final String GETGAOLABEIJI = "http://api.techfit.cn/open-api-v2/sport/getLaLiBeiJiOnceData";
    //肩膀后展;
    public static final String GETJIANBANGHOUZHAN = "http://api.techfit.cn/open-api-v2/sport/getJianBangHouZhanOnceData";
    //肩膀推举;
    public static final String GETJIANBANGTUIJU = "http://api.techfit.cn/open-api-v2/sport/getJianBangTuiJuOnceData";
    //大腿内侧肌;
    public static final String GETDATUIBEISHOU = "http://api.techfit.cn/open-api-v2/sport/getDaTuiNeiCeJiOnceData";
    //大腿外侧肌;
    public static final String GETDATUIWAIZHAN = "http://api.techfit.cn/open-api-v2/sport/getDaTuiWaiCeJiOnceData";
    //立式大腿伸展;
    public static final String GETLISHISHENTUI = "http://api.techfit.cn/open-api-v2/sport/getLiShiDaTuiShenZhanOnceData";
    //立式大腿屈伸;
    public static final String GETLISHIBAITUI = "http://api.techfit.cn/open-api-v2/sport/getLiShiDaTuiQuShenOnceData";
    //健身操;
    public static final String GETJIANSHENCAO = "http://api.techfit.cn/open-api-v2/sport/getJianShenCaoOnceData";
    //跑步机;
    public static final String GETPAOBUJI = "http://api.techfit.cn/open-api-v2/sport/getPaoBuJiOnceData";

    //获取我的体测数据
    public static final String GET_MY_BODY_TEST_DATA = "http://api.techfit.cn/open-api/hosa/getHosaBodyDataByphone";

    //获取vip卡详情
    public static final String GET_VIP_CARD_DETAIL = "/hosa/c/card";
    /**
     * Ends in bindDetail under the card prefix; GET_ALL_VIPCARD_LIST uses the plural
     * /hosa/c/cards, which is a different endpoint.
     */
    public static final String GET_MY_CARDS = "/hosa/c/card/bindDetail";
    /**
     * Group and coach order lists both sit under /hosa/c/user and differ only in that segment.
     */
    public static final String GET_TUANCAO_YY_LIST = "/hosa/c/user/group/orders";
    /**
     * Coach counterpart of GET_TUANCAO_YY_LIST on the line above.
     */
    public static final String GET_YUYUE_SIJIAO = "/hosa/c/user/coach/orders";
    //获取场馆详情
    public static final String GET_VENUE_DETAIL = "/hosa/c/gym";
    //预约私教
    public static final String YYLESS = "/hosa/c/coach/order";

    //结束课程
    public static final String FINISH_COURSE = "/hosa/c/course/finish";


    //获取可约课程数据
    public static final String GET_LESS_ORDER = "/hosa/c/orders";
    /**
     * Unlike the other paths here it has no leading slash and ends in .do. If it is joined to a
     * base by plain concatenation, that base must end in a slash or the two parts run together.
     */
    public static final String GET_VENUE_LIST = "app/venue/selectVenueByIp.do";
    /**
     * Gym list under the hosa prefix; GET_VENUE_DETAIL is its singular /hosa/c/gym form.
     */
    public static final String GET_VENUE_LIST_DATA = "/hosa/c/gyms";

    //运动分享
    public static final String SHARE_PINGGU_TRAIN_DATA = "/api/share/v46-运动评估";
    /**
     * Share paths carry a version tag and a Chinese label in one segment; non-ASCII characters
     * like these must be percent-encoded when they appear in a URL.
     */
    public static final String SHARE_TICE_TRAIN_DATA = "/api/share/v46-体测评估";
    /**
     * Same v46 share form as the two paths above, with a different label.
     */
    public static final String SHARE_TRAIN_DATA = "/api/share/v46-训练数据";

    //分享-小视频详情
    public static final String SHARE_VIDEO = "/api/share/v45-小视频详情";

    //获取我的权益
    public static final String GET_MY_QUANYI = "/hosa/c/user/rights";

    //提交订单页
    public static final String CREATE_ORDER_YIYAN = "/hosa/c/gym/order";


    //扫码获取权益
    public static final String GET_VIP_RIGHTS = "/hosa/c/scanCode";
    /**
     * Distinct from BIND_PHONE, whose path changes the number instead of removing it.
     */
    public static final String UNBIND_MOBILE = "/api/customer/unbindMobile";

    /**
     * Written final static rather than static final; the order of the modifiers has no effect.
     */
    public final static String SHOUCANG_TIAOZHUAN = "/api/favor/compati/detail";

    //分享-课程直播
    public static final String SHARE_LIVE = "/api/share/v45-课程直播";
    //分享-个人主页
    public static final String SHARE_PERSON = "/api/share/v44-个人主页/";
    //分享场馆详情
    public static final String SHARE_VENUE = "/api/share/v44-场馆详情";
    //分享-训练详情
    public static final String SHARE_TRAIN = "/api/share/v45-训练详情";
    //分享-教练详情
    public static final String SHARE_COACH = "/api/share/v44-教练详情";
    //分享-基础团课
    public static final String SHARE_GROUP_COURSE = "/api/share/v44-基础团课";
    //分享-小团课
    public static final String SHARE_SMALL_COURSE = "/api/share/v44-小团课";
    //分享-私教课详情
    public static final String SHARE_PRIVATE_COURSE = "/api/share/v44-私教课程";
    //分享-话题详情
    public static final String SHARE_TOPIC = "/api/share/v36-话题详情/";
    //分享-训练完成
    public static final String SHARE_TRAIN_FINISH = "/api/share/v45-训练完成";
    /**
     * No trailing slash, so anything appended directly extends the last segment instead of
     * starting a new one.
     */
    public static final String SHARE_VIP_CARD = "/api/share/v44-俱乐部卡";
    /**
     * Ends with a slash, like SHARE_PERSON and SHARE_TOPIC, so an appended value becomes its own
     * path segment.
     */
    public static final String SHARE_DYNAMIC = "/api/share/v36-动态详情/";
    /**
     * Detail and finish share paths for the same feature differ only in the label after v45-.
     */
    public static final String SHARE_SLIMMING = "/api/share/v45-瘦身操详情";
    /**
     * Finish counterpart of SHARE_SLIMMING above, also with no trailing slash.
     */
    public static final String SHARE_SLIMMING_FINISH = "/api/share/v45-瘦身操完成";
    //团课列表
    public static final String GET_GROUP_EXERCISE = "/hosa/c/group/courses";
    //关注
    public static final String ATTENTION = "/api/v43/concern/concern";
    /**
     * Counterpart of ATTENTION; both, and the status query below, share the /api/v43/concern
     * prefix.
     */
    public static final String CANCEL_ATTENTION = "/api/v43/concern/cancel";
    //查询关注状态
    public static final String JUDGE_ATTENTION_STATE = "/api/v43/concern/status";
    //    添加记录
    public final static String SAVE_SLIMMING = "/api/v43/trainRecord/save";

    //搜索内容
    public static final String GET_SEARCH_CONTENT = "/api/v43/search/content";
    //消息推送-列表
    public static final String GET_MESSAGE = "/api/v41/notify/getList";

    /**
     * Same video/list resource as GET_LE_ZAI_LIST, but at v45 instead of v36, so the two constants
     * reach different server paths.
     */
    public static final String LE_ZAI_VIDEO_LIST_V45 = "/api/v45/video/list";

    /**
     * Uses notify/listSplit at v46, distinct from GET_MESSAGE's notify/getList at v41.
     */
    public static final String GET_APP_ZHUSHOU_MESSAGE = "/api/v46/notify/listSplit";
    /**
     * findListThree sits under the same v45 video prefix as LE_ZAI_VIDEO_LIST_V45.
     */
    public static final String GET_SMALLVIDEO_THREE = "/api/v45/video/findListThree";
    /**
     * Topic detail is at v33 while the topic list HUA_TI_LIST is at v32, so each path carries its
     * own version.
     */
    public static final String TOPIC_DETAIL = "/api/v33/topic/detail";

    /**
     * List and add for dynamics share the /api/v36/dynamic prefix and differ only in the last
     * segment.
     */
    public static final String CIRCLE_DONGTAI_LIST = "/api/v36/dynamic/list";

    /**
     * Add counterpart of CIRCLE_DONGTAI_LIST, at the same v36 version.
     */
    public static final String CIRCLE_FA_BU_DONGTAI = "/api/v36/dynamic/add";

    /**
     * Carries no version segment, like several other /api paths here.
     */
    public static final String CIRCLE_LUN_BO_PIC = "/api/scroll/pic";

    //话题列表;
    public static final String HUA_TI_LIST = "/api/v32/topic/list";

    //乐在视频;
    public static final String LE_ZAI_VIDEO_DATA = "/api/v36/video/details";

    //对比视频列表
    public static final String GET_CONTRAST_VIDEO_LIST = "/api/v36/contrastVideo/list";

    //乐在评论列表
    public static final String GET_RADIUM_COMMENTS2 = "/api/v36/comment/list";

    //    获取首页标签
    public static final String GET_TAG = "/api/v36/hotsearch/searwrod";
//    乐在视频列表
    public static final String GET_LE_ZAI_LIST = "/api/v36/video/list";
    //顶部热门搜索
    public static final String GET_HOT_WORD = "/api/v41/hotsearch/searwrod";
    //热门专题
    public static final String GET_HOT_SPECIAL = "/api/v43/subject/list";
    //更多热门专题
    public static final String GET_MORE_HOT_SPECIAL = "/f/sub";

    //    格言列表
    public static final String GET_MOTTO = "/api/motto/list";
    //个人中心卡片列表
    public static final String GET_ALL_VIPCARD_LIST = "/hosa/c/cards";

    //收藏;
    public static final String GET_RADIUM_COLLECTION = "/api/favor/update";

    //我的收藏;
    public static final String COLLECTION_RADIUM = "/api/favor/mine";

    //在电脑端打开;
    public static final String OPEN_ON_PC = "/api/qrcode/send/1";

    //上传用户头像;
    public static final String TOU_XIANG_UOLOAD = "/api/upload/headico";


    //签到接口;
    public static final String SIGN = "/api/sign/in";

    //请求课程视频列表;
    public static final String TRAIN_COURSE = "/api/trainitem/trainitemlist";

    //回复教练邀请
    public static final String REPLY_CAOCH_INVITE = "/hosa/c/coach/reply";

    //回复邀请
    public static final String GET_REPLY_INVITATION = "/hosa/c/replyInvitation";
    //    获取预约列表
    public static final String GET_RESERVATIONS_LIST = "/hosa/c/coach/reservationsList";

    //    活跃度;
    public static final String GET_SPORT = "/api/v42/sport/detail";
    //    活跃度详情
    public static final String GET_SPORT_DETAIL = "/api/v42/sportDetail/summary";
    //    活跃度详情保存
    public static final String UP_SPORT_DETAIL = "/api/v42/sportDetail/save";
    //    活跃度更新数据;
    public static final String UP_SPORT = "/api/v42/sport/save";
    //    上传步数;
    public static final String UP_STEP = "/api/v46/sport/save";
    //    上传场馆数据;
    public static final String UP_GYM_DATA = "/api/v42/gym";
    //    睡眠;
    public static final String GET_SLEEP = "/api/v42/sleep/detail";
    /**
     * Save counterpart of GET_SLEEP; both are at v42, like the other sport and device paths
     * nearby.
     */
    public static final String UP_SLEEP = "/api/v42/sleep/save";
    //    连接设备
    public static final String UP_DEVICE_INFO = "/api/v42/sportDevice/save";
    //    获取连接
    public static final String GET_DEVICE_INFO = "/api/v42/sportDevice/detail";
    //    取消连接
    public static final String UNBIND_DEVICE_INFO = "/api/v42/sportDevice/unbind";
    //获取全部器械;
    public static final String GET_ALL_HICKEY = "/api/v44/instrument/getAllInstrument";
    //获取器械课程详情;
    public static final String GET_HICKEY_COURSE_DETAIL = "/api/v44/instrument/getTrainItemDetail";
    //按器械名获取课程;
    public static final String GET_HICHET_COURSE = "/api/v44/instrument/getTrainItemByInstrName";

    /**
     * Followed-users list; GET_FANS_LIST below lists followers instead, and both sit under the v43
     * concern prefix shared with ATTENTION.
     */
    public static final String MY_ATTENTION = "/api/v43/concern/users";

    /**
     * Followers counterpart of MY_ATTENTION above.
     */
    public static final String GET_FANS_LIST = "/api/v43/concern/fans";

    //获取动态的点赞列表;
    public static final String GET_DYNAMIC_DETAIL_PHOTOS = "/api/v36/laud/list";

    //乐在视频/动态与评论点赞
    public final static String PINGBI_DIAN_ZAN = "/api/v41/laud/add";
    //添加乐在视频/动态与评论
    public final static String GET_RADIUM_ADD_COMMENTS = "/api/v41/comment/add";

    //    获取瘦身操分类
    public static final String GET_SLIMMING_TAB = "/api/v46/trainrcmd/list";
    //    获取瘦身操详情
    public static final String GET_SLIMMING_DETAIL = "/api/v44/train/course";
    //    获取视频清晰度列表
    public static final String GET_SLIMMING_RESOLUTIONIFY = "/api/v46/videoResolutionify/list";
//    创建直播订单
    public static final String CREATE_LIVE_ORDER = "/api/v43/order/createOrder";
    //获取商品详情参数
    public static final String GET_GOODS_DETAIL = "/api/v41/goods/details";
    //    瘦身操列表V45
    public static final String GET_SLIMMING_LIST = "/api/v43/actrcmd/trainitemPageList";
    /**
     * Holds exactly the same path as GET_RELATEDLIST on the next line. They are separate
     * constants, so editing one leaves the other at the old path.
     */
    public static final String GET_ACTRCMD_RELATE_LIST = "/api/v43/actrcmd/relatedList";
    public static final String GET_RELATEDLIST = "/api/v43/actrcmd/relatedList";

    //获取直播权限
    public static final String GET_LIVE_ROOT = "/api/v43/live/auth";

    //获取训练列表
    public static final String GET_MAIN_TRAIN_LIST = "/api/v43/actrcmd/trainitemList";
    //    获取直播详情;
    public static final String GET_LIVE_DETAIL = "/api/v45/live/detail";
//    点赞
    public static final String ZAN = "/api/v45/live/laud";
    /**
     * Viewer count is at v43 while live detail and laud are at v45, so versions differ within the
     * live endpoints.
     */
    public static final String GET_LIVE_WATCH_NUM = "/api/v43/live/joins";
//    结束直播
    public static final String ClOSE_LIVE = "/api/v43/live/shut";

    //    开播
    public static final String START_LIVE = "/api/v43/live/save";
    /**
     * Same getPayOrder path as PAY_GOOD except for the version segment: v41 here, v46 there.
     */
    public static final String PAY_LIVE = "/api/v41/order/getPayOrder";
    /**
     * v46 form of the payment path, matching the version of the goods order and cart endpoints.
     */
    public static final String PAY_GOOD = "/api/v46/order/getPayOrder";

    //    获取直播列表
    public static final String GET_LIVE_LIST = "/api/v45/live/liveList";
    //点击跳转H5详情
    public final static String GOODS_DETAIL_WEBVIEW = "/f/g-";

    //请求tag;
    public static final String TUI_JIAN_COURSE = "/api/trainitem/itemtype";

    //     请求筛选课程;
    public static final String TRAIN_SHAI_XUAN = "/api/trainitem/filterlist";
    //    添加购物车
    public static final String ADD_SHOP_CAR = "/api/v46/shopcart/add";
    //    移出购物车
    public static final String ROMEVE_SHOP_CAR = "/api/v46/shopcart/remove";
    //    获取购物车内容
    public static final String GET_SHOP_CAR = "/api/v46/shopcart/list";
    /**
     * No version segment, unlike the v46 cart paths just above.
     */
    public static final String ADD_SHOP_ADDRESS = "/api/user/addr";

    /**
     * Saves to trainmine; TRAIN_DELETE and MyTRAINMAINLIST below use the same resource, and only
     * the list adds a v34 version.
     */
    public static final String TRAIN_ADD = "/api/trainmine/save";
    /**
     * Mixed-case name, but still a constant; the path sits under /api/train like TRAINRECORD and
     * TRAINHISTORY.
     */
    public static final String ShowFinishTrain = "/api/train/trainDetails";

    /**
     * Detail under trainitem, the resource also used by TRAIN_COURSE, TUI_JIAN_COURSE and
     * TRAIN_SHAI_XUAN.
     */
    public static final String TRAINDETAIL = "/api/trainitem/detail";
//创建商品订单
    public static final String GOOD_CREATE_ORDER = "/api/v46/order/createOrder";


    /**
     * Delete counterpart of TRAIN_ADD, also unversioned.
     */
    public static final String TRAIN_DELETE = "/api/trainmine/delete";

    /**
     * Only the trainmine list carries a version segment, v34.
     */
    public static final String MyTRAINMAINLIST = "/api/v34/trainmine/list";

    /**
     * The two spaces before the name make no difference; the sign-prize list shares its v34
     * version with SING_MAIN_GIFT on the next line.
     */
    public final static  String SIGN_MAIN="/api/v34/signprize/list";
    //签到领取
    public final static String SING_MAIN_GIFT = "/api/v34/prizerecord/receive";
    //    获取验证码
    public static final String GET_CHECK_CODE = "/hosa/c/phone/code";

    /**
     * Starts with /app/ and ends in .do, like GET_VENUE_LIST, but unlike that path it begins with
     * a slash.
     */
    public static final String GET_TRAININT_CAMP = "/app/elvalix/getExerciseCourseV463.do";
}
