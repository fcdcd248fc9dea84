package elvalix.cc.widget;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns the "#topic#" labels in a post's text into coloured, clickable spans.
 */
public class LabelTextUtil {
    private static final Pattern LABEL = Pattern.compile("#[^#]+#");

    /**
     * Marks every "#label#" in content with the colour resource colorRes, shows the text in
     * textView and reports a tapped label (with its "#" marks) to onClickString.
     */
    public static void dealContent(SpannableString content, TextView textView, int colorRes, final OnClickString onClickString) {
        final int color = textView.getResources().getColor(colorRes);
        Matcher m = LABEL.matcher(content);
        while (m.find()) {
            final String label = m.group();
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (onClickString != null) {
                        onClickString.LabelOnClick(label);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(content);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(0);
    }

    public interface OnClickString {
        void LabelOnClick(String labelContent);
    }
}
