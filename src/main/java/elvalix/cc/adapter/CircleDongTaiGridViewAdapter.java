/*
 * Fills a two-column feed of posts. Each cell has the author's avatar and name, a square cover
 * image, a video or multi-picture badge, text with clickable topics, and like and comment counts.
 * The square size is worked out once, in the constructor, from the screen width. getView finds
 * every # in the text and pairs them in order, and each pair becomes an orange clickable span that
 * opens the topic page. Avatar taps open the author's page when the user is logged in and the
 * login screen otherwise, both through the BaseActivity passed in.
 */
package elvalix.cc.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.PersonHomePageActivity;
import elvalix.cc.activity.circle.circle.TopicDetailActivity;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.utils.DpUtils;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.wheelpicker.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleDongTaiGridViewAdapter extends BaseAdapter {
	private BaseActivity context;
	private List<DynamicEntity> dynamicEntityList;
	/**
	 * Side of each square cover in pixels; for example, a 1080 px screen with 10 dp equal to 30 px
	 * gives (1080 - 30) / 2 = 525.
	 */
	private int currentItemWidth = 0;

	public CircleDongTaiGridViewAdapter(BaseActivity context, List<DynamicEntity> dynamicEntityList) {
		this.dynamicEntityList = dynamicEntityList;
		this.context = context;

		currentItemWidth = (ScreenUtils.widthPixels(context) - DpUtils.dip2px(context, 10)) / 2;
	}

	@Override
	public int getCount() {
		return dynamicEntityList != null ? dynamicEntityList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return dynamicEntityList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.circle_dt_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// Reset on every bind so the cover stays square; the cast requires the image's parent to
		// be a RelativeLayout.
		RelativeLayout.LayoutParams params0 = (RelativeLayout.LayoutParams) holder.iv_content.getLayoutParams();
		params0.height = currentItemWidth;
		holder.iv_content.setLayoutParams(params0);

		final DynamicEntity dynamicEntity = dynamicEntityList.get(position);
		// The avatar is requested as a 100 by 100 thumbnail.
		GlideUtils.loadHeadIco(context, context.getThumbnail(dynamicEntity.getHeadico(), 100, 100), holder.iv_head);
		holder.iv_head.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (context.isLogin()) {
					Intent intent = new Intent(context, PersonHomePageActivity.class);
					intent.putExtra("id", "" + dynamicEntity.getCustomerid());
					context.startActivity(intent);
				} else
					context.forward(LoginActivity.class);
			}
		});
		if (!TextUtils.isEmpty(dynamicEntity.getNickname())) {
			holder.tv_name.setText(dynamicEntity.getNickname());
		} else
			holder.tv_name.setText("未知小伙伴");

		if (dynamicEntity.getPics() != null && dynamicEntity.getPics().size() > 0) {
			// GIFs are loaded as bitmaps from the full URL; other pictures use a 300 by 300
			// thumbnail of the first picture.
			if (dynamicEntity.getPics().get(0).endsWith("gif") || dynamicEntity.getPics().get(0).endsWith("GIF"))
				GlideUtils.loadImageAsBitmap(context, dynamicEntity.getPics().get(0), holder.iv_content);
			else
				GlideUtils.loadImageWithUrl(context, context.getThumbnail(dynamicEntity.getPics().get(0), 300, 300), holder.iv_content);
		} else {
			GlideUtils.loadImageWithUrl(context, "", holder.iv_content);
		}

		// Type "2" shows the video icon. Multiple pictures show the multi-picture icon.
		if ("2".equals(dynamicEntity.getType())) {
			// Restores the layout's own icon, since the multi-picture branch may have replaced the
			// drawable on this reused view.
			holder.iv_video.setImageDrawable(holder.videoIcon);
			holder.iv_video.setVisibility(View.VISIBLE);
		} else {
			if (dynamicEntity.getPics() != null && dynamicEntity.getPics().size() > 1) {
				holder.iv_video.setImageResource(R.drawable.find_icon_figure);
				holder.iv_video.setVisibility(View.VISIBLE);
			} else {
				holder.iv_video.setVisibility(View.GONE);
			}
		}

		// Missing content counts as empty. Newlines are removed before indexing so the positions
		// found below match the text set on the view.
		final String content = dynamicEntity.getContent() == null ? "" : dynamicEntity.getContent().toString().replaceAll("\n", "").trim();
		//取出话题下标
		String[] li = (" " + content).split("");
		// Indices of every # in the spaced array, in text order; pairs are taken from the front.
		final ArrayList<Integer> l = new ArrayList<>();
		for (int i = 0; i < li.length; i++) {
			if (li[i].equals("#")) {
				l.add(i);
			}
		}
		//有两个以上#时，给每对#之间的话题加点击和变色，点击都跳转第一个话题
		if (l.size() >= 2) {
			SpannableStringBuilder style = new SpannableStringBuilder(content);
			// A separate copy is needed because the loop below empties l, while the click handlers
			// run later and still read the first pair.
			final ArrayList<Integer> click = new ArrayList<>();
			//复制话题下标
			click.addAll(l);
			while (l.size() >= 2) {
				style.setSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						Intent intent = new Intent(context, TopicDetailActivity.class);
						//话题名字
						intent.putExtra("topicName", content.substring(click.get(0) - 1, click.get(1)));
						context.startActivity(intent);

					}
				}, l.get(0) - 1, l.get(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				//变色
				style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5533")), l.get(0) - 1, l.get(1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				// Drops the pair just styled so that the next pass styles the following one;
				// indices 1, 5, 8, 12 give two spans.
				l.remove(0);
				l.remove(0);

			}
			holder.tv_content.setText(style);

		} else {
			holder.tv_content.setText(content);
		}

		// Counts are shown as plain numbers, and zero shows as "0".
		if (dynamicEntity.getLauds() != 0) {
			holder.tv_zan.setText(dynamicEntity.getLauds() + "");
		} else {
			holder.tv_zan.setText("0");
		}

		if (dynamicEntity.getComments() != 0) {
			holder.tv_skim.setText(dynamicEntity.getComments() + "");
		} else {
			holder.tv_skim.setText("0");
		}
		return convertView;
	}

	class ViewHolder {
		LinearLayout ll_parent;
		ImageView iv_head;
		TextView tv_name;
		RelativeLayout rl_image;
		ImageView iv_content;
		ImageView iv_video;
		Drawable videoIcon;
		TextView tv_content;
		TextView tv_zan;
		TextView tv_skim;

		public ViewHolder(View contentView) {
			ll_parent = (LinearLayout) contentView.findViewById(R.id.ll_parent);
			iv_head = (ImageView) contentView.findViewById(R.id.iv_head);
			tv_name = (TextView) contentView.findViewById(R.id.tv_name);
			rl_image = (RelativeLayout) contentView.findViewById(R.id.rl_image);
			iv_content = (ImageView) contentView.findViewById(R.id.iv_content);
			iv_video = (ImageView) contentView.findViewById(R.id.iv_video);
			// Captured before any bind changes iv_video, so it keeps the layout's original video
			// icon.
			videoIcon = iv_video.getDrawable();
			tv_content = (TextView) contentView.findViewById(R.id.tv_content);
			tv_zan = (TextView) contentView.findViewById(R.id.tv_zan);
			tv_skim = (TextView) contentView.findViewById(R.id.tv_skim);
		}
	}
}
