/*
 * Binds the user's joined courses (TrainBean) to item_my_train_list rows showing icon, name,
 * difficulty stars, join badge, chapter progress with calories, and body-part text. Tapping a row
 * opens a detail screen chosen by the course module. Long-pressing asks for confirmation and then
 * sends a quit request through the host BaseActivity. When the server answers with result 1, the
 * adapter deletes the course's download directory for module "10", removes the bean from the list
 * it was given, refreshes, and sets the ADDTRAIN config flag. Only the last row shows a "more"
 * link, which calls the registered MoreDateListen.
 */
package elvalix.cc.adapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.slimming.SlimmingDetailActivity;
import elvalix.cc.activity.train.TrainPlanActivity;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.TrainBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.FileUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.CustomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyTrainListAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's own list object, so the removal
     * in deleteTrain also changes the caller's list.
     */
    private List<TrainBean> list = new ArrayList<>();
    /**
     * Stays null until setMoreDateListen is called; while it is null, taps on the "more" link do
     * nothing.
     */
    private MoreDateListen moreDateListen;

    public MyTrainListAdapter(BaseActivity context, List<TrainBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * The host activity, used to inflate rows, start detail screens, read and write config values
     * and send server requests.
     */
    private BaseActivity mContext;

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id, so ids shift when an entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row keeps whatever the previous course set, so each field below is set again
        // on every bind.
        ViewHolder viewHolder;
        final TrainBean entity = list.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_train_list, parent, false);
            viewHolder.imageview_bg = (ImageView) convertView.findViewById(R.id.imageview_bg);
            viewHolder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            viewHolder.textview_k_one = (TextView) convertView.findViewById(R.id.textview_k_one);
            viewHolder.imageview_jion = (ImageView) convertView.findViewById(R.id.imageview_jion);
            viewHolder.textview_quan_shen = (TextView) convertView.findViewById(R.id.textview_quan_shen);
            viewHolder.textview_ren_shu = (TextView) convertView.findViewById(R.id.textview_ren_shu);
            viewHolder.ll_starts = (LinearLayout) convertView.findViewById(R.id.ll_starts);
            viewHolder.textview_Instrumenttxt = (TextView) convertView.findViewById(R.id.textview_Instrumenttxt);
            viewHolder.tv_more = (TextView) convertView.findViewById(R.id.tv_more);
            viewHolder.rl_item_myTrain = (RelativeLayout) convertView.findViewById(R.id.rl_item_myTrain);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GlideUtils.loadImageWithUrl(mContext, entity.getIcon(), viewHolder.imageview_bg);
        viewHolder.textview_name.setText(entity.getName());
        // Empty or null equipment text shows "无器械 "; otherwise the text is prefixed with " 器械:".
        if (!TextUtils.isEmpty(entity.getInstrumenttxt())) {
            String s = " 器械:" + entity.getInstrumenttxt();
            viewHolder.textview_Instrumenttxt.setText(s + "");
        } else {
            viewHolder.textview_Instrumenttxt.setText("无器械 ");
        }
        // The equipment text is filled in above, but the view is hidden for every row.
        viewHolder.textview_Instrumenttxt.setVisibility(View.GONE);
        // The star container of a recycled row still holds the previous course's stars, so they
        // are cleared before adding new ones; a level of 3 adds three star icons.
        viewHolder.ll_starts.removeAllViews();
        if (entity.getTrainlevel() != 0) {
            viewHolder.textview_k_one.setText("难度：");
            for (int x = 0; x < entity.getTrainlevel(); x++) {
                ImageView iv_start = new ImageView(mContext);
                iv_start.setImageResource(R.drawable.icon_train_start);
                viewHolder.ll_starts.addView(iv_start);
            }
        }
        // A null or "0" join flag hides the badge, and "1" shows it; isJoin is checked for null
        // before equals is called.
        if (entity.getIsJoin() == null || entity.getIsJoin().equals("0")) {
            viewHolder.imageview_jion.setVisibility(View.GONE);
        } else if (entity.getIsJoin().equals("1")) {
            viewHolder.imageview_jion.setVisibility(View.VISIBLE);
            viewHolder.imageview_jion.setImageResource(R.drawable.add_train_jion2);
        }

        // For example, chapter 2 of 10 with 150 calories reads "第2/10节,150千卡".
        viewHolder.textview_quan_shen.setText("第" + entity.getCurChapter() + "/" + entity.getTotalChapter() + "节," + entity.getCalories() + "千卡");
        viewHolder.textview_ren_shu.setText(entity.getTrainparttxt());

        // The listener is set again on each bind so that it captures this row's entity. Module
        // "1010" opens SlimmingDetailActivity with extra "id", module "10" opens TrainPlanActivity
        // with extra "trainId", and any other module does nothing. getModule is called here
        // without a null check.
        viewHolder.rl_item_myTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (entity.getModule().equals("1010")) {
                    Intent intent = new Intent(mContext, SlimmingDetailActivity.class);
                    intent.putExtra("id", entity.getId());
                    mContext.startActivity(intent);
                } else if (entity.getModule().equals("10")) {
                    Intent intent = new Intent(mContext, TrainPlanActivity.class);
                    intent.putExtra("trainId", entity.getId());
                    mContext.startActivity(intent);
                }
            }
        });
        // The long-press handler sits on the whole row view and returns false, which reports the
        // press as not consumed.
        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Dialog dialog = new CustomDialog.Builder(mContext).setTitle("温馨提示")
                        .setMessage("是否退出该课程?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is passed along, but deleteTrain removes the entry
                                // by object, not by this index.
                                deleteTrain(entity, position);
                                dialog.cancel();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.cancel();
                            }
                        }).create();
                dialog.show();
                return false;
            }
        });
        // Only the final row shows the "more" link, so an empty list shows none.
        if (position == list.size() - 1) {
            viewHolder.tv_more.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_more.setVisibility(View.GONE);
        }
        viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreDateListen != null) {
                    moreDateListen.more();
                }
            }
        });

        return convertView;
    }

    // 删除该课程
    private void deleteTrain(final TrainBean trainBean, final int position) {
        // Posts the quit request as request id 1, with the customer id read from the "ID" config
        // key plus the course id and module.
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/trainmine/delete";
        vo.aClass = BaseEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("customerId", mContext.readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("itemId", trainBean.getId()));
        vo.params.add(new MyHttpRequestVo.Param("module", trainBean.getModule()));
        mContext.getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            // Errors are ignored, so a failed request leaves the row, its files and the config
            // unchanged.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(Object object) {
                // A refused quit keeps the course and its downloads.
                if (((BaseEntity) object).getResult() != 1) {
                    return;
                }
                // Only module "10" courses have a folder deleted; for course id 42 the path is
                // DOWNLOAD_DIR + "train42".
                if (trainBean.getModule().equals("10")) {
                    String dataPath = ConstantValue.DOWNLOAD_DIR + "train" + trainBean.getId();
                    File file = new File(dataPath);
                    if (file.exists()) {
                        FileUtil.deleteDirectory(dataPath);
                    }
                }
                // Removes the quit course itself, so a list that changed between the long press
                // and the response still loses the right entry.
                list.remove(trainBean);
                notifyDataSetChanged();
                // Sets the ADDTRAIN config flag to true after every successful quit.
                mContext.writeConfig("ADDTRAIN", true);
            }
        });
    }


    /**
     * Caches the child views of an inflated row, so findViewById runs only when a row is first
     * created.
     */
    class ViewHolder {
        ImageView imageview_bg;
        TextView textview_name;
        TextView textview_k_one;
        ImageView imageview_jion;
        TextView textview_quan_shen;
        TextView textview_ren_shu;
        LinearLayout ll_starts;
        TextView textview_Instrumenttxt;
        TextView tv_more;
        RelativeLayout rl_item_myTrain;
    }

    /**
     * Registers the callback for the last row's "more" link; passing null turns those taps into
     * no-ops.
     */
    public void setMoreDateListen(MoreDateListen moreDateListen) {
        this.moreDateListen = moreDateListen;
    }

    /**
     * more() takes no arguments, so the listener decides on its own what to load next.
     */
    public interface MoreDateListen {
        void more();
    }
}
