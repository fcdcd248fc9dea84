package elvalix.cc.callback;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onLoadMore with the next page number when the last item of the list scrolls into view.
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    /**
     * Pages are counted from 0, so the first onLoadMore gets 1.
     */
    private int currentPage = 0;
    private int previousTotal = 0;
    /**
     * It starts true; the first scroll that sees a non-zero item count clears it.
     */
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (totalItemCount != previousTotal) {
            // New rows arrived (or a refresh replaced the list): the last load is done.
            loading = false;
            previousTotal = totalItemCount;
        }
        // It fires only on a downward scroll once the last row is visible. For example, 20 items
        // with 5 visible and the first visible at 15 gives 20 - 5 <= 15. loading then blocks
        // further calls until the item count changes, so a load that adds no rows stops paging.
        if (!loading && dy > 0 && totalItemCount - visibleItemCount <= firstVisibleItem) {
            currentPage++;
            onLoadMore(currentPage);
            loading = true;
        }
    }

    public abstract void onLoadMore(int currentPage);
}
