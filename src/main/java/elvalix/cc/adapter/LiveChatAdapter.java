/*
 * Binds chat entries to rows that read the name, a full-width colon and the message, with the name
 * part coloured orange. Both fields pass through decode, which turns Base64 into text, keeps the
 * raw string when decoding throws, and maps null to empty.
 */
package elvalix.cc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import elvalix.cc.R;
import elvalix.cc.entity.LiveChatEntity;

import java.util.ArrayList;

/**
 * Live-room chat lines "name: message". Names and messages travel Base64-encoded, so they are
 * decoded here; text that is not Base64 is shown as it is.
 */
public class LiveChatAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LiveChatEntity> list;

    public LiveChatAdapter(Context context, ArrayList<LiveChatEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_live_chat, parent, false);
        }
        // The full-width colon is part of name, so its length sets where the colour span ends; for
        // a decoded name "Amy" the span covers 0 to 4, name plus colon.
        String name = decode(list.get(position).getUSER_NAME()) + "：";
        SpannableString text = new SpannableString(name + decode(list.get(position).getMESSAGES()));
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either end of
        // the span.
        text.setSpan(new ForegroundColorSpan(Color.rgb(255, 106, 60)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) convertView.findViewById(R.id.tv_chat)).setText(text);
        return convertView;
    }

    private String decode(String str) {
        if (str == null) {
            return "";
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which is the cue
            // to show the text undecoded; the bytes become a String in the platform default
            // charset, and trim strips whitespace or trailing newlines around it.
            return new String(Base64.decode(str, Base64.DEFAULT)).trim();
        } catch (IllegalArgumentException e) {
            return str;
        }
    }
}
