/*
 * Holds the request addresses the app uses to reach its remote HTTP services, as string constants
 * and nothing else. Most entries are relative paths under /hosa/c/ that carry no scheme or host,
 * so a base address must be joined on before any request is sent. The three /api/v43 and /api/v44
 * paths end in a slash, so an identifier is expected to be appended. The sport-equipment group
 * near the end and the body-scale entry are already absolute, with scheme and host included. Some
 * names share one path, such as BIND_CARD and CARD_BIND, or GET_VENUE_AREA_LIST and
 * GET_VENUE_CITY_GYM_LIST.
 */
package elvalix.cc.offline.utils;

/**
 * Every field is public static final String set from a literal, so each is a compile-time constant
 * that javac copies into the classes that read it. Changing a value therefore only takes effect in
 * those classes after they are recompiled. The class has no methods or state, so fields can be
 * read in any order.
 */
public class OffLineConstantValue  {

    /**
     * 快健智店数据地址
     */
    public static final String HEADER_TAIKU = "http://api.techfit.cn/open-api/sport";
    /**
     * Password value kept next to the sport base address it is named after. As a compile-time
     * constant it is inlined into each class that reads it, so a new value only reaches those
     * classes after they are rebuilt. Nothing in the class joins it to a request; it is passed
     * wherever callers send it.
     */
    public static final String TAI_KU_PASSWORD = "YOUR_TAIKU_PASSWORD";

    /**
     * 获取场馆列表
     */
    public static final String GET_VENUE_LIST = "app/venue/selectVenueByIp.do";
    /**
     * 获取场馆列表筛选分类数据
     */
    public static final String GET_VENUE_LIST_DATA = "/hosa/c/gym/fitler";
    /**
     * 场馆列表_按省选中之后反填到列表页面
     */
    public static final String GET_VENUE_PROVINCE_LIST = "/hosa/c/gym/province";
    /**
     * 获取场馆列表区域数据
     */
    public static final String GET_VENUE_AREA_LIST = "/hosa/c/gym/cityGym";// 存放的是相同的数据，两个接口相同
    /**
     * 场馆详情
     */
    public static final String GET_STORE_DETAIL = "/hosa/c/gym/gymDetail";
    /**
     * 场馆详情（按场馆获取）
     */
    public static final String GET_VENUE_DETAIL = "/hosa/c/gym";
    /**
     * 场馆详情_热门私教
     */
    public static final String GET_VENUE_HOT_COACH = "/hosa/c/gym/hotCoach";
    /**
     * 场馆详情热门门店
     */
    public static final String GET_VENUE_HOT_SHOP = "/hosa/c/gym/hotShop";
    /**
     * 获取私教详情
     */
    public static final String GET_COACH_DETAIL = "/hosa/c/coach";

    /**
     * 获取场馆城市列表
     */
    public static final String GET_VENUE_CITY_LIST = "/hosa/c/gym/city";
    /**
     * 场馆列表城市下的场馆数据
     */
    public static final String GET_VENUE_CITY_GYM_LIST = "/hosa/c/gym/cityGym";
    /**
     * 获取筛选的热门场馆列表
     */
    public static final String FILTER_VENUE = "/hosa/c/new/gym/filter";
    /**
     * 获取会员可进入的场馆列表
     */
    public static final String ENTER_VENUE = "/hosa/c/entranceInto";

    /**
     * 场馆页面的条件筛选数据
     */
    public static final String GET_VENUE_FITLER_LIST = "/hosa/c/gym/fitlerGym";

    /**
     * 以前续接口
     */
    public static final String GET_VENUE_COMPLEMENT_INFO = "/api/v44/gym/details/";

    /**
     * 以前续接口
     */
    public static final String GET_GOURSE_COMPLEMENT_INFO = "/api/v43/lesson/details/";

    /**
     * 以前续接口
     */
    public static final String GET_COACH_COMPLEMENT_INFO = "/api/v43/coach/details/";

