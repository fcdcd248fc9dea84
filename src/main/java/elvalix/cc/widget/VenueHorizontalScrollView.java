/*
 * Builds one horizontal section of a venue page, made of a title, a more link and a row of item
 * views in ll_add, for member cards, training camps or private coaches. Each init method stores
 * the click callback, inflates a child layout per item, tags its root with the item index and
 * attaches the shared listener. The listener maps the clicked view's id to one of the negative
 * type constants and passes it, with the index, to the stored callback. Rows are appended to
 * ll_add without clearing it, so each call adds to what earlier calls added.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import elvalix.cc.R;
import elvalix.cc.offline.entity.HotCoachBean;
import elvalix.cc.offline.entity.VenueDetailBean;
import elvalix.cc.utils.GlideUtils;

import java.util.List;

/**
 * 自定义场馆详情添加横向view
 */

public class VenueHorizontalScrollView extends RelativeLayout {
    /**
     * The type codes are negative so they cannot collide with item positions, which start at 0; -2
     * and -4 also serve as tv_more's tag.
     */
    public static final int VIP_CARD_CLICK = -1;
    public static final int VIP_CARD_MORE = -2;
    public static final int GROUP_COURSE_CLICK = -3;
    public static final int GROUP_COURSE_MORE = -4;
    public static final int PERSON_COURSE_CLICK = -5;
    private TextView tv_name;
    private TextView tv_more;
    private LinearLayout ll_add;

    public VenueHorizontalScrollView(Context context) {
        super(context);
        initView(context);
    }

