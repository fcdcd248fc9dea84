// Stand-in for the slide-item library (com.solo.library): a small working replacement written from the app's calls.
package com.solo.library;

import android.view.View;

public interface OnClickSlideItemListener {
    /** The row's content was clicked. */
    void onItemClick(ISlide slide, View view, int position);

    /** One of the adapter's bound views ({@link SlideBaseAdapter#getBindOnClickViewsIds()}) was clicked. */
    void onClick(ISlide slide, View view, int position);
}