    /**
     * 门店课程条件筛选
     */
    public static final String GET_VENUE_STORE_CLASS = "/hosa/c/gym/storeCourse";
    /**
     * 获取私教列表条件筛选数据
     */
    public static final String GET_SCREEN_TYPE = "/hosa/c/coach/type";
    /**
     * 私教列表
     */
    public static final String GET_PERSONAL_COACH = "/hosa/c/coaches";
    /**
     * 明星体会课列表
     */
    public static final String GET_PERSONAL_COURSE_DETAIL = "/hosa/c/coach/course";
    /**
     * 获取场馆的小团课程
     */
    public static final String GET_SMALL_GROUP_COURSE = "/hosa/c/coach/group/courses";
    /**
     * 小团课详情
     */
    public static final String GET_SMALL_COURSE_DETAIL = "/hosa/c/coach/group/course";
    /**
     * 获取场馆开通会员提交按钮的条件
     */
    public static final String GET_OPEN_CARD_STYLEGET = "/hosa/c/card/active/type";

    /**
     * VIP会员权益
     */
    public static final String GET_VIP_RIGHTS = "/hosa/c/scanCode";

    /**
     * 修改VIP姓名
     */
    public static final String COMMIT_MEMBER_INFO = "/hosa/c/card/buy";

    /**
     * 我的会员卡列表
     */
    public static final String GET_MY_CARDS = "/hosa/c/card/bindDetail";
    /**
     * 获取卡的详情
     */
    public static final String GET_VIP_CARD_DETAIL = "/hosa/c/card";

    /**
     * 卡的列表
     */
    public static final String GET_ALL_VIPCARD_LIST = "/hosa/c/cards";
    /**
     * 团操开课列表
     */
    public static final String GET_GROUP_EXERCISE = "/hosa/c/group/courses";
    /**
     * 团操课详情
     */
    public static final String GET_GROUP_COURSE_DETAIL = "/hosa/c/group/course";

    /**
     * 提交团操订单
     */
    public static final String CREATE_ORDER_YIYAN = "/hosa/c/gym/order";

    /**
     * 查看课程排队数
     */
    public static final String COURSE_QUEUE = "/hosa/c/group/exercise/queue";

    /**
     * 绑定会员
     */
    public static final String BIND_CARD = "/hosa/c/card/bind";
    /**
     * 取消绑定会员卡
     */
    public static final String UN_BIND_CARD = "/hosa/c/card/unbind";

    /**
     * 获取团操预约上课列表的时间数据
     */
    public static final String GET_ORDER_DATE_LIST = "/hosa/c/gym/courses/orderClassTime";
    /**
     * 取消团操订单
     */
    public static final String CANCEL_COURSE = "/hosa/c/group/course/cancelOrder";
    /**
     * 团操服务剩余时间查询
     */
    public static final String GET_COURSE_SURPLUS = "/hosa/c/course/surplus";


    /**
     * 权益WebView 请求地址
     */
    public static final String GET_AGREEMENT_URL = "/hosa/c/new/course/member/contractCommodity/agreement";

    /**
     * 筛选场馆列表
     */
    public static final String SCREEN_VENUE = "/hosa/c/gym/filter";

    /**
     * 我的课程列表（战获得可约课程列表）
     */
    public static final String GET_COACH_APPLY_LIST = "/hosa/c/coach/showSJRaise";

    /**
     * 当前登陆用户的门店权益
     */
    public static final String GET_MEMBER_RIGTHS_VENUE = "/hosa/c/new/course/member/contractCommoditys";

    /**
     * 门店权益界面获取门店列表
     */
    public static final String MENMBER_RIGHTS_NINE = "/hosa/c/new/member/contractCommoditys";

    /**
     * 私教预约记录  展示立即预约
     */
    public static final String GET_COACH_APPLY_RECORD = "/hosa/c/coach/orderRecord";

    /**
     * 发起私教预约请求，立即预约
     */
    public static final String POST_ORDER_COURSE = "/hosa/c/coach/orderList";

