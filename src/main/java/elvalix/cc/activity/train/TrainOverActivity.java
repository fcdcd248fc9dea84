/*
 * Shows the summary screen after a training session and saves the result once the user rates how
 * it felt. initData parses the finish data passed in the intent, sums each action's seconds and
 * calories, joins the action ids and fills the labels; those totals and ids are the shared state
 * that disposeDataLogic later sends. A tap on one of five rating images either stores a cache
 * record when offline and closes the screen, or posts the result to the server and, on success,
 * keeps the returned record id and count for sharing and for posting to the circle. Every tap
 * except back first requires a logged-in user.
 */
package elvalix.cc.activity.train;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.AddDynamicActivity;
import elvalix.cc.database.dao.CacheFinishInfoDao;
import elvalix.cc.entity.FinishTrainData;
import elvalix.cc.entity.GetMottoEntity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.entity.TrainFinishEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.utils.UMShareUtils;
import elvalix.cc.widget.RoundImageView;

import java.util.Random;

public class TrainOverActivity extends BaseActivity {

	@BindView(R.id.iv_sendDynamic)
	ImageView iv_sendDynamic;
	@BindView(R.id.iv_head_img)
	RoundImageView iv_head_img;

	@BindView(R.id.ll_imgList)
	LinearLayout ll_imgList;
	@BindView(R.id.tv_courseName)
	TextView tv_courseName;
	@BindView(R.id.tv_courseTime)
	TextView tv_courseTime;
	@BindView(R.id.tv_trainTime)
	TextView tv_trainTime;
	@BindView(R.id.tv_trainAction)
	TextView tv_trainAction;

	@BindView(R.id.tv_trainKcal)
	TextView tv_trainKcal;


	@BindView(R.id.imageview1)
	ImageView imageview1;
	@BindView(R.id.tv_trainWant)
	TextView tv_trainWant;
	@BindView(R.id.imageview2)
	ImageView imageview2;
	@BindView(R.id.imageview3)
	ImageView imageview3;
	@BindView(R.id.imageview4)
	ImageView imageview4;
	@BindView(R.id.imageview5)
	ImageView imageview5;
	@BindView(R.id.iv_share)
	ImageView iv_share;
	@BindView(R.id.tv_back)
	TextView tv_back;

	@BindView(R.id.rl_sendDynamic)
	RelativeLayout rl_sendDynamic;
	@BindView(R.id.rl_bottom)
	RelativeLayout rl_bottom;
	@BindView(R.id.tv_moto)
	TextView tv_moto;


	/**
	 * Record id returned by a successful online save; used as the share id and passed on when
	 * posting to the circle. Stays null until that save succeeds.
	 */
	private String chapterId;
	/**
	 * Comma-joined ids of the finished actions, for example "7,9", built in initData and sent with
	 * the save.
	 */
	private String trainItemSectionId = "";

	/**
	 * Totals summed in initData over all actions, calories and seconds; disposeDataLogic sends
	 * both as strings.
	 */
	int kcal = 0;
	int trainTime = 0;

