/*
 * Binds three views of MemberQuanYiActivity: the rights list, a RelativeLayout stored as rl_root
 * and the no-card layout. Field names differ from ids here: R.id.rl_quanyi_list goes into rl_root
 * and R.id.rl_noBindCard into rlNoBindCard. Each lookup fails if its view is missing. unbind nulls
 * all three fields once; a second call throws.
 */
package elvalix.cc.offline.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

public class MemberQuanYiActivity$$ViewBinder<T extends MemberQuanYiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_mquanyi, "field 'lvMQuanYi'");
    target.lvMQuanYi = finder.castView(view, R.id.lv_mquanyi, "field 'lvMQuanYi'");
    // The id and the field name do not match, so renaming either one must keep this pairing
    // intact.
    view = finder.findRequiredView(source, R.id.rl_quanyi_list, "field 'rl_root'");
    target.rl_root = finder.castView(view, R.id.rl_quanyi_list, "field 'rl_root'");
    view = finder.findRequiredView(source, R.id.rl_noBindCard, "field 'rlNoBindCard'");
    target.rlNoBindCard = finder.castView(view, R.id.rl_noBindCard, "field 'rlNoBindCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MemberQuanYiActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran for this activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields bind filled, including rl_root under its own name.
     */
    protected void unbind(T target) {
      target.lvMQuanYi = null;
      target.rl_root = null;
      target.rlNoBindCard = null;
    }
  }
}