    /**
     * 私教预约
     */
    public static final String YYLESS = "/hosa/c/coach/order";

    /**
     * 取消私教预约
     */
    public static final String CANCE_ORDER = "/hosa/c/coach/cancel";

    /**
     * 获取私教预约的列表  预约私教
     */
    public static final String GET_RESERVATIONS_LIST = "/hosa/c/coach/reservationsList";

    /**
     * 私教作废预约
     */
    public static final String GET_CANCLE_ORDER = "/hosa/c/order/off";

    /**
     * 小团操更换场馆 获取可约课程和时间
     */
    public static final String GET_CAN_SMALL_ORDER_LIST = "/hosa/c/coach/group/course/valid";

    /**
     * 我的私教课程(今日课程)
     */
    public static final String GET_ORDER_RECORD = "/hosa/c/coach/course/myOrder";

    /**
     * 我的权益
     */
    public static final String GET_MY_QUANYI = "/hosa/c/user/rights";
    /**
     * 当前登录用户的课程详情
     */
    public static final String GET_MEMEBER_RIGHTS_DETAILS_CABINET = "/hosa/c/new/course/member/contractCommodity/cabinet";

    /**
     * 1v1 预约列表
     */
    public static final String GET_YUYUE_SIJIAO = "/hosa/c/user/coach/orders";
    /**
     * 团操预约列表
     */
    public static final String GET_TUANCAO_YY_LIST = "/hosa/c/user/group/orders";
    /**
     * 我的小私教课程
     */
    public static final String GET_MY_SMALL_GROUP_COURSE = "/hosa/c/user/coach/courses";
    /**
     * 约课页面
     */
    public static final String GET_ORDER_GROUP_COURSE = "/hosa/c/group/course/personAllgroup";

    /**
     * 约课页面点击约课提交
     */
    public static final String ORDER_GROUP_COURSE = "/hosa/c/group/course/on";
    /**
     * 取消上课
     */
    public static final String CANCEL_ORDER_GROUP = "/hosa/c/group/course/off";
    /**
     * 小团课约课
     */
    public static final String ORDER_SMALL_GROUP_COURSE = "/hosa/c/coach/group/course/on";
    /**
     * 小团课预约列表
     */
    public static final String GET_XIAOTUANKE_YUYEU = "/hosa/c/coach/group/course/onList";
    /**
     * 小团课取消预约
     */
    public static final String GET_XIAOTUANKE_CANCLE = "/hosa/c/coach/group/course/off";

    /**
     * 会员请假
     */
    public static final String LEAVE = "/hosa/c/new/member/leave";
    /**
     * 团操详情上方文字
     */
    public static final String COURSE_GROUP_DETAIL = "/hosa/c/new/group/course";
    /**
     * 课程选择请假团操请请假记录
     */
    public static final String GET_LEAVE_RECORD = "/hosa/c/new/member/leaveRecord";

    /**
     * Payment path with no doc comment. It shares the /hosa/c/order segment with the cancel entry
     * GET_CANCLE_ORDER and the delete entry GET_DELETE_ORDER. Like the other /hosa entries it
     * begins with a slash, so a base address must be joined without a slash at its end to avoid a
     * doubled separator.
     */
    public static final String PAY_STYLE = "/hosa/c/order/pay";

    /**
     * 订单详情
     */
    public static final String GET_ORDERNUM_DETAILS = "/hosa/c/new/member/order/detail";

    /**
     * 小团课弹窗提示
     */
    public static final String CANCEL_ORDER_CUE = "/hosa/c/courses/cancelOrderCue";

    /**
     * 上课完成
     */
    public static final String FINISH_COURSE = "/hosa/c/course/finish";

