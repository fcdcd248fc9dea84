/*
 * Pager adapter that builds a new full-size ImageView for each gallery picture when the pager asks
 * for a page, and removes it when the page is dropped. Each page's tap handler passes the same two
 * bars, given to the constructor, to the listener, which decides whether to show or hide them.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import elvalix.cc.entity.GalleryAdapterBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * Full-screen pages of the gallery pictures. A tap on a page hands the title and bottom bars to
 * the listener, which shows or hides them.
 */
public class GalleryBigImageAdapter extends PagerAdapter {
    private Context context;
    private List<GalleryAdapterBean.GalleryBean> list;
    private OnVisibileOrGONEListener listener;
    /**
     * Kept only to be handed to the listener; the adapter itself never changes them.
     */
    private RelativeLayout view1;
    private LinearLayout view2;

    public GalleryBigImageAdapter(Context context, List<GalleryAdapterBean.GalleryBean> list, OnVisibileOrGONEListener listener,
                                  RelativeLayout view1, LinearLayout view2) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The ImageView returned by instantiateItem is the page's key, so the two are compared by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are not reused; each call creates and loads a new view.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GlideUtils.loadImageWithUrl(context, list.get(position).getPic(), imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps on a page are ignored.
                if (listener != null) {
                    listener.onClick(view1, view2);
                }
            }
        });
        // Added to the container filling both width and height, with FIT_CENTER keeping the whole
        // picture visible.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    public interface OnVisibileOrGONEListener {
        void onClick(RelativeLayout view1, LinearLayout view2);
    }
}