    public VenueHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VenueHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates view_horzontalview into this view and caches the title, the more link and the item
     * container used by all three init methods.
     */
    private void initView(Context context) {
        View view=View.inflate(context, R.layout.view_horzontalview,this);
        tv_name=view.findViewById(R.id.tv_name);
        tv_more=view.findViewById(R.id.tv_more);
        ll_add=view.findViewById(R.id.ll_add);
    }
    //会员卡
    public void initVipCardView(Context mContext, List<VenueDetailBean.DataBean.MemberCardListBean> memberCardListBeen, ViewClickCallBack mViewClickCallBack) {
        // The callback is a single field shared by all three init methods, so the last call
        // decides who receives clicks.
        this.mViewClickCallBack = mViewClickCallBack;
        // Shows at most the first three cards: a list of 5 gives 3 and a list of 2 gives 2.
        for(int i=0;i<(memberCardListBeen.size()>=3?3:memberCardListBeen.size());i++){

            View cardBodyView=LayoutInflater.from(mContext).inflate(R.layout.view_vipcard,null);

            RelativeLayout rl_vipfather=(RelativeLayout) cardBodyView.findViewById(R.id.rl_vipfather);
            ImageView iv_cardImg=(ImageView) cardBodyView.findViewById(R.id.iv_cardImg);
            TextView tv_cardName=(TextView) cardBodyView.findViewById(R.id.tv_cardName);
            TextView tv_cardPrice=(TextView) cardBodyView.findViewById(R.id.tv_cardPrice);

            // Loads the card image through Glide directly, showing big_image_loding if the load
            // fails.
            Glide.with(mContext).load(memberCardListBeen.get(i).getCommImg()).error(R.drawable.big_image_loding).into(iv_cardImg);
            tv_cardName.setText(memberCardListBeen.get(i).getCommName());
            tv_cardPrice.setText("￥"+memberCardListBeen.get(i).getCommPrice());
            rl_vipfather.setTag(i);
            rl_vipfather.setOnClickListener(mOnClickListener);
            ll_add.addView(cardBodyView);
        }
        tv_name.setText("会员卡");
        tv_more.setText("全部会员卡");
        // The tag on tv_more tells the listener which section's more link was clicked.
        tv_more.setTag(VIP_CARD_MORE);
        tv_more.setOnClickListener(mOnClickListener);
    }
    //团课
    public void initGroupCourseView(Context mContext, List<VenueDetailBean.DataBean.SmallCourseListBean> smallCourseListBeen, ViewClickCallBack mViewClickCallBack) {
        this.mViewClickCallBack = mViewClickCallBack;
        // Same cap as the member cards: at most the first three courses become rows.
        for(int i=0;i<(smallCourseListBeen.size()>=3?3:smallCourseListBeen.size());i++) {
            View lessBodyView = LayoutInflater.from(mContext).inflate(R.layout.view_groupcourse, null);
            RelativeLayout rl_groupfather=(RelativeLayout) lessBodyView.findViewById(R.id.rl_groupfather);//父布局
            ImageView iv_courseImg=(ImageView) lessBodyView.findViewById(R.id.iv_courseImg);
            TextView tv_courseName=(TextView) lessBodyView.findViewById(R.id.tv_courseName);
            TextView tv_price=(TextView) lessBodyView.findViewById(R.id.tv_price);
            TextView tv_num=(TextView) lessBodyView.findViewById(R.id.tv_num);

            GlideUtils.loadImageWithUrl(mContext,smallCourseListBeen.get(i).getSmallCourseImg(),iv_courseImg);
            tv_courseName.setText(smallCourseListBeen.get(i).getSmallCourseName());
            tv_price.setText("￥"+smallCourseListBeen.get(i).getSmallCoursePrice());
            // The text reads as 共, then the lesson count, then 课时, e.g. 共12课时 for 12.
            tv_num.setText("共"+smallCourseListBeen.get(i).getSmallCourseItem()+"课时");
            rl_groupfather.setTag(i);
            rl_groupfather.setOnClickListener(mOnClickListener);
            ll_add.addView(lessBodyView);
        }
        tv_name.setText("训练营");

        tv_more.setText("全部训练营");
        tv_more.setTag(GROUP_COURSE_MORE);
        tv_more.setOnClickListener(mOnClickListener);
    }
    //私教课
    public void initPersonCourseView(Context mContext, List<HotCoachBean.DataBean> smallCourseListBeen, ViewClickCallBack mViewClickCallBack) {
        this.mViewClickCallBack = mViewClickCallBack;
        //私教课全显示
        for(int i=0;i<smallCourseListBeen.size();i++){
            // Unlike the other two sections, every coach in the list gets a row, with no cap of
            // three.
            View lessBodyView=LayoutInflater.from(mContext).inflate(R.layout.view_personcourse,null);
            RelativeLayout rl_groupfather=(RelativeLayout) lessBodyView.findViewById(R.id.rl_personfather);//父布局

            ImageView iv_courseImg=(ImageView) lessBodyView.findViewById(R.id.iv_coacnImg);
            TextView tv_courseName=(TextView) lessBodyView.findViewById(R.id.tv_coachName);
            LinearLayout ll_coachLever=lessBodyView.findViewById(R.id.ll_coachLever);
            // The load starts only when pic is non-null; otherwise no image request is made for
            // this row.
            if (smallCourseListBeen.get(i).getPic()!=null) {
                Glide.with(mContext).load(smallCourseListBeen.get(i).getPic()).error(R.drawable.big_image_loding).into(iv_courseImg);
            }

            tv_courseName.setText(smallCourseListBeen.get(i).getCoachName());

            // One star icon is added per level point; a level of 0 or below adds none.
            ll_coachLever.removeAllViews();

            int loopNum = smallCourseListBeen.get(i).getLevel();
            for (int j = 0; j < loopNum; j++) {
                ImageView imageView = new ImageView(mContext);
                imageView.setImageResource(R.drawable.sijiaoke_icon_star);
                ll_coachLever.addView(imageView);
            }
            rl_groupfather.setTag(i);
            rl_groupfather.setOnClickListener(mOnClickListener);
            ll_add.addView(lessBodyView);
        }

        // This section hides both the title and the more link, and this method sets no tag on
        // tv_more.
        tv_name.setVisibility(GONE);

        tv_more.setVisibility(GONE);

    }
    public interface ViewClickCallBack{
        void horzontalViewClickCallBack(int viewType, int position);
    }

    private ViewClickCallBack mViewClickCallBack;
    /**
     * Dispatches by view id; item roots pass their index together with the matching CLICK type.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rl_vipfather:  //会员卡  会员卡列表点击
                    mViewClickCallBack.horzontalViewClickCallBack(VIP_CARD_CLICK,(int) v.getTag());
                    break;
                // The type is VIP_CARD_MORE when the tag is -2 and GROUP_COURSE_MORE otherwise,
                // and the position argument is VIP_CARD_CLICK (-1) rather than an index; e.g. the
                // training camp more link yields (-4, -1).
                case R.id.tv_more://更多
                    //会员卡或训练营更多
                    mViewClickCallBack.horzontalViewClickCallBack(((int) v.getTag())==VIP_CARD_MORE?VIP_CARD_MORE:GROUP_COURSE_MORE,VIP_CARD_CLICK);
                    break;
                case R.id.rl_groupfather:  //团课列表点击
                    mViewClickCallBack.horzontalViewClickCallBack(GROUP_COURSE_CLICK,(int) v.getTag());
                    break;
                case R.id.rl_personfather:  //私教课
                    mViewClickCallBack.horzontalViewClickCallBack(PERSON_COURSE_CLICK,(int) v.getTag());
                    break;
                default:
                    break;
            }
        }
    };
}