    /**
     * 团操详情
     */
    public static final String GET_MEMBER_GROUP_COURSE = "/hosa/c/user/group/courses";
    /**
     * 获取课程类型
     */
    public static final String GET_TRAININT_CAMP = "/hosa/c/group/course/exerciseCourse";
    /**
     * 获取课程类型（单个课程）
     */
    public static final String GET_TRAININT_CAMP_INCOURSE = "/hosa/c/new/exercise/courses";
    /**
     * 训练营课程预约
     */
    public static final String GET_TRAININT_ORDER = "/hosa/c/new/group/course/booking";
    /**

     *  权益团操获取点击的时候拉取正确的数据
     */
    public static final String GET_MEMEBER_RIGHTS_DETAILS_GROUP = "/hosa/c/new/course/member/contractCommodity/group";

    /**
     * 硬件扫码
     */
    public static final String HARDWARE_SCAN= "/hosa/c/smart/hardware/scan";
    /**
     * 场馆课程分类
     */
    public static final String TRAIN_COURSE_SHAI_XUAN = "/hosa/c/gym/course/type";

    /**
     * 更换手机号绑定
     */
    public static final String BIND_PHONE_NUMBER = "/hosa/c/new/member/bind";

    /**
     * 私教签到
     */
    public static final String SINGNLN = "/hosa/c/signIn";

    /**
     * 搜索场馆
     */
    public static final String GET_VENUE_SEARCH_LIST = "/hosa/c/gym/searchGym";

    /**
     * 课程团课的课程搜索
     */
    public static final String GET_COURSE_SEARCH_LIST = "/hosa/c/gym/searchCourse";

    /**
     * 获取可预约私教的时间
     */
    public static final String GET_CAN_ORDER_TIME = "/hosa/c/coach/canOrder";

    /**
     * 掉取组私教预约接口（更换场馆展示课程时间界面-去预约）
     */
    public static final String COACH_INVITE = "/hosa/c/coach/invite";
    /**
     * 掉取组私教预约接口（更换场馆展示课程时间界面-去预约）
     */
    public static final String GET_REPLY_INVITATION = "/hosa/c/replyInvitation";
    /**
     * 回复私教邀请
     */
    public static final String REPLY_CAOCH_INVITE = "/hosa/c/coach/reply";

    /**
     * 获取我的代金券
     */
    public static final String GET_MY_VOUCHER = "/hosa/c/new/chits";

    /**
     * 我的课程 私教课程权益 right_2
     */
    public static final String GET_MY_PRIVATE_RIGHT = "/hosa/c/coach/coachcourse/rights";

    /**
     * 获取会员权益中优惠卷 right_3
     */
    public static final String GET_COUPON = "/hosa/c/new/member/contractCommodity/coupon";

    /**
     * 优惠码使用须知
     */
    public static final String GET_DISCOUNT_CODE_TIP = "/hosa/c/new/member/coupon/userKnowledge";

    /**
     * 会员卡解绑
     */
    public static final String MENMBER_UNBIND = "/hosa/c/new/member/unbind";

    /**
     * 获取会员用户团课每周的数据
     */
    public static final String COURSE_GROUP = "/hosa/c/gym/courses";

    /**
     * 发送验证码
     */
    public static final String GET_CHECK_CODE = "/hosa/c/phone/code";

    /**
     * 获取会员预约的团操记录列表（团操记录）
     */
    public static final String GET_LESS_ORDER = "/hosa/c/orders";

    /*支持的裸柜信息*/
    public static final String RECT_CABINETS_LIST = "/hosa/c/new/member/contractCommodity/cabinets";
    
    /**
     * 当前登录用户拥有的 课程的权限类型  course_4
     */
    public static final String COURSE_TYPE_RIGHT = "/hosa/c/new/member/contractCommodity/class";
    
    /**
     * 私教 团课订单作废
     */
    public static final String GET_DELETE_ORDER = "/hosa/c/order/delete";


    /**
     * 自动绑卡
     */
    public static final String CARD_BIND = "/hosa/c/card/bind";
    /**
     * 自动解绑卡
     */
    public static final String CARD_UNBIND = "/hosa/c/card/unbind";

