/*
 * Shows a summary after a training chapter is finished, asks the user to rate how it felt, and
 * records the result either on the server or in a local cache. initData reads the section list,
 * chapter index and chapter entity from the launching intent. It totals duration and calories,
 * then builds two ViewPager pages: a totals page and a per-section list, with one radio button per
 * page kept in step with the pager. Tapping one of five feeling icons does one of three things: it
 * sends a logged-out user to login, it caches the result offline and closes, or it posts the
 * result to the server. A successful post keeps the returned id and count, shrinks the feeling
 * panel away and reveals a publish button that opens AddDynamicActivity with those values.
 */
package elvalix.cc.activity.train;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.circle.circle.AddDynamicActivity;
import elvalix.cc.adapter.GuidePagerAdapter;
import elvalix.cc.database.dao.CacheFinishInfoDao;
import elvalix.cc.entity.TrainDetailChapterListEntity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.utils.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.litepal.crud.DataSupport;

public class TrainFinishActivity extends BaseActivity {
    private ViewPager mViewPager;
    private GuidePagerAdapter mGuidePagerAdapter;
    /**
     * Pages for the ViewPager, filled in initData; index 0 is the totals page and index 1 is the
     * section list.
     */
    private List<View> views;
    private TextView textview_train_over_des, textview_train_over_hour,
            textview_train_over_body, textview_train_over_use;
    private ListView lv_train_over2;
    private BaseAdapter adapter;
    /**
     * One button per page, indexed like views, so a page position and a button index can be used
     * interchangeably in the two listeners.
     */
    private RadioButton[] arrRadioButton;
    private ImageView imageview1, imageview2, imageview3, imageview4,
            imageview5, imageview_train_over_fabu;
    private TextView textview_train_over_finish;
    private RadioGroup radiogroup_train_over;
    private LinearLayout linearlayout_train_over_biaoqing,
            linearlayout_train_over_feel;
    private String chapterId;
    private ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity> lists =
            new ArrayList<>();
    /**
     * Formats a per-section millisecond total as minutes and seconds for the list rows; the
     * constructor sets it to UTC.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
    /**
     * Seconds summed over all sections as duration × times; sent as duration and stored in the
     * cache.
     */
    private int totalTime = 0;
    /**
     * Calories summed over all sections as calories × times.
     */
    private int totalK = 0;
    /**
     * Comma-joined ids of every section in lists, built in initData and used as a key both in the
     * request and in the cache lookup.
     */
    private String trainItemSectionId = "";
    /**
     * Zero-based index of the finished chapter in entity's chapter list; the UI shows it plus one.
     */
    private int positionId;

    private TrainDetailChapterListEntity entity;

