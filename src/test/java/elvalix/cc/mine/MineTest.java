/*
 * Covers the mine screens of a logged-in user with ID "1": tab rows, settings, about, feedback,
 * complaints, company join, follows and fans, own posts, sign-in rewards, points and favourites.
 * Before each test the account is written to config, and both server addresses point at the local
 * proxy port so requests reach the test server. Tests act through clicks and adapters. They then
 * check the next started activity, dialogs, toasts and the server's records.
 */
package elvalix.cc.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.PhotoPickActivity;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.AppTestBase;
import elvalix.cc.R;
import elvalix.cc.entity.MyFansListBean;
import elvalix.cc.activity.LoginActivity;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.activity.circle.circle.GalleryActivity;
import elvalix.cc.activity.mine.*;
import elvalix.cc.entity.DynamicEntity;
import elvalix.cc.utils.ConstantValue;
import elvalix.cc.utils.NoClearSharedPrefer;
import elvalix.cc.widget.signcalendar.views.ADCircleCalendarView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class MineTest extends AppTestBase {

    @Before
    public void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putBoolean("ISLOGIN", true).putString("ID", "1").putString("NICKNAME", "小明").commit();
        // Unlike the login tests' base, both addresses here use the host and port taken from the
        // http.proxyPort system property.
        String host = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("SERVER_ADDRESS", host);
        NoClearSharedPrefer.getInstance(RuntimeEnvironment.getApplication()).writeConfig("YI_YUN_SERVER_ADDRESS", host);
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static String next(Activity a) {
        // Takes the next started intent, so each call sees a newer start; if nothing was started,
        // it fails with a NullPointerException.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Searches depth first for the first TextView, or subclass such as a button, whose text equals
     * the given text exactly. The loop stops at the first hit, and the result is null when nothing
     * matches.
     */
    private static View withText(View v, String text) {
        View found = v instanceof TextView && text.equals(((TextView) v).getText().toString()) ? v : null;
        for (int i = 0; found == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found = withText(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static ListView list(View root, int id) {
        // PullToRefreshListView wraps the real ListView, which is what is returned here.
        return ((PullToRefreshListView) root.findViewById(id)).getRefreshableView();
    }

    /** The list's rows, without the pull-to-refresh header. */
    private static ListAdapter adapter(ListView list) {
        // Fails with a cast error if the list has no header wrapping its adapter.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private Map<String, Object> record(String collection, String key, Object value) {
        // Both sides go through String.valueOf, so "1" matches a stored 1 and a LocalDate matches
        // a record holding its ISO text. The first match is returned, or null.
        return server.records(collection).stream().filter(r -> String.valueOf(value).equals(String.valueOf(r.get(key)))).findFirst().orElse(null);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void mineTabRowsOpenSignInPointsAndFavouritesOnlyWhenLoggedIn() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rl_main_mine).performClick();
        // Runs pending main-looper work so the tab switch has taken effect before its rows are
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_item_qiandao).performClick();
        assertEquals(QianDaoActivity.class.getName(), next(main));
        main.findViewById(R.id.rl_item_jifen).performClick();
        assertEquals(JiFenActivity.class.getName(), next(main));
        main.findViewById(R.id.rl_item_collection).performClick();
        assertEquals(CollectionActivity.class.getName(), next(main));
        // With ISLOGIN turned off, the favourites row leads to the login screen instead.
        main.writeConfig("ISLOGIN", false);
        main.findViewById(R.id.rl_item_collection).performClick();
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void settingsRowsClearCacheAndLogout() throws Exception {
        MineSettingActivity s = start(MineSettingActivity.class);
        s.findViewById(R.id.ll_setting_gsjm).performClick();
        assertEquals(CompanyJoinActivity.class.getName(), next(s));
        s.findViewById(R.id.ll_setting_tcfk).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(s));
        s.findViewById(R.id.ll_setting_gywm).performClick();
        assertEquals(AboutUsActivity.class.getName(), next(s));

        File cached = new File(ConstantValue.FILE_CACHE, "img/a.jpg");
        File sdCache = new File(Environment.getExternalStorageDirectory(), "ElvaLix/cache/b.jpg");
        // Both cache places get a file first; createNewFile must return true, so neither file may
        // exist before the test.
        for (File f : new File[] {cached, sdCache}) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        s.findViewById(R.id.ll_setting_qlhc).performClick();
        // Clearing needs the dialog's confirm button, and deletion is awaited since it may end
        // after the click returns.
        dialog().findViewById(R.id.textview_sure).performClick();
        await(() -> !cached.exists() && !sdCache.exists());

        s.findViewById(R.id.textview_setting_exit).performClick();
        assertEquals(MainActivity.class.getName(), next(s));
        // The local state is cleared at once, while the logout request is only awaited.
        assertTrue(s.isFinishing());
        assertFalse(s.isLogin());
        assertEquals("", s.readConfigString("ID"));
        await(() -> server.requests().contains("/api/customer/logout"));
    }

    @Test
    public void aboutShowsMailAndPhoneAndThePhoneDials() {
        AboutUsActivity a = start(AboutUsActivity.class);
        a.findViewById(R.id.layout_youxiang).performClick();
        assertNotNull(withText(dialog(), "公司邮箱contact@mail.example"));
        a.findViewById(R.id.layout_phone).performClick();
        withText(dialog(), "产品反馈010-55501234").performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number is the shown "010-55501234" with the dash removed.
        assertEquals("tel:01055501234", dial.getDataString());
    }

    @Test
    public void feedbackPostsTextContactAndAtMostFivePictures() throws Exception {
        FeedBackActivity f = start(FeedBackActivity.class);
        f.findViewById(R.id.btn_feekback).performClick();
        // An empty description is stopped with a prompt.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(f, R.id.et_describe, "视频卡顿");
        type(f, R.id.et_mailbox, "me@mail.example");
        // The checked proposal box reaches the server as the tag "建议".
        f.findViewById(R.id.cb_proposal).performClick();

        f.findViewById(R.id.iv_upload).performClick();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, shadowOf(f).getNextStartedActivity()).setup().get();
        ClipData clip = null;
        // Six one-byte pictures are returned in one ClipData; the first creates it with newRawUri
        // and the rest are added to it.
        for (int i = 0; i < 6; i++) {
            File png = new File(f.getCacheDir(), "p" + i + ".png");
            Files.write(png.toPath(), new byte[] {1});
            if (clip == null) {
                clip = ClipData.newRawUri("photos", Uri.fromFile(png));
            } else {
                clip.addItem(new ClipData.Item(Uri.fromFile(png)));
            }
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, picked);
        // Only five of the six show, and the upload names p0 to p4, so p5 is dropped.
        assertEquals(5, ((GridView) f.findViewById(R.id.mgv_img)).getAdapter().getCount());

        f.findViewById(R.id.btn_feekback).performClick();
        Map<String, Object> report = await(() -> record("reports", "customerid", "1"));
        assertEquals("视频卡顿", report.get("description"));
        assertEquals("me@mail.example", report.get("contact"));
        assertEquals("建议", report.get("tags"));
        assertEquals("p0.png,p1.png,p2.png,p3.png,p4.png", report.get("file"));
        // The screen closes after a delay, and three seconds of main-looper time let it finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(f.isFinishing());
    }

    @Test
    public void complaintAndCompanyJoinPostTheirForms() {
        ComplaintSuggestionActivity c = start(ComplaintSuggestionActivity.class);
        type(c, R.id.et_title, "教练迟到");
        type(c, R.id.edittext_complain_suggestion, "周三的课晚了20分钟");
        c.findViewById(R.id.re_title_right).performClick();
        Map<String, Object> complaint = await(() -> record("reports", "title", "教练迟到"));
        // module "14" comes from the screen, and customerId is the ID written in login().
        assertEquals("14", complaint.get("module"));
        assertEquals("1", complaint.get("customerId"));

        CompanyJoinActivity j = start(CompanyJoinActivity.class);
        type(j, R.id.editText_name_mine_company_join, "张三");
        // A five-digit number is refused with a prompt; the 11-digit one below passes and the form
        // is posted.
        type(j, R.id.editText_phone_mine_company_join, "12345");
        type(j, R.id.editText_join_message_mine_company_join, "想在杭州开店");
        j.findViewById(R.id.textview_commit_mine_company_join).performClick();
        assertEquals("请输入正确的联系方式", ShadowToast.getTextOfLatestToast());
        type(j, R.id.editText_phone_mine_company_join, "13800138000");
        j.findViewById(R.id.textview_commit_mine_company_join).performClick();
        assertEquals("想在杭州开店", await(() -> record("joins", "mobile", "13800138000")).get("description"));
        await(j::isFinishing);
    }

    @Test
    public void followsAndFansPageAndFollowBackAndUnfollowChangeTheServer() {
        for (int i = 0; i < 15; i++) {
            // Fifteen extra mutual follow records for user 1 are added to the concerns collection
            // before either screen loads. The screens are then checked at 15 rows after the first
            // load, and at 18 follows or 17 fans after onRefresh(null).
            server.records("concerns").add(new HashMap<>(Map.of("id", "9" + i, "nickname", "粉丝" + i, "fanId", "1", "fanOf", "1", "each", true)));
        }
        GuanZhuActivity g = start(GuanZhuActivity.class);
        ListView follows = list(g.getWindow().getDecorView(), R.id.pulltorefreshlistview_guanzhu);
        await(() -> adapter(follows).getCount() == 15);
        // onRefresh(null) is called directly in place of a pull gesture.
        g.onRefresh(null);
        await(() -> adapter(follows).getCount() == 18);

        FancsActivity f = start(FancsActivity.class);
        ListView fans = list(f.getWindow().getDecorView(), R.id.pulltorefreshlistview_mine_fans);
        await(() -> adapter(fans).getCount() == 15);
        f.onRefresh(null);
        await(() -> adapter(fans).getCount() == 17);
        // The record with id "23" is the one shown in fan row 1, and this map is read after each
        // click.
        Map<String, Object> laowang = record("concerns", "id", "23");
        // The first click follows back: the record turns mutual with fanId "1", and the row's bean
        // then reports isEach().
        adapter(fans).getView(1, null, fans).findViewById(R.id.imageview_guanzhu).performClick();
        await(() -> Boolean.TRUE.equals(laowang.get("each")) && "1".equals(laowang.get("fanId")));
        await(() -> ((MyFansListBean.DataBean) adapter(fans).getItem(1)).isEach());

        adapter(fans).getView(1, null, fans).findViewById(R.id.imageview_guanzhu).performClick();
        // A second click on a mutual fan asks for confirmation; after "确定" the record loses each
        // and its fanId becomes empty.
        withText(dialog(), "确定").performClick();
        await(() -> Boolean.FALSE.equals(laowang.get("each")) && "".equals(laowang.get("fanId")));
    }

    @Test
    public void myPostsListAndOpenTheAlbumAndAPost() {
        MyDynamicListActivity d = start(MyDynamicListActivity.class);
        ListView posts = list(d.getWindow().getDecorView(), R.id.ptrlv_myDynamicList);
        await(() -> adapter(posts).getCount() == 2);

        // The album opens for the logged-in user's ID, and a post row opens its detail with the
        // whole DynamicEntity as the "data" extra.
        d.findViewById(R.id.re_title_right).performClick();
        Intent album = shadowOf(d).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("1", album.getStringExtra("id"));

        adapter(posts).getView(0, null, posts).findViewById(R.id.linearLayoutCenter).performClick();
        Intent detail = shadowOf(d).getNextStartedActivity();
        assertEquals(DynamicItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", ((DynamicEntity) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void signInMarksTodayAndDueRewardsCanBeClaimed() {
        QianDaoActivity q = start(QianDaoActivity.class);
        // The month view's calendarInfos field is read by reflection; its size goes from 2 before
        // signing to 3 after.
        Object month = ((ADCircleCalendarView) q.findViewById(R.id.sign_calendar)).circleMonthView;
        await(() -> ((List<?>) ReflectionHelpers.getField(month, "calendarInfos")).size() == 2);
        TextView day15 = (TextView) q.findViewById(R.id.tv_sign_day_15);
        // Day 15's reward is claimable, day 7's is already claimed and day 23's still shows its
        // day count.
        await(() -> "领取".equals(day15.getText().toString()));
        assertEquals("已领取", ((TextView) q.findViewById(R.id.tv_sign_day_7)).getText().toString());
        assertEquals("23天", ((TextView) q.findViewById(R.id.tv_sign_day_23)).getText().toString());

        TextView signIn = (TextView) q.findViewById(R.id.btn_sign_in);
        signIn.performClick();
        await(() -> "已签到".equals(signIn.getText().toString()));
        assertEquals(3, ((List<?>) ReflectionHelpers.getField(month, "calendarInfos")).size());
        // The sign record is matched by today's date through the String.valueOf comparison in
        // record.
        assertNotNull(record("signs", "signDate", LocalDate.now()));

        day15.performClick();
        await(() -> "已领取".equals(day15.getText().toString()));
        // Claiming marks reward p15 with isGet "1" on the server.
        assertEquals("1", record("signprizes", "id", "p15").get("isGet"));
    }

    @Test
    public void pointsPagesListTheLedgerAndTheRulesShow() {
        JiFenActivity j = start(JiFenActivity.class);
        ViewPager pager = (ViewPager) j.findViewById(R.id.vp_mine);
        // Expected rows per page are 3, 2 and 1; the last row of the middle page shows "+10", and
        // the last rows of the others show "-20".
        int[] rows = {3, 2, 1};
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            ListView ledger = list(((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView(), R.id.pulltorefreshlistview_jifen);
            // The loop counter changes, so the lambda below cannot capture it; the count is copied
            // to a local first.
            int count = rows[i];
            await(() -> adapter(ledger).getCount() == count);
            assertNotNull(withText(adapter(ledger).getView(count - 1, null, ledger), i == 1 ? "+10" : "-20"));
        }
        j.findViewById(R.id.re_title_right).performClick();
        assertEquals(JiFenRuleActivity.class.getName(), next(j));
    }

    @Test
    public void favouritesListASwipeRemovesOneAndAPictureOpensLarge() {
        CollectionActivity c = start(CollectionActivity.class);
        ViewPager pager = (ViewPager) c.findViewById(R.id.vp_mine);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Both pages use the same list id inside their own fragment views, so each list is found
        // from its page's view.
        ListView videos = (ListView) pages.getItem(0).getView().findViewById(R.id.smlv_mine_collection_radium);
        ListView pictures = (ListView) pages.getItem(1).getView().findViewById(R.id.smlv_mine_collection_radium);
        await(() -> videos.getAdapter().getCount() == 2 && pictures.getAdapter().getCount() == 1);

        // The long-click listener is called directly with no row view at position 0, and the row's
        // "取消收藏" action is then found in a fresh view of that row.
        videos.getOnItemLongClickListener().onItemLongClick(videos, null, 0, 0);
        withText(videos.getAdapter().getView(0, null, videos), "取消收藏").performClick();
        await(() -> videos.getAdapter().getCount() == 1);
        // The removed favourite's record is also gone from favors on the server.
        assertNull(record("favors", "itemname", "晨间拉伸10分钟"));

        pager.setCurrentItem(1);
        pictures.performItemClick(null, 0, 0);
        // Clicking a picture opens a dialog holding the large image view.
        assertNotNull(dialog().findViewById(R.id.imageview_touxiang_mine));
    }
}
