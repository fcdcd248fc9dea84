/*
 * Routes the train tab's shortcut by the "flag" extra or shows the body test report in this
 * screen. Flag 2 keeps the screen, requests the account's body test data and turns the reply's
 * JSON into plain "name：value" lines. Any other flag opens another screen and finishes this one at
 * once. A failed request and an empty or unreadable reply show the same "暂无体测数据" text.
 */
package elvalix.cc.activity.train;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.okhttp.Request;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;
import elvalix.cc.http.MyHttpRequestVo;
import elvalix.cc.http.OkHttpClientManager;
import elvalix.cc.offline.activity.MyYuYueActivity;
import elvalix.cc.offline.activity.equipment.RecordActivity;
import elvalix.cc.utils.ConstantValue;

import java.util.Map;

/**
 * The train tab's three shortcuts (extra flag): 0 today's exercise opens RecordActivity, 1 venue
 * booking opens MyYuYueActivity, 2 shows the body test data stored for the account's phone.
 */
public class TrainDateActivity extends BaseActivity {
    private TextView tv_body_data;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_train_date);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is absent, so that case opens RecordActivity.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag != 2) {
            // Besides 1, any value other than 0 and 2 also opens MyYuYueActivity.
            startActivity(new Intent(this, flag == 0 ? RecordActivity.class : MyYuYueActivity.class));
            finish();
            // Returning here skips the title bar and the view lookups, since the screen is already
            // finishing.
            return;
        }
        setTitleBarView(null, R.drawable.ic_black_back, "体测报告", null, null);
        tv_body_data = (TextView) findViewById(R.id.tv_body_data);
        loadBodyData();
    }

    private void loadBodyData() {
        showProgressDialog("");
        MyHttpRequestVo vo = new MyHttpRequestVo();
        vo.serviceType = 2;
        vo.url = ConstantValue.GET_MY_BODY_TEST_DATA;
        vo.params.add(new MyHttpRequestVo.Param("venueCode", "YOUR_VENUE_CODE"));
        vo.params.add(new MyHttpRequestVo.Param("password", "YOUR_API_PASSWORD"));
        // The phone number comes from the stored config key "MOBILE".
        vo.params.add(new MyHttpRequestVo.Param("phone", readConfigString("MOBILE")));
        // Request code 2; the callback gets the raw reply, not a parsed entity.
        getDataFromServer(2, vo, new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {
                closeProgressDialog();
                // Network failure shows the same text as an empty result.
                tv_body_data.setText("暂无体测数据");
            }

            @Override
            public void onResponse(Object response) {
                closeProgressDialog();
                // A null response becomes the text "null". That parses as JSON null, so
                // getAsJsonObject throws and the catch shows the empty text.
                showBodyData(String.valueOf(response));
            }
        });
    }

    /**
     * Lists every field of the answer's data (one object or a list of them) as "name：value".
     */
    private void showBodyData(String text) {
        StringBuilder sb = new StringBuilder();
        try {
            // Throws when the reply is not a JSON object; "data" is null when the key is missing.
            JsonElement data = new JsonParser().parse(text).getAsJsonObject().get("data");
            // Starts empty, so a missing, null or primitive data value gives no lines.
            JsonArray list = new JsonArray();
            if (data != null && data.isJsonArray()) {
                list = data.getAsJsonArray();
            } else if (data != null && data.isJsonObject()) {
                // A single object is wrapped so the loop below handles it like a one-item list.
                list.add(data);
            }
            for (JsonElement item : list) {
                // Throws if an array element is not an object, which drops the whole output in the
                // catch.
                for (Map.Entry<String, JsonElement> e : item.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    // Example: {"weight":60,"tags":["a"]} gives "weight：60" and "tags：[\"a\"]".
                    // Primitives print without quotes, while arrays and objects print as JSON
                    // text.
                    sb.append(e.getKey()).append("：").append(v.isJsonPrimitive() ? v.getAsString() : v.toString()).append('\n');
                }
                // A blank line separates records. An object with no fields still adds this line,
                // so the text is not empty.
                sb.append('\n');
            }
        } catch (Exception e) {
            // Partial output from earlier records is discarded on any parse error.
            sb.setLength(0);
        }
        // Only an empty builder shows "暂无体测数据"; otherwise the collected lines are shown.
        tv_body_data.setText(sb.length() == 0 ? "暂无体测数据" : sb);
    }
}
