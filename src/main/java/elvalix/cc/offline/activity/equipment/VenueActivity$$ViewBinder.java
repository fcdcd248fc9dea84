/*
 * Binds VenueActivity's summary labels, the two section headers, the two MyListView lists and the
 * two section count labels from a layout source into the activity's fields. bind looks up and
 * casts each view in turn, and the returned unbinder nulls the same nine fields in unbind. The
 * unbinder is single-use: it drops its target after clearing, and a second call throws.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

public class VenueActivity$$ViewBinder<T extends VenueActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it wraps the same target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws, naming the field, when the id is missing from the source, and castView
    // throws when the view is not the declared type; fields bound before a failing lookup stay
    // set.
    view = (View) finder.findRequiredView(source, R.id.tv_venue_project, "field 'tv_venue_project'");
    target.tv_venue_project = (TextView) finder.castView(view, R.id.tv_venue_project, "field 'tv_venue_project'");
    view = (View) finder.findRequiredView(source, R.id.tv_venue_time, "field 'tv_venue_time'");
    target.tv_venue_time = (TextView) finder.castView(view, R.id.tv_venue_time, "field 'tv_venue_time'");
    view = (View) finder.findRequiredView(source, R.id.tv_venue_kcal, "field 'tv_venue_kcal'");
    target.tv_venue_kcal = (TextView) finder.castView(view, R.id.tv_venue_kcal, "field 'tv_venue_kcal'");
    view = (View) finder.findRequiredView(source, R.id.rl_youyang_hickey, "field 'rl_youyang_hickey'");
    target.rl_youyang_hickey = (RelativeLayout) finder.castView(view, R.id.rl_youyang_hickey, "field 'rl_youyang_hickey'");
    view = (View) finder.findRequiredView(source, R.id.rl_wuyang_hickey, "field 'rl_wuyang_hickey'");
    target.rl_wuyang_hickey = (RelativeLayout) finder.castView(view, R.id.rl_wuyang_hickey, "field 'rl_wuyang_hickey'");
    view = (View) finder.findRequiredView(source, R.id.mlv_youyang_hickey, "field 'mlv_youyang_hickey'");
    target.mlv_youyang_hickey = (MyListView) finder.castView(view, R.id.mlv_youyang_hickey, "field 'mlv_youyang_hickey'");
    view = (View) finder.findRequiredView(source, R.id.mlv_wuyang_hickey, "field 'mlv_wuyang_hickey'");
    target.mlv_wuyang_hickey = (MyListView) finder.castView(view, R.id.mlv_wuyang_hickey, "field 'mlv_wuyang_hickey'");
    view = (View) finder.findRequiredView(source, R.id.tv_hickey_num, "field 'tv_hickey_num'");
    target.tv_hickey_num = (TextView) finder.castView(view, R.id.tv_hickey_num, "field 'tv_hickey_num'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_hickey_num, "field 'tv_no_hickey_num'");
    target.tv_no_hickey_num = (TextView) finder.castView(view, R.id.tv_no_hickey_num, "field 'tv_no_hickey_num'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VenueActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Has to clear every field set in bind, otherwise that field keeps referencing a view after
     * unbinding.
     */
    protected void unbind(T target) {
      target.tv_venue_project = null;
      target.tv_venue_time = null;
      target.tv_venue_kcal = null;
      target.rl_youyang_hickey = null;
      target.rl_wuyang_hickey = null;
      target.mlv_youyang_hickey = null;
      target.mlv_wuyang_hickey = null;
      target.tv_hickey_num = null;
      target.tv_no_hickey_num = null;
    }
  }
}
