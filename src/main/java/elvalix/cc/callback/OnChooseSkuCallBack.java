package elvalix.cc.callback;

/**
 * Chosen pay type: "1" or "2" as sent by the pay type popup.
 */
public interface OnChooseSkuCallBack {
    void onPayType(String type);

    /**
     * goodsNum and skuId are passed as strings, exactly as chosen.
     */
    void onChooseSku(String goodsNum, String skuId);
}
