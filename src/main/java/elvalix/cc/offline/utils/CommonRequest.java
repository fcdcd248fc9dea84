/*
 * Sends requests on behalf of the current BaseActivity through getDataFromServer.
 * getYiYunSupplementInfo picks a coach, gym or lesson details endpoint from a sign constant, then
 * parses the response into the matching bean and passes it to a callback. For sharing, callers set
 * the URL, image, view, title and content through chained setters and then call doShare. doShare
 * fetches share data, builds an image, and hands everything to UMShareUtils. A single shared
 * instance holds these fields between calls.
 */
package elvalix.cc.offline.utils;

import android.graphics.BitmapFactory;
import android.view.View;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.umeng.socialize.media.UMImage;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.entity.ShareDataEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.entity.CoachComplementInfoBean;
import elvalix.cc.offline.entity.CourseComplementInfoBean;
import elvalix.cc.offline.entity.VenueComplementInfoBean;
import elvalix.cc.utils.CommonUtil;
import elvalix.cc.utils.UMShareUtils;

/**
 * 公共的HTTP请求（包括一些分享等）
 */
public class CommonRequest {
        /**
         * Set values stay on the shared instance after a share finishes. An imgUrl set for one
         * share is still used by the next share unless a caller sets it again.
         */
        private static CommonRequest instance = null;
        private View showView;
        private BaseActivity context;
        private String title;
        private String imgUrl;
        private String requestUrl;
        private String content;
        private YiYunSupplementInfoCallBack yiYunSupplementInfoCallBack;

        public CommonRequest(BaseActivity context) {

            this.context = context;
        }

    /**
     * The shared instance always uses the activity passed in by the latest caller.
     */
    public static CommonRequest getInstance(BaseActivity context) {
        if (instance == null) {
            instance = new CommonRequest(context);
        }
        instance.context = context;
        return instance;
    }
    public final static int COACHSIGN=1;//教练
    public final static int COURSESIGN=2;//课程
    public final static int GYMSIGN=3;//场馆

    /**
     * 获取一云服务端返回的补充信息
     * @param sign
     * @param id
     * @param flag
     * @param aClass
     * @param yiYunSupplementInfoCallBack
     */
    public void getYiYunSupplementInfo(final int sign,String id,String flag,Class aClass,YiYunSupplementInfoCallBack yiYunSupplementInfoCallBack){
        // The request below is built from the sign constants COACHSIGN, GYMSIGN and COURSESIGN.
        // Each sign chooses one details URL with the id appended. The flag is always sent as a
        // parameter.
        this.yiYunSupplementInfoCallBack=yiYunSupplementInfoCallBack;
        final MyHttpRequestVo requestVo =new MyHttpRequestVo();
        if(sign==COACHSIGN){
        //教练详情
            requestVo.url = "/api/v43/coach/details/"+id;
        }
        if(sign==GYMSIGN){
            //场馆详情
            requestVo.url = "/api/v44/gym/details/"+id;
        }
        if(sign==COURSESIGN){
        //课程详情
            requestVo.url = "/api/v43/lesson/details/"+id;
        }
        requestVo.params.add(new MyHttpRequestVo.Param("flag",flag));
        requestVo.aClass = aClass;
        context.getDataFromServer(2, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request reports isSuccess false with null data.
                yiYunSupplementInfoCallBack.onYiYunSupplementInfoCallBack(false,null);
            }

            @Override
            public void onResponse(Object result) {
                // The response is turned back into JSON text with toString and parsed again into
                // the bean that matches sign. The callback fires only when that bean's result is
                // 1, so any other result produces no callback at all.
                if(sign==GYMSIGN){
                    VenueComplementInfoBean complementInfoBean=new Gson().fromJson(result.toString(),VenueComplementInfoBean.class);
                    if(complementInfoBean.getResult()==1){
                        yiYunSupplementInfoCallBack.onYiYunSupplementInfoCallBack(true,complementInfoBean);
                    }
                }else if(sign==COURSESIGN){
                    CourseComplementInfoBean complementInfoBean=new Gson().fromJson(result.toString(),CourseComplementInfoBean.class);
                    if(complementInfoBean.getResult()==1){
                        yiYunSupplementInfoCallBack.onYiYunSupplementInfoCallBack(true,complementInfoBean);
                    }
                }else if(sign==COACHSIGN){
                    CoachComplementInfoBean complementInfoBean=new Gson().fromJson(result.toString(),CoachComplementInfoBean.class);
                    if(complementInfoBean.getResult()==1){
                        yiYunSupplementInfoCallBack.onYiYunSupplementInfoCallBack(true,complementInfoBean);
                    }
                }
            }
        });

    }
    /**
     * Receives either true with a VenueComplementInfoBean, CourseComplementInfoBean or
     * CoachComplementInfoBean, depending on the sign, or false with null when the request failed.
     */
    public interface YiYunSupplementInfoCallBack{
        void onYiYunSupplementInfoCallBack(boolean isSuccess, Object data);
    }
    /**
     * Every setter returns this, so a caller can chain them on getInstance(...) before calling
     * doShare.
     */
    public CommonRequest setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public CommonRequest setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
        return this;
    }

    public CommonRequest setShowView(View view) {
        showView = view;
        return this;
    }

    public CommonRequest setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonRequest setContent(String content) {
        this.content = content;
        return this;
    }
    public void doShare() {
        // A result of 0 from isNetworkAvailable is treated as having no connection. In that case
        // only a toast is shown and no request is made.
        if (CommonUtil.isNetworkAvailable(context) == 0) {
            context.showToast("请检查网络连接...");
        } else {
            context.showProgressDialog("");
            MyHttpRequestVo vo = new MyHttpRequestVo();
            vo.url = requestUrl;
            vo.aClass = ShareDataEntity.class;
            context.getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // The progress dialog shown before the request is closed on both error and
                    // success. On error nothing else happens.
                    context.closeProgressDialog();
                }

                @Override
                public void onResponse(Object result) {
                    context.closeProgressDialog();
                    ShareDataEntity entity = (ShareDataEntity) result;
                    UMImage localImage;
                    // A null imgUrl falls back to the app logo drawable. Any other value is loaded
                    // through the activity's getThumbnail.
                    if (imgUrl != null) {
                        localImage = new UMImage(context, context.getThumbnail(imgUrl));
                    } else {
                        localImage = new UMImage(context, BitmapFactory.decodeResource(context.getResources(), R.drawable.logo));
                    }
                    // The fetched entity's data, trimmed, is passed to UMShareUtils together with
                    // the title and content set earlier.
                    UMShareUtils.doShare(showView, localImage, entity.data.toString().trim(), title, content, context,null);
                }
            });
        }
    }
}
