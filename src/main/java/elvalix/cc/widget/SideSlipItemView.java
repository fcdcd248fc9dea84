/*
 * Builds the rows of a side panel inside ll_group, which is inflated from layout_course_view. It
 * shows either course action rows or up to three related-course cards. Each setter clears
 * ll_group, stores its callback, inflates one child layout per entry, fills it from the bean and
 * tags the clickable root with an index. A single shared click listener switches on the clicked
 * view's id and forwards that tag to the callback stored by the matching setter, so a setter must
 * run before its rows can report clicks.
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
import elvalix.cc.entity.TrainPlanDataBean;
import elvalix.cc.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 打开侧滑菜单后显示成分view         课程内容  和 相关推荐
 */

public class SideSlipItemView extends RelativeLayout {
    private Context context;
    /**
     * Both setters empty and refill this container, and each calls removeAllViews first, so action
     * rows and related cards are never shown together.
     */
    private LinearLayout ll_group;

    public SideSlipItemView(Context context) {
        super(context);
        initView(context);
    }

    public SideSlipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SideSlipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All constructors end here; inflating with this as the root attaches layout_course_view
     * directly to this view, so ll_group is looked up inside it.
     */
    private void initView(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.layout_course_view, this);
        ll_group = view.findViewById(R.id.ll_group);
    }

    //课程内容
    public void setCourseMotionData(List<TrainPlanDataBean.DataBean.GroupsBean.ActionsBean> courseItemData, TrainMotionClickCallback motionClickCallback,int pSize,boolean pShowAll) {
        // Renders one row per rule for each of the first _allRuleSize actions, showing the action
        // picture, title, rule count with a unit, and rest seconds; the new callback replaces any
        // earlier one.
        this.motionClickCallback = motionClickCallback;
        ll_group.removeAllViews();
         //  放开所有条目
        if (courseItemData != null) {
            // Picks how many actions to render: all of them when pShowAll is true, otherwise pSize
            // capped at the list size. Example: 5 actions, pSize 3, pShowAll false gives 3; 2
            // actions with pSize 3 gives 2; a negative pSize renders nothing.
            int _allRuleSize = pSize;
            if (pShowAll){
                _allRuleSize = courseItemData.size();
            }else {
              if(courseItemData.size()<=pSize){
                _allRuleSize = courseItemData.size();
              }
            }
            for (int i = 0; i < _allRuleSize; i++) {
                // A null action or a null rule list ends the whole outer loop, not just that
                // action, so no later action is rendered either.
                if (courseItemData.get(i) == null || courseItemData.get(i).getRules() == null)
                    break;
                for (int j = 0; j < courseItemData.get(i).getRules().size(); j++) {
                    View view = LayoutInflater.from(context).inflate(R.layout.view_session_list_item, null);
                    RelativeLayout ll_motion = (RelativeLayout) view.findViewById(R.id.ll_motion);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_view_session_item);
                    TextView tv_view_session_item_time = (TextView) view.findViewById(R.id.tv_view_session_item_time);
                    TextView tv_view_session_item_name = (TextView) view.findViewById(R.id.tv_view_session_item_name);
                    TextView _tv_view_seeeion_item_duration = (TextView) view.findViewById(R.id.tv_view_session_item_duration);
                    GlideUtils.loadImageWithUrl(context, courseItemData.get(i).getPic(), imageView);
                    String courseInfo = courseItemData.get(i).getRules().get(j).getN() + "";
                    // The unit is 次 when basis is "1" and 秒 for any other value; the text is the
                    // rule's n, then the unit, then args, joined with no separator.
                    courseInfo += (courseItemData.get(i).getBasis().equals("1") ? "次" : "秒") + courseItemData.get(i).getRules().get(j).getArgs();
                    tv_view_session_item_name.setText(courseItemData.get(i).getTitle());
                    _tv_view_seeeion_item_duration.setText(courseInfo);
                    tv_view_session_item_time.setText(courseItemData.get(i).getRules().get(j).getRest() + "秒");
                    ll_group.addView(view);
                    // The tag is the action index i, not the row index, so every rule row of one
                    // action reports the same position; for example, actions with 2 and 1 rules
                    // produce rows tagged 0, 0, 1.
                    ll_motion.setTag(i);
                    ll_motion.setOnClickListener(mOnClickListener);
                }
            }
        }
    }

    //相关推荐
    public void setRalatedCourseData(ArrayList<RelatedListBean.DataBean> ralatedCourseData, RalatedCourseClickCallback courseClickCallback) {
        // The list must be non-null because its size is read directly; the callback replaces any
        // earlier one before the cards are rebuilt.
        this.courseClickCallback = courseClickCallback;
        ll_group.removeAllViews();
        for (int j = 0; j < ralatedCourseData.size(); j++) {
            // Breaks once j reaches 3, so only indices 0 to 2 become cards; shorter lists show
            // every entry, and an empty list leaves ll_group empty.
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

            // One star icon is added per level point. Level 0 skips both the 难度： label and the
            // stars. A negative level sets the label but adds no stars because the loop never
            // runs.
            ll_starts.removeAllViews();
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
            textview_ren_shu.setText(ralatedCourseData.get(j).getJoins() + "人已参加");
            ll_group.addView(convertView);
            // The tag is the list index j, which the click listener hands unchanged to the
            // related-course callback.
            ll_ralated.setTag(j);
            ll_ralated.setOnClickListener(mOnClickListener);
        }

    }

    /**
     * Each field is stored by its own setter and read by mOnClickListener when a row of that kind
     * is clicked.
     */
    private RalatedCourseClickCallback courseClickCallback;
    private TrainMotionClickCallback motionClickCallback;
    public interface RalatedCourseClickCallback {
        void onRalatedCourseClickCallback(int position);
    }

    public interface TrainMotionClickCallback {
        void onTrainMotionClickCallback(int position);
    }
    /**
     * Rows of both kinds share this listener; the view id decides which callback receives the
     * Integer tag, unboxed by the cast, and clicks on any other id are ignored.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_ralated:  //相关推荐点击
                    courseClickCallback.onRalatedCourseClickCallback((int) v.getTag());
                    break;
                case R.id.ll_motion:
                    motionClickCallback.onTrainMotionClickCallback((int) v.getTag());
                    break;
                default:
                    break;
            }
        }
    };
}
