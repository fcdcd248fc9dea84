/*
 * Wires the views of a SlimmingDetailActivity into its fields and later clears them. bind looks up
 * 49 views by resource id in the given source. It casts each one to the type of its matching
 * field, assigns it, and then returns an InnerUnbinder that holds the target. Calling unbind on
 * that object sets the same 49 fields back to null in the same order and then drops its own
 * reference, so bind must come first and unbind may run only once. The protected hooks
 * createUnbinder and unbind(T) let a subclass of this binder supply its own unbinder or clear more
 * fields.
 */
package elvalix.cc.activity.slimming;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;

/**
 * Generic in T, so the same binder serves SlimmingDetailActivity and any subclass of it; the
 * fields are written directly rather than through setters, so each one must be visible from this
 * package.
 */
public class SlimmingDetailActivity$$ViewBinder<T extends SlimmingDetailActivity> implements ViewBinder<T> {
  /**
   * Every view is required: findRequiredView throws an IllegalStateException that carries the
   * description string when the id is missing from source, and castView fails the same way when
   * the view is not of the field's type. A failure stops binding midway, so fields assigned before
   * it stay set and no unbinder is returned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, through the overridable createUnbinder, and is
    // handed back only after all 49 fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView to castView for the next assignment.
    View view;
    // The description string names the field, not the id, so a failure message points at the
    // field; for example, this lookup reports 'btnSlimmingDetailJoin' when
    // R.id.btn_slimmingDetailJoin is absent.
    view = finder.findRequiredView(source, R.id.btn_slimmingDetailJoin, "field 'btnSlimmingDetailJoin'");
    // castView takes its result type from the field it is assigned to, so changing a field's
    // declared class changes the check made here without touching this line.
    target.btnSlimmingDetailJoin = finder.castView(view, R.id.btn_slimmingDetailJoin, "field 'btnSlimmingDetailJoin'");
    view = finder.findRequiredView(source, R.id.ll_slimmingDetailOpt, "field 'll_slimmingDetailOpt'");
    target.ll_slimmingDetailOpt = finder.castView(view, R.id.ll_slimmingDetailOpt, "field 'll_slimmingDetailOpt'");
    view = finder.findRequiredView(source, R.id.btn_slimmingDetailDownload, "field 'btnSlimmingDetailDownload'");
    target.btnSlimmingDetailDownload = finder.castView(view, R.id.btn_slimmingDetailDownload, "field 'btnSlimmingDetailDownload'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailShare, "field 'ivSlimmingDetailShare'");
    target.ivSlimmingDetailShare = finder.castView(view, R.id.iv_slimmingDetailShare, "field 'ivSlimmingDetailShare'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailBg, "field 'ivSlimmingDetailBg'");
    target.ivSlimmingDetailBg = finder.castView(view, R.id.iv_slimmingDetailBg, "field 'ivSlimmingDetailBg'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailPC, "field 'iv_slimmingDetailPC'");
    target.iv_slimmingDetailPC = finder.castView(view, R.id.iv_slimmingDetailPC, "field 'iv_slimmingDetailPC'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailTV, "field 'iv_slimmingDetailTV'");
    target.iv_slimmingDetailTV = finder.castView(view, R.id.iv_slimmingDetailTV, "field 'iv_slimmingDetailTV'");
    view = finder.findRequiredView(source, R.id.ll_slimmingDifficulty, "field 'llSlimmingDifficulty'");
    target.llSlimmingDifficulty = finder.castView(view, R.id.ll_slimmingDifficulty, "field 'llSlimmingDifficulty'");
    view = finder.findRequiredView(source, R.id.ll_slimmingDetailStrength, "field 'llSlimmingDetailStrength'");
    target.llSlimmingDetailStrength = finder.castView(view, R.id.ll_slimmingDetailStrength, "field 'llSlimmingDetailStrength'");
    view = finder.findRequiredView(source, R.id.tv_slimmingDetailConsume, "field 'tvSlimmingDetailConsume'");
    target.tvSlimmingDetailConsume = finder.castView(view, R.id.tv_slimmingDetailConsume, "field 'tvSlimmingDetailConsume'");
    view = finder.findRequiredView(source, R.id.tv_slimmingDetailName, "field 'tvSlimmingDetailName'");
    target.tvSlimmingDetailName = finder.castView(view, R.id.tv_slimmingDetailName, "field 'tvSlimmingDetailName'");
    view = finder.findRequiredView(source, R.id.iv_slimmingDetailBack, "field 'ivSlimmingDetailBack'");
    target.ivSlimmingDetailBack = finder.castView(view, R.id.iv_slimmingDetailBack, "field 'ivSlimmingDetailBack'");
    view = finder.findRequiredView(source, R.id.tv_slimmingDetailTime, "field 'tvSlimmingDetailTime'");
    target.tvSlimmingDetailTime = finder.castView(view, R.id.tv_slimmingDetailTime, "field 'tvSlimmingDetailTime'");
    view = finder.findRequiredView(source, R.id.tv_slimmingDetailDesc, "field 'tvSlimmingDetailDesc'");
    target.tvSlimmingDetailDesc = finder.castView(view, R.id.tv_slimmingDetailDesc, "field 'tvSlimmingDetailDesc'");
    view = finder.findRequiredView(source, R.id.tv_slimmingDetailSessionName, "field 'tv_slimmingDetailSessionName'");
    target.tv_slimmingDetailSessionName = finder.castView(view, R.id.tv_slimmingDetailSessionName, "field 'tv_slimmingDetailSessionName'");
    view = finder.findRequiredView(source, R.id.ll_slimmingDetailSession, "field 'll_slimmingDetailSession'");
    target.ll_slimmingDetailSession = finder.castView(view, R.id.ll_slimmingDetailSession, "field 'll_slimmingDetailSession'");
    // From here several ids differ from their field names: ll_slimmingDetailSession_fa fills
    // mll_slimmingDetailSession_fa, id_showDetail fills mShowDeatail, pbUpdate fills pbUpdateNow,
    // id_speed fills mSpeed and id_btn_screen_play fills mImageViewPlayButton, while the error
    // text always uses the field name.
    view = finder.findRequiredView(source, R.id.ll_slimmingDetailSession_fa, "field 'mll_slimmingDetailSession_fa'");
    target.mll_slimmingDetailSession_fa = finder.castView(view, R.id.ll_slimmingDetailSession_fa, "field 'mll_slimmingDetailSession_fa'");
    view = finder.findRequiredView(source, R.id.mgv_slimmingDetailMan, "field 'mgvSlimmingDetailMan'");
    target.mgvSlimmingDetailMan = finder.castView(view, R.id.mgv_slimmingDetailMan, "field 'mgvSlimmingDetailMan'");
    view = finder.findRequiredView(source, R.id.tv_slimmingDetailAttention, "field 'tvSlimmingDetailAttention'");
    target.tvSlimmingDetailAttention = finder.castView(view, R.id.tv_slimmingDetailAttention, "field 'tvSlimmingDetailAttention'");
    view = finder.findRequiredView(source, R.id.id_showDetail, "field 'mShowDeatail'");
    target.mShowDeatail = finder.castView(view, R.id.id_showDetail, "field 'mShowDeatail'");
    view = finder.findRequiredView(source, R.id.pbUpdate, "field 'pbUpdateNow'");
    target.pbUpdateNow = finder.castView(view, R.id.pbUpdate, "field 'pbUpdateNow'");
    view = finder.findRequiredView(source, R.id.id_speed, "field 'mSpeed'");
    target.mSpeed = finder.castView(view, R.id.id_speed, "field 'mSpeed'");
    view = finder.findRequiredView(source, R.id.id_btn_screen_play, "field 'mImageViewPlayButton'");
    target.mImageViewPlayButton = finder.castView(view, R.id.id_btn_screen_play, "field 'mImageViewPlayButton'");
    view = finder.findRequiredView(source, R.id.sv_father, "field 'sv_father'");
    target.sv_father = finder.castView(view, R.id.sv_father, "field 'sv_father'");
    view = finder.findRequiredView(source, R.id.ll_top_data, "field 'llTopData'");
    target.llTopData = finder.castView(view, R.id.ll_top_data, "field 'llTopData'");
    view = finder.findRequiredView(source, R.id.ll_slimmingBottom, "field 'll_slimmingBottom'");
    target.ll_slimmingBottom = finder.castView(view, R.id.ll_slimmingBottom, "field 'll_slimmingBottom'");
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.surfaceView, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivStart, "field 'ivStart'");
    target.ivStart = finder.castView(view, R.id.ivStart, "field 'ivStart'");
    view = finder.findRequiredView(source, R.id.ivChange, "field 'ivChange'");
    target.ivChange = finder.castView(view, R.id.ivChange, "field 'ivChange'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.sbDuration, "field 'sbDuration'");
    target.sbDuration = finder.castView(view, R.id.sbDuration, "field 'sbDuration'");
    view = finder.findRequiredView(source, R.id.rlParent, "field 'rlParent'");
    target.rlParent = finder.castView(view, R.id.rlParent, "field 'rlParent'");
    view = finder.findRequiredView(source, R.id.rlVideoBottom, "field 'rlVideoBottom'");
    target.rlVideoBottom = finder.castView(view, R.id.rlVideoBottom, "field 'rlVideoBottom'");
    view = finder.findRequiredView(source, R.id.rlVideoTop, "field 'rlVideoTop'");
    target.rlVideoTop = finder.castView(view, R.id.rlVideoTop, "field 'rlVideoTop'");
    view = finder.findRequiredView(source, R.id.tvDefinition, "field 'tvDefinition'");
    target.tvDefinition = finder.castView(view, R.id.tvDefinition, "field 'tvDefinition'");
    // The tvControl, ivControl and sbControl ids are bound separately from the similarly named
    // tvName, ivStart, tvTime, sbDuration and tvDefinition above, so each must exist as its own
    // view in the layout.
    view = finder.findRequiredView(source, R.id.tvControlTVName, "field 'tvControlTVName'");
    target.tvControlTVName = finder.castView(view, R.id.tvControlTVName, "field 'tvControlTVName'");
    view = finder.findRequiredView(source, R.id.ivControlBack, "field 'ivControlBack'");
    target.ivControlBack = finder.castView(view, R.id.ivControlBack, "field 'ivControlBack'");
    view = finder.findRequiredView(source, R.id.tvControlSlimmingName, "field 'tvControlSlimmingName'");
    target.tvControlSlimmingName = finder.castView(view, R.id.tvControlSlimmingName, "field 'tvControlSlimmingName'");
    view = finder.findRequiredView(source, R.id.ivControlStart, "field 'ivControlStart'");
    target.ivControlStart = finder.castView(view, R.id.ivControlStart, "field 'ivControlStart'");
    view = finder.findRequiredView(source, R.id.tvControlTime, "field 'tvControlTime'");
    target.tvControlTime = finder.castView(view, R.id.tvControlTime, "field 'tvControlTime'");
    view = finder.findRequiredView(source, R.id.sbControlDuration, "field 'sbControlDuration'");
    target.sbControlDuration = finder.castView(view, R.id.sbControlDuration, "field 'sbControlDuration'");
    view = finder.findRequiredView(source, R.id.tvControlChangeTV, "field 'tvControlChangeTV'");
    target.tvControlChangeTV = finder.castView(view, R.id.tvControlChangeTV, "field 'tvControlChangeTV'");
    view = finder.findRequiredView(source, R.id.tvControlOut, "field 'tvControlOut'");
    target.tvControlOut = finder.castView(view, R.id.tvControlOut, "field 'tvControlOut'");
    view = finder.findRequiredView(source, R.id.tvControlDefinition, "field 'tvControlDefinition'");
    target.tvControlDefinition = finder.castView(view, R.id.tvControlDefinition, "field 'tvControlDefinition'");
    view = finder.findRequiredView(source, R.id.tvControlState, "field 'tvControlState'");
    target.tvControlState = finder.castView(view, R.id.tvControlState, "field 'tvControlState'");
    view = finder.findRequiredView(source, R.id.rlSlimmingControl, "field 'rlSlimmingControl'");
    target.rlSlimmingControl = finder.castView(view, R.id.rlSlimmingControl, "field 'rlSlimmingControl'");
    view = finder.findRequiredView(source, R.id.rlPlayVideo, "field 'rlPlayVideo'");
    target.rlPlayVideo = finder.castView(view, R.id.rlPlayVideo, "field 'rlPlayVideo'");
    view = finder.findRequiredView(source, R.id.ivControlChange, "field 'ivControlChange'");
    target.ivControlChange = finder.castView(view, R.id.ivControlChange, "field 'ivControlChange'");
    // Returned only after every lookup has succeeded; the caller keeps it and calls unbind once,
    // when the views should no longer be held.
    return unbinder;
  }

  /**
   * Protected hook called at the start of bind; a subclass can return its own InnerUnbinder
   * subclass so that its unbind(T) clears extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it keeps no reference to the binder that created it, only to the target it must
   * clear.
   */
  protected static class InnerUnbinder<T extends SlimmingDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the double-call guard and the release of target always run; subclasses customise
     * the clearing through unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target null and throws, so the bindings are cleared exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so that this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, one for one and in the same order; a field added to
     * bind needs a matching line here, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.btnSlimmingDetailJoin = null;
      target.ll_slimmingDetailOpt = null;
      target.btnSlimmingDetailDownload = null;
      target.ivSlimmingDetailShare = null;
      target.ivSlimmingDetailBg = null;
      target.iv_slimmingDetailPC = null;
      target.iv_slimmingDetailTV = null;
      target.llSlimmingDifficulty = null;
      target.llSlimmingDetailStrength = null;
      target.tvSlimmingDetailConsume = null;
      target.tvSlimmingDetailName = null;
      target.ivSlimmingDetailBack = null;
      target.tvSlimmingDetailTime = null;
      target.tvSlimmingDetailDesc = null;
      target.tv_slimmingDetailSessionName = null;
      target.ll_slimmingDetailSession = null;
      target.mll_slimmingDetailSession_fa = null;
      target.mgvSlimmingDetailMan = null;
      target.tvSlimmingDetailAttention = null;
      target.mShowDeatail = null;
      target.pbUpdateNow = null;
      target.mSpeed = null;
      target.mImageViewPlayButton = null;
      target.sv_father = null;
      target.llTopData = null;
      target.ll_slimmingBottom = null;
      target.surfaceView = null;
      target.tvName = null;
      target.ivStart = null;
      target.ivChange = null;
      target.tvTime = null;
      target.sbDuration = null;
      target.rlParent = null;
      target.rlVideoBottom = null;
      target.rlVideoTop = null;
      target.tvDefinition = null;
      target.tvControlTVName = null;
      target.ivControlBack = null;
      target.tvControlSlimmingName = null;
      target.ivControlStart = null;
      target.tvControlTime = null;
      target.sbControlDuration = null;
      target.tvControlChangeTV = null;
      target.tvControlOut = null;
      target.tvControlDefinition = null;
      target.tvControlState = null;
      target.rlSlimmingControl = null;
      target.rlPlayVideo = null;
      target.ivControlChange = null;
    }
  }
}
