package elvalix.cc.offline.adapter;

import android.content.Context;

import java.util.List;

/**
 * Search history of the course search; the rows are the same as the venue search's.
 */
public class CourceHistoryAdapter extends VenueHistoryAdapter {

    /**
     * Rows are built by VenueHistoryAdapter. list holds the search texts as given.
     */
    public CourceHistoryAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
