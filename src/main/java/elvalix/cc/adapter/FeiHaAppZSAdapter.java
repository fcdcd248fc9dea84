/*
 * Shows a chat-style list of messages between the user and the app, picking one of two row layouts
 * per message. getItemViewType maps each entity's type to a row kind, and getView inflates or
 * reuses the matching holder, then fills the text, picture, time and, for user rows, the avatar. A
 * row with a picture shows the image in place of the text, and tapping that image opens a
 * full-screen popup of it that closes when tapped.
 */
package elvalix.cc.adapter;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.AppZhuShouMessageEntity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.ArrayList;

public class FeiHaAppZSAdapter extends BaseAdapter {
    private final BaseActivity context;
    /**
     * Read directly on every bind; a null list simply shows no rows.
     */
    private final ArrayList<AppZhuShouMessageEntity> list;

    public FeiHaAppZSAdapter(BaseActivity mContext, ArrayList<AppZhuShouMessageEntity> list) {
        this.context = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; binding reads the list by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        // Kind 0 is a user message and kind 1 an app message; since getViewTypeCount reports two
        // kinds, ListView passes back convertViews of the same kind, so the holder cast matches.
        if (itemViewType == 0) {
            HolderTypeUser holderTypeUser = null;
            if (convertView == null) {
                // The row is inflated without a parent, and its holder is stored as the view's tag
                // for later reuse.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_app_zhushou_user_message, null);
                holderTypeUser = new HolderTypeUser(convertView);
                convertView.setTag(holderTypeUser);
            } else {
                holderTypeUser = (HolderTypeUser) convertView.getTag();
            }
            holderTypeUser.tv_user_mes.setText(list.get(position).getMes());
            // The picture loader runs even when there is no picture; the visibility check below
            // decides whether image or text is shown.
            GlideUtils.loadImageAsBitmap(context, list.get(position).getMessagePic(), holderTypeUser.im_user_message);
            GlideUtils.loadHeadIco(context, list.get(position).getHeadIcon(), holderTypeUser.riv_urse_head);
            holderTypeUser.tv_time.setText(list.get(position).getCreateDate());
            // A non-null, non-empty messagePic shows the image and hides the text, otherwise the
            // text shows; both views are set each time because recycled rows keep their old state.
            if (list.get(position).getMessagePic() != null && !list.get(position).getMessagePic().equals("")) {
                holderTypeUser.im_user_message.setVisibility(View.VISIBLE);
                holderTypeUser.tv_user_mes.setVisibility(View.GONE);
            } else {
                holderTypeUser.im_user_message.setVisibility(View.GONE);
                holderTypeUser.tv_user_mes.setVisibility(View.VISIBLE);
            }
            // Each message's own flag decides whether its timestamp appears.
            if (list.get(position).isShowTime()) {
                holderTypeUser.tv_time.setVisibility(View.VISIBLE);
            } else {
                holderTypeUser.tv_time.setVisibility(View.GONE);
            }
            // Tapping the picture opens it full screen for this row's index.
            holderTypeUser.im_user_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePopWindon(position);
                }
            });
        } else if (itemViewType == 1) {
            // App rows fill the same fields as user rows but load no avatar.
            HolderTypeApp holderTypeApp = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_app_zhushou_app_message, null);
                holderTypeApp = new HolderTypeApp(convertView);
                convertView.setTag(holderTypeApp);
            } else {
                holderTypeApp = (HolderTypeApp) convertView.getTag();
            }
            holderTypeApp.tv_app_mes.setText(list.get(position).getMes());
            GlideUtils.loadImageAsBitmap(context, list.get(position).getMessagePic(), holderTypeApp.im_app_message);
            holderTypeApp.tv_time.setText(list.get(position).getCreateDate());
            if (list.get(position).getMessagePic() != null && !list.get(position).getMessagePic().equals("")) {
                holderTypeApp.im_app_message.setVisibility(View.VISIBLE);
                holderTypeApp.tv_app_mes.setVisibility(View.GONE);
            } else {
                holderTypeApp.im_app_message.setVisibility(View.GONE);
                holderTypeApp.tv_app_mes.setVisibility(View.VISIBLE);
            }
            if (list.get(position).isShowTime()) {
                holderTypeApp.tv_time.setVisibility(View.VISIBLE);
            } else {
                holderTypeApp.tv_time.setVisibility(View.GONE);
            }
            holderTypeApp.im_app_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImagePopWindon(position);
                }
            });
        }
        return convertView;
    }

    private void showImagePopWindon(final int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_message_im, null);
        ImageView im = (ImageView) view.findViewById(R.id.im_pop);
        GlideUtils.loadImageAsBitmap(context, list.get(position).getMessagePic(), im);
        // The popup matches the parent size in both directions, covering the window it is shown
        // over.
        final PopupWindow window = new PopupWindow(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);


        window.setContentView(view);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // It is shown over the activity's window, centred on its decor view.
        window.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Tapping anywhere on the popup's content closes it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    @Override
    public int getViewTypeCount() {
        // Two row kinds, matching the two values getItemViewType returns.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Entity type 1 is a user message (kind 0); any other type, e.g. 2 or 0, becomes an app
        // message (kind 1).
        return list.get(position).getType() == 1 ? 0 : 1;
    }

    /**
     * Views of a user message row, found once per inflated row.
     */
    private class HolderTypeUser {
        private final RoundImageView im_user_message;
        private final TextView tv_user_mes;
        private final TextView tv_time;
        private final RoundImageView riv_urse_head;

        public HolderTypeUser(View convertView) {
            im_user_message = (RoundImageView) convertView.findViewById(R.id.im_user_message);
            tv_user_mes = (TextView) convertView.findViewById(R.id.tv_user_message);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            riv_urse_head = (RoundImageView) convertView.findViewById(R.id.riv_urse_head);
        }
    }

    /**
     * Views of an app message row, found once per inflated row.
     */
    private class HolderTypeApp {
        private final RoundImageView im_app_message;
        private final TextView tv_app_mes;
        private final TextView tv_time;
        private final RoundImageView riv_app_head;

        public HolderTypeApp(View convertView) {
            im_app_message = (RoundImageView) convertView.findViewById(R.id.im_app_message);
            tv_app_mes = (TextView) convertView.findViewById(R.id.tv_app_mes);
            tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            riv_app_head = (RoundImageView) convertView.findViewById(R.id.riv_app_head);
        }
    }
}
