/*
 * Presents a bottom sheet for choosing a goods variant and a quantity, then either adding to the
 * cart or paying. The constructor reads the property list (nature) and the SKU list from the
 * detail entity, builds one single-choice tag row per property, preselects the first value of
 * every property, and looks up the matching SKU to fill in image, price, stock and skuId. Each tag
 * click updates chooseSku and repeats that lookup. The minus and plus buttons move number within
 * the current stock. The confirm button passes either number and skuId, or position and number, to
 * SelectGoodsCallBack, depending on sign.
 */
package elvalix.cc.popupwindow;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.GoodsDetailPopAdapter;
import elvalix.cc.entity.GetGoodsDetailEntity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.FlowTagLayout.FlowTagLayout;
import elvalix.cc.widget.FlowTagLayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSkuPopupWindow extends PopupWindow implements View.OnClickListener {
    private BaseActivity mContext;
    private final ImageView imageGoodsPic,imageGoodsXXX;
    private final TextView textGoodsPrice,textGoodStockNum,textGoodJian,textGoodNum,textGoodJia,textGoodsSure;
    /**
     * number is the chosen quantity and starts at 1. position is the index in list of the matched
     * SKU. stock is that SKU's stock, or 0 after a tag click finds no match. sign picks the
     * confirm action: 1 adds to the cart, and any other value pays.
     */
    private int number = 1,position,stock,sign;
    private LinearLayout ll_others_parameter;

    private SelectGoodsCallBack callBack;

    private GetGoodsDetailEntity mallDetailBean;

    /**
     * "0" means no SKU has been matched; the tag listener resets to this value before each lookup.
     */
    private String skuId = "0";

    private List<GetGoodsDetailEntity.DataBean.GoodsBean.SkusBean> list = new ArrayList<>();
    /**
     * Maps each property name to its currently selected value; a tag click replaces only the entry
     * for its own property.
     */
    private Map<String, String> chooseSku = new HashMap<>();


    /**
     * @param mallDetailBean 数据
     */
    public GoodsSkuPopupWindow(BaseActivity mContext, int sign, GetGoodsDetailEntity mallDetailBean, SelectGoodsCallBack callBack) {
        super(mContext);
        this.mContext = mContext;
        this.mallDetailBean = mallDetailBean;
        this.callBack = callBack;
        this.sign = sign;

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_mall_addcar, null);

         ll_others_parameter= (LinearLayout) view.findViewById(R.id.ll_others_parameter);
         imageGoodsPic= (ImageView) view.findViewById(R.id.imageGoodsPic);
         textGoodsPrice= (TextView) view.findViewById(R.id.textGoodsPrice);
        imageGoodsXXX= (ImageView) view.findViewById(R.id.imageGoodsXXX);
         textGoodStockNum= (TextView) view.findViewById(R.id.textGoodStockNum);
         textGoodJian= (TextView) view.findViewById(R.id.textGoodJian);
         textGoodNum= (TextView) view.findViewById(R.id.textGoodNum);
         textGoodJia= (TextView) view.findViewById(R.id.textGoodJia);
         textGoodsSure= (TextView) view.findViewById(R.id.textGoodsSure);


        imageGoodsXXX.setOnClickListener(this);
        textGoodsSure.setOnClickListener(this);
        textGoodJian.setOnClickListener(this);
        textGoodJia.setOnClickListener(this);

        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.PopupAnimation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        // 关闭时恢复背景透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        // Only 1 and 2 change the button text. Any other value keeps the layout's text but still
        // takes the pay branch in onClick.
        if(sign == 1){
            textGoodsSure.setText("确定");
        }else if(sign == 2){
            textGoodsSure.setText("立即支付");
        }

        list = mallDetailBean.getData().getGoods().getSkus();

        if(mallDetailBean.getData().getNature() != null && mallDetailBean.getData().getNature().size() > 0){
            setFlowTagLayout();
        }

        // 默认选中每个规格的第一个值，并找到对应的SKU
        ArrayList<String> choose = new ArrayList<>();
        // Skips goods without properties, and calls get(0) on each value list, so every property
        // must have at least one value.
        if(mallDetailBean.getData().getNature() != null) {
            for(GetGoodsDetailEntity.DataBean.NatureBean bean : mallDetailBean.getData().getNature()){
                chooseSku.put(bean.getName(),bean.getValue().get(0));
                choose.add(bean.getValue().get(0));

            }
        }
        // A SKU matches when every chosen value appears among its comma-separated propsstr
        // entries. For example, with choices red and XL, propsstr "red,XL" scores 2 of 2 and is
        // taken, while "red,L" scores only 1. The first match ends the constructor with return. If
        // there are no properties, choose is empty, so the first SKU matches with a score of 0 of
        // 0.
        if(list!=null&&list.size()>0) {
            for (int i = 0; i < list.size(); i++) {
                int temp = 0;
                for (int j = 0; j < choose.size(); j++) {
                    // An exact test on the comma-separated values, as in the listener below.
                    if (Arrays.asList(list.get(i).getPropsstr().split(",")).contains(choose.get(j))) {

                        temp++;
                    }
                }
                if (temp == choose.size()) {

                    if (TextUtils.isEmpty(list.get(i).getImage())) {
                        GlideUtils.loadImageWithUrl(mContext, list.get(i).getImage(), imageGoodsPic);
                    } else {
                        GlideUtils.loadImageWithUrl(mContext, list.get(i).getImage(), imageGoodsPic);
                    }
                    textGoodsPrice.setText("￥" + list.get(i).getPrice());
                    stock = list.get(i).getStocks();
                    textGoodStockNum.setText("库存" + stock + "件");
                    skuId = list.get(i).getId();
                    position = i;
                    // number is still at its initial 1, so the shown quantity agrees with the
                    // field.
                    textGoodNum.setText("1");
                    return;
                }
            }
        }
    }

    /**
     * For each property, adds a name label followed by a horizontal row holding its tag layout to
     * ll_others_parameter, in property order. It also seeds chooseSku with each first value; the
     * constructor then writes the same values again.
     */
    private void setFlowTagLayout() {
        for(int i = 0; i < mallDetailBean.getData().getNature().size(); i++){
            chooseSku.put(mallDetailBean.getData().getNature().get(i).getName(),mallDetailBean.getData().getNature().get(i).getValue().get(0));
            GetGoodsDetailEntity.DataBean.NatureBean bean = mallDetailBean.getData().getNature().get(i);

            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(mContext);
            textView.setText(bean.getName());
            textView.setEnabled(false);
            textView.setLayoutParams(params1);
            textView.setTextColor(Color.rgb(51,51,51));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            FlowTagLayout flowTagLayout = new FlowTagLayout(mContext);
            initFlowTagLayout(flowTagLayout, bean.getName(), bean.getValue());
            LinearLayout ll = new LinearLayout(mContext);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            ll.setLayoutParams(params);
            ll.addView(flowTagLayout);

            ll_others_parameter.addView(textView);
            ll_others_parameter.addView(ll);

        }


    }
    /**
     * Binds tags to values by index, so the index reported by the listener maps straight back into
     * values.
     */
    private void initFlowTagLayout(FlowTagLayout flowTagLayout, final String key, final List<String> values) {
        GoodsDetailPopAdapter adapter = new GoodsDetailPopAdapter(mContext, values);
        // 单选模式
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        flowTagLayout.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        flowTagLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // A null or empty selection changes neither the choice nor the shown SKU.
                if (selectedList != null && selectedList.size() > 0) {
                    chooseSku.put(key,values.get(selectedList.get(0)));
                    // Rebuilds choose in property order from chooseSku, skipping any property that
                    // has no entry.
                    ArrayList<String> choose = new ArrayList<>();
                    for(GetGoodsDetailEntity.DataBean.NatureBean bean : mallDetailBean.getData().getNature()){
                        if(chooseSku.get(bean.getName()) != null){
                            choose.add(chooseSku.get(bean.getName()));
                        }
                    }
                    // Clears stock and skuId first. If no SKU fits the new combination, the
                    // confirm button then reports sold out instead of acting on the previous SKU.
                    stock = 0;
                    skuId = "0";
                    textGoodStockNum.setText("库存" + stock + "件");
                    if(list!=null&&list.size()>0) {
                            loop:for (int i = 0; i < list.size(); i++) {
                                int temp = 0;
                                for (int j = 0; j < choose.size(); j++) {
                                    // This local list shadows the field only inside the inner
                                    // loop; list.get(i) after that loop reads the SKU field again.
                                    String strings[] = list.get(i).getPropsstr().split(",");
                                    List<String> list = Arrays.asList(strings);
                                    if (list.contains(choose.get(j))) {
                                        temp++;
                                    }

                                }
                                // The score is compared with the number of properties instead of
                                // choose.size(); the two are equal whenever every property has a
                                // chosen value.
                                if (temp == mallDetailBean.getData().getNature().size()) {
                                    if (TextUtils.isEmpty(list.get(i).getImage())) {
                                        GlideUtils.loadImageWithUrl(mContext, list.get(i).getImage(), imageGoodsPic);
                                    } else {
                                        GlideUtils.loadImageWithUrl(mContext, list.get(i).getImage(), imageGoodsPic);
                                    }
                                    textGoodsPrice.setText("￥" + list.get(i).getPrice());
                                    stock = list.get(i).getStocks();
                                    textGoodStockNum.setText("库存" + stock + "件");
                                    skuId = list.get(i).getId();
                                    position = i;
                                    // Resets the quantity to 1 so that a count chosen for the
                                    // previous SKU does not carry over to the new one.
                                    number = 1;
                                    textGoodNum.setText("1");
                                    break loop;
                                }

                            }
                    }
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageGoodsXXX:
                dismiss();
                break;
            // Minus never goes below 1. For example, pressing it at 1 gives 0, which is raised
            // back to 1.
            case R.id.textGoodJian:
                number--;
                if(number < 1){
                    number = 1;
                }
                textGoodNum.setText(number+"");
                break;
            // Plus is capped at stock and shows a toast when it would exceed it. With stock 3, a
            // press at 3 gives 4, then the toast appears and the value returns to 3. With stock 0
            // the value ends at 0.
            case R.id.textGoodJia:
                number++;
                if(number > stock){
                    mContext.showToast("数量超出范围");
                    number = stock;
                }
                textGoodNum.setText(number+"");
                break;
            // Confirm only acts when the matched SKU has stock. sign 1 sends the quantity as text
            // and skuId to onAddShopCar; any other sign sends the SKU index and quantity to onPay.
            // The popup stays open in both cases.
            case R.id.textGoodsSure:
                if(stock>0){
                    if(sign == 1){ //加入购物车
                        callBack.onAddShopCar(number+"",skuId);
                    }
                    else {// 购买
                        callBack.onPay(position,number);
                    }
                }else {
                    mContext.showToast("该商品已售罄");
                }
                break;
        }
    }

    /**
     * Anchors the sheet at the bottom of the window that holds the given view and dims the
     * activity to half opacity; the dismiss listener set in the constructor restores it.
     */
    public void show(TextView view) {
        //从当前Activity的最底部弹出
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Receives the confirm result: onPay gets the index into the goods' SKU list and the quantity,
     * and onAddShopCar gets the quantity as text and the SKU id.
     */
    public interface SelectGoodsCallBack {
        void onPay(int position, int num);
        void onAddShopCar(String num,String skuId);
    }
}
