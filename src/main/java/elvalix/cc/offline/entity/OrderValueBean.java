package elvalix.cc.offline.entity;

import java.io.Serializable;

/**
 * @Description: 下单所需对象
 */
public class OrderValueBean implements Serializable {
    /**
     * 智能柜id
     **/
    public String cabinetId;
    /**
     * 智能柜场馆编号
     **/
    public String cabinetVenue;
    /**
     * null：扫码 clerk：有畅联
     **/
    public String flag;
    /**
     * 店铺Id
     **/
    public String storeId;

    /**
     * commodityId（商品Id）
     **/
    public String commId;
    /**
     * 票数
     **/
    public String commNum;
    /**
     * 商圈id
     **/
    public String cabinetCode;
    /**
     * 会员ID
     **/
    public String elvalixUserId;
    /**
     * 兑换券ID
     **/
    public String couponId;
    /**
     * 小票号
     **/
    public String chit;

    /**
     * 是否可以购买
     **/
    public boolean isBuy = false;
    /**
     * 是否可见
     **/
    public boolean isShow = true;
    /**
     * 下单类型
     * 体验课 sit
     * 小团课 troup
     * 单节课 support
     * SGC single
     * 场地 site
     *
     */
    public String orderType;
}
