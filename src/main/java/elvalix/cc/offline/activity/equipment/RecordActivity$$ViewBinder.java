/*
 * Binds each annotated view field of a RecordActivity to the view with the matching layout id, and
 * clears those fields again on unbind. bind looks up each id in the Finder as a required view,
 * casts it to the field's declared type, assigns it straight onto the target, and returns an
 * unbinder that holds that target. The unbinder's unbind sets the same 27 fields back to null in
 * one pass, and a second call throws.
 */
package elvalix.cc.offline.activity.equipment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

/**
 * The bound type is T rather than RecordActivity, so a subclass of the activity can reuse this
 * binder. The fields are written directly, so in the activity they must stay visible to this
 * package and cannot be private.
 */
public class RecordActivity$$ViewBinder<T extends RecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. If a required view is missing, findRequiredView
    // fails with an exception and this unbinder is never returned to the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps. findRequiredView fetches the view by id, and the quoted
    // description names the field in the error if it is absent. castView then converts the view to
    // the field's type and reports a type mismatch using the same description.
    view = finder.findRequiredView(source, R.id.rl_venue, "field 'rl_venue'");
    target.rl_venue = (RelativeLayout) finder.castView(view, R.id.rl_venue, "field 'rl_venue'");
    view = finder.findRequiredView(source, R.id.tl_train, "field 'tl_train'");
    target.tl_train = (RelativeLayout) finder.castView(view, R.id.tl_train, "field 'tl_train'");
    view = finder.findRequiredView(source, R.id.rl_component, "field 'rl_component'");
    target.rl_component = (RelativeLayout) finder.castView(view, R.id.rl_component, "field 'rl_component'");
    view = finder.findRequiredView(source, R.id.rl_walk, "field 'rl_walk'");
    target.rl_walk = (RelativeLayout) finder.castView(view, R.id.rl_walk, "field 'rl_walk'");
    view = finder.findRequiredView(source, R.id.rl_sleep, "field 'rl_sleep'");
    target.rl_sleep = (RelativeLayout) finder.castView(view, R.id.rl_sleep, "field 'rl_sleep'");
    view = finder.findRequiredView(source, R.id.iv_title_date, "field 'iv_title_date'");
    target.iv_title_date = (ImageView) finder.castView(view, R.id.iv_title_date, "field 'iv_title_date'");
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back'");
    target.iv_title_back = (ImageView) finder.castView(view, R.id.iv_title_back, "field 'iv_title_back'");
    view = finder.findRequiredView(source, R.id.tv_title_content, "field 'tv_title_content'");
    target.tv_title_content = (TextView) finder.castView(view, R.id.tv_title_content, "field 'tv_title_content'");
    view = finder.findRequiredView(source, R.id.tv_show_kcal, "field 'tv_show_kcal'");
    target.tv_show_kcal = (TextView) finder.castView(view, R.id.tv_show_kcal, "field 'tv_show_kcal'");
    view = finder.findRequiredView(source, R.id.iv_yesterday, "field 'iv_yesterday'");
    target.iv_yesterday = (ImageView) finder.castView(view, R.id.iv_yesterday, "field 'iv_yesterday'");
    view = finder.findRequiredView(source, R.id.tv_train_number, "field 'tv_train_number'");
    target.tv_train_number = (TextView) finder.castView(view, R.id.tv_train_number, "field 'tv_train_number'");
    view = finder.findRequiredView(source, R.id.tv_train_total, "field 'tv_train_total'");
    target.tv_train_total = (TextView) finder.castView(view, R.id.tv_train_total, "field 'tv_train_total'");
    view = finder.findRequiredView(source, R.id.tv_train_minute, "field 'tv_train_minute'");
    target.tv_train_minute = (TextView) finder.castView(view, R.id.tv_train_minute, "field 'tv_train_minute'");
    view = finder.findRequiredView(source, R.id.tv_walk_number, "field 'tv_walk_number'");
    target.tv_walk_number = (TextView) finder.castView(view, R.id.tv_walk_number, "field 'tv_walk_number'");
    view = finder.findRequiredView(source, R.id.tv_walk_kcal, "field 'tv_walk_kcal'");
    target.tv_walk_kcal = (TextView) finder.castView(view, R.id.tv_walk_kcal, "field 'tv_walk_kcal'");
    view = finder.findRequiredView(source, R.id.tv_walk_time, "field 'tv_walk_time'");
    target.tv_walk_time = (TextView) finder.castView(view, R.id.tv_walk_time, "field 'tv_walk_time'");
    view = finder.findRequiredView(source, R.id.tv_walk_remind, "field 'tv_walk_remind'");
    target.tv_walk_remind = (TextView) finder.castView(view, R.id.tv_walk_remind, "field 'tv_walk_remind'");
    view = finder.findRequiredView(source, R.id.tv_component_kg, "field 'tv_component_kg'");
    target.tv_component_kg = (TextView) finder.castView(view, R.id.tv_component_kg, "field 'tv_component_kg'");
    view = finder.findRequiredView(source, R.id.tv_component_bmi, "field 'tv_component_bmi'");
    target.tv_component_bmi = (TextView) finder.castView(view, R.id.tv_component_bmi, "field 'tv_component_bmi'");
    view = finder.findRequiredView(source, R.id.tv_component_remind, "field 'tv_component_remind'");
    target.tv_component_remind = (TextView) finder.castView(view, R.id.tv_component_remind, "field 'tv_component_remind'");
    view = finder.findRequiredView(source, R.id.tv_sleep_time, "field 'tv_sleep_time'");
    target.tv_sleep_time = (TextView) finder.castView(view, R.id.tv_sleep_time, "field 'tv_sleep_time'");
    view = finder.findRequiredView(source, R.id.tv_sleep_duration, "field 'tv_sleep_duration'");
    target.tv_sleep_duration = (TextView) finder.castView(view, R.id.tv_sleep_duration, "field 'tv_sleep_duration'");
    view = finder.findRequiredView(source, R.id.tv_sleep_remind, "field 'tv_sleep_remind'");
    target.tv_sleep_remind = (TextView) finder.castView(view, R.id.tv_sleep_remind, "field 'tv_sleep_remind'");
    view = finder.findRequiredView(source, R.id.tv_venue_project, "field 'tv_venue_project'");
    target.tv_venue_project = (TextView) finder.castView(view, R.id.tv_venue_project, "field 'tv_venue_project'");
    view = finder.findRequiredView(source, R.id.tv_venue_time, "field 'tv_venue_time'");
    target.tv_venue_time = (TextView) finder.castView(view, R.id.tv_venue_time, "field 'tv_venue_time'");
    view = finder.findRequiredView(source, R.id.tv_venue_kcal, "field 'tv_venue_kcal'");
    target.tv_venue_kcal = (TextView) finder.castView(view, R.id.tv_venue_kcal, "field 'tv_venue_kcal'");
    // Every lookup is independent of the others, so the order of these pairs does not matter. Any
    // new field needs a pair here and a matching null assignment in unbind(T).
    view = finder.findRequiredView(source, R.id.rl_record_kcl, "field 'rl_record_kcl'");
    target.rl_record_kcl = (RelativeLayout) finder.castView(view, R.id.rl_record_kcl, "field 'rl_record_kcl'");
    return unbinder;
  }

  /**
   * This is an overridable factory. A subclass binder can return its own InnerUnbinder subclass
   * that also clears the extra fields it binds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * It keeps a strong reference to the activity until unbind() runs. After that it holds nothing.
   */
  protected static class InnerUnbinder<T extends RecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the fields are cleared, so this check makes unbinding
      // single-use. A repeated call fails loudly instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * A subclass that binds more fields can override this and call super, so that every field is
     * cleared.
     */
    protected void unbind(T target) {
      // Nulling every field releases the activity's references into its view hierarchy. Any code
      // that touches these fields after unbinding will see null.
      target.rl_venue = null;
      target.tl_train = null;
      target.rl_component = null;
      target.rl_walk = null;
      target.rl_sleep = null;
      target.iv_title_date = null;
      target.iv_title_back = null;
      target.tv_title_content = null;
      target.tv_show_kcal = null;
      target.iv_yesterday = null;
      target.tv_train_number = null;
      target.tv_train_total = null;
      target.tv_train_minute = null;
      target.tv_walk_number = null;
      target.tv_walk_kcal = null;
      target.tv_walk_time = null;
      target.tv_walk_remind = null;
      target.tv_component_kg = null;
      target.tv_component_bmi = null;
      target.tv_component_remind = null;
      target.tv_sleep_time = null;
      target.tv_sleep_duration = null;
      target.tv_sleep_remind = null;
      target.tv_venue_project = null;
      target.tv_venue_time = null;
      target.tv_venue_kcal = null;
      target.rl_record_kcl = null;
    }
  }
}
