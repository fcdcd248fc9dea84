/*
 * Bottom sheet that asks the server for the card activation types matching a flag, lists their
 * names on a wheel picker and returns the chosen OpenCardStyleBean.DataBean through
 * SingleObjectClickCallBack on confirm. The request starts in the constructor and fills the wheel
 * asynchronously. The wheel listener then maps the picked name back to its bean in mDataBean,
 * which confirm hands out. The host activity window is dimmed while the window exists and restored
 * on dismiss.
 */
package elvalix.cc.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.callback.SingleObjectClickCallBack;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.OpenCardStyleBean;
import elvalix.cc.widget.wheelpicker.WheelView;

import java.util.ArrayList;
import java.util.List;

public class SelectOpenCardStylePopupWindow extends PopupWindow{

	private List<OpenCardStyleBean.DataBean> openCardStyleList = new ArrayList<>();
	private List<String> openCardStyleStringList = new ArrayList<>();
	/**
	 * Starts as an empty bean, so confirming before the response arrives, or after an empty
	 * response, passes this placeholder rather than null.
	 */
	private OpenCardStyleBean.DataBean mDataBean = new OpenCardStyleBean.DataBean();
	private BaseActivity context;
	private SingleObjectClickCallBack clickCallBack;
	private WheelView wv_select;

	public SelectOpenCardStylePopupWindow(BaseActivity context,String flag,SingleObjectClickCallBack clickCallBack){
		this.context = context;
		this.clickCallBack = clickCallBack;
		View view = LayoutInflater.from(context).inflate(R.layout.pop_select_open_card_style,null);
		TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
		TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
		wv_select = (WheelView) view.findViewById(R.id.wv_select);

		wv_select.setOnWheelViewListener(new WheelView.OnWheelViewListener(){
			@Override
			public void onSelected(boolean isUserScroll, int selectedIndex, String item){
				// Lookup is by display name; if two types share a name, the last one in the list
				// wins.
				for(OpenCardStyleBean.DataBean dataBean : openCardStyleList){
					if(item.equals(dataBean.getName())){
						mDataBean = dataBean;
					}
				}
			}
		});

		getOpenCardStyle(flag);

		tv_cancel.setOnClickListener(mOnClickListener);
		tv_confirm.setOnClickListener(mOnClickListener);

		//setting
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(false);
		setAnimationStyle(R.style.PopupAnimation);
		// Dimming is applied at construction, not at show time; only the dismiss listener below
		// restores full opacity.
		backgroundAlpha(0.5f);
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);

		setOnDismissListener(new OnDismissListener(){

			@Override
			public void onDismiss(){
				backgroundAlpha(1f);
			}
		});
	}

	View.OnClickListener mOnClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v){
			switch(v.getId()){
				case R.id.tv_cancel:
					dismiss();
					break;
				case R.id.tv_confirm:
					// Sends whatever mDataBean currently holds: the first type right after
					// loading, or the last item the wheel reported.
					clickCallBack.onClickCallBack(mDataBean);
					dismiss();
					break;
			}
		}
	};

	/**
	 * Changes the alpha of the whole activity window, not of the popup; 1 is fully opaque.
	 */
	public void backgroundAlpha(float bgAlpha){
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		lp.alpha = bgAlpha;
		context.getWindow().setAttributes(lp);
	}

	private void getOpenCardStyle(String flag){
		context.closeProgressDialog();
		MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
		myHttpRequestVo.params.add(new MyHttpRequestVo.Param("flag",flag));
		myHttpRequestVo.url = "/hosa/c/card/active/type";
		myHttpRequestVo.aClass = OpenCardStyleBean.class;
		context.getDataFromYiYunServer(1,myHttpRequestVo,new OkHttpClientManager.ResultCallback(){
			@Override
			public void onError(Request request,Exception e){
				context.closeProgressDialog();
			}

			@Override
			public void onResponse(Object entity){
				context.closeProgressDialog();
				OpenCardStyleBean openCardStyleBean = (OpenCardStyleBean) entity;
				// A null or empty data list returns early, leaving the wheel and any earlier
				// selection as they were.
				if(openCardStyleBean.getData() == null || openCardStyleBean.getData().size() == 0) return;
				openCardStyleList.clear();
				openCardStyleList.addAll(openCardStyleBean.getData());
				// Pre-selects the first type so confirm works without the user touching the wheel.
				mDataBean  = openCardStyleList.get(0);
				for(OpenCardStyleBean.DataBean dataBean : openCardStyleList){
					openCardStyleStringList.add(dataBean.getName());
				}
				wv_select.setOffset(1);
				wv_select.setItems(openCardStyleStringList);
			}
		});
	}

}
