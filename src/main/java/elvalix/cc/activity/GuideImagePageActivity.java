/*
 * Shows a three-page swipeable intro and leaves it for MainActivity when any page's image is
 * tapped. initData inflates the three page layouts into the views list, picks one ImageView from
 * each and attaches MyAdapter to the bound pager. setListener then registers the activity as click
 * handler for those images, and onClick ends the screen. The Back key also triggers the app-exit
 * helper before normal key handling.
 */
package elvalix.cc.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import elvalix.cc.R;
import elvalix.cc.utils.AppManager;

import java.util.ArrayList;

public class GuideImagePageActivity extends BaseActivity {

    @BindView(R.id.vp_guide_image)
    ViewPager vp_guide_image;

    private PagerAdapter pagerAdapter;
    /**
     * Page views in display order. MyAdapter reads this list, so its size is the page count, which
     * is three once initData has run.
     */
    private ArrayList<View> views = new ArrayList<>();
    private ImageView iv_guide1, iv_guide2, iv_guide6_start;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_guide_image);
    }

    @Override
    protected void initData() {
        View guide1View = LayoutInflater.from(mContext).inflate(R.layout.activity_image_guide1, null);
        View guide2View = LayoutInflater.from(mContext).inflate(R.layout.activity_image_guide2, null);
        View guide3View = LayoutInflater.from(mContext).inflate(R.layout.activity_image_guide3, null);
        views.add(guide1View);
        views.add(guide2View);
        views.add(guide3View);

        iv_guide1 = (ImageView) guide1View.findViewById(R.id.iv_guide1);
        iv_guide2 = (ImageView) guide2View.findViewById(R.id.iv_guide2);
        iv_guide6_start = (ImageView) guide3View.findViewById(R.id.iv_guide6_start);

        pagerAdapter = new MyAdapter();
        vp_guide_image.setAdapter(pagerAdapter);

    }

    @Override
    protected void setListener() {

        // These fields are set in initData, so this method depends on initData having run first;
        // otherwise these calls fail on null.
        iv_guide1.setOnClickListener(this);
        iv_guide2.setOnClickListener(this);
        iv_guide6_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every registered click lands here whichever image was tapped, since the view id is not
        // checked.
        forwardAndFinish(MainActivity.class);
    }

    @Override
    protected void rightTitleClick() {

    }


    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is added and returned as the page key, which is why
            // isViewFromObject can compare by identity.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached from the pager. It stays in views, so instantiateItem can
            // add the same instance again when the page comes back.
            container.removeView(views.get(position));
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().AppExit(mContext);
        }
        return super.onKeyDown(keyCode, event);
    }


}
