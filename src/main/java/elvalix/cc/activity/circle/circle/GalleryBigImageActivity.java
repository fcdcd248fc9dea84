/*
 * Shows the images of a GalleryAdapterBean full screen in a pager, with a text bar for the current
 * item's content, like count and comment count. initData reads the bean and start position from
 * the launching intent, builds the pager adapter, fills the text for the start item and hides the
 * title and bottom bars. The adapter calls back into onClick to show or hide both bars together.
 * mPosition and tempCreatDate are shared with the page listener: it moves the position on each
 * page change and refreshes the text only when the item's date changes. The detail button opens
 * the item at mPosition.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.GalleryBigImageAdapter;
import elvalix.cc.entity.GalleryAdapterBean;
import elvalix.cc.macro.Macros;
import elvalix.cc.widget.PhotoViewPager;

import java.util.ArrayList;
import java.util.List;

public class GalleryBigImageActivity extends BaseActivity implements GalleryBigImageAdapter.OnVisibileOrGONEListener {

    /**
     * Read from the "bean" extra. Its gallery list becomes mBeanList, one pager page per entry.
     */
    private GalleryAdapterBean mBean;
    @BindView(R.id.viewPager)
    PhotoViewPager viewPager;

    private Intent mIntent = null;
    private List<GalleryAdapterBean.GalleryBean> mBeanList = new ArrayList<>();
    private GalleryBigImageAdapter mGalleryBigImageAdapter = null;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.tv_skim)
    TextView tv_skim;
    @BindView(R.id.tv_look_dynamic)
    TextView tv_look_dynamic;
    /**
     * The index of the selected page. It starts from the "position" extra, is moved by
     * onPageSelected, and picks the item that the detail button opens.
     */
    private int mPosition;
    @BindView(R.id.re_title_left)
    RelativeLayout re_title_left;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Holds the create date of the item whose text is shown. initData replaces the empty start
     * value.
     */
    private String tempCreatDate = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_galery_big);
    }

    @Override
    protected void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            // The extra must hold a GalleryAdapterBean, since it is cast directly. When "position"
            // is absent, the start page is 0.
            mBean = (GalleryAdapterBean) mIntent.getSerializableExtra("bean");
            mBeanList = mBean.getGalleryBeen();
            mPosition = mIntent.getIntExtra("position", 0);
        }
        // The adapter receives both bars so its tap callback can hand them back to onClick here.
        mGalleryBigImageAdapter = new GalleryBigImageAdapter(mContext, mBeanList, this,
                re_title_left, ll_bottom);
        viewPager.setAdapter(mGalleryBigImageAdapter);
        viewPager.setCurrentItem(mPosition);


        // Concatenating with "" turns the numeric counts into text and shows a null value as
        // "null".
        tv_content.setText("" + mBeanList.get(mPosition).getData().getContent());
        tv_zan.setText("" + mBeanList.get(mPosition).getData().getLauds());
        tv_skim.setText("" + mBeanList.get(mPosition).getData().getComments());

        // Later page changes are compared against the date of the page whose text is shown.
        tempCreatDate = mBeanList.get(mPosition).getCreateDate();

        // Both bars start hidden, so the first tap goes through onClick's first branch and shows
        // them.
        re_title_left.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
    }

    @Override
    protected void setListener() {
        re_title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_look_dynamic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored under "DynamicPosition" before the detail screen opens,
                // so a result handler can find the row again. This activity's onActivityResult
                // only forwards to super.
                writeConfig("DynamicPosition", mPosition);
                Intent intent = new Intent(mContext,DynamicItemDetailActivity.class);
                intent.putExtra("data",mBeanList.get(mPosition).getData());
                startActivityForResult(intent, Macros.CircleRequestCode);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // mPosition moves even when the text below is kept. The detail button therefore
                // always opens the item on screen.
                mPosition = position;
                // The text is refreshed only when the page's data date differs from the date of
                // the text shown. Pages that share that date keep the text already shown, and a
                // null start date never refreshes.
                if (tempCreatDate != null && !tempCreatDate.equals(mBeanList.get(mPosition).getData().getCreateDate())) {
                    tv_content.setText("" + mBeanList.get(mPosition).getData().getContent());
                    tv_zan.setText("" + mBeanList.get(mPosition).getData().getLauds());
                    tv_skim.setText("" + mBeanList.get(mPosition).getData().getComments());
                    // Storing the new date makes later pages compare against this item, so a run
                    // of pages with the same date updates the text once.
                    tempCreatDate = mBeanList.get(mPosition).getData().getCreateDate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * Any mixed state falls into the else branch. For example, if the title bar is visible and the
     * bottom bar is gone, a tap hides both, and the next tap shows both.
     */
    @Override
    public void onClick(RelativeLayout view1, LinearLayout view2) {
        // Toggles the title bar and the bottom bar together
        if (view1.getVisibility() == View.GONE &&
                view2.getVisibility() == View.GONE) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
        } else {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