    /**
     * 会员卡是否有该权限的接口
     */
    public static final String IS_HAVE_PERMISSION = "/hosa/c/code/judgeContractCommodity";

    /**
     * 是否购买团课
     */
    public static final String COURSE_GROUP_DETAIL_BUY_JUDGE = "/hosa/c/new/isBuy";
    /**
     * 是否预约过这门课
     */
    public static final String COURSE_GROUP_DETAIL_ORDER_JUDGE = "/hosa/c/new/isOrder";

     /**
      * 获取储物柜权益的柜子
      */
    public static final String BOX_TYPE_RIGHT = "/hosa/c/new/member/contractCommodity/cabinet";
    
    /**
     * 小团课界面获取课程的分类
     */
    public static final String SHOW_GROUP_TYPE = "/hosa/c/group/course/type";
    /**
     * 获取卡的detail1
     */
    public static final String CARD_TYPE_RIGHT = "/hosa/c/new/member/contractCommodity/card";
    /**
     * 储物柜使用和释放
     */
    public static final String LOCKER_RELEASE = "/hosa/c/locker/lockerRelease";

    /*****************************运动课程包****************************/
    public static final String GETCUSTOMERSPORTDATA ="http://api.techfit.cn/open-api/sport/getCustomerSportData";
    /**
     * The sport entries start with the same text as HEADER_TAIKU, followed by a getXxxOnceData
     * segment, but they are written out in full rather than built from that constant. Editing
     * HEADER_TAIKU therefore leaves every address in this group unchanged, and each line has to be
     * edited on its own.
     */
    public static final String GETZUOSHIFEINIAO ="http://api.techfit.cn/open-api/sport/getZuoShiFeiNiaoOnceData";
    /**
     * The constant name and the path segment are spelled differently, so search by the path text
     * when matching a constant to its service.
     */
    public static final String GETZUOSHIBEIJI ="http://api.techfit.cn/open-api/sport/getBeiJiShenZhanOnceData";
    /**
     * The path segment here differs from the constant name. Unlike the relative /hosa paths, this
     * value should be requested as it stands and must not have a base address put in front of it.
     */
    public static final String GETZUOSHIQUTUI ="http://api.techfit.cn/open-api/sport/getZuoShiHouTuiQuShenOnceData";
    /**
     * Absolute sport-data address in the same form as the other entries: the sport prefix plus one
     * segment ending in OnceData.
     */
    public static final String GETZUOSHITIXI ="http://api.techfit.cn/open-api/sport/getZuoShiTiXiOnceData";
    /**
     * The constant name and the path segment here do not match letter for letter; the path text is
     * what the server sees.
     */
    public static final String GETZUOSHISHENTUI ="http://api.techfit.cn/open-api/sport/getZuoShiDaTuiShenZhanOnceData";
    /**
     * Another absolute address built on the sport prefix. Its segment shares no prefix with the
     * constant name, so find it by the path.
     */
    public static final String GETZUOSHITUIXIONG ="http://api.techfit.cn/open-api/sport/getShuangXiangTuiXiongOnceData";
    /**
     * The path segment and the constant name are spelled differently. As with the rest of this
     * group, there is no trailing slash and no placeholder, so no identifier is appended to the
     * path.
     */
    public static final String GETZUOSHIDENGTUI ="http://api.techfit.cn/open-api/sport/getTiaoJieDengTuiOnceData";
    /**
     * Absolute sport-data address. It keeps the same prefix as HEADER_TAIKU, written out in full.
     */
    public static final String GETZUOSHIHUATING ="http://api.techfit.cn/open-api/sport/getHuaTingLaLiOnceData";
    /**
     * Last entry of the first block of the group. Its segment also differs in wording from the
     * constant name.
     */
    public static final String GETWOSHIQUTUI ="http://api.techfit.cn/open-api/sport/getWoShiTuiQuZhanOnceData";

