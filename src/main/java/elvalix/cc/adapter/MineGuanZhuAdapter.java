/*
 * Lists the users the current user follows, each with an avatar, a nickname and a button showing
 * followed or mutual state. Tapping the button opens a confirmation dialog. Confirming sends the
 * item's id and the stored ID config value to the cancel endpoint through the activity's
 * getDataFromServer, with a progress dialog shown until the reply arrives. A result of 1 removes
 * the item from mData and refreshes the list. Any other result shows the server's message as a
 * toast.
 */
package elvalix.cc.adapter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.CancelGuanzhuBean;
import elvalix.cc.entity.MyAttentionListBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.CustomDialog;
import elvalix.cc.widget.RoundImageView;

import java.util.ArrayList;

public class MineGuanZhuAdapter extends BaseAdapter {
    private ArrayList<MyAttentionListBean.DataBean> mData;
    private BaseActivity context;
    /**
     * A single field shared by all rows. getView reassigns it before each use, so it only ever
     * refers to the holder of the row being bound.
     */
    private ViewHolder viewHolder = null;

    public MineGuanZhuAdapter(BaseActivity context,
                              ArrayList<MyAttentionListBean.DataBean> mData) {
        this.context = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // This uses the same layout as MineFancsAdapter. Inflating with a null parent means
            // the root's layout parameters are not resolved against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_mine_fancs_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        convertView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_alpha));
        final MyAttentionListBean.DataBean collRadiumData = mData.get(position);
        // The head icon goes to loadHeadIco as is, without getThumbnail.
        GlideUtils.loadHeadIco(context, collRadiumData.getHeadIco(), viewHolder.headico);
        // Trimming before the check treats a whitespace-only nickname as empty. A null or empty
        // nickname clears the text, so a recycled row does not keep the previous one.
        if (collRadiumData.getNickname() != null && !TextUtils.isEmpty(collRadiumData.getNickname().trim())) {
            viewHolder.nickname.setText(collRadiumData.getNickname().trim());
        } else {
            viewHolder.nickname.setText("");
        }
        // isEach picks the mutual image, and otherwise the followed image is shown. Both states
        // open the same cancel dialog.
        if (collRadiumData.isEach()) {
            viewHolder.guanZhu.setImageResource(R.drawable.btn_follwow_eachother);
        } else {
            viewHolder.guanZhu.setImageResource(R.drawable.btn_followed);
        }
        viewHolder.guanZhu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });
        return convertView;
    }

    /**
     * position must still index mData when the user confirms, because the request and the removal
     * both read it at that moment.
     */
    public void showDialog(final int position) {
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle("温馨提示").setMessage("确定取消关注吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int which) {
                        context.showProgressDialog("");
                        MyHttpRequestVo requestVoCollection = new MyHttpRequestVo();
                        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<MyHttpRequestVo.Param>();
                        // The item's id is sent as userId, and the value read from the activity's
                        // ID config is sent as fanId.
                        params.add(new MyHttpRequestVo.Param("userId", ""
                                + mData.get(position).getId()));
                        params.add(new MyHttpRequestVo.Param("fanId", context.readConfigString("ID")));
                        requestVoCollection.params = params;
                        requestVoCollection.url = "/api/v43/concern/cancel";
                        requestVoCollection.aClass = CancelGuanzhuBean.class;
                        // The reply is parsed into the class set in aClass, which is why
                        // onResponse can cast it to CancelGuanzhuBean.
                        context.getDataFromServer(1,
                                requestVoCollection,
                                        new OkHttpClientManager.ResultCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                                // On a request error the progress dialog closes, but
                                                // the confirmation dialog stays open and the list is
                                                // unchanged.
                                                context.closeProgressDialog();
                                            }

                                            @Override
                                            public void onResponse(Object response) {
                                                CancelGuanzhuBean attentionBean = (CancelGuanzhuBean) response;
                                                // A result of 1 counts as success: the item at the
                                                // captured position is removed and the list rebinds.
                                                // Any other result keeps the item and shows the
                                                // server's message.
                                                if (attentionBean.getResult() == 1) {
                                                    context.closeProgressDialog();
                                                    mData.remove(position);
                                                    notifyDataSetChanged();
                                                    context.showToast("取消关注");
                                                    // Only the success path closes the confirmation
                                                    // dialog.
                                                    dialog.cancel();
                                                } else {
                                                    context.closeProgressDialog();
                                                    context.showToast(attentionBean.getMessage());
                                                }
                                            }
                                        });
                    }
                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                // Cancelling only closes the dialog and sends no request.
                                dialog.cancel();
                            }
                        }).create();
        dialog.show();

    }

    /**
     * Caches the row's child views from the layout shared with MineFancsAdapter, looked up once
     * per inflated row.
     */
    class ViewHolder {
        private RoundImageView headico;
        private RelativeLayout rl_father;
        private TextView nickname;
        private ImageView guanZhu;

        public ViewHolder(View convertView) {
            headico = (RoundImageView) convertView.findViewById(R.id.imageView_guanzhu_touxiang);
            nickname = (TextView) convertView.findViewById(R.id.textview_guanzhu_nickname);
            guanZhu = (ImageView) convertView.findViewById(R.id.imageview_guanzhu);
            rl_father = (RelativeLayout) convertView.findViewById(R.id.line);
        }
    }
}
