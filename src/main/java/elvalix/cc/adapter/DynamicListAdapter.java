/*
 * Binds posts to the rows of a feed list. Each row shows the author, the dates, text with tappable
 * topic labels, and, depending on the post type, either an image grid or a video cover, followed
 * by like, comment and share controls. Video taps, sharing and opening the comment screen are
 * passed to the CircleDongTaiBack given at construction. Liking is done here through a server
 * request; on success the adapter updates its own list entry, refreshes, and then tells the
 * callback. Avatar, comment and like taps first check isLogin() on the hosting BaseActivity and
 * otherwise forward to LoginActivity.
 */
package elvalix.cc.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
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
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.ShowFinishTrainActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.activity.circle.circle.TopicDetailActivity;
import elvalix.cc.callback.CircleDongTaiBack;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.fragment.circle.CircleGuanZhuFragment;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.LabelTextUtil;
import elvalix.cc.widget.ninegridview.ImagePagerActivity;
import elvalix.cc.widget.ninegridview.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicListAdapter extends BaseAdapter implements LabelTextUtil.OnClickString {

    private LayoutInflater mInflater;
    private ArrayList<DynamicEntity> mData;//items data
    private BaseActivity mContext;
    /**
     * Receives video taps, share requests, comment-screen navigation and successful likes.
     */
    private CircleDongTaiBack circleDongTaiBack;

    private CircleGuanZhuFragment fragment;

    public void addContext(CircleGuanZhuFragment fragment) {
        this.fragment = fragment;
    }

    public DynamicListAdapter(BaseActivity context, ArrayList<DynamicEntity> data, CircleDongTaiBack circleDongTaiBack) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
        this.circleDongTaiBack = circleDongTaiBack;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return mData == null ? 0 : mData.size();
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The entity is read before the row is prepared; the final local lets every listener below
        // capture this row's data.
        final DynamicEntity circleCircleListData = mData.get(position);
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_dynamic_list_big, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The type must parse as an integer, or Integer.parseInt throws NumberFormatException; 1
        // selects images, 2 selects video, and any other value hides both media views.
        int type = Integer.parseInt(circleCircleListData.getType());
        // The training label shows only when itemid is present and not "-1" and recordId is
        // nonzero; it then displays the item description.
        if (circleCircleListData.getItemid() != null && !circleCircleListData.getItemid().equals("-1") && circleCircleListData.getRecordId() != 0) {
            holder.tv_finishTrain.setVisibility(View.VISIBLE);
            holder.tv_finishTrain.setText(circleCircleListData.getItemdesc());
        } else {
            holder.tv_finishTrain.setVisibility(View.GONE);
        }
        holder.tv_finishTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentShowFinishTrain = new Intent(mContext, ShowFinishTrainActivity.class);
                intentShowFinishTrain.putExtra("recordId", circleCircleListData.getRecordId());
                mContext.startActivity(intentShowFinishTrain);
            }
        });

        // The avatar uses a 100 x 100 thumbnail from getThumbnail.
        GlideUtils.loadHeadIco(mContext, mContext.getThumbnail(circleCircleListData.getHeadico(), 100, 100), holder.imageViewPicture);

        holder.imageViewPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext.isLogin()) {
                    Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                    intent.putExtra("id", "" + circleCircleListData.getCustomerid());
                    mContext.startActivity(intent);
                } else {
                    mContext.forward(LoginActivity.class);
                }
            }
        });
        if (circleCircleListData.getNickname() != null) {
            holder.textViewName.setText(circleCircleListData.getNickname().trim());
        }
        // textViewDate shows the readable date, while tvCreateTime further down shows the raw
        // creation date.
        holder.textViewDate.setText(circleCircleListData.getCreateDateReadable().trim());
        //有标签的内容 匹配所有
        if (!TextUtils.isEmpty(circleCircleListData.getContent())) {
            holder.textViewAppraise.setVisibility(View.VISIBLE);
            // The content is wrapped in a SpannableString so LabelTextUtil can mark topic labels
            // in the given color; passing this as the OnClickString sends label taps to
            // LabelOnClick.
            SpannableString dynamicContent = new SpannableString(circleCircleListData.getContent());
            LabelTextUtil.dealContent(dynamicContent, holder.textViewAppraise, R.color.common_purple_red_color, this);
        } else {
            holder.textViewAppraise.setVisibility(View.GONE);
        }

        //根据类型：1图片，2视频
        if (type == 1) {
            holder.rl_smallvideo.setVisibility(View.GONE);
            final List<String> pics = circleCircleListData.getPics();
            if (pics != null && pics.size() > 0) {
                holder.multiImageView.setVisibility(View.VISIBLE);
                //判断 有几张缩略图
                if (pics.size() == 1) {
                    holder.multiImageView.setList(pics);
                } else {
                    List<String> thumbList = new ArrayList<>();
                    for (int i = 0; i < pics.size(); i++) {
                        thumbList.add(mContext.getThumbnail(pics.get(i), 300, 300));
                    }
                    holder.multiImageView.setList(thumbList);
                }

                holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        int width = view.getMeasuredWidth();
                        int height = view.getMeasuredHeight();
                        ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(width, height);
                        // The pager gets the original picture URLs, not the thumbnails, together
                        // with the tapped index and the measured size of the tapped view.
                        ImagePagerActivity.startImagePagerActivity(DynamicListAdapter.this.mContext, pics, position, imageSize);
                    }
                });
            } else {
                holder.multiImageView.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            holder.multiImageView.setVisibility(View.GONE);
            // The cover is shown only when the post has at least one video; it is the first
            // picture as a 300 x 300 thumbnail, or the default drawable when there are no
            // pictures.
            if (circleCircleListData.getVideos().size() > 0) {
                holder.rl_smallvideo.setVisibility(View.VISIBLE);
                if (circleCircleListData.getPics().size() > 0) {
                    GlideUtils.loadImageWithUrl(mContext, mContext.getThumbnail(circleCircleListData.getPics().get(0), 300, 300), holder.iv_small_video);
                } else {
                    GlideUtils.loadImageWithUrl(mContext, R.drawable.icon_dault_img, holder.iv_small_video);
                }

                holder.rl_smallvideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A video tap goes to the onVideoClick callback with the row position;
                        // playback is not started here.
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

        // An islaud of "0" gives the gray heart and dark text, and "1" the colored heart; any
        // other value leaves the icon and color from the row's previous bind.
        if ("0".equals(circleCircleListData.getIslaud())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.btn_love_gray);
            // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to its
            // minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewZan.setCompoundDrawables(drawable, null, null, null);
            holder.textViewZan.setTextColor(Color.parseColor("#333333"));
        } else if ("1".equals(circleCircleListData.getIslaud())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.btn_love_color);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.textViewZan.setCompoundDrawables(drawable, null, null, null);
            holder.textViewZan.setTextColor(Color.parseColor("#ff5533"));
        }
        // Counts of zero or below show as "0", so a count of -1 displays 0.
        holder.textViewZan.setText(circleCircleListData.getLauds() > 0 ? ("" + circleCircleListData.getLauds()) : "0");


        // The share icon is set on every bind, so the same view always acts as the share button.
        holder.attentionOrShareImg.setImageResource(R.drawable.share_small);
        holder.tvCreateTime.setText(circleCircleListData.getCreateDate());
        // The comment count follows the same rule as likes: anything at or below zero shows "0".
        if (circleCircleListData.getComments() <= 0) {
            holder.textViewCommet.setText("0");
        } else if (circleCircleListData.getComments() > 0) {
            holder.textViewCommet.setText("" + circleCircleListData.getComments());
        }


        holder.tv_finishTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ShowFinishTrainActivity.class);
                // The whole entity is sent under the "data" extra, so DynamicEntity must fit one
                // of the putExtra overloads.
                intent.putExtra("data", circleCircleListData);
                mContext.startActivity(intent);
            }
        });
        //分享
        holder.attentionOrShareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Missing content is passed as an empty string, as the content view tolerates
                // empty text.
                circleDongTaiBack.clickShare(circleCircleListData.getId(),
                        mContext.getThumbnail(circleCircleListData.getHeadico(), 200, 200),
                        circleCircleListData.getNickname() + "刚刚在Fithub分享了自己的动态，快来看看吧",
                        circleCircleListData.getContent() == null ? "" : circleCircleListData.getContent().toString().replaceAll("\n", "").trim());
            }
        });
        holder.linearLayoutCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mContext.isLogin()) {
                    // The full list, the row position and the current like flag are passed on, so
                    // the comment screen can work on the same entity.
                    circleDongTaiBack.skipToCircleAppraiseActivity(mData, position, circleCircleListData.getIslaud());
                } else {
                    mContext.forward(LoginActivity.class);
                }
            }
        });
        // Tapping the comment count leads to the same screen and the same login check as tapping
        // the row's center area.
        holder.textViewCommet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext.isLogin()) {
                    circleDongTaiBack.skipToCircleAppraiseActivity(mData, position, circleCircleListData.getIslaud());
                } else {
                    mContext.forward(LoginActivity.class);
                }

            }
        });
        holder.textViewZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext.isLogin()) {
                    // A request is sent only while the post is unliked; tapping an already liked
                    // post does nothing, so a like cannot be removed from here.
                    if ("0".equals(circleCircleListData.getIslaud())) {
                        // The label stays disabled until the request ends, which blocks a second
                        // request for the same like; both callbacks enable it again.
                        holder.textViewZan.setClickable(false);
                        MyHttpRequestVo rv = new MyHttpRequestVo();
                        // The request carries the post id, the stored customer "ID" from config
                        // and a fixed module value of "13".
                        rv.params.add(new MyHttpRequestVo.Param("itemid", circleCircleListData.getId()));
                        rv.params.add(new MyHttpRequestVo.Param("customerid", mContext.readConfigString("ID")));
                        rv.params.add(new MyHttpRequestVo.Param("module", "13"));
                        rv.aClass = BaseEntity.class;
                        rv.url = "/api/v41/laud/add";
                        mContext.getDataFromServer(1, rv, new OkHttpClientManager.ResultCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                holder.textViewZan.setClickable(true);
                            }

                            @Override
                            public void onResponse(Object response) {
                                holder.textViewZan.setClickable(true);
                                BaseEntity baseEntity = (BaseEntity) response;
                                // On a result of 1 the entity at this position is marked liked and
                                // its count is raised, for example from 4 to 5;
                                // notifyDataSetChanged then rebinds the row with the colored heart
                                // before the callback runs.
                                if (baseEntity.getResult() == 1) {
                                    mData.get(position).setIslaud("1");
                                    mData.get(position).setLauds(mData.get(position).getLauds() + 1);
                                    notifyDataSetChanged();
                                    circleDongTaiBack.clickZan(position);
                                } else {
                                    // Any other result leaves the data unchanged and shows the
                                    // server's message.
                                    mContext.showToast(baseEntity.getMessage());
                                }
                            }
                        });
                    }
                } else {
                    mContext.forward(LoginActivity.class);
                }
            }
        });
        return convertView;
    }

    @Override
    public void LabelOnClick(String labelContent) {
        Intent intent = new Intent(mContext, TopicDetailActivity.class);
        intent.putExtra("topicName", labelContent);
        mContext.startActivity(intent);
    }

    /**
     * Caches a row's child views so getView looks each one up only once, when the row is first
     * inflated.
     */
    class ViewHolder {
        LinearLayout linearLayoutCenter;
        ImageView imageViewPicture;//headIco
        TextView textViewName;//name
        TextView textViewDate;  //time
        ImageView attentionOrShareImg;
        TextView textViewAppraise;//content
        TextView textViewShare;
        TextView textViewCommet;//评论数量comment
        TextView textViewZan;//zannum
        TextView tv_finishTrain;
        public MultiImageView multiImageView;//图片
        //播放视频
        RelativeLayout rl_smallvideo;
        ImageView iv_small_video;
        ImageView iv_small_video_play;
        TextView tvCreateTime;

        public ViewHolder(View view) {
            // Each lookup relies on the matching id existing in item_dynamic_list_big.
            linearLayoutCenter = (LinearLayout) view.findViewById(R.id.linearLayoutCenter);
            imageViewPicture = (ImageView) view.findViewById(R.id.imageViewPhoto);
            textViewName = (TextView) view.findViewById(R.id.textViewName);
            textViewDate = (TextView) view.findViewById(R.id.textViewDate);
            attentionOrShareImg = (ImageView) view.findViewById(R.id.attentionOrShareImg);
            textViewAppraise = (TextView) view.findViewById(R.id.textViewAppraise);
            textViewShare = (TextView) view.findViewById(R.id.textViewShare);
            textViewCommet = (TextView) view.findViewById(R.id.textViewCommet);
            textViewZan = (TextView) view.findViewById(R.id.textViewZan);
            tv_finishTrain = (TextView) view.findViewById(R.id.tv_finishTrain);
            multiImageView = (MultiImageView) view.findViewById(R.id.multiImagView);

            rl_smallvideo = (RelativeLayout) view.findViewById(R.id.rl_smallvideo);
            iv_small_video = (ImageView) view.findViewById(R.id.iv_small_video);
            iv_small_video_play = (ImageView) view.findViewById(R.id.iv_small_video_play);
            tvCreateTime = (TextView) view.findViewById(R.id.tvCreateTime);
        }
    }
}
