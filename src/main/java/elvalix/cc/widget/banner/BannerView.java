/*
 * A RelativeLayout that pages through image or video entries in a ViewPager, with a row of dot
 * indicators below, and advances one page on a timer. setUrlList or setUrlLunBoList builds one
 * page view and one dot per entry and stores them in views and ll_point. It then notifies the
 * adapter and starts the timer. The adapter takes its count from urlList but reads pages from
 * views, so the two must stay the same length. Selecting a page highlights its dot, and a touch
 * pauses the timer until release. Clicking a page starts an activity chosen by the page's tag and
 * by the entry's redirect type.
 */
package elvalix.cc.widget.banner;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import elvalix.cc.R;
import elvalix.cc.activity.LoadH5Activity;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.entity.CircleLunBoData;
import elvalix.cc.offline.activity.DisplayViewActivity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.ImageUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {
    private ViewPager viewPager;
    private LinearLayout ll_point;
    private MyPagerAdapter adapter;
    /**
     * Replaced by reference in both setters; it sets the adapter count and the dot index.
     */
    private List<String> urlList = new ArrayList<>();
    private List<CircleLunBoData> list = new ArrayList<>();
    private ViewPagerScroller scroller;
    private ArrayList<View> views = new ArrayList<>();
    /**
     * Delay in milliseconds, used before the first automatic advance and between later ones.
     */
    private int turningTime = 3000;
    /**
     * Kept for inflating page views and for starting activities from the click handlers.
     */
    private Context context;

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        // attachToRoot is true, so the returned view is this BannerView and the lookups below
        // search its inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_banner, this, true);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        ll_point = (LinearLayout) view.findViewById(R.id.ll_dots);
        adapter = new MyPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position to a dot index; getCount is urlList.size(), so position
                // 2 of 3 stays 2.
                int pos = position % urlList.size();
                switchDots(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initViewPagerScroll();
    }

    // 通过反射替换 ViewPager 的 mScroller 以控制切换速度
    private void initViewPagerScroll() {
        Field mScroller = null;
        try {
            // The private field is looked up by name, so it must exist under this name in the
            // ViewPager class in use.
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            scroller = new ViewPagerScroller(viewPager.getContext());
            mScroller.set(viewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this view, so the
     * runnable runs on that thread.
     */
    Handler handler = new Handler();
    /**
     * Advances one page, wrapping from the last to the first, then reposts itself so the loop runs
     * until stopTurning removes it. With 3 pages: 0→1→2→0.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int pos = viewPager.getCurrentItem();
            if (pos == viewPager.getAdapter().getCount() - 1) {
                pos = 0;
            } else {
                pos++;
            }
            viewPager.setCurrentItem(pos);
            handler.postDelayed(this, turningTime);  // 3秒
        }
    };

    public void startTurning() {
        // Only schedules the first advance; later ones come from the runnable reposting itself.
        handler.postDelayed(runnable, turningTime);
    }

    public void stopTurning() {
        // Removes every pending post of runnable, so a single call ends the loop.
        handler.removeCallbacks(runnable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pausing on press keeps the timer from moving the page during a user's swipe, and turning
        // resumes on up, cancel or outside. Events still go to super, so the pager receives them.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopTurning();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                startTurning();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Removes the earlier dots and pages before adding new ones, so a second call replaces them.
     * urlList is kept by reference, and the page count follows its size.
     */
    public void setUrlList(final List<String> urlList, final List<CircleLunBoData> h5Urllist) {
        ll_point.removeAllViews();
        views.clear();
        // The click handlers send this same list as a Serializable extra, so the list object
        // passed in must be serializable at runtime.
        this.urlList = urlList;
        list = h5Urllist;
        for (int i = 0; i < urlList.size(); i++) {
            // 动态添加底部小点
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.xbanner_shape_noraml);
            // Converts dp to px with rounding: 8 dp at density 2.0 gives 16.5, which truncates to
            // 16 px; the 5 dp margin gives 10 px.
            int size = (int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            int marginRight = (int) (5 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            params.setMargins(0, 0, marginRight, 0);
            ll_point.addView(view, params);
            // 中间viewpager的view
            View vv = LayoutInflater.from(context).inflate(R.layout.view_my_banner, null);
            ImageView imageView = (ImageView) vv.findViewById(R.id.imageView);
            RelativeLayout relativeLayout = (RelativeLayout) vv.findViewById(R.id.father);
            final ImageView videoPlay = (ImageView) vv.findViewById(R.id.videoPlay);
            // Any URL containing ".mp4" counts as video: it shows the play overlay and a frame
            // from ImageUtils. The tag set here decides the click route.
            if (urlList.get(i).contains(".mp4")) {
                relativeLayout.setTag("video");
                videoPlay.setVisibility(VISIBLE);
                imageView.setImageBitmap(ImageUtils.getVideoBitmap(urlList.get(i)));
            } else {
                videoPlay.setVisibility(GONE);
                relativeLayout.setTag("img");
                GlideUtils.loadImageWithUrl(context, urlList.get(i), imageView);
            }
            // Copies the loop index into a final local so the anonymous listener can capture it.
            final int finalI = i;
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video pages, and image pages whose redirect type is not 1 or whose list is
                    // null, open DisplayViewActivity at this index. Redirect type 1 opens
                    // LoadH5Activity with the entry's URL. list.get(finalI) needs list to be at
                    // least as long as urlList.
                    if (v.getTag().equals("video")) {
                        Intent intent = new Intent(context, DisplayViewActivity.class);
                        intent.putExtra("index", finalI);
                        intent.putExtra("data", (Serializable) urlList);
                        context.startActivity(intent);
                    } else {
                        if (list != null){
                            int jumptype = list.get(finalI).getRedirecttype();
                            if (jumptype == 1){
                                Intent intent = new Intent(context, LoadH5Activity.class);
                                intent.putExtra("url",list.get(finalI).getUrl());
                                context.startActivity(intent);
                            }else {
                                Intent intent = new Intent(context, DisplayViewActivity.class);
                                intent.putExtra("index", finalI);
                                intent.putExtra("data", (Serializable) urlList);
                                context.startActivity(intent);
                            }
                        }else {
                            Intent intent = new Intent(context, DisplayViewActivity.class);
                            intent.putExtra("index", finalI);
                            intent.putExtra("data", (Serializable) urlList);
                            context.startActivity(intent);
                        }
                    }
                }
            });
            views.add(vv);
        }
        //初始化第一个点  是 小圆点
        switchDots(0);
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop its old pages
        // and instantiate the new views.
        adapter.notifyDataSetChanged();

        startTurning(); //开始播放


    }
    /**
     * Dots and pages come from the size of list, but the pager count comes from the size of
     * urlList, so the two lists must be the same length. Earlier dots and pages are removed first;
     * the lists passed in are left untouched.
     */
    public void setUrlLunBoList(final List<String> urlList, final List<CircleLunBoData> list) {
        ll_point.removeAllViews();
        views.clear();
        this.urlList = urlList;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            // 动态添加底部小点
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.xbanner_shape_noraml);
            int size = (int) (8 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            int marginRight = (int) (5 * getContext().getResources().getDisplayMetrics().density + 0.5f);
            params.setMargins(0, 0, marginRight, 0);
            ll_point.addView(view, params);
            // 中间viewpager的view
            View vv = LayoutInflater.from(context).inflate(R.layout.view_my_banner, null);
            ImageView imageView = (ImageView) vv.findViewById(R.id.imageView);
            final RelativeLayout relativeLayout = (RelativeLayout) vv.findViewById(R.id.father);
            final ImageView videoPlay = (ImageView) vv.findViewById(R.id.videoPlay);
            if (list.get(i).getUrl().contains(".mp4")) {
                relativeLayout.setTag("video");
                videoPlay.setVisibility(VISIBLE);
            } else {
                videoPlay.setVisibility(GONE);
                relativeLayout.setTag("img");
            }
            GlideUtils.loadImageWithUrl(context, list.get(i).getPath(), imageView);
            final int finalI = i;
            relativeLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video pages open PlayVideoActivity with an empty name, tag 1 and the entry's
                    // URL as the path. Image pages react only when the redirect type is 1; other
                    // types ignore the click.
                    if (v.getTag().equals("video")) {
                        Intent intent = new Intent(context, PlayVideoActivity.class);
                        intent.putExtra("video_name","");
                        intent.putExtra("video_tag",1);
                        intent.putExtra("video_path",list.get(finalI).getUrl());
                        context.startActivity(intent);
                    } else {
                        if (list != null){
                            int jumptype = list.get(finalI).getRedirecttype();
                            if (jumptype == 1){
                                Intent intent = new Intent(context, LoadH5Activity.class);
                                intent.putExtra("url",list.get(finalI).getUrl());
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            });
            views.add(vv);
        }
        //初始化第一个点  是 小圆点
        switchDots(0);
        adapter.notifyDataSetChanged();

        startTurning(); //开始播放


    }
    /**
     * Gives the child at index the selected drawable and every other dot the normal one; an index
     * outside the dot range leaves all dots normal.
     */
    private void switchDots(int index) {
        int count = ll_point.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = ll_point.getChildAt(i);
            if (index == i) {
                view.setBackgroundResource(R.drawable.xbanner_shape_selected); // 选中的点
            } else {
                view.setBackgroundResource(R.drawable.xbanner_shape_noraml);  // 未选中的点
            }
        }
    }


    /**
     * Count comes from urlList and pages from views, so a position is valid only while views has
     * at least urlList.size() entries.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as changed is needed because the setters replace every object in
            // views, so the old page views must not stay in the pager.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view instead of inflating one, so each view is reused whenever the
            // pager re-instantiates its page.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in views for the next time this page is
            // instantiated.
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
        }
    }
}
