/*
 * Fills one recycled row per question, writing the question and answer texts with fixed Q and A
 * prefixes.
 */
package elvalix.cc.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.offline.entity.SjCourseDetailBean;

import java.util.List;

/**
 * 常见问题: each row a question with its answer below.
 */
public class CourseDetailFAQAdapter extends BaseAdapter {
    private Context context;
    private List<SjCourseDetailBean.DataBean.QuestionListBean> list;

    public CourseDetailFAQAdapter(Context context, List<SjCourseDetailBean.DataBean.QuestionListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem and getView are only called for positions below this
        // count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its TextViews are looked up once; a recycled row brings its
        // holder back through its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_faq, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, so a recycled row keeps none of another question's
        // text. The colon after Q and A is the full-width one.
        holder.tv_question.setText("Q：" + list.get(position).getQuestion());
        holder.tv_answer.setText("A：" + list.get(position).getAnswer());
        return convertView;
    }

    class ViewHolder {
        TextView tv_question, tv_answer;

        ViewHolder(View view) {
            tv_question = (TextView) view.findViewById(R.id.tv_question);
            tv_answer = (TextView) view.findViewById(R.id.tv_answer);
        }
    }
}
