/*
 * loadViewLayout must run first, since initData and setListener use the ViewPager it creates.
 * initData turns each url into a page (a video frame or a picture) and fills pages and the
 * index-aligned videos list. It then shows and plays the starting page. After that, play keeps
 * only the selected page's video running, and onPause stops them all.
 */
package elvalix.cc.offline.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import elvalix.cc.activity.BaseActivity;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer of a banner's pictures and videos (extra "data", a list of urls; ".mp4" ones
 * are videos), opened at extra "index". The shown video plays; a tap on a picture closes.
 */
public class DisplayViewActivity extends BaseActivity {
    private ViewPager viewPager;
    private final List<View> pages = new ArrayList<>();
    /**
     * Holds one entry per page at the same index, null for a picture, so play can match a page
     * position to its video.
     */
    private final List<VideoView> videos = new ArrayList<>();

    @Override
    protected void loadViewLayout() {
        viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
    }

    @Override
    protected void initData() {
        // A missing or empty list closes the viewer at once.
        List<String> urls = (List<String>) getIntent().getSerializableExtra("data");
        if (urls == null || urls.isEmpty()) {
            finish();
            return;
        }
        for (String url : urls) {
            // The test is a substring one, so a url such as .../clip.mp4?t=1 also counts as a
            // video.
            if (url.contains(".mp4")) {
                VideoView video = new VideoView(this);
                video.setVideoPath(url);
                video.setMediaController(new MediaController(this));
                // The video sits centred in a frame that fills the page.
                FrameLayout frame = new FrameLayout(this);
                frame.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                pages.add(frame);
                videos.add(video);
            } else {
                ImageView image = new ImageView(this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideUtils.loadImageWithUrl(this, url, image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                pages.add(image);
                videos.add(null);
            }
        }
        // Every page stays attached, so a video keeps its player while other pages show.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so a view matches its key by
                // identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Clamped into range: index 7 with three pages opens page 2, and index -1 opens page 0.
        int index = Math.min(Math.max(getIntent().getIntExtra("index", 0), 0), pages.size() - 1);
        viewPager.setCurrentItem(index);
        // The starting page is played here directly; the page-change listener handles later
        // selections.
        play(index);
    }

    @Override
    protected void setListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                play(position);
            }
        });
    }

    /** Pauses every video but the one at position, which starts. */
    private void play(int position) {
        // Videos at other positions pause; a position matching no page, such as -1, pauses every
        // video.
        for (int i = 0; i < videos.size(); i++) {
            VideoView video = videos.get(i);
            if (video == null) {
                continue;
            }
            if (i == position) {
                video.start();
            } else {
                video.pause();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // -1 matches no page, so every video pauses when the activity leaves the foreground.
        play(-1);
    }
}
