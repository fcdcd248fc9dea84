/*
 * Connects the activity's pull-to-refresh list field to the view with id lv_video_data when bind
 * runs, and clears that field again through the returned unbinder. The unbinder holds the target
 * only until its first unbind call; a second call throws IllegalStateException because the target
 * is null by then.
 */
package elvalix.cc.activity.train;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import elvalix.cc.R;

public class LeZaiVideoMoreActivity$$ViewBinder<T extends LeZaiVideoMoreActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.lv_video_data, "field 'ptrlv_myDynamicList'");
    target.ptrlv_myDynamicList = finder.castView(view, R.id.lv_video_data, "field 'ptrlv_myDynamicList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeZaiVideoMoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptrlv_myDynamicList = null;
    }
  }
}
