/*
 * Publishes a recorded clip together with a text and one chosen tag. initData reads the clip path
 * and the bean from the Intent, shows a frame of the clip and starts loading tags into the grid.
 * The grid's click handler keeps at most one tag checked and stores it in tag. rightTitleClick
 * requires text and a tag before sendContrastVideo uploads the clip with its fields; on success it
 * stores a config flag and closes the screen.
 */
package elvalix.cc.activity.circle.contrast;

import android.content.res.Configuration;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.TagAdapter;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.entity.GetContrastVideoEntity;
import elvalix.cc.entity.GetTagEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.ImageUtils;
import elvalix.cc.utils.NoClearSharedPrefer;

import java.io.File;
import java.util.ArrayList;

public class SendContrastVideoActivity extends BaseActivity {
    @BindView(R.id.iv_video_show)
    ImageView iv_video_show;
    @BindView(R.id.et_sendContrast)
    EditText et_sendContrast;
    @BindView(R.id.gridView)
    GridView gridView;
    /**
     * Path of the recorded file, read from the recorderDir extra.
     */
    private String recorderDir;
    /**
     * Backs the adapter and is filled only by loadTag. The checked flags of its items hold the
     * selection state.
     */
    private ArrayList<GetTagEntity.DataBean> list = new ArrayList<>();
    private TagAdapter adapter;
    /**
     * The chosen tag; it stays null until a grid item is clicked.
     */
    private GetTagEntity.DataBean tag;
    private GetContrastVideoEntity.DataBean bean;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_send_contrast);
        setTitleBarView(null, R.drawable.ic_black_back, null, null, "发布");
    }

    @Override
    protected void initData() {
        recorderDir = getIntent().getStringExtra("recorderDir");
        bean = (GetContrastVideoEntity.DataBean) getIntent().getSerializableExtra("bean");
        try {
            // Any error from taking the frame is caught, so an unreadable file leaves the preview
            // empty rather than ending initData early.
            iv_video_show.setImageBitmap(ImageUtils.getNetVideoBitmap(recorderDir));
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
            // The adapter holds this same list instance, so loadTag only has to add to list and
            // notify the adapter.
            adapter = new TagAdapter(mContext, list);
            gridView.setAdapter(adapter);
        loadTag();
    }

    @Override
    protected void setListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: all flags are cleared before the clicked item is checked.
                // Clicking the item that is already checked does nothing, so a tag cannot be
                // deselected.
                if(!list.get(position).isChecked()){
                    tag = list.get(position);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(position).setChecked(true);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        re_title_left.setOnClickListener(this);
    }

    @Override
    protected void rightTitleClick() {
        // The checks run in order, so empty text is reported before a missing tag.
        if (et_sendContrast.getText().toString().equals("")) {
            showToast("请输入内容");
            return;
        } else if (tag == null) {
            showToast("请选择一个标签");
            return;
        }
        sendContrastVideo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.re_title_left:
                finish();
                break;
        }
    }

    private void loadTag() {
        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        myHttpRequestVo.url = "/api/v36/hotsearch/searwrod";
        myHttpRequestVo.aClass = GetTagEntity.class;
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(Object response) {
                GetTagEntity tagEntity = (GetTagEntity) response;
                // Tags are appended to the list, not replaced.
                list.addAll(tagEntity.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    //发布
    public void sendContrastVideo() {

        MyHttpRequestVo myHttpRequestVo = new MyHttpRequestVo();
        // tag is non-null here because rightTitleClick returns before this call when no tag is
        // chosen. Its id is sent as remarks.
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("content", et_sendContrast.getText().toString()));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("module", "13"));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("location", NoClearSharedPrefer.getInstance(mContext).readConfigString("LOCATION_CITY")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("compareVideoUrl", bean.getVideo()));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("remarks", tag.getId()));
        myHttpRequestVo.params.add(new MyHttpRequestVo.Param("withVideoShot", "0"));
        // The clip is sent as a file part named file, alongside the text fields.
        myHttpRequestVo.upMuchFiles.add(new MyHttpRequestVo.FileParam("file", new File(recorderDir)));

        myHttpRequestVo.url = "/api/v36/dynamic/add";
        myHttpRequestVo.aClass = CircleCircleListBean.class;
        showProgressDialog("正在发布");
        getDataFromServer(1, myHttpRequestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                // Stays on the screen on failure, so the user's input is kept for another try.
                showToast("发布失败");
            }

            @Override
            public void onResponse(Object response) {
                // Records ADD_DYNAMIC as true in config before the screen closes.
                writeConfig("ADD_DYNAMIC",true);
                showToast("发布成功");
                closeProgressDialog();
                finish();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * These lifecycle overrides only pass the call on to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
