/*
 * A LinearLayout showing a title row, with an optional right icon, above a container of item views
 * the caller supplies. setListView replaces the container's children and wires each item's click
 * to the current ItemClick listener, passing the item's index. The constructor inflates the layout
 * into this view and binds the four fields, which every setter uses.
 */
package elvalix.cc.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elvalix.cc.R;

import java.util.ArrayList;

public class MyHorizontalScrollView extends LinearLayout{

    @BindView(R.id.id_title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.ll_list)
    LinearLayout llList;

    private Context context;
    private ItemClick itemClick;
    public MyHorizontalScrollView(Context context) {
        super(context);
        this.context = context;
        View view = View.inflate(context, R.layout.view_horizontal_listview,this);
        ButterKnife.bind(view);
    }

    /**
     * The listener goes only on the right icon, not the title row; compare setTitleOnClick.
     */
    public void setRightVisibility(int visibility,OnClickListener onClickListener) {
        ivRight.setVisibility(visibility);
        ivRight.setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        // A null title is shown as empty text.
        tvName.setText(title==null?"":title);
    }

    public void setTitleTextColor(int color){
        tvName.setTextColor(color);
    }
    /**
     * 设置右侧是否显示
     * @param pShow
     */
    public void showRight(boolean pShow) {
        if (pShow) {

            ivRight.setVisibility(VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden icon also gives up its space in the row.
            ivRight.setVisibility(GONE);
        }
    }

    /**
     * Sets the click on the whole title layout, not on ivRight.
     */
    public void setTitleOnClick(OnClickListener pOnClick) {
        mTitleLayout.setOnClickListener(pOnClick);
    }
    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public void setListView(ArrayList<View> viewList){
        // Removing the old children first means the same views can be passed in again. A view that
        // still has another parent makes addView throw.
        llList.removeAllViews();
        for (int i = 0 ; i < viewList.size() ; i++){
            // The index is copied into a final local on each pass, so each listener keeps its own
            // position; the third view reports 2.
            final int position = i;
            final View view = viewList.get(i);
            // This replaces any click listener the item view already had.
            viewList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // itemClick is read when the click happens, so setOnItemClick may be called
                    // before or after setListView.
                    if(itemClick!=null){
                        itemClick.onItemClick(view,position);
                    }
                }
            });
            llList.addView(viewList.get(i));
        }
    }

    public interface ItemClick{
        void onItemClick(View view,int position);
    }
}
