/*
 * Right-side filter panel, 80% of the screen wide and full height, that lets the user tick
 * training parts in a grid and confirm them as a filter. The grid adapter reports each tick and
 * untick through the OnItemCheckChangeListener field into listTrainPart. Confirm turns that list
 * into comma-joined type and id strings and passes them, with level and instrument, to
 * CoursePopupCallBack.onSelectOk. Showing dims the activity window to 0.9 and any dismissal
 * restores it.
 */
package elvalix.cc.popupwindow;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TrainCourseShaiXuanAllAdapter;
import elvalix.cc.callback.CoursePopupCallBack;
import elvalix.cc.entity.TrainCourseShaiXuanBean;
import elvalix.cc.utils.WindowManagerUtil;
import elvalix.cc.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class TrainCoursePopupWindow extends PopupWindow {

	private View contentView;
	private BaseActivity mContext;
	private MyGridView flow_layout_buwei;
	private TextView textview_sure;
	private TextView textview_cancle;
	private TrainCourseShaiXuanAllAdapter mAddTrainShaiXuanAdapterBuWei;
	private List<TrainCourseShaiXuanBean.DataBean> listBuWei = new ArrayList<>();
	private List<TrainCourseShaiXuanBean.DataBean> listTrainPart = new ArrayList<>();
	private List<String> listTrainLevel = new ArrayList<>();
	private List<String> listInstrument = new ArrayList<>();
	private String trainPart = "";
	private String trainPartID = "";

	private String trainLevel = "";
	private String trainInstrument = "";
	private View view_top;
	private CoursePopupCallBack callback;

	public TrainCoursePopupWindow(final BaseActivity mContext, final TrainCourseShaiXuanBean bean, final CoursePopupCallBack callback) {
		this.mContext = mContext;
		this.callback = callback;
		contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_add_train_course, null);
		setContentView(contentView);
		setWidth((int) (WindowManagerUtil.getintence(mContext).getScreenWidth()*0.8));
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.CourseStyle);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				backgroundAlpha(1f);
			}
		});
		initView(contentView);
		initData(bean);
	}

	private void initView(View contentView) {

		flow_layout_buwei = (MyGridView) contentView.findViewById(R.id.flow_layout_buwei);
		textview_sure = (TextView) contentView.findViewById(R.id.textview_sure);
		textview_cancle = (TextView) contentView.findViewById(R.id.textview_cancle);
		view_top = contentView.findViewById(R.id.view_top);

	}

	private void initData(TrainCourseShaiXuanBean addTrainShaiXuanBean) {

		// The same list object is passed to the adapter and reset by cancel, so both work on one
		// set of item beans.
		listBuWei = addTrainShaiXuanBean.getData();


		mAddTrainShaiXuanAdapterBuWei = new TrainCourseShaiXuanAllAdapter(mContext, listBuWei, listener);
		flow_layout_buwei.setAdapter(mAddTrainShaiXuanAdapterBuWei);

		textview_sure.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {


				//如果所有的增值都为空，则选择的内容为空，，选搜索的时候传空
				if (listTrainPart.size() > 0) {
					// listToString also writes trainPartID as a side effect, so the ids are set
					// before the callback reads them.
					trainPart = listToString(listTrainPart);
				}

				// Level and instrument are never filled here, so they are always sent as empty
				// strings; with no part selected the part ids are empty too.
				if (listTrainPart.size() == 0) {
					trainPart = "";
					trainPartID = "";
				}

				if (listTrainLevel.size() == 0) {
					trainLevel = "";
				}
				if (listInstrument.size() == 0) {
					trainInstrument = "";
				}

				callback.onSelectOk(trainPart,trainLevel,trainInstrument,trainPartID);
				dismiss();

			}
		});

		textview_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Cancel clears the pending selection and unchecks every grid item, but it neither
				// dismisses nor calls the callback. Fields set by an earlier confirm keep their
				// values until the next confirm.
				listTrainPart.clear();
				listTrainLevel.clear();
				listInstrument.clear();
				for (int i = 0; i < listBuWei.size(); i++) {
					listBuWei.get(i).setIsChecked("0");
				}
				mAddTrainShaiXuanAdapterBuWei.notifyDataSetChanged();

			}
		});
	}

	public void show(View view) {
		// Anchored to the right edge of the parent window with no offset; the view only supplies
		// the window token.
		showAtLocation(view, Gravity.RIGHT, 0, 0);
		backgroundAlpha(0.9f);
		// Tapping the view_top region closes the panel; the listener is set again on each show.
		view_top.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShowing()) {
					dismiss();
				}
			}
		});
	}

	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		mContext.getWindow().setAttributes(lp);
	}

	OnItemCheckChangeListener listener = new OnItemCheckChangeListener() {

		@Override
		public void onAdd(TrainCourseShaiXuanBean.DataBean s) {
			// Duplicates are not filtered here; an item added twice appears twice in the joined
			// strings.
			listTrainPart.add(s);
		}

		@Override
		public void onDelete(TrainCourseShaiXuanBean.DataBean s) {
			// Removal uses equals and drops only the first matching entry.
			listTrainPart.remove(s);
		}

		@Override
		public void onDeleteAll() {
			listTrainPart.clear();

		}

		@Override
		public int onGetListSize() {
			return listTrainPart.size();
		}
	};


	/**
	 * Joins getType values with commas for the return value and joins getTypeId values the same
	 * way into trainPartID. Example: beans with types "Arm","Leg" and ids "3","7" return "Arm,Leg"
	 * and set trainPartID to "3,7". A null list returns null and leaves trainPartID unchanged; an
	 * empty list returns "" and sets it to "".
	 */
	public String listToString(List<TrainCourseShaiXuanBean.DataBean> stringList) {
		if (stringList == null) {
			return null;
		}
		StringBuilder result = new StringBuilder();
		StringBuilder resultID = new StringBuilder();
		boolean flag = false;
		for (TrainCourseShaiXuanBean.DataBean string : stringList) {
			if (flag) {
				result.append(",");
				resultID.append(",");
			} else {
				flag = true;
			}
			result.append(string.getType());
			resultID.append(string.getTypeId());
		}
		trainPartID = resultID.toString();
		return result.toString();
	}






	/**
	 * Contract handed to the grid adapter so it can add, remove or clear selected parts and read
	 * how many are selected.
	 */
	public interface OnItemCheckChangeListener {
		void onAdd(TrainCourseShaiXuanBean.DataBean s);

		void onDelete(TrainCourseShaiXuanBean.DataBean s);

		void onDeleteAll();

		int onGetListSize();
	}

}
