/*
 * Screen for composing and publishing a post made of text plus either photos or one video. Photos
 * come from a gallery picker into tempSelectBitmap, which the grid adapter shows and which ends in
 * a "camera_default" placeholder entry that reopens the picker. A video comes either from the
 * recorder, read back in onNewIntent, or from a system picker under request 133. Loading a video
 * hides the grid and empties the photo list, while picking photos clears the video path, so the
 * two never travel together. A topic chosen on another screen under request 177 is put in front of
 * the text. loadFaBu gathers the text, stored ids and location, every real photo or the video with
 * its screenshot, and posts them in one request, closing the screen on success.
 */
package elvalix.cc.activity.circle.circle;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.PlayVideoActivity;
import elvalix.cc.adapter.AddDynamicAdapter;
import elvalix.cc.callback.CircleEvaCallBack;
import elvalix.cc.entity.CircleCircleListBean;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.ActionSheetDialog;
import elvalix.cc.widget.MyGridView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mabeijianxi.camera.MediaRecorderActivity;
import mabeijianxi.camera.model.AutoVBRMode;
import mabeijianxi.camera.model.MediaRecorderConfig;

/**
 * 发布新动态
 */
public class AddDynamicActivity extends BaseActivity implements CircleEvaCallBack {
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.et_input_text)
    EditText et_input_text;//动态内容输入框
    @BindView(R.id.grivViewPic)
    MyGridView grivViewPic;//图片视频
    @BindView(R.id.re_title_left) RelativeLayout re_title_left;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;//视频框
    @BindView(R.id.rl_iv_video)
    ImageView rl_iv_video;//视频截图
    @BindView(R.id.rl_iv_delete)
    ImageView rl_iv_delete;//视频删除
    @BindView(R.id.rl_iv_play)
    ImageView rl_iv_play;//视频播放
    @BindView(R.id.iv_camera)
    ImageView iv_camera;//图片
    @BindView(R.id.iv_video)
    ImageView iv_video;//视频
    @BindView(R.id.iv_topic)
    ImageView iv_topic;//话题
    @BindView(R.id.ll_train)
    LinearLayout ll_train;
    @BindView(R.id.tv_have_train)
    TextView tv_have_train;//有训练
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;//发布
    private Intent mIntent;
    ActionSheetDialog sexDialog;//选取器
    AddDynamicAdapter mDongTaiAdapter;
    /**
     * Photo limit shared by the grid click check, the placeholder logic and the gallery builder
     * below.
     */
    public static final int NUM = 9;
    /**
     * Picked photos followed by a placeholder entry whose path is "camera_default". loadFaBu and
     * openGallery treat the last entry as that placeholder and skip it.
     */
    public ArrayList<PhotoInfo> tempSelectBitmap;//已选照片列表
    private FunctionConfig config;
    /**
     * These default to empty, but initData may overwrite them with null when an extra is missing,
     * which is why loadFaBu substitutes "" for null.
     */
    private String itemid = "";//训练id
    private String itemdesc = "";//训练标题
    private String chapterId = "";//训练记录id
    /**
     * A non-empty value means a video is attached, and loadFaBu then uploads the file at this path
     * together with videoScreenshot.
     */
    private String videoUri = "";//视频路径
    private String videoScreenshot = "";//视频截图输出路径
    /**
     * Preview frame shown in rl_iv_video. It is recycled when photos replace the video and when
     * the screen is destroyed.
     */
    private Bitmap bitmap;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.avtivity_new_dong_tai);
    }

    @Override
    protected void initData() {
        setTitleBarView(null, R.drawable.ic_black_back, "新动态", null, null);
        mIntent = getIntent();
        // Any of these extras can be absent, leaving the matching field null rather than empty.
        if (mIntent != null) {
            itemid = mIntent.getStringExtra("itemid");
            itemdesc = mIntent.getStringExtra("itemdesc");
            chapterId = mIntent.getStringExtra("chapterId");
        }
        //判断是否从训练结束跳转过啦
        if (itemdesc != null && !TextUtils.isEmpty(itemdesc)) {
            ll_train.setVisibility(View.VISIBLE);
            tv_have_train.setText(itemdesc);
            et_input_text.setHint("写下这次训练的感受吧");
        } else {
            ll_train.setVisibility(View.GONE);
            tv_have_train.setText("");
            et_input_text.setHint("分享你的健身心得和经验吧");
        }
        // Starts empty with no placeholder. The adapter receives this same list object, so the
        // in-place edits below followed by notifyDataSetChanged are what refresh the grid.
        tempSelectBitmap = new ArrayList<PhotoInfo>();
        mDongTaiAdapter = new AddDynamicAdapter(mContext, tempSelectBitmap, this);
        grivViewPic.setAdapter(mDongTaiAdapter);
    }

    @Override
    protected void setListener() {
        iv_camera.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        iv_topic.setOnClickListener(this);
        grivViewPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoInfo path = tempSelectBitmap.get(position);
                // With nine photos picked, openGallery still appends the placeholder, giving 9 + 1
                // = 10 entries, so any tap shows the limit message. Below that count, only a tap
                // on the placeholder opens the picker, and taps on photos do nothing.
                if (tempSelectBitmap.size() == NUM + 1) {//已达到9张
                    showToast("已达到最大选择数量");
                } else {
                    if (path.getPhotoPath().contains("camera_default")) {
                        openGallery();
                    }
                }
            }
        });
        rl_iv_delete.setOnClickListener(this);
        rl_iv_play.setOnClickListener(this);
        tv_fabu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            //发布新的内容
            case R.id.tv_fabu:
                loadFaBu();
                break;
            case R.id.iv_video:  //添加视频
                // The choice sheet appears only while no video pane is showing, so an attached
                // video has to be deleted through rl_iv_delete before another can be chosen.
                if (rl_video.getVisibility() == View.GONE) {  //选择只能选一个，有图片的话不能再选视频
                    sexDialog = new ActionSheetDialog(mContext);
                    sexDialog.builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("拍摄小视频", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    goSmallVideo();   //摄像录制小视频
                                }
                            })
                            .addSheetItem("从手机上传（小于5M）", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                                    intent.setType("video/*");
                                    // Request code 133 sends the picked video back to
                                    // onActivityResult, which applies the type and size checks.
                                    startActivityForResult(intent, 133);
                                }
                            }).show();
                }
                break;
            case R.id.rl_iv_delete:
                // Deleting the video swaps the views back and clears videoUri and the screenshot,
                // so loadFaBu does not upload it.
                grivViewPic.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.GONE);
                videoUri = "";
                videoScreenshot = "";
                break;
            case R.id.rl_iv_play:
                // Playback opens only when the video pane is showing and a path is known.
                if (rl_video.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(videoUri)) {
                    //视频预览
                    Intent intent_play = new Intent(mContext, PlayVideoActivity.class);
                    //传递视频相关信息到下一页
                    intent_play.putExtra("video_name", "");
                    intent_play.putExtra("video_tag", 1);
                    intent_play.putExtra("video_path", videoUri);
                    startActivity(intent_play);
                }
                break;
            case R.id.iv_camera: //添加图片
                openGallery();
                break;
            case R.id.iv_topic:
                Intent intentAddTips = new Intent(mContext, TopicListActivity.class);
                // The topic screen reports back under request 177, and onActivityResult acts only
                // on result code 65.
                startActivityForResult(intentAddTips, 177);
                break;
        }
    }

    private void loadFaBu() {
        // Trimmed first, so text of only spaces counts as empty and blocks publishing even when
        // photos or a video are attached.
        final String inputContent = et_input_text.getText().toString().trim();
        if (inputContent == null || inputContent.length() == 0) {
            showToast("发布内容不能为空");
            return;
        }
        MyHttpRequestVo requestVo = new MyHttpRequestVo();
        requestVo.params.add(new MyHttpRequestVo.Param("content", inputContent));
        // The customer id, city and coordinates are read from stored preferences at publish time,
        // not when the screen opens.
        requestVo.params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        requestVo.params.add(new MyHttpRequestVo.Param("module", "13"));
        requestVo.params.add(new MyHttpRequestVo.Param("itemid", itemid != null ? itemid : ""));
        requestVo.params.add(new MyHttpRequestVo.Param("itemdesc", itemdesc != null ? itemdesc : ""));
        requestVo.params.add(new MyHttpRequestVo.Param("recordId", chapterId != null ? chapterId : ""));
        requestVo.params.add(new MyHttpRequestVo.Param("location", readConfigString("LOCATION_CITY")));
        requestVo.params.add(new MyHttpRequestVo.Param("longitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LONGITUDE")));
        requestVo.params.add(new MyHttpRequestVo.Param("latitude", NoClearSharedPrefer.getInstance(mContext).readConfigString("LATITUDE")));
        //已选图片（最后一项为添加按钮）
        if (tempSelectBitmap != null && tempSelectBitmap.size() != 0) {
            // Stops before the last entry, which is the placeholder, and the contains check also
            // skips a placeholder at any other position. Example: 3 photos plus the placeholder
            // make 4 entries, the loop runs i = 0..2, and 3 files are added.
            for (int i = 0; i < tempSelectBitmap.size() - 1; i++) {

                String photoName = tempSelectBitmap.get(i).getPhotoPath();
                if (!photoName.contains("camera_default")) {
                    File fileFormat = new File(photoName);
                    requestVo.upMuchFiles.add(new MyHttpRequestVo.FileParam("file", new File(photoName)));
                }
            }
        }
        if (!TextUtils.isEmpty(videoUri)) {  //选择了视频的情况下
            // The screenshot is added before the video under the same "file" name, and
            // withVideoShot=1 tells the request that a screenshot is included.
            requestVo.upMuchFiles.add(new MyHttpRequestVo.FileParam("file", new File(videoScreenshot)));
            requestVo.upMuchFiles.add(new MyHttpRequestVo.FileParam("file", new File(videoUri)));
            requestVo.params.add(new MyHttpRequestVo.Param("withVideoShot", "1"));
        }
        requestVo.url = "/api/v36/dynamic/add";
        requestVo.aClass = CircleCircleListBean.class;
        showProgressDialog("正在发布");
        // The progress dialog shown above is closed on every path through the callback, errors
        // included.
        getDataFromServer(1, requestVo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object response) {
                CircleCircleListBean entity = (CircleCircleListBean) response;
                if (entity.getResult() == 1) {
                    // On result 1 the ADD_DYNAMIC flag is stored, an analytics event records the
                    // text and the photo count (entries minus the placeholder), the list is
                    // cleared and the screen closes. Any other result keeps the screen open and
                    // shows the server's message.
                    writeConfig("ADD_DYNAMIC", true);
                    HashMap<String, String> map = new HashMap<>();
                    map.put("inputContent", inputContent);
                    map.put("size", (tempSelectBitmap.size() - 1) + "");
                    MobclickAgent.onEvent(mContext, "circle_pic", map);
                    tempSelectBitmap.clear();
                    closeProgressDialog();
                    finish();
                } else {
                    closeProgressDialog();
                    showToast(entity.getMessage());
                }
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * 打开图库
     */
    private void openGallery() {
        //添加过滤条件
        ArrayList<String> filter = new ArrayList<>();
        filter.add("gif");

        // Preselects the current photos without the trailing placeholder, so the picker reopens
        // with the earlier choice. The selection it returns replaces the list in the callback.
        config = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(NUM)
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setSelected(tempSelectBitmap.size() > 0 ? tempSelectBitmap.subList(0, tempSelectBitmap.size() - 1) : tempSelectBitmap)
                .setFilter(filter)
                .build();
        GalleryFinal.openGalleryMuti(99, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // Matches the request code 99 passed to openGalleryMuti just below.
                if (reqeustCode == 99) {
                    if (resultList.size() < 1) {
                        grivViewPic.setVisibility(View.GONE);
                    } else if (resultList.size() >= 1) {
                        grivViewPic.setVisibility(View.VISIBLE);
                        rl_video.setVisibility(View.GONE);
                    }
                    // The picker result replaces the whole list, and a fresh placeholder is then
                    // appended while there is room. For example, 4 photos picked give 5 entries.
                    tempSelectBitmap.clear();
                    tempSelectBitmap.addAll(resultList);
                    if (tempSelectBitmap.size() < NUM + 1) {
                        PhotoInfo photoInfo = new PhotoInfo();
                        photoInfo.setPhotoPath("camera_default");
                        tempSelectBitmap.add(photoInfo);
                    }
                    mDongTaiAdapter.notifyDataSetChanged();
                    // Picking photos also drops any attached video path and its screenshot and
                    // releases the preview frame.
                    videoUri = "";   //选择图片视频就变没有了
                    videoScreenshot = "";
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // When the picker fails, the grid is shown again and the video pane hidden.
                grivViewPic.setVisibility(View.VISIBLE);
                rl_video.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 取得指定文件的大小，文件不存在时创建该文件并返回0
     */
    public long getFileSize(File file) throws Exception {
        // The size comes from available() on a fresh stream, which for a local file is its length
        // in bytes. A missing file is created empty and reported as 0.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = fis.available();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


    /**
     * 处理从手机选择的视频和选择的话题
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 133) {   //从手机选择视频返回
            if (resultCode == RESULT_OK) {
                try {
                    String path = "";
                    long  fileSize = 0;
                    Uri uri = data.getData();
                    if(uri.toString().contains("file://")){//文件路径形式的Uri
                        java.net.URI fileUri = new java.net.URI(uri.toString());
                        File file = new File(fileUri);
                        path = file.getAbsolutePath();
                        fileSize = getFileSize(file);
                    }else {
                        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
                        if (cursor != null) {
                            cursor.moveToFirst();
                            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                            path = cursor.getString(column_index);
                            fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE));
                        }else {
                            showToast("请选择视频");
                        }
                    }
                    // The suffix from the last dot, lowercased, is looked for as a substring of
                    // this list. "clip.MP4" gives ".mp4", which is not found, so the file is
                    // accepted; "a.JPG" gives ".jpg", which is found, so it is refused as an
                    // image. A path with no dot makes substring throw, which ends in the catch
                    // below.
                    String pic = ".jpg.bmp.gif.jpeg";
                    int i = path.lastIndexOf(".");
                    String substring = path.substring(i);
                    String suffix = substring.toLowerCase();
                    if (pic.contains(suffix)) {
                        showToast("请选择视频");
                    } else {
                        // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; a larger file is refused
                        // and nothing is attached.
                        if (fileSize>5* 1024 * 1024) {
                            showToast("所选视频不能超过5M");
                        } else {
                            // The frame is taken from the path and shown by loadVideoData, which
                            // also empties the photo list. Only after that is it written to disk.
                            videoUri = path;
                            bitmap = getLocalPic(videoUri);
                            loadVideoData();
                            // Writes the frame to the ElvaLix folder and sets videoScreenshot,
                            // which loadFaBu uploads alongside the video.
                            saveFile(bitmap,"localPic.jpg");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode==177){
            // Only result code 65 with a non-empty tip changes the text.
            if(resultCode==65 && data.getStringExtra("tip") != null && !data.getStringExtra("tip").isEmpty()){
                String text = et_input_text.getText().toString();
                String newText;
                ArrayList<Integer> iList = new ArrayList<>();
                // Collects the index of every # character in the current text.
                String[] array =  text.split("");
                for (int i=0; i<array.length; i++){
                    if(array[i].equals("#")){
                        iList.add(new Integer(i));
                    }
                }
                // With at least two # characters, everything up to and including the last # is
                // replaced by the new tip. For example, "#a#hello" with tip "#b#" becomes
                // "#b#hello". With fewer than two, the tip is simply put in front of the text.
                if(iList.size()>=2){
                    // 光标最后，话题后面 (找最后一个#就行了)
                    String append = text.substring(text.lastIndexOf("#")+1, text.length());
                    newText = data.getStringExtra("tip") + append;
                    et_input_text.setText(newText);
                }else{
                    newText = data.getStringExtra("tip") + text;
                    et_input_text.setText(newText);
                }
            }
        }
    }

    /**
     * 删除已选图片
     *
     * @param number 选择的图片的位置
     */
    @Override
    public void callNum(int number) {
        // number is the adapter position to remove. With more than one entry only that entry goes;
        // a lone entry is cleared, the grid is shown and the video pane hidden.
        if (tempSelectBitmap.size() > 1) {
            tempSelectBitmap.remove(number);
            mDongTaiAdapter.notifyDataSetChanged();
        } else if (tempSelectBitmap.size() == 1) {
            tempSelectBitmap.clear();
            mDongTaiAdapter.notifyDataSetChanged();
            grivViewPic.setVisibility(View.VISIBLE);
            rl_video.setVisibility(View.GONE);
        }
    }

    //播放小视频（处理从录制的小视频回来的数据）
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Paths handed back by the recorder; the screenshot file is decoded into the preview
        // bitmap before the view switches to the video pane.
        videoUri = intent.getStringExtra("video_uri");  //视频路径
        videoScreenshot = intent.getStringExtra("video_screenshot");  //视频截图路径
        bitmap = BitmapFactory.decodeFile(videoScreenshot);
        loadVideoData();
    }

    //选择视频或录制视频完成的以后，页面改变
    private void loadVideoData() {
        // Switches from photos to the video pane and empties the photo list, so a post carries
        // either photos or a video.
        grivViewPic.setVisibility(View.GONE);
        rl_video.setVisibility(View.VISIBLE);
        rl_iv_video.setImageBitmap(bitmap);
        if (tempSelectBitmap.size() > 0) {
            tempSelectBitmap.clear();
        }
    }

    //摧毁页面(释放bitmap资源)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the preview frame's pixel memory when the screen is destroyed.
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    //小视频录制
    private void goSmallVideo() {
        // Records at 1080x720 for 1.5 to 6 seconds (1500 to 6000 ms), at 8 to 40 frames per
        // second, with velocity "ultrafast". The class name passed below goes to the recorder, and
        // its result is read in onNewIntent.
        MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
                .doH264Compress(new AutoVBRMode().setVelocity("ultrafast"))
                .setMediaBitrateConfig(new AutoVBRMode().setVelocity("ultrafast"))
                .smallVideoWidth(1080)
                .smallVideoHeight(720)
                .recordTimeMax(6 * 1000)
                .maxFrameRate(40)
                .minFrameRate(8)
                .captureThumbnailsTime(1)
                .recordTimeMin((int) (1.5 * 1000))
                .build();
        MediaRecorderActivity.goSmallVideoRecorder(this, AddDynamicActivity.class.getName(), config);
    }

    //获取视频一针图
    private Bitmap getLocalPic(String uri) {
        // getFrameAtTime with no argument returns a frame chosen by the platform from the file at
        // this path. That frame becomes both the preview and the uploaded screenshot.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(uri);
        Bitmap bitmap = media.getFrameAtTime();
        return bitmap;
    }

    //视频一针图拷贝到本地（输出保存路径）
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        // Files go into /ElvaLix/ under external storage; mkdir creates only that single level.
        String dirString = AddDynamicActivity.getSDPath() + "/ElvaLix/";
        File dirFile = new File(dirString);  //目录转化成文件夹
        if (!dirFile.exists()) {               //如果不存在，那就建立这个文件夹
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dirString + fileName);
        // videoScreenshot points at the output file before it is written. Every call reuses
        // localPic.jpg, overwriting the previous frame.
        videoScreenshot = dirString + fileName;
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        // Written as JPEG at quality 80.
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    //SD卡监测
    public static String getSDPath() {
        File sdDir = null;
        //判断sd卡是否存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // The external storage root is looked up only when the storage state is mounted.
        if (sdCardExist) {
            //返回sd卡的根目录
            sdDir = Environment.getExternalStorageDirectory();
        }
        return sdDir.toString();
    }
}