	/**
	 * Count returned by the server with the save, used in the circle post text.
	 */
	private String times;
	private FinishTrainData finishTrainData;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.activity_train_finish);
	}

	@Override
	protected void initData() {
		initMoto();
		writeConfig("ADDTRAIN", true);
		Gson gson = new Gson();
		//获取训练完成后的信息
		finishTrainData = gson.fromJson(getIntent().getStringExtra("finishTrainData"), FinishTrainData.class);
		// Loads the user's head image as a 200 by 200 thumbnail of the URL stored under
		// HEADIMGURL.
		GlideUtils.loadHeadIco(mContext, getThumbnail(readConfigString("HEADIMGURL"), 200, 200), iv_head_img);
		tv_courseName.setText("「" + finishTrainData.getGroupName() + "」");
		if (finishTrainData == null) {
			return;
		}
		// Resets the totals so they reflect only this parse.
		kcal = 0;
		trainTime = 0;


		for (int i = 0; i < finishTrainData.getActionsBeen().size(); i++) {
			//统计运动时长
			trainTime = trainTime + finishTrainData.getActionsBeen().get(i).getTotalSeconds();
			//统计卡路里
			kcal = kcal + finishTrainData.getActionsBeen().get(i).getTotalK();
			// Each id is prefixed with a comma, so ids 7 and 9 give ",7,9"; the leading comma is
			// removed after the loop.
			trainItemSectionId = trainItemSectionId + "," + finishTrainData.getActionsBeen().get(i).getId();
		}
		//时间单位转换成分钟
		tv_courseTime.setText((int) Math.ceil(Integer.parseInt(finishTrainData.getTrainTime()) / 60.0) + "分钟");
		// Seconds are shown as whole minutes rounded up, for example 125 seconds gives ceil(2.08)
		// = 3分钟; the course time line above does the same with the trainTime string from the
		// intent, which must parse as an integer.
		tv_trainTime.setText((int) Math.ceil(trainTime / 60.0) + "分钟");
		//组数
		tv_trainAction.setText((finishTrainData.getActionsBeen().size() + "组"));
		tv_trainKcal.setText(kcal + "千卡");
		// Drops the leading comma, so ",7,9" becomes "7,9".
		trainItemSectionId = trainItemSectionId.substring(1);


	}

	@Override
	protected void setListener() {
		// All eight clickable views route to onClick below.
		imageview1.setOnClickListener(this);
		imageview2.setOnClickListener(this);
		imageview3.setOnClickListener(this);
		imageview4.setOnClickListener(this);
		imageview5.setOnClickListener(this);
		iv_sendDynamic.setOnClickListener(this);
		tv_back.setOnClickListener(this);
		iv_share.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// Back always closes the screen, even without login; any other view sends a logged-out
		// user to LoginActivity with the finishSign flag and does nothing else.
		if (v.getId() == R.id.tv_back) {
			finish();
		} else if (!isLogin()) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("finishSign", true);
			startActivity(intent);
		} else {
			switch (v.getId()) {


				case R.id.iv_share:
					doShare();
					break;
				case R.id.imageview1:
					// The image number is passed as the feeling value, 1 to 5.
					disposeDataLogic(1);
					break;
				case R.id.imageview2:
					disposeDataLogic(2);
					break;
				case R.id.imageview3:
					disposeDataLogic(3);
					break;
				case R.id.imageview4:
					disposeDataLogic(4);
					break;
				case R.id.imageview5:
					disposeDataLogic(5);
					break;
				case R.id.iv_sendDynamic:
					//进入发送圈子
					Intent intent = new Intent(mContext, AddDynamicActivity.class);
					// chapterId and times are set only by the online save's response, so before a
					// successful save they are null here.
					intent.putExtra("itemid", finishTrainData.getTrainId());
					String itemDesc = "完成" + finishTrainData.getTrainName() + finishTrainData.getGroupName() + "第" + times + "次";
					//动态描述
					intent.putExtra("itemdesc", itemDesc);

					intent.putExtra("chapterId", chapterId);
					startActivity(intent);
					// Finishes this screen after starting the post screen, so it does not stay on
					// the back stack beneath it.
					finish();
					break;
			}
		}
	}

	/**
	 * Shows one motto from the JSON cached under MOTTO: the only entry when there is one,
	 * otherwise a random index from 0 to size minus 1. An empty string, a null parse or an empty
	 * list leaves tv_moto unchanged.
	 */
	private void initMoto() {
		String mottoString = readConfigString("MOTTO");
		if (!TextUtils.isEmpty(mottoString)){
			GetMottoEntity getMottoEntity = new Gson().fromJson(mottoString, GetMottoEntity.class);
			if (getMottoEntity != null && getMottoEntity.getData() != null && getMottoEntity.getData().size() > 0) {
				if (getMottoEntity.getData().size() == 1) {
					tv_moto.setText("“" + getMottoEntity.getData().get(0).getContent() + "”");
				} else {
					Random random = new Random();
					tv_moto.setText("“" + getMottoEntity.getData().get(random.nextInt(getMottoEntity.getData().size())).getContent() + "”");
				}
			}
		}
	}

	/**
	 * 处理数据
	 */
	private void disposeDataLogic(int feeling) {
		// Disables all five rating buttons so one finish is saved at most once. They are
		// re-enabled only if the online request fails, so the rating can be sent again.
		imageview1.setClickable(false);
		imageview2.setClickable(false);
		imageview3.setClickable(false);
		imageview4.setClickable(false);
		imageview5.setClickable(false);
		//保存训练信息
		if (CommonUtil.isNetworkAvailable(mContext) == 0) {//无网络
			CacheFinishInfoDao cacheFinishInfoDao = new CacheFinishInfoDao();
			// Module "10" is the same value the online request sends.
			cacheFinishInfoDao.setModule("10");
			//感受  1-5
			cacheFinishInfoDao.setFeeling(feeling + "");
			//第几次训练
			cacheFinishInfoDao.setItemchapter((Integer.parseInt(finishTrainData.getGroupPosition()) + 1) + "");
			//时长 秒
			cacheFinishInfoDao.setDuration(trainTime + "");
			//卡路里
			cacheFinishInfoDao.setCalories(kcal + "");
			cacheFinishInfoDao.setCustomerId(TrainOverActivity.this.readConfigString("ID"));
			//itemId     sectionid     chapterid

			cacheFinishInfoDao.setTrainItemSectionId(trainItemSectionId);
			cacheFinishInfoDao.setTrainItemChapterId(finishTrainData.getGroupId());
			cacheFinishInfoDao.setTrainItemId(finishTrainData.getTrainId());
			cacheFinishInfoDao.save();
			// Offline, the false flag makes animatorChangeLogic simply finish, so the share and
			// circle controls never appear for this record.
			animatorChangeLogic(false);
		} else {//有网络
			MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
			myHttpRequestVo.url = "/api/train/saveTrain";
			myHttpRequestVo.aClass = TrainFinishEntity.class;
			// The online request carries the same values as the offline record: ids, user id,
			// totals, the training count and the chosen feeling.
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("trainItemId", finishTrainData.getTrainId()));
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("trainItemChapterId", (finishTrainData.getGroupId())));
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("trainItemSectionId", trainItemSectionId));
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("customerId", TrainOverActivity.this.readConfigString("ID")));
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("calories", kcal + ""));
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("duration", trainTime + ""));
			//第几次
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("itemchapter", (Integer.parseInt(finishTrainData.getGroupPosition()) + 1) + ""));
			//感受1-5
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("feeling", feeling + ""));
			//模块
			myHttpRequestVo.params.add(new MyHttpRequestVo.Param("module", "10"));
			TrainOverActivity.this.getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
				@Override
				public void onError(Request request, Exception e) {
					imageview1.setClickable(true);
					imageview2.setClickable(true);
					imageview3.setClickable(true);
					imageview4.setClickable(true);
					imageview5.setClickable(true);
					showToast("保存失败，请重试");
				}

				@Override
				public void onResponse(Object response) {
					// The response is cast to the class set as aClass; data.id becomes chapterId
					// for sharing and posting, data.times becomes the count in the post text, and
					// only then is the bottom bar animated away.
					TrainFinishEntity trainFinishEntity = (TrainFinishEntity) response;
					chapterId = trainFinishEntity.data.id;
					times = trainFinishEntity.data.times;
					animatorChangeLogic(true);
				}
			});
		}
	}

	/***
	 *
	 * 底部动画
	 */
	private void animatorChangeLogic(boolean isHaveNet) {
		// Offline saves close the screen at once; online saves shrink the bottom rating bar to
		// nothing on both axes over 500 ms, then swap it for the send and share controls.
		if (!isHaveNet) {
			finish();
		} else {
			PropertyValuesHolder objectAnimatorScaleX = PropertyValuesHolder.ofFloat("scaleX", 1, 0);
			PropertyValuesHolder objectAnimatorScaleY = PropertyValuesHolder.ofFloat("scaleY", 1, 0);
			ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(rl_bottom, objectAnimatorScaleX, objectAnimatorScaleY);
			objectAnimator.setDuration(500);
			objectAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					// GONE removes the shrunken bar from layout, freeing its space for the
					// send-to-circle area shown next.
					rl_bottom.setVisibility(View.GONE);
					rl_sendDynamic.setVisibility(View.VISIBLE);
					iv_share.setVisibility(View.VISIBLE);

				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});
			objectAnimator.start();
		}
	}


	/**
	 * 分享
	 */
	private void doShare() {
		// Sharing fetches its data from the share endpoint with chapterId in the query, so it
		// relies on the id from the online save.
		if (CommonUtil.isNetworkAvailable(mContext) == 0) {
			showToast("请检查网络连接...");
		} else {
			// The progress dialog is closed on both error and success; an error shows nothing
			// else.
			showProgressDialog("");
			MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
			myHttpRequestVo.url = "/api/share/v45-训练完成?id=" + chapterId;
			myHttpRequestVo.aClass = ShareDataEntity.class;
			TrainOverActivity.this.getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
				@Override
				public void onError(Request request, Exception e) {
					closeProgressDialog();
				}

				@Override
				public void onResponse(Object response) {
					closeProgressDialog();
					ShareDataEntity shareDataEntity = (ShareDataEntity) response;
					UMImage umImage = new UMImage(TrainOverActivity.this, getThumbnail(finishTrainData.getTrainImg()));
					// Passes the trimmed string of the returned data, a thumbnail of the training
					// image and fixed title and description text to UMShareUtils.doShare.
					UMShareUtils.doShare(iv_share, umImage, shareDataEntity.data.toString().trim(), "跃动!您的移动健身教练", "我在跃动健身完成了" + finishTrainData.getGroupName() + "锻炼，为了更好的自己，一起来吧!", mContext, null);
				}
			});
		}
	}
}
