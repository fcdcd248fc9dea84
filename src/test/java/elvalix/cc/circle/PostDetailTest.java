/*
 * Drives a circle post from the feed into its detail screen with Robolectric and checks what the
 * detail shows and what it sends. Each test logs in, opens the circle feed through CircleFeedTest,
 * waits for the first grid's four cells, taps the first one, and builds the detail activity from
 * the intent the feed started. The first test covers the pictures, the likers, a comment, a reply
 * and the result handed back to the feed. The second makes the like endpoint refuse and checks
 * that the failure is reported.
 */
package elvalix.cc.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;
import elvalix.cc.activity.MainActivity;
import elvalix.cc.activity.circle.circle.DynamicItemDetailActivity;
import elvalix.cc.activity.circle.circle.DynamicZanListActivity;
import elvalix.cc.widget.ninegridview.ImagePagerActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Installs DeviceKeyboard for every test in the class, so the screens' keyboard-hiding calls get
 * return values like a device's.
 */
@Config(shadows = PostDetailTest.DeviceKeyboard.class)
public class PostDetailTest extends CircleTestBase {

    /** As on a device, hiding the keyboard answers true only when it was shown. */
    @Implements(InputMethodManager.class)
    public static class DeviceKeyboard extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean hideSoftInputFromWindow(IBinder windowToken, int flags) {
            // Read before the super call, which hides the keyboard; read after it, the value would
            // always be hidden and the method would return false even when the keyboard was up.
            boolean shown = isSoftInputVisible();
            super.hideSoftInputFromWindow(windowToken, flags);
            return shown;
        }
    }

    @Test
    public void detailShowsPicturesLikersAndCommentsAndTakesACommentAndAReply() {
        login("1");
        MainActivity main = CircleFeedTest.openCircle();
        GridView one = view(main, R.id.gv_list_one);
        await(() -> one.getCount() == 4);
        // A tap on the first cell makes the feed start the detail screen, and awaitStarted returns
        // that started intent.
        one.performItemClick(one.getChildAt(0), 0, 0);
        Intent open = awaitStarted(main);
        DynamicItemDetailActivity detail = Robolectric.buildActivity(DynamicItemDetailActivity.class, delivered(open)).setup().get();

        ViewGroup likers = view(detail, R.id.ll_zan_item);
        await(() -> likers.getChildCount() == 2);
        // The like count label matches the two liker avatars waited for above.
        assertEquals("2人", ((TextView) view(detail, R.id.tv_zan_num)).getText().toString());
        ((ViewGroup) view(detail, R.id.multiImagView)).getChildAt(1).performClick();
        // The tap on the picture at index 1 opens the pager on it, so the indicator reads 2/2: the
        // second of two pictures.
        Intent pictures = awaitStarted(detail);
        assertEquals(ImagePagerActivity.class.getName(), pictures.getComponent().getClassName());
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, pictures).setup().get();
        // The pager's layout is reached by position under the content frame, and its second child
        // is the page indicator text.
        ViewGroup big = (ViewGroup) ((ViewGroup) pager.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("2/2", ((TextView) big.getChildAt(1)).getText().toString());

        // The arrow beside the avatars opens the full liker list.
        view(detail, R.id.iv_zan_next).performClick();
        DynamicZanListActivity zanList = Robolectric.buildActivity(DynamicZanListActivity.class, awaitStarted(detail)).setup().get();
        // Rows live in the ListView inside the pull-to-refresh wrapper, so the count is read
        // there.
        ListView likerList = ((PullToRefreshListView) view(zanList, R.id.lv_tips)).getRefreshableView();
        await(() -> likerList.getCount() == 3);

        // The post starts with one comment; sending one raises both the list and the count heading
        // to two.
        ListView comments = view(detail, R.id.gv_detail_list);
        await(() -> comments.getCount() == 1);
        EditText input = view(detail, R.id.editTextComment);
        input.setText("一起跑");
        view(detail, R.id.textViewSend).performClick();
        await(() -> comments.getCount() == 2);
        assertEquals("全部评论（2）", ((TextView) view(detail, R.id.tv_coment_num)).getText().toString());

        // Row 0's reply button is tapped on a view built straight from the adapter, which sets up
        // the next send as a reply to that comment; the reply then shows in row 0's
        // tv_other_content.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.textViewAppraise).performClick();
        input.setText("谢谢");
        view(detail, R.id.textViewSend).performClick();
        await(() -> frame() && "谢谢".equals(((TextView) comments.getChildAt(0).findViewById(R.id.tv_other_content)).getText().toString()));
        // The newest comments record on the server is the reply, and its module and itemid fields
        // are checked.
        Map<String, Object> reply = server.records("comments").get(server.records("comments").size() - 1);
        assertEquals("12", reply.get("module"));
        assertEquals("2001", reply.get("itemid"));

        detail.onBackPressed();
        // Robolectric does not hand the detail's result to the feed, so it is delivered by hand
        // with the request's own intent; after that, the first cell's tv_skim shows 3.
        shadowOf(main).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await(() -> frame() && "3".equals(((TextView) one.getChildAt(0).findViewById(R.id.tv_skim)).getText().toString()));
    }

    @Test
    public void aLikeTheServerRefusesClosesTheLoadingDialogAndSaysSo() {
        // Replaces the like endpoint's answer with result 0 and a message, so the like fails on
        // the server side.
        server.routes().put("/api/v41/laud/add", JsonParser.parseString("{'answer': {'result': 0, 'message': '操作太频繁'}}").getAsJsonObject());
        login("1");
        MainActivity main = CircleFeedTest.openCircle();
        GridView one = view(main, R.id.gv_list_one);
        await(() -> one.getCount() == 4);
        one.performItemClick(one.getChildAt(0), 0, 0);
        DynamicItemDetailActivity detail = Robolectric.buildActivity(DynamicItemDetailActivity.class, delivered(awaitStarted(main))).setup().get();
        ListView comments = view(detail, R.id.gv_detail_list);
        // Waits for the comments and likers, so the detail's loading requests are done before the
        // like is tapped.
        await(() -> comments.getCount() == 1 && ((ViewGroup) view(detail, R.id.ll_zan_item)).getChildCount() == 2);

        TextView zan = view(detail, R.id.tv_textViewZan);
        zan.performClick();
        // Taken right after the tap, this is the loading dialog the like shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The screen's own requests close the same dialog, so the wait is for the like's toast too.
        await(() -> !loading.isShowing() && "点赞失败".equals(ShadowToast.getTextOfLatestToast()));
        // The like count stays at 2 after the refusal.
        assertEquals("2", zan.getText().toString());
    }
}