    public TrainFinishActivity() {
        views = new ArrayList<>();
        // With UTC, formatting a duration in milliseconds gives plain elapsed time with no local
        // offset added, so 90000 ms prints as 01:30.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        arrRadioButton = null;
        lists = new ArrayList<>();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_over);
        mViewPager = (ViewPager) findViewById(R.id.viewpager_train_over);
        imageview_train_over_fabu = (ImageView) findViewById(R.id.imageview_train_over_fabu);
        linearlayout_train_over_biaoqing = (LinearLayout) findViewById(R.id.linearlayout_train_over_biaoqing);
        linearlayout_train_over_feel = (LinearLayout) findViewById(R.id.linearlayout_train_over_feel);
        imageview1 = (ImageView) findViewById(R.id.imageview1);
        imageview2 = (ImageView) findViewById(R.id.imageview2);
        imageview3 = (ImageView) findViewById(R.id.imageview3);
        imageview4 = (ImageView) findViewById(R.id.imageview4);
        imageview5 = (ImageView) findViewById(R.id.imageview5);
        textview_train_over_finish = (TextView) findViewById(R.id.textview_train_over_finish);
        radiogroup_train_over = (RadioGroup) findViewById(R.id.radiogroup_train_over);
    }

    @Override
    protected void initData() {
        writeConfig("ADDTRAIN", true);
        // The intent must carry data, positionId and entity; every later method indexes into
        // entity's chapter list with positionId and reads from lists.
        lists = (ArrayList<TrainDetailChapterListEntity.TrainItemSectionListEntity>) getIntent().getSerializableExtra("data");
        positionId = getIntent().getIntExtra("positionId", 10);
        entity = (TrainDetailChapterListEntity) getIntent().getSerializableExtra("entity");

        // Each section adds duration × times seconds and calories × times to the totals. For
        // example, sections of (30 s, 3 times, 5 kcal) and (20 s, 2 times, 4 kcal) give totalTime
        // 90 + 40 = 130 and totalK 15 + 8 = 23. Integer.parseInt throws on any non-numeric field.
        for (int i = 0; i < lists.size(); i++) {
            int duration = Integer.parseInt(lists.get(i).fllowTrain.duration);
            int times = Integer.parseInt(lists.get(i).fllowTrain.times);
            totalTime = totalTime + duration * times;

            totalK = totalK + Integer.parseInt(lists.get(i).calories)
                    * Integer.parseInt(lists.get(i).fllowTrain.times);
            // Each id is prefixed with a comma, so ids a and b build ",a,b".
            trainItemSectionId = trainItemSectionId + "," + lists.get(i).id;
        }

        // Dropping the first character turns ",a,b" into "a,b". This needs at least one section,
        // since substring(1) on an empty string throws.
        trainItemSectionId = trainItemSectionId.substring(1);
        View oneView = getLayoutInflater().inflate(R.layout.fragment_train_over1, null);

        textview_train_over_des = (TextView) oneView.findViewById(R.id.textview_train_over_des);
        // Shows the chapter as a one-based number, so positionId 0 is displayed as 1.
        textview_train_over_des.setText("你已完成第" + (positionId + 1) + "节的训练");

        textview_train_over_hour = (TextView) oneView.findViewById(R.id.textview_train_over_hour);
        // Any total of 60 or less, including 0, is shown as 1 minute rather than being divided
        // into minutes.
        if (totalTime <= 60) {
            textview_train_over_hour.setText("1");
        } else {
            // totalTime is taken as seconds and shown as whole minutes. For example, 150 s
            // shows as 2, and 3900 s (65 min) shows as 65.
            textview_train_over_hour.setText(""
                    + (totalTime / 60));
        }
        textview_train_over_body = (TextView) oneView.findViewById(R.id.textview_train_over_body);
        // The body count is simply the number of sections passed in.
        textview_train_over_body.setText("" + lists.size());

        textview_train_over_use = (TextView) oneView.findViewById(R.id.textview_train_over_use);
        textview_train_over_use.setText("" + totalK);

        View twoView = getLayoutInflater().inflate(R.layout.fragment_train_over2, null);
        adapter = new MyAdapter();

        lv_train_over2 = (ListView) twoView.findViewById(R.id.lv_train_over2);
        lv_train_over2.setAdapter(adapter);
        views.add(oneView);
        views.add(twoView);
        // Sized after both pages are added, so it has exactly two slots.
        arrRadioButton = new RadioButton[views.size()];

        if (views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                // Each button gets no explicit id; RadioGroup assigns one when it is added, which
                // is what onCheckedChanged later compares against checkedId.
                RadioButton radioButton = new RadioButton(mContext);
                radioButton
                        .setButtonDrawable(R.drawable.train_over_radiobutton);
                radioButton.setPadding(20, 5, 20, 5);
                arrRadioButton[i] = radioButton;
                radiogroup_train_over.addView(radioButton);
            }
            // Checks the first button to match setCurrentItem(0) below.
            arrRadioButton[0].setChecked(true);
        }
        mGuidePagerAdapter = new GuidePagerAdapter(views);
        mViewPager.setAdapter(mGuidePagerAdapter);
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected void setListener() {
        imageview1.setOnClickListener(this);
        imageview2.setOnClickListener(this);
        imageview3.setOnClickListener(this);
        imageview4.setOnClickListener(this);
        imageview5.setOnClickListener(this);
        textview_train_over_finish.setOnClickListener(this);
        imageview_train_over_fabu.setOnClickListener(this);
        // Swiping the pager checks the button with the same index.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                arrRadioButton[position].setChecked(true);
            }

            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Checking a button moves the pager to the page whose button id matches, so taps and
        // swipes stay in sync.
        radiogroup_train_over
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        for (int i = 0; i < arrRadioButton.length; i++) {
                            if (arrRadioButton[i].getId() == checkedId) {
                                mViewPager.setCurrentItem(i);

                            }
                        }
                    }
                });
    }

    @Override
    protected void rightTitleClick() {

    }

    /**
     * The five icons stand for feeling values 1 to 5 and are handled the same way apart from that
     * value.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.imageview1:
                if (isLogin()) {
                    // A result of 0 from isNetworkAvailable sends the rating to the local cache,
                    // which also closes the screen; any other value posts it to the server.
                    if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                        cacheUpdateInfo(1);
                    } else {
                        updateInfo(1);
                    }
                } else {
                    // The finishSign extra is passed to LoginActivity. The icons stay unclickable
                    // until onResume re-enables them on return.
                    Intent intent = new Intent(TrainFinishActivity.this,
                            LoginActivity.class);
                    intent.putExtra("finishSign", true);
                    startActivity(intent);
                }

                // The other choices are disabled so a second feeling cannot be sent while the
                // first is being handled. onResume, cacheUpdateInfo and the request's response or
                // failure turn them back on.
                imageview2.setClickable(false);
                imageview3.setClickable(false);
                imageview4.setClickable(false);
                imageview5.setClickable(false);
                break;
            case R.id.imageview2:
                if (isLogin()) {
                    if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                        cacheUpdateInfo(2);
                    } else {
                        updateInfo(2);
                    }
                } else {
                    Intent intent = new Intent(TrainFinishActivity.this,
                            LoginActivity.class);
                    intent.putExtra("finishSign", true);
                    startActivity(intent);
                }
                imageview1.setClickable(false);
                imageview3.setClickable(false);
                imageview4.setClickable(false);
                imageview5.setClickable(false);
                break;
            case R.id.imageview3:

                if (isLogin()) {
                    if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                        cacheUpdateInfo(3);
                    } else {
                        updateInfo(3);
                    }
                } else {
                    Intent intent = new Intent(TrainFinishActivity.this,
                            LoginActivity.class);
                    intent.putExtra("finishSign", true);
                    startActivity(intent);
                }
                imageview1.setClickable(false);
                imageview2.setClickable(false);
                imageview4.setClickable(false);
                imageview5.setClickable(false);
                break;
            case R.id.imageview4:

                if (isLogin()) {
                    if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                        cacheUpdateInfo(4);
                    } else {
                        updateInfo(4);
                    }
                } else {
                    Intent intent = new Intent(TrainFinishActivity.this,
                            LoginActivity.class);
                    intent.putExtra("finishSign", true);
                    startActivity(intent);
                }
                imageview1.setClickable(false);
                imageview3.setClickable(false);
                imageview2.setClickable(false);
                imageview5.setClickable(false);
                break;
            case R.id.imageview5:

                if (isLogin()) {
                    if (CommonUtil.isNetworkAvailable(mContext) == 0) {
                        cacheUpdateInfo(5);
                    } else {
                        updateInfo(5);
                    }
                } else {
                    Intent intent = new Intent(TrainFinishActivity.this,
                            LoginActivity.class);
                    intent.putExtra("finishSign", true);
                    startActivity(intent);
                }

                imageview1.setClickable(false);
                imageview3.setClickable(false);
                imageview2.setClickable(false);
                imageview4.setClickable(false);
                break;
            // This button only becomes visible after a successful server response in goneBiaoQing,
            // so times and chapterId have been filled in by onResponse by then.
            case R.id.imageview_train_over_fabu:
                Intent intent = new Intent(mContext, AddDynamicActivity.class);
                // The item id is always taken from the first chapter, while the description below
                // uses positionId only when there is more than one chapter.
                intent.putExtra("itemid", entity.data.trainitemchapterlist.info.get(0).itemid);
                String itemDesc = "";
                // A single-chapter item is described by item name and count alone; otherwise the
                // chapter name is inserted between them.
                if (entity.data.trainitemchapterlist.info.size() == 1) {
                    itemDesc = "完成" + entity.data.trainitem.getName() + "第" + times + "次";
                } else {
                    itemDesc = "完成" + entity.data.trainitem.getName() + entity.data.trainitemchapterlist.info.get(positionId).name + "第" + times + "次";
                }
                intent.putExtra("itemdesc", itemDesc);
                intent.putExtra("chapterId", chapterId);
                startActivity(intent);
                // Closes this screen so that returning from the publish screen does not land back
                // on the summary.
                finish();
                break;
            case R.id.textview_train_over_finish:
                finish();
                break;
        }
    }

    // Without network the result is stored locally, updating an existing cached record if there is one.
    private void cacheUpdateInfo(int feeling) {
        boolean tag = false;
        // Looks up cached rows with the same item, chapter, section list and customer id;
        // readConfigString("ID") supplies the customer.
        List<CacheFinishInfoDao> cacheFinishInfoDaos = DataSupport.where("trainItemId = ? and trainItemChapterId = ? and trainItemSectionId " +
                        "= ? and customerId = ?", entity.data.trainitemchapterlist.info.get(positionId).itemid,
                entity.data.trainitemchapterlist.info.get(positionId).id,
                trainItemSectionId, readConfigString("ID")).find(CacheFinishInfoDao.class);
        // Re-checks each returned row against the same four keys. tag ends true as soon as one row
        // matches and stays false if the query returned nothing.
        for (CacheFinishInfoDao cacheFinishInfoDao : cacheFinishInfoDaos) {
            if (entity.data.trainitemchapterlist.info.get(positionId).itemid.equals(cacheFinishInfoDao.getTrainItemId())
                    && entity.data.trainitemchapterlist.info.get(positionId).id.equals(cacheFinishInfoDao.getTrainItemChapterId())
                    && trainItemSectionId.equals(cacheFinishInfoDao.getTrainItemSectionId())
                    && readConfigString("ID").equals(cacheFinishInfoDao.getCustomerId())) {
                tag = true;
                break;
            } else {
                tag = false;
            }
        }

        // When a row already exists, only feeling, chapter number, duration and calories are
        // overwritten. updateAll applies them to every row matching the four keys, so repeated
        // offline ratings do not add duplicates.
        if (tag) {
            CacheFinishInfoDao cacheFinishInfoDao = new CacheFinishInfoDao();
            cacheFinishInfoDao.setFeeling(feeling + "");
            cacheFinishInfoDao.setItemchapter(String.valueOf(positionId + 1));
            cacheFinishInfoDao.setDuration(totalTime + "");
            cacheFinishInfoDao.setCalories(totalK + "");
            cacheFinishInfoDao.updateAll("trainItemId = ? and trainItemChapterId = ? and trainItemSectionId = ? and customerId = ?",
                    entity.data.trainitemchapterlist.info.get(positionId).itemid,
                    entity.data.trainitemchapterlist.info.get(positionId).id,
                    trainItemSectionId, readConfigString("ID"));
        } else {
            // A new row carries all four key fields plus module "10", the same module value sent
            // by updateInfo.
            CacheFinishInfoDao cacheFinishInfoDao = new CacheFinishInfoDao();
            cacheFinishInfoDao.setModule("10");
            cacheFinishInfoDao.setFeeling(feeling + "");
            cacheFinishInfoDao.setItemchapter(String.valueOf(positionId + 1));
            cacheFinishInfoDao.setDuration(totalTime + "");
            cacheFinishInfoDao.setCalories(totalK + "");
            cacheFinishInfoDao.setCustomerId(readConfigString("ID"));
            cacheFinishInfoDao.setTrainItemSectionId(trainItemSectionId);
            cacheFinishInfoDao.setTrainItemChapterId(entity.data.trainitemchapterlist.info.get(positionId).id);
            cacheFinishInfoDao.setTrainItemId(entity.data.trainitemchapterlist.info.get(positionId).itemid);
            cacheFinishInfoDao.save();
        }

        // The offline path ends the activity right away, so the publish button and its
        // server-supplied id and count are never reached in this case.
        imageview1.setClickable(true);
        imageview2.setClickable(true);
        imageview3.setClickable(true);
        imageview4.setClickable(true);
        imageview5.setClickable(true);
        finish();
    }

    /**
     * Posts the same fields the offline cache stores. The response is parsed into
     * TrainFinishEntity through vo.aClass and handed to onResponse.
     */
    private void updateInfo(int feeling) {
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.url = "/api/train/saveTrain";
        vo.aClass = TrainFinishEntity.class;
        vo.params.add(new MyHttpRequestVo.Param("trainItemId", entity.data.trainitemchapterlist.info.get(positionId).itemid));
        vo.params.add(new MyHttpRequestVo.Param("trainItemChapterId", entity.data.trainitemchapterlist.info.get(positionId).id));
        vo.params.add(new MyHttpRequestVo.Param("trainItemSectionId", trainItemSectionId));
        vo.params.add(new MyHttpRequestVo.Param("customerId", readConfigString("ID")));
        vo.params.add(new MyHttpRequestVo.Param("calories", totalK + ""));
        vo.params.add(new MyHttpRequestVo.Param("duration", totalTime + ""));
        vo.params.add(new MyHttpRequestVo.Param("itemchapter", String.valueOf((positionId + 1))));
        vo.params.add(new MyHttpRequestVo.Param("feeling", feeling + ""));
        vo.params.add(new MyHttpRequestVo.Param("module", "10"));
        getDataFromServer(1, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the icons are re-enabled so the user can pick a feeling again; the
                // panel stays visible.
                imageview1.setClickable(true);
                imageview2.setClickable(true);
                imageview3.setClickable(true);
                imageview4.setClickable(true);
                imageview5.setClickable(true);
            }

            @Override
            public void onResponse(Object result) {
                // This local variable hides the activity's entity field inside the callback.
                TrainFinishEntity entity = (TrainFinishEntity) result;
                // chapterId and times are read later by the publish button's click handler.
                chapterId = entity.data.id;
                times = entity.data.times;
                imageview1.setClickable(true);
                imageview2.setClickable(true);
                imageview3.setClickable(true);
                imageview4.setClickable(true);
                imageview5.setClickable(true);
                goneBiaoQing();
            }
        });

    }

    /**
     * Count returned by the server for this result, used only in the publish description; it stays
     * null until a response arrives.
     */
    private String times;

    /**
     * Shrinks the emoji panel to zero on both axes over 500 ms, with the two animators running
     * together.
     */
    private void goneBiaoQing() {
        ObjectAnimator ob1 = ObjectAnimator
                .ofFloat(linearlayout_train_over_biaoqing, "scaleX",
                        new float[]{1.0F, 0.0F});
        ob1.setDuration(500);
        ObjectAnimator ob2 = ObjectAnimator
                .ofFloat(linearlayout_train_over_biaoqing, "scaleY",
                        new float[]{1.0F, 0.0F});
        ob2.setDuration(500);
        ob1.start();
        ob2.start();
        ob1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // After the horizontal shrink ends, the feeling and emoji rows are removed and the
                // publish button is shown. That switches onKeyDown back to normal Back handling.
                linearlayout_train_over_feel.setVisibility(View.GONE);
                linearlayout_train_over_biaoqing.setVisibility(View.GONE);
                imageview_train_over_fabu.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Shape of the saveTrain response: data.id becomes chapterId and data.times becomes times.
     */
    class TrainFinishEntity {
        public Data data;
        public String message;
        public int result;

        public class Data {
            public String id;
            public String times;
        }
    }

    /**
     * Lists every finished section with its name and its total time, computed the same way as the
     * totals in initData.
     */
    class MyAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return lists.size();
        }

        @Override
        public Object getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the list does not rely on stable ids.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder hd;
            // Inflates a row only when there is no recycled view to reuse, and keeps the two
            // TextViews in a tag so later calls skip findViewById.
            if (convertView == null) {
                hd = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_train_over2, null);
                hd.tv_item_over2_name = (TextView) convertView.findViewById(R.id.tv_item_over2_name);
                hd.tv_item_over2_time = (TextView) convertView.findViewById(R.id.tv_item_over2_time);
                convertView.setTag(hd);
            } else {
                hd = (ViewHolder) convertView.getTag();
            }
            hd.tv_item_over2_name.setText(lists.get(position).name);
            int duration = Integer.parseInt(lists.get(position).fllowTrain.duration);
            int times = Integer.parseInt(lists.get(position).fllowTrain.times);

            // Seconds are converted to milliseconds for the UTC formatter. For example, 30 s × 3
            // gives 90000 ms and shows as 01:30.
            hd.tv_item_over2_time.setText(formatter.format(duration * times * 1000));

            return convertView;
        }

        class ViewHolder {
            TextView tv_item_over2_name, tv_item_over2_time;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the publish button is still hidden, a logged-in user gets a prompt to choose a
        // feeling instead of leaving, and a logged-out user simply closes the screen. Once publish
        // is visible, Back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && imageview_train_over_fabu.getVisibility() == View.GONE) {
            if (isLogin()) {
                showToast("选择下训练完的感觉吧!");
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables all icons on every resume. This covers the return from LoginActivity, where a
        // tap had disabled the other four.
        imageview1.setClickable(true);
        imageview2.setClickable(true);
        imageview3.setClickable(true);
        imageview4.setClickable(true);
        imageview5.setClickable(true);
    }
}
