/*
 * Landscape variant that renders only related-course cards into ll_group, inflated from
 * layout_course_view_landscape. setRalatedCourseData clears the container, inflates up to three
 * item_train_main_recommend cards, fills them from the beans and tags each card with its list
 * index. The shared click listener passes that index to the callback stored by the latest
 * setRalatedCourseData call, so cards only report clicks after that method has run.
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

import elvalix.cc.R;
import elvalix.cc.entity.RelatedListBean;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;

/**
 * 自定义 打开侧滑菜单后显示成分view         相关推荐
 */

public class SideSlipItemViewLandscape extends RelativeLayout {
    private Context context;
    private LinearLayout ll_group;

    public SideSlipItemViewLandscape(Context context) {
        super(context);
        initView(context);
    }

    public SideSlipItemViewLandscape(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SideSlipItemViewLandscape(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor ends here; the landscape layout is inflated straight into this view and
     * ll_group is looked up within it.
     */
    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_course_view_landscape, this);
        ll_group = view.findViewById(R.id.ll_group);
    }


    //相关推荐
    public void setRalatedCourseData(ArrayList<RelatedListBean.DataBean> ralatedCourseData, RalatedCourseLandscapeClickCallback courseClickCallback) {
        // The new callback replaces any previous one, and removeAllViews drops the cards of an
        // earlier call before new ones are added.
        this.courseClickCallback = courseClickCallback;
        ll_group.removeAllViews();
        for (int j = 0; j < ralatedCourseData.size(); j++) {
            // Breaks once j reaches 3, so indices 0 to 2 are shown; a list of two yields two
            // cards, and an empty list leaves ll_group empty.
            if (j > 2) {
                break;
            }
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_train_main_recommend, null);
            LinearLayout ll_ralated = (LinearLayout) convertView.findViewById(R.id.ll_ralated);
            ImageView imageview_bg = (ImageView) convertView.findViewById(R.id.imageview_bg);
            TextView textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            TextView textview_k_one = (TextView) convertView.findViewById(R.id.textview_k_one);
            ImageView imageview_jion = (ImageView) convertView.findViewById(R.id.imageview_jion);
            TextView textview_quan_shen = (TextView) convertView.findViewById(R.id.textview_quan_shen);
            TextView textview_ren_shu = (TextView) convertView.findViewById(R.id.textview_ren_shu);
            LinearLayout ll_starts = (LinearLayout) convertView.findViewById(R.id.ll_starts);

            TextView textview_Instrumenttxt = convertView.findViewById(R.id.textview_Instrumenttxt);   //器械

            GlideUtils.loadImageWithUrl(context, ralatedCourseData.get(j).getIcon(), imageview_bg);
            textview_name.setText(ralatedCourseData.get(j).getName());

            //无器械
            textview_Instrumenttxt.setVisibility(View.GONE);

            ll_starts.removeAllViews();
            // One star icon is added per level point; level 0 skips both the 难度： label and the
            // stars, while a negative level sets the label but adds no stars.
            if (ralatedCourseData.get(j).getLevel() != 0) {
                textview_k_one.setText("难度：");
                for (int x = 0; x < ralatedCourseData.get(j).getLevel(); x++) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.drawable.icon_train_start);
                    ll_starts.addView(imageView);
                }
            }
            imageview_jion.setVisibility(View.GONE);
            textview_quan_shen.setText(ralatedCourseData.get(j).getTrainpart());
            // The joins count is placed before the fixed participant suffix, e.g. 25 gives 25人已参加.
            textview_ren_shu.setText(ralatedCourseData.get(j).getJoins() + "人已参加");
            ll_group.addView(convertView);
            // The card's list index becomes its tag so the click listener can report which card
            // was tapped.
            ll_ralated.setTag(j);
            ll_ralated.setOnClickListener(mOnClickListener);
        }

    }

    private RalatedCourseLandscapeClickCallback courseClickCallback;

    public interface RalatedCourseLandscapeClickCallback {
        void onRalatedCourseLandscapeClickCallback(int position);
    }

    /**
     * Only clicks on ll_ralated are forwarded; the Integer tag set in setRalatedCourseData is
     * unboxed and passed as the position.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_ralated:  //相关推荐点击
                    courseClickCallback.onRalatedCourseLandscapeClickCallback((int) v.getTag());
                    break;
                default:
                    break;
            }
        }
    };

}
