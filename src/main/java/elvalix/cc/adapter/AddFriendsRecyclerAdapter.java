/*
 * Lists friend suggestions, one row per string in the data list, each row with an add button.
 * Added state is kept per position in strFlag as decimal strings, so it follows the position and
 * not the data. onBindViewHolder sets a click listener that toggles the entry and restyles the
 * same view. It then restores the button's text, background and enabled state from strFlag. The
 * row's image and name views are looked up but not filled here.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import elvalix.cc.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 添加好友适配器
 */

public class AddFriendsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<String> mData;

    public AddFriendsRecyclerAdapter(Context context, List<String> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_friends, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    /**
     * Holds positions marked as added, as strings such as "3"; because of that, remove("3")
     * deletes by value rather than by index.
     */
    private List<String> strFlag = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        myHolder.tv_add.setEnabled(true);
        // position is captured at bind time; the listener is replaced on each bind, so it always
        // refers to the row's current position.
        myHolder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (strFlag.contains("" + position)) {
                    strFlag.remove("" + position);
                    myHolder.tv_add.setEnabled(true);
                    myHolder.tv_add.setText("添加");
                    myHolder.tv_add.setBackgroundResource(R.drawable.invi_code_text_shape);
                } else {
                    strFlag.add("" + position);
                    myHolder.tv_add.setText("已添加");
                    myHolder.tv_add.setBackgroundResource(R.drawable.add_friends_add_shape);
                    myHolder.tv_add.setEnabled(false);
                }
            }
        });
        // Runs on every bind because holders are reused; without it, a recycled row would keep
        // another position's added look.
        if (strFlag.contains("" + position)) {
            myHolder.tv_add.setText("已添加");
            myHolder.tv_add.setBackgroundResource(R.drawable.add_friends_add_shape);
            myHolder.tv_add.setEnabled(false);
        } else {
            myHolder.tv_add.setEnabled(true);
            myHolder.tv_add.setText("添加");
            myHolder.tv_add.setBackgroundResource(R.drawable.invi_code_text_shape);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mData == null ? 0 : mData.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private ImageView iv_background;
        private ImageView iv_icon;
        private TextView tv_name;
        private TextView tv_nick_name;
        private TextView tv_add;

        public MyHolder(View itemView) {
            super(itemView);
            iv_background = (ImageView) itemView.findViewById(R.id.iv_background);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_nick_name = (TextView) itemView.findViewById(R.id.tv_nick_name);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
        }
    }

}
