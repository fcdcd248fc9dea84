/*
 * A text block that folds to a set number of lines and has a "全文"/"收起" row to expand and collapse
 * it. Constructors read the line limit, sizes and colours from attributes, then inflate the layout
 * and apply them. setText fills the text and, after layout, decides whether the toggle row is
 * needed. The click handler then switches between unlimited lines and showLines. The current label
 * text is the only record of whether the block is expanded.
 */
package elvalix.cc.widget.ninegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import elvalix.cc.R;

public class ExpandTextView extends LinearLayout {

    //最多3行
    public final static int DEFAULT_MAX_LINES = 3;
    public final static int DEFAULT_TEXT_SIZE = 14;
    public final static int DEFAULT_ALL_SIZE = 14;
    private int showLines; // 设置最多行
    private int contentTextColor; // 描述文字颜色
    private int contentTextSize; // 正文字体size
    private TextView contentText;


    private LinearLayout ll_parent;//全文的父布局
    private TextView textPlus;//全文或收起
    private ImageView iv_picture;//全文收起
    private int allTextColor; // 全文颜色
    private int allTextSize; // 全文字体size

    public ExpandTextView(Context context) {
        super(context);
        initAttrs(null);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
        initView();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initView();
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        // Passing `this` as root attaches the inflated children directly to this vertical
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_magic_text, this);
        contentText = (TextView) findViewById(R.id.contentText);
        // Every constructor runs initAttrs first, so the sizes, colors and showLines here hold
        // the attribute values or their defaults.
        contentText.setTextSize(contentTextSize);
        contentText.setTextColor(contentTextColor);
        ll_parent = (LinearLayout) findViewById(R.id.ll_parent);
        iv_picture = (ImageView) findViewById(R.id.iv_picture);
        textPlus = (TextView) findViewById(R.id.textPlus);
        textPlus.setTextSize(allTextSize);
        textPlus.setTextColor(allTextColor);
        //全文的监听
        ll_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String textStr = textPlus.getText().toString().trim();
                // The expanded/collapsed state is read back from the label itself, so any other
                // label text falls into the collapse branch.
                if ("全文".equals(textStr)) {
                    // Integer.MAX_VALUE lifts the line limit so the whole text shows.
                    contentText.setMaxLines(Integer.MAX_VALUE);
                    textPlus.setText("收起");
                    iv_picture.setImageResource(R.drawable.icon_green_arrow_up);
                } else {
                    contentText.setMaxLines(showLines);
                    textPlus.setText("全文");
                    iv_picture.setImageResource(R.drawable.icon_green_arrow_down);
                }
            }
        });
    }

    private void initAttrs(AttributeSet attrs) {
        // These pixel values are replaced in the try block below, where each size is read with
        // getInt and falls back to the plain default of 14.
        contentTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getContext().getResources().getDisplayMetrics());
        allTextSize =(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_ALL_SIZE, getContext().getResources().getDisplayMetrics());
        // The one-argument constructor passes null attrs, so every read below returns its default.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ExpandTextView, 0, 0);
        try {
            // Indices 0–4 are positions in the R.styleable.ExpandTextView array and must match its
            // attribute order.
            showLines = typedArray.getInt(0, DEFAULT_MAX_LINES);
            contentTextColor = typedArray.getColor(1, getResources().getColor(R.color.color_three));
            contentTextSize = typedArray.getInt(2, DEFAULT_TEXT_SIZE);
            allTextColor = typedArray.getColor(3, getResources().getColor(R.color.common_purple_red_color));
            allTextSize = typedArray.getInt(4, DEFAULT_ALL_SIZE);
        } finally {
            // In finally so the TypedArray is recycled even if a read throws.
            typedArray.recycle();
        }
    }

    public void setText(CharSequence content){
        contentText.setText(content);
        //通过post等布局完成后拿到内部的行数
        contentText.post(new Runnable() {
            @Override
            public void run() {
                int linCount = contentText.getLineCount();
                // Example with showLines 3: text that wraps to 5 lines is cut to 3 and the row
                // shows "全文". Text of 2 or 3 lines hides the row.
                if (linCount > showLines) {
                    contentText.setMaxLines(showLines);
                    ll_parent.setVisibility(View.VISIBLE);
                    textPlus.setText("全文");
                } else {
                    ll_parent.setVisibility(View.GONE);
                }
            }
        });
    }
}
