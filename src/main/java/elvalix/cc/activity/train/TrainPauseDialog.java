/*
 * Shows a pause or rest dialog for a training section with the section's image and name and an
 * optional countdown. When time is positive, a Timer posts a message every second to the handler,
 * which advances the circular progress and remaining seconds and, once they reach time, closes the
 * dialog and calls start on the callback. Tapping the progress button or pressing back also
 * cancels the timer, dismisses the dialog and calls start; tapping the next area calls
 * goToActionInfo instead.
 */
package elvalix.cc.activity.train;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.utils.GlideUtils;
import elvalix.cc.widget.ButtonCircleProgressBar;

import java.util.Timer;
import java.util.TimerTask;

public class TrainPauseDialog extends Dialog {
	private ButtonCircleProgressBar bcpr_dialog_train_pause;
	private ImageView iv_dialog_train_pause_a;
	private TextView tv_dialog_train_pause_name;
	private RelativeLayout rl_dialog_train_pause_next;
	private TextView tv_dialog_train_pause;
	private TextView tv_dialog_train_pause_next;
	private TextView tv_dialog_train_pause_time;
	private int progress = 0;
	private int time = 0;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Created on the thread that builds the dialog, so the timer thread's messages update views
	 * there; message 1 marks one elapsed second.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				progress++;
				bcpr_dialog_train_pause.setProgress(progress);
				// Remaining seconds: with time 30, the first tick shows 29s and the thirtieth
				// shows 0s, and then the dialog closes.
				tv_dialog_train_pause_time.setText((time - progress) + "s");
				if (progress == time) {
					if (timer != null) {
						timer.cancel();
					}
					dismiss();
					callBack.start();
				}
			}
		}
	};

	private TrainCallBack callBack;

	public TrainPauseDialog(int time, Context context, int themeResId, TrainDetailChapterListEntity.TrainItemSectionListEntity data, TrainCallBack callBack) {
		super(context, themeResId);
		this.callBack = callBack;
		setContentView(R.layout.dialog_train_pause);
		bcpr_dialog_train_pause = (ButtonCircleProgressBar) findViewById(R.id.bcpr_dialog_train_pause);
		iv_dialog_train_pause_a = (ImageView) findViewById(R.id.iv_dialog_train_pause_a);
		tv_dialog_train_pause_name = (TextView) findViewById(R.id.tv_dialog_train_pause_name);
		rl_dialog_train_pause_next = (RelativeLayout) findViewById(R.id.rl_dialog_train_pause_next);
		tv_dialog_train_pause_next = (TextView) findViewById(R.id.tv_dialog_train_pause_next);
		tv_dialog_train_pause = (TextView) findViewById(R.id.tv_dialog_train_pause);
		tv_dialog_train_pause_time = (TextView) findViewById(R.id.tv_dialog_train_pause_time);


		tv_dialog_train_pause.setText("继续训练");
		// With time 0 or less no timer exists, the labels keep their pause texts and the dialog
		// waits for a tap or the back key.
		if (time > 0) {//不为0时开启自动进行
			tv_dialog_train_pause_time.setVisibility(View.VISIBLE);
			timer = new Timer();
			this.time = time;
			tv_dialog_train_pause_next.setText("下一个");
			tv_dialog_train_pause.setText("跳过休息");
			bcpr_dialog_train_pause.setMax(time);
			timerTask = new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(1);
				}
			};
			// The first tick comes after one second, then one every second.
			timer.schedule(timerTask, 1000, 1000);
		}
		GlideUtils.loadImageWithUrl(context, data.frontimage,iv_dialog_train_pause_a);
		tv_dialog_train_pause_name.setText(data.name);
		bcpr_dialog_train_pause.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// timer is null when no countdown was started, hence the check before cancelling.
				if (timer != null) {
					timer.cancel();
				}
				dismiss();
				callBack.start();
			}
		});
		rl_dialog_train_pause_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (timer != null) {
					timer.cancel();
				}
				dismiss();
				callBack.goToActionInfo();

			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (timer != null) {
				timer.cancel();
			}
			dismiss();
			callBack.start();
		}
		// Other keys, and back after the dismissal, still reach the default Dialog handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Implemented by the caller: start is called whenever the dialog closes by countdown, button
	 * or back key, and goToActionInfo only from the next area.
	 */
	interface TrainCallBack {
		void start();

		void goToActionInfo();
	}

}
