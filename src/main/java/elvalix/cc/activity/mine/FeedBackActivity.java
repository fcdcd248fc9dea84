/*
 * Collects a feedback report and posts it to the server: one category text from four check boxes
 * that act as one choice, a description, a contact string, and up to five photos from the
 * GalleryFinal picker. setListener uses feedBackImgAdapter, so initData must run before it.
 * tempSelectBitmap is the one list shared by the grid adapter, the picker's preselection and the
 * upload, so it is always changed in place and followed by notifyDataSetChanged. A tap on submit
 * passes the content check, then sends the params and files and closes the screen on a result of
 * 1.
 */
package elvalix.cc.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.adapter.FeedBackImgAdapter;
import elvalix.cc.entity.BaseEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.DialogUtils;
import elvalix.cc.widget.MyGridView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.cb_bug)
    CheckBox cb_bug;
    @BindView(R.id.cb_proposal)
    CheckBox cb_proposal;
    @BindView(R.id.cb_complaint)
    CheckBox cb_complaint;
    @BindView(R.id.cb_other)
    CheckBox cb_other;
    @BindView(R.id.et_describe)
    EditText et_describe;
    @BindView(R.id.et_mailbox)
    EditText et_mailbox;
    @BindView(R.id.btn_feekback)
    Button btn_submit;
    @BindView(R.id.mgv_img)
    MyGridView mgv_img;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;

    /**
     * Shared by reference with the adapter and the picker config, so it is changed with
     * remove/clear/addAll and never reassigned; reassigning it would leave the adapter showing a
     * stale list.
     */
    public ArrayList<PhotoInfo> tempSelectBitmap = new ArrayList<>();       //已选择的图片
    private FeedBackImgAdapter feedBackImgAdapter;
    /**
     * Holds the visible text of the last tapped category box and is sent as "tags". It stays the
     * empty string until a box is tapped.
     */
    private String tags = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_feed_back);
        setTitleBarView(null, R.drawable.ic_black_back, "意见反馈", null, null);
    }

    @Override
    protected void initData() {
        // The adapter wraps the same list instance, so changes to tempSelectBitmap show up after a
        // notifyDataSetChanged call.
        feedBackImgAdapter = new FeedBackImgAdapter(mContext, tempSelectBitmap);
        mgv_img.setAdapter(feedBackImgAdapter);
    }

    @Override
    protected void setListener() {
        btn_submit.setOnClickListener(this);
        iv_upload.setOnClickListener(this);
        cb_bug.setOnClickListener(this);
        cb_other.setOnClickListener(this);
        cb_complaint.setOnClickListener(this);
        cb_proposal.setOnClickListener(this);
        // The adapter reports deletions and count changes back through this callback. The gallery
        // result hides iv_upload at five photos, and ImgNumObsever is the only other place that
        // shows it again.
        feedBackImgAdapter.setFeedBackCallBack(new FeedBackImgAdapter.FeedBackCallBack() {
            @Override
            public void deleteImgCallBack(int position) {
                // The item is removed by index, so an out-of-range position throws
                // IndexOutOfBoundsException.
                tempSelectBitmap.remove(position);
                feedBackImgAdapter.notifyDataSetChanged();
            }

            @Override
            public void ImgNumObsever() {
                iv_upload.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void rightTitleClick() {

    }

    @Override
    public void onClick(View v) {
        // BaseActivity's own click handling runs first, then the IDs below are matched. Unmatched
        // IDs fall through and do nothing.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_feekback:
                // The request is sent only when the content check returns true, which means there
                // is some description text or at least one photo.
                if (judgeOpinionContentIsEmpty()) {
                    submitOpinion();
                }
                break;
            case R.id.iv_upload:
                initGalleryAndOperationResult();
                break;
            case R.id.cb_bug:
                // Each branch passes the tapped box first and the other three after. The CheckBox
                // has already toggled itself before this listener runs, so tapping a box that is
                // already checked still leaves it checked.
                judgeOpinionTypeReturnContent(cb_bug, cb_proposal, cb_complaint, cb_other);
                break;
            case R.id.cb_proposal:
                judgeOpinionTypeReturnContent(cb_proposal, cb_bug, cb_complaint, cb_other);
                break;
            case R.id.cb_complaint:
                judgeOpinionTypeReturnContent(cb_complaint, cb_bug, cb_proposal, cb_other);
                break;
            case R.id.cb_other:
                judgeOpinionTypeReturnContent(cb_other, cb_bug, cb_proposal, cb_complaint);
                break;
        }
    }

    private void submitOpinion() {
        // The progress dialog is closed in every callback branch, both on error and on any result
        // value.
        showProgressDialog("");
        MyHttpRequestVo requestVoComplain = new MyHttpRequestVo();
        ArrayList<MyHttpRequestVo.Param> params = new ArrayList<>();
        // The customer id is read from the stored config key "ID". Both text fields are sent as
        // typed, even when empty.
        params.add(new MyHttpRequestVo.Param("customerid", readConfigString("ID")));
        params.add(new MyHttpRequestVo.Param("description", et_describe.getText().toString()));
        params.add(new MyHttpRequestVo.Param("tags", tags));
        params.add(new MyHttpRequestVo.Param("contact", et_mailbox.getText().toString()));
        requestVoComplain.params = params;
        if (tempSelectBitmap.size() != 0) {
            for (PhotoInfo photoInfo : tempSelectBitmap) {
                // Each photo becomes a file param that reuses the name "file", so three photos add
                // three entries with the same field name.
                requestVoComplain.upMuchFiles.add(new MyHttpRequestVo.FileParam("file", new File(photoInfo.getPhotoPath())));
            }
        }
        requestVoComplain.url = "/api/v43/report/save";
        requestVoComplain.aClass = BaseEntity.class;
        // aClass is BaseEntity, so onResponse receives a BaseEntity and casts it.
        getDataFromServer(1, requestVoComplain, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
            }

            @Override
            public void onResponse(Object entity) {
                BaseEntity baseEntity = (BaseEntity) entity;
                // Only a result of 1 counts as success. The image dialog then calls finish when
                // its delayed callback fires. Any other value keeps the form filled in so the user
                // can retry.
                if (baseEntity.getResult() == 1) {
                    closeProgressDialog();
                    DialogUtils.getInstance().showImgDialog(mContext, R.drawable.img_feed_back, new DialogUtils.DelayedCallBack() {
                        @Override
                        public void delayedCallBack() {
                            finish();
                        }
                    });
                } else {
                    closeProgressDialog();
                    showToast("信息提交失败，请重试。");
                }
            }
        });
    }

    /**
     * Returns true when any of the four boxes is checked. Otherwise it shows a toast asking for a
     * category and returns false.
     */
    private boolean judgeOpinionTypeIsChecked() {
        if (cb_bug.isChecked() || cb_proposal.isChecked() || cb_complaint.isChecked() || cb_other.isChecked()) {
            return true;
        } else {
            showToast("请选择意见类别");
            return false;
        }
    }

    private boolean judgeOpinionContentIsEmpty() {
        // Blocks only when both the text and the photo list are empty. For example, no text with
        // one photo passes, and a single space with no photos also passes, because its length is
        // 1.
        if (et_describe.getText().toString().length() < 1 && tempSelectBitmap.size() < 1) {
            showToast("请输入反馈内容");
            return false;
        } else {
            return true;
        }

    }

    private void initGalleryAndOperationResult() {
        ArrayList<String> filter = new ArrayList<>();
        filter.add("gif");
        // The picker allows up to five photos and the camera, with editing and cropping off. It is
        // preselected with the current list, and its filter list holds "gif".
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(5)
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setSelected(tempSelectBitmap)
                .setFilter(filter)
                .build();

        // Request code 99 is also checked in the callback, and results with any other code are
        // ignored.
        GalleryFinal.openGalleryMuti(99, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (reqeustCode != 99) {
                    return;
                } else {
                    // The count decides visibility. With 0 photos the grid is hidden and upload is
                    // shown; with 1–4 both are shown; with exactly 5 the upload image is hidden. A
                    // count above five matches no branch and leaves visibility unchanged.
                    if (resultList.size() < 1) {
                        mgv_img.setVisibility(View.INVISIBLE);
                        iv_upload.setVisibility(View.VISIBLE);
                    } else if (1 <= resultList.size() && resultList.size() < 5) {
                        mgv_img.setVisibility(View.VISIBLE);
                        iv_upload.setVisibility(View.VISIBLE);
                    } else if (resultList.size() == 5) {
                        mgv_img.setVisibility(View.VISIBLE);
                        iv_upload.setVisibility(View.INVISIBLE);
                    }
                    // Clearing and then calling addAll keeps the adapter's list reference, and
                    // leaves the list holding exactly resultList.
                    tempSelectBitmap.clear();
                    tempSelectBitmap.addAll(resultList);
                    feedBackImgAdapter.notifyDataSetChanged();
                }
            }

            // A picker failure leaves the selection and visibility unchanged.
            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * 选中一个意见类别，取消其余类别，并记录其文字作为 tags
     */
    private void judgeOpinionTypeReturnContent(CheckBox cbChecked,
                                               CheckBox cbIsChecked1,
                                               CheckBox cbIsChecked2,
                                               CheckBox cbIsChecked3) {
        // Checks the tapped box and unchecks the other three, so at most one stays checked. tags
        // then takes the tapped box's text.
        cbChecked.setChecked(true);
        cbIsChecked1.setChecked(false);
        cbIsChecked2.setChecked(false);
        cbIsChecked3.setChecked(false);
        tags = cbChecked.getText().toString();
    }
}
