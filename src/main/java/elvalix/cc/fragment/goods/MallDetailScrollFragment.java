/*
 * Shows a goods item's image banner, name, two prices and an optional call button, all from a
 * goods bean passed in through the fragment arguments. newInstance stores the bean as a
 * Serializable, and onCreateView restores it once. initData fills the views and hands the picture
 * URLs to the banner, which calls loadBanner for each page to load its image. Autoplay starts in
 * onResume and stops in onStop and onDestroy. The call button opens the dialer with the TEL config
 * number.
 */
package elvalix.cc.fragment.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.stx.xhb.xbanner.XBanner;

import elvalix.cc.R;
import elvalix.cc.entity.GetGoodsDetailEntity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.vertical.VerticalScrollView;

import java.util.ArrayList;
import java.util.List;

public class MallDetailScrollFragment extends MallBaseFragment implements XBanner.XBannerAdapter {
    @BindView(R.id.scrollView)
    VerticalScrollView scrollView;
    @BindView(R.id.xbannerMallDetail)
    XBanner xbannerMallDetail;
    @BindView(R.id.textMallDetailName)
    TextView textMallDetailName;
    @BindView(R.id.textMallDetailPrice)
    TextView textMallDetailPrice;
    @BindView(R.id.textMallDetailDiscount)
    TextView textMallDetailDiscount;
    @BindView(R.id.ll_callPhone)
    LinearLayout ll_callPhone;
    private List<String> imgesUrl;
    GetGoodsDetailEntity.DataBean.GoodsBean mData;

    public static final MallDetailScrollFragment newInstance(GetGoodsDetailEntity.DataBean.GoodsBean data) {
        MallDetailScrollFragment fagment = new MallDetailScrollFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fagment.setArguments(bundle);
        return fagment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_detail_scroll, container, false);
        // The bean is restored only while mData is null, so a recreated view reuses the bean
        // already held.
        if (null == mData) {
            if (getArguments() != null) {
                mData = (GetGoodsDetailEntity.DataBean.GoodsBean) getArguments().getSerializable("data");
            }
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void goTop() {
        scrollView.goTop();
    }

    @Override
    protected void initData() {
        initNetBanner(mData);
        textMallDetailName.setText(mData.getName());
        // The view named for the price shows getDiscount, while the struck-through view below it
        // shows getPrice.
        textMallDetailPrice.setText("￥" + mData.getDiscount());
        // setPaintFlags replaces the view's paint flags with strike-through alone.
        textMallDetailDiscount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textMallDetailDiscount.setText("￥" + mData.getPrice());
        // The call button is made visible only when a TEL value is stored; otherwise it keeps the
        // visibility set by the layout.
        if (!readConfigString("TEL").equals("")) {
            ll_callPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        ll_callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in rather than placing
                    // the call; any exception, such as no app handling the intent, is caught and
                    // printed.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + readConfigString("TEL")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        xbannerMallDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        xbannerMallDetail.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Autoplay is stopped in onDestroy as well as in onStop.
        xbannerMallDetail.stopAutoPlay();
    }

    private void initNetBanner(GetGoodsDetailEntity.DataBean.GoodsBean data) {
        imgesUrl = new ArrayList<>();
        // Copies the picture URLs into imgesUrl, which loadBanner indexes by page position, so it
        // must be filled before setData.
        for (int i = 0; i < data.getPics().size(); i++) {
            imgesUrl.add(data.getPics().get(i));
        }
        xbannerMallDetail.setmAdapter(this);
        xbannerMallDetail.setData(imgesUrl, null);
        xbannerMallDetail.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {

            }
        });
    }

    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // position indexes imgesUrl, the same list given to the banner in initNetBanner.
        GlideUtils.loadImageWithUrl(mContext, imgesUrl.get(position), (ImageView) view);
    }
}