    /**
     * A blank line separates this block, but its entries follow the same pattern: a complete
     * address ending in a getXxxOnceData segment. They are independent of HEADER_TAIKU in the same
     * way.
     */
    public static final String GETTUOYUANJI ="http://api.techfit.cn/open-api/sport/getTuoYuanJiOnceData";
    /**
     * The constant name and the path segment match here apart from the get prefix, case and the
     * OnceData suffix.
     */
    public static final String GETJIANBANGHOUZHAN ="http://api.techfit.cn/open-api/sport/getJianBangHouZhanOnceData";
    /**
     * The segment adds text that the constant name leaves out, so a text search on the name alone
     * will not find the path.
     */
    public static final String GETHUDIEKUOXIONG ="http://api.techfit.cn/open-api/sport/getHuDieShiKuoXiongOnceData";

    /**
     * Start of another block. Each value is a complete address that is not joined to any base.
     */
    public static final String GETJIANBANGTUIJU ="http://api.techfit.cn/open-api/sport/getJianBangTuiJuOnceData";
    /**
     * Apart from the get prefix, case and the OnceData suffix, the constant name matches the path
     * segment.
     */
    public static final String GETJIANSHENCAO ="http://api.techfit.cn/open-api/sport/getJianShenCaoOnceData";
    /**
     * The constant name and the path segment use different words, so search for a path by its
     * segment.
     */
    public static final String GETGAOLABEIJI ="http://api.techfit.cn/open-api/sport/getLaLiBeiJiOnceData";
    /**
     * Apart from the get prefix, case and the OnceData suffix, the constant name matches the path
     * segment.
     */
    public static final String GETDONGGANDANCHE ="http://api.techfit.cn/open-api/sport/getDongGanDanCheOnceData";
    /**
     * The constant name and the path segment end with different words; keep this pairing when
     * renaming either.
     */
    public static final String GETDATUIWAIZHAN ="http://api.techfit.cn/open-api/sport/getDaTuiWaiCeJiOnceData";
    /**
     * The constant name and the path segment end with different words, just as with
     * GETDATUIWAIZHAN above.
     */
    public static final String GETDATUIBEISHOU ="http://api.techfit.cn/open-api/sport/getDaTuiNeiCeJiOnceData";
    /**
     * This constant and GETLISHIBAITUI below point to segments that differ in one word, so check
     * which one a caller means before swapping them.
     */
    public static final String GETLISHISHENTUI ="http://api.techfit.cn/open-api/sport/getLiShiDaTuiShenZhanOnceData";
    /**
     * The path segment here is spelled differently from the constant name.
     */
    public static final String GETLISHIBAITUI ="http://api.techfit.cn/open-api/sport/getLiShiDaTuiQuShenOnceData";

    /**
     * Last block of the sport group. Its entries are also complete addresses with the same shared
     * prefix.
     */
    public static final String GETPAOBUJI ="http://api.techfit.cn/open-api/sport/getPaoBuJiOnceData";
    /**
     * Apart from the get prefix, case and the OnceData suffix, the constant name matches the path
     * segment.
     */
    public static final String GETSANTOUSHUANGXIANG ="http://api.techfit.cn/open-api/sport/getSanTouJiShuangXiangOnceData";
    /**
     * The constant name spells one syllable differently from the path segment, so search by the
     * path text.
     */
    public static final String GETERTOUXHUANGXIANG ="http://api.techfit.cn/open-api/sport/getErTouJiShuangXiangOnceData";
    /**
     * Last sport entry. The body-scale constant after the divider keeps the same host but uses an
     * open-api/hosa segment instead of open-api/sport, so it cannot be built from HEADER_TAIKU
     * either.
     */
    public static final String GETYOUYIONG ="http://api.techfit.cn/open-api/sport/getYouYongOnceData";

    /******************************体脂秤********************************/
    public static final String GET_MY_BODY_TEST_DATA = "http://api.techfit.cn/open-api/hosa/getHosaBodyDataByphone";
}
