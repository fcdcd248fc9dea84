/*
 * Binds a list of feed entries to RecyclerView rows, each showing an avatar, name, dates, tagged
 * text, an image grid or a video cover, like and comment counters, a share icon and a training
 * link. onBindViewHolder reads the entry at the holder's adapter position, fills every view and
 * attaches click listeners that capture that entry and index. Screens are opened through the
 * BaseActivity given to the constructor, while share, video, comment and like events go to the
 * CircleDongTaiBack callback. After a successful like request, the listener edits the shared mData
 * list in place and rebinds all rows.
 */
package elvalix.cc.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.ShowFinishTrainActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.activity.circle.circle.TopicDetailActivity;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.LabelTextUtil;
import elvalix.cc.widget.ninegridview.ImagePagerActivity;
import elvalix.cc.widget.ninegridview.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicListRecyclerViewAdapter extends RecyclerView.Adapter<DynamicListRecyclerViewAdapter.RecyclerViewHolder> {

    /**
     * List owned by the caller: it is read on every bind, changed in place after a successful
     * like, and handed to the comment callback.
     */
    private ArrayList<DynamicEntity> mData;
    /**
     * Serves as the Context for inflation and image loading, and also supplies login state, stored
     * config values, thumbnail URLs and server requests.
     */
    private BaseActivity mContext;
    /**
     * Receives the share, video, comment and like events; it is called without a null check, so it
     * must be non-null whenever a row can be tapped.
     */
    private CircleDongTaiBack circleDongTaiBack;


    public DynamicListRecyclerViewAdapter(BaseActivity mContext, ArrayList<DynamicEntity> mData, CircleDongTaiBack circleDongTaiBack) {
        this.mData = mData;
        this.mContext = mContext;
        this.circleDongTaiBack = circleDongTaiBack;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout regardless of viewType; views that do not apply to an
        // entry are hidden in onBindViewHolder instead.
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_list_big, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int bindPosition) {
        // The index comes from the holder rather than the bindPosition argument, and every
        // listener below captures this value, so taps and the like response address mData at the
        // index the row had when it was bound.
        final int position = holder.getAdapterPosition();
        final DynamicEntity circleCircleListData = mData.get(position);

        // getType must hold a decimal integer string, or parseInt throws; 1 selects the image
        // grid, 2 the video cover, and anything else hides both.
        int type = Integer.parseInt(circleCircleListData.getType());
        // The training link shows only when itemid is present, is not "-1" and recordId is
        // nonzero; e.g. itemid "35" with recordId 0 still hides it. Both branches set visibility
        // because a recycled holder keeps the previous row's state.
        if (circleCircleListData.getItemid() != null && !circleCircleListData.getItemid().equals("-1") && circleCircleListData.getRecordId() != 0) {
            holder.tv_finishTrain.setVisibility(View.VISIBLE);
            holder.tv_finishTrain.setText(circleCircleListData.getItemdesc());
        } else {
            holder.tv_finishTrain.setVisibility(View.GONE);
        }
        holder.tvCreateTime.setText(circleCircleListData.getCreateDate());
        // A second listener is set on this same view further down, and setOnClickListener keeps
        // only the last one set.
        holder.tv_finishTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看完成训练
                Intent intentShowFinishTrain = new Intent(mContext, ShowFinishTrainActivity.class);
                intentShowFinishTrain.putExtra("recordId", circleCircleListData.getRecordId());
                mContext.startActivity(intentShowFinishTrain);
            }
        });
        //加载图片
        GlideUtils.loadHeadIco(mContext, mContext.getThumbnail(circleCircleListData.getHeadico(), 100, 100), holder.imageViewPicture);
        // 前往某个人的页面

        holder.imageViewPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a profile needs a logged-in user, otherwise the login screen opens; the
                // customer id is passed as a string extra.
                if (mContext.isLogin()) {
                    Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                    intent.putExtra("id", "" + circleCircleListData.getCustomerid() + "");
                    mContext.startActivity(intent);
                } else {
                    //前往登录界面
                    mContext.forward(LoginActivity.class);
                }
            }
        });


        //加载名字
        if (circleCircleListData.getNickname() != null)
            holder.textViewName.setText(circleCircleListData.getNickname().trim());

        //加载日期
        holder.textViewDate.setText(circleCircleListData.getCreateDateReadable().trim());

        //加载动态内容
        if (!TextUtils.isEmpty(circleCircleListData.getContent())) {
            // The content is wrapped in a SpannableString so LabelTextUtil can mark tags in it;
            // tapping a tag opens the topic detail screen with the tag text as topicName.
            holder.textViewAppraise.setVisibility(View.VISIBLE);
            //返回标签处理之后的内容
            SpannableString dynamicContent = new SpannableString(circleCircleListData.getContent());
            //处理标签
            LabelTextUtil.dealContent(dynamicContent, holder.textViewAppraise, R.color.common_purple_red_color, new LabelTextUtil.OnClickString() {
                @Override
                public void LabelOnClick(String labelContent) {
                    Intent i = new Intent(mContext, TopicDetailActivity.class);
                    i.putExtra("topicName", labelContent);
                    mContext.startActivity(i);
                }
            });

        } else {
            // Null or empty content hides the text view, so no text from a recycled row stays
            // visible.
            holder.textViewAppraise.setVisibility(View.GONE);
        }


        //加载图片
        if (type == 1) {
            holder.rl_smallvideo.setVisibility(View.GONE);
            final List<String> pics = circleCircleListData.getPics();
            if (pics != null && pics.size() > 0) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                // A single picture is shown from its full URL, while two or more are shown as
                // thumbnails, e.g. three URLs become three getThumbnail(url, 300, 300) values.
                if (pics.size() == 1) {
                    holder.multiImageView.setList(pics);
                } else {
                    List<String> thumbList = new ArrayList<>();
                    for (int i = 0; i < pics.size(); i++) {
                        thumbList.add(mContext.getThumbnail(pics.get(i), 300, 300));
                    }
                    holder.multiImageView.setList(thumbList);
                }
                // The pager gets the original pics list, not the thumbnails, plus the tapped index
                // and the tapped cell's measured size; the listener's position parameter is the
                // grid index and shadows the row index.
                holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(width, height);
                        ImagePagerActivity.startImagePagerActivity(mContext, pics, position, imageSize);
                    }
                });
            } else {
                holder.multiImageView.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            // Video entries never show the grid; getVideos and getPics are dereferenced directly,
            // so for type 2 both lists must be non-null.
            holder.multiImageView.setVisibility(View.GONE);
            if (circleCircleListData.getVideos().size() > 0) {
                holder.rl_smallvideo.setVisibility(View.VISIBLE);
                // The cover is a 300x300 thumbnail of the first picture, or a bundled default
                // image when there are no pictures.
                if (circleCircleListData.getPics().size() > 0) {
                    GlideUtils.loadImageWithUrl(mContext, mContext.getThumbnail(circleCircleListData.getPics().get(0), 300, 300), holder.iv_small_video);
                } else {
                    GlideUtils.loadImageWithUrl(mContext, R.drawable.icon_dault_img, holder.iv_small_video);
                }
                holder.rl_smallvideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Video taps go through the callback's onVideoClick with the row position.
                        circleDongTaiBack.onVideoClick(position);
                    }
                });
            } else {
                holder.rl_smallvideo.setVisibility(View.GONE);
            }

        } else {
            holder.rl_smallvideo.setVisibility(View.GONE);
            holder.multiImageView.setVisibility(View.GONE);
        }

        //显示赞 是否是我赞过的标志
        if (("0").equals(circleCircleListData.getIslaud())) {
            // setCompoundDrawables draws with the drawable's own bounds, so these are set to its
            // minimum size first; "0" gives the gray heart, "1" the coloured one, and any other
            // value leaves the icon the view already had.
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.btn_love_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewZan.setCompoundDrawables(drawable, null, null, null);
        } else if (("1").equals(circleCircleListData.getIslaud())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.btn_love_color);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewZan.setCompoundDrawables(drawable, null, null, null);
        }
        //点赞的个数
        holder.textViewZan.setText(circleCircleListData.getLauds() > 0 ? (circleCircleListData.getLauds() + "") : "0");

        //评论的个数
        if (circleCircleListData.getComments() <= 0) {
            // Zero or negative counts display as "0", e.g. -3 shows "0" and 12 shows "12"; the
            // like count above follows the same rule.
            holder.textViewCommet.setText("0");
        } else if (circleCircleListData.getComments() > 0) {
            holder.textViewCommet.setText(circleCircleListData.getComments() + "");
        }
        // This replaces the training-link listener set earlier, so a tap opens
        // ShowFinishTrainActivity with the whole entity under "data".
        holder.tv_finishTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ShowFinishTrainActivity.class);
                intent.putExtra("data", circleCircleListData);
                mContext.startActivity(intent);
            }
        });

        // The icon is set on every bind, so a recycled row always shows the share image.
        holder.attentionOrShareImg.setImageResource(R.drawable.share_small);
        holder.attentionOrShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share passes the entry id, a 200x200 avatar thumbnail, a fixed title built from
                // the nickname, and the content with line breaks removed. Missing content is
                // passed as an empty string.
                circleDongTaiBack.clickShare(circleCircleListData.getId(), mContext.getThumbnail(circleCircleListData.getHeadico(), 200, 200), circleCircleListData.getNickname() + "刚刚在Fithub分享了自己的动态，快来看看吧", circleCircleListData.getContent() == null ? "" : circleCircleListData.getContent().toString().replaceAll("\n", "").trim());
            }
        });
        //评论
        holder.linearLayoutCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment area and the comment count lead to the same callback with the whole
                // list, the row index and the current like flag, but only for a logged-in user.
                if (mContext.isLogin())
                    circleDongTaiBack.skipToCircleAppraiseActivity(mData, position, circleCircleListData.getIslaud());
                else
                    mContext.forward(LoginActivity.class);
            }
        });
        //直接评论
        holder.textViewCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext.isLogin())
                    circleDongTaiBack.skipToCircleAppraiseActivity(mData, position, circleCircleListData.getIslaud());
                else
                    mContext.forward(LoginActivity.class);
            }
        });
        //点赞
        holder.textViewZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A like is sent only for a logged-in user and only while islaud is "0"; a tap on
                // an entry already liked does nothing.
                if (mContext.isLogin()) {
                    if (("0").equals(circleCircleListData.getIslaud())) {
                        // The view stays unclickable until the request ends, so repeated taps do
                        // not send a second request; onError and onResponse both make it clickable
                        // again.
                        holder.textViewZan.setClickable(false);
                        MyHttpRequestVo requestVo = new MyHttpRequestVo();
                        requestVo.params.add(new MyHttpRequestVo.Param("itemid", circleCircleListData.getId()));
                        // customerid is the current user's id, read from the stored config under
                        // "ID".
                        requestVo.params.add(new MyHttpRequestVo.Param("customerid", mContext.readConfigString("ID")));
                        requestVo.params.add(new MyHttpRequestVo.Param("module", "13"));
                        requestVo.aClass = BaseEntity.class;
                        requestVo.url = "/api/v41/laud/add";
                        mContext.getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                holder.textViewZan.setClickable(true);

                            }

                            @Override
                            public void onResponse(Object o) {
                                holder.textViewZan.setClickable(true);
                                BaseEntity entity = (BaseEntity) o;
                                // On result 1 the entry is marked liked and its count raised by
                                // one, e.g. 4 becomes 5; all rows are then rebound so the icon and
                                // count update, and the callback is told afterwards. Any other
                                // result shows the server's message.
                                if (entity.getResult() == 1) {
                                    mData.get(position).setIslaud("1");
                                    mData.get(position).setLauds(mData.get(position).getLauds() + 1);
                                    notifyDataSetChanged();
                                    circleDongTaiBack.clickZan(position);
                                } else {
                                    mContext.showToast(entity.getMessage());
                                }
                            }
                        });
                    }
                } else {
                    mContext.forward(LoginActivity.class);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // mData must be non-null; its size is the row count.
        return mData.size();
    }


    /**
     * Holds a row's views, looked up once when the layout is inflated so that binds skip repeated
     * findViewById calls.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewPicture;
        TextView textViewName, textViewDate, textViewAppraise, textViewShare, textViewZan, textViewCommet;
        public MultiImageView multiImageView;// 动态图片
        LinearLayout linearLayoutCenter;
        TextView tv_finishTrain;
        RelativeLayout rl_smallvideo;//短视频
        ImageView iv_small_video;//短视频图片
        ImageView iv_small_video_play;
        TextView tvCreateTime;
        ImageView attentionOrShareImg;

        public RecyclerViewHolder(View convertView) {

            super(convertView);
            linearLayoutCenter = (LinearLayout) convertView.findViewById(R.id.linearLayoutCenter);
            imageViewPicture = (ImageView) convertView.findViewById(R.id.imageViewPhoto);
            textViewName = (TextView) convertView.findViewById(R.id.textViewName); // 昵称
            textViewDate = (TextView) convertView.findViewById(R.id.textViewDate);//日期
            textViewAppraise = (TextView) convertView.findViewById(R.id.textViewAppraise);//内容
            textViewShare = (TextView) convertView.findViewById(R.id.textViewShare);
            textViewCommet = (TextView) convertView.findViewById(R.id.textViewCommet);//评论
            textViewZan = (TextView) convertView.findViewById(R.id.textViewZan);//赞
            tv_finishTrain = (TextView) convertView.findViewById(R.id.tv_finishTrain);
            multiImageView = (MultiImageView) convertView.findViewById(R.id.multiImagView);
            rl_smallvideo = (RelativeLayout) convertView.findViewById(R.id.rl_smallvideo);
            iv_small_video = (ImageView) convertView.findViewById(R.id.iv_small_video);
            iv_small_video_play = (ImageView) convertView.findViewById(R.id.iv_small_video_play);
            tvCreateTime = (TextView) convertView.findViewById(R.id.tvCreateTime);
            attentionOrShareImg = (ImageView) convertView.findViewById(R.id.attentionOrShareImg);

        }
    }
}
