/*
 * Copies view references from an inflated layout into the view fields of MainTrainFragment and
 * later clears them. The bind method looks up each id inside the source and casts the view it
 * finds to the field's type. It then stores that view on the target and returns an InnerUnbinder
 * that holds the target. Calling unbind on that object sets the same fields back to null, and a
 * second call then fails. The field lists in bind and unbind must stay in step: a field added to
 * only one of them is either never set or never released.
 */
package elvalix.cc.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import elvalix.cc.R;
import elvalix.cc.widget.MyListView;

/**
 * Writes the package-private fields of MainTrainFragment directly, so this class has to stay in
 * the same package. Renaming any of those fields, or making one private, breaks this class.
 */
public class MainTrainFragment$$ViewBinder<T extends elvalix.cc.fragment.MainTrainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable hook and is created before any field is written, so
    // a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // view is reused as scratch space for every lookup; only the target fields keep the results.
    View view;
    // This is a required lookup. When the id is absent from source, the Finder raises an error
    // whose message includes the quoted description, so a layout missing any of these ids fails at
    // bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.rl_mainTrain_all, "field 'rl_mainTrain_all'");
    // castView turns the plain View into the declared field type, RelativeLayout here. A layout
    // element of another class makes this step fail, and the error carries the same description.
    target.rl_mainTrain_all = finder.castView(view, R.id.rl_mainTrain_all, "field 'rl_mainTrain_all'");
    view = finder.findRequiredView(source, R.id.tv_mainTrain_consume, "field 'tv_mainTrain_consume'");
    target.tv_mainTrain_consume = finder.castView(view, R.id.tv_mainTrain_consume, "field 'tv_mainTrain_consume'");
    view = finder.findRequiredView(source, R.id.ll_mainTrain_myTrain, "field 'll_mainTrain_myTrain'");
    target.ll_mainTrain_myTrain = finder.castView(view, R.id.ll_mainTrain_myTrain, "field 'll_mainTrain_myTrain'");
    view = finder.findRequiredView(source, R.id.mlv_mainTrain_myTrain, "field 'mlv_mainTrain_myTrain'");
    target.mlv_mainTrain_myTrain = finder.castView(view, R.id.mlv_mainTrain_myTrain, "field 'mlv_mainTrain_myTrain'");
    view = finder.findRequiredView(source, R.id.tvLine, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tvLine, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.tv_mainTrain_showAll, "field 'tv_mainTrain_showAll'");
    target.tv_mainTrain_showAll = finder.castView(view, R.id.tv_mainTrain_showAll, "field 'tv_mainTrain_showAll'");
    view = finder.findRequiredView(source, R.id.tv_mainTrain_addTrain, "field 'tv_mainTrain_addTrain'");
    target.tv_mainTrain_addTrain = finder.castView(view, R.id.tv_mainTrain_addTrain, "field 'tv_mainTrain_addTrain'");
    view = finder.findRequiredView(source, R.id.ll_mainTrain_addTrain, "field 'll_mainTrain_addTrain'");
    target.ll_mainTrain_addTrain = finder.castView(view, R.id.ll_mainTrain_addTrain, "field 'll_mainTrain_addTrain'");
    view = finder.findRequiredView(source, R.id.rl_main_info_message, "field 'rl_main_info_message'");
    target.rl_main_info_message = finder.castView(view, R.id.rl_main_info_message, "field 'rl_main_info_message'");
    view = finder.findRequiredView(source, R.id.tv_main_message_spot, "field 'tv_main_message_spot'");
    target.tv_main_message_spot = finder.castView(view, R.id.tv_main_message_spot, "field 'tv_main_message_spot'");
    view = finder.findRequiredView(source, R.id.iv_main_info_scanning, "field 'iv_main_info_scanning'");
    target.iv_main_info_scanning = finder.castView(view, R.id.iv_main_info_scanning, "field 'iv_main_info_scanning'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'll_search'");
    target.ll_search = finder.castView(view, R.id.ll_search, "field 'll_search'");
    view = finder.findRequiredView(source, R.id.rl_sanning, "field 'rl_sanning'");
    target.rl_sanning = finder.castView(view, R.id.rl_sanning, "field 'rl_sanning'");
    // From here on the field names differ from the id names; for example, ll_train_date is stored
    // in lltrainDate. The description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.ll_train_date, "field 'lltrainDate'");
    target.lltrainDate = finder.castView(view, R.id.ll_train_date, "field 'lltrainDate'");
    view = finder.findRequiredView(source, R.id.ll_venue_date, "field 'llVenueDate'");
    target.llVenueDate = finder.castView(view, R.id.ll_venue_date, "field 'llVenueDate'");
    view = finder.findRequiredView(source, R.id.ll_test_report, "field 'llTestReport'");
    target.llTestReport = finder.castView(view, R.id.ll_test_report, "field 'llTestReport'");
    view = finder.findRequiredView(source, R.id.iv_jianzhi, "field 'ivJianzhi'");
    target.ivJianzhi = finder.castView(view, R.id.iv_jianzhi, "field 'ivJianzhi'");
    view = finder.findRequiredView(source, R.id.tv_jianzhi_describe, "field 'tvJianzhiDescribe'");
    target.tvJianzhiDescribe = finder.castView(view, R.id.tv_jianzhi_describe, "field 'tvJianzhiDescribe'");
    view = finder.findRequiredView(source, R.id.rl_jianzhi, "field 'rlJianzhi'");
    target.rlJianzhi = finder.castView(view, R.id.rl_jianzhi, "field 'rlJianzhi'");
    view = finder.findRequiredView(source, R.id.iv_zengji, "field 'ivZengji'");
    target.ivZengji = finder.castView(view, R.id.iv_zengji, "field 'ivZengji'");
    view = finder.findRequiredView(source, R.id.tv_zengji_describe, "field 'tvZengjiDescribe'");
    target.tvZengjiDescribe = finder.castView(view, R.id.tv_zengji_describe, "field 'tvZengjiDescribe'");
    view = finder.findRequiredView(source, R.id.rl_zengji, "field 'rlZengji'");
    target.rlZengji = finder.castView(view, R.id.rl_zengji, "field 'rlZengji'");
    view = finder.findRequiredView(source, R.id.iv_suxing, "field 'ivSuxing'");
    target.ivSuxing = finder.castView(view, R.id.iv_suxing, "field 'ivSuxing'");
    view = finder.findRequiredView(source, R.id.tv_suxing_descibe, "field 'tvSuxingDescibe'");
    target.tvSuxingDescibe = finder.castView(view, R.id.tv_suxing_descibe, "field 'tvSuxingDescibe'");
    view = finder.findRequiredView(source, R.id.rl_suxing, "field 'rlSuxing'");
    target.rlSuxing = finder.castView(view, R.id.rl_suxing, "field 'rlSuxing'");
    view = finder.findRequiredView(source, R.id.iv_bg_hickey, "field 'ivBgHickey'");
    target.ivBgHickey = finder.castView(view, R.id.iv_bg_hickey, "field 'ivBgHickey'");
    view = finder.findRequiredView(source, R.id.rl_train_hickey, "field 'rlTrainHickey'");
    target.rlTrainHickey = finder.castView(view, R.id.rl_train_hickey, "field 'rlTrainHickey'");
    view = finder.findRequiredView(source, R.id.iv_bg_unarmed, "field 'ivBgUnarmed'");
    target.ivBgUnarmed = finder.castView(view, R.id.iv_bg_unarmed, "field 'ivBgUnarmed'");
    view = finder.findRequiredView(source, R.id.rl_train_hand, "field 'rlTrainHand'");
    target.rlTrainHand = finder.castView(view, R.id.rl_train_hand, "field 'rlTrainHand'");
    view = finder.findRequiredView(source, R.id.iv_bg_foot, "field 'ivBgFoot'");
    target.ivBgFoot = finder.castView(view, R.id.iv_bg_foot, "field 'ivBgFoot'");
    view = finder.findRequiredView(source, R.id.rl_train_run, "field 'rlTrainRun'");
    target.rlTrainRun = finder.castView(view, R.id.rl_train_run, "field 'rlTrainRun'");
    view = finder.findRequiredView(source, R.id.iv_bg_hickey_house, "field 'ivBgHickeyHouse'");
    target.ivBgHickeyHouse = finder.castView(view, R.id.iv_bg_hickey_house, "field 'ivBgHickeyHouse'");
    view = finder.findRequiredView(source, R.id.rl_hickey_house, "field 'rlHickeyHouse'");
    target.rlHickeyHouse = finder.castView(view, R.id.rl_hickey_house, "field 'rlHickeyHouse'");
    view = finder.findRequiredView(source, R.id.rl_see_all_train, "field 'rlSeeAllTrain'");
    target.rlSeeAllTrain = finder.castView(view, R.id.rl_see_all_train, "field 'rlSeeAllTrain'");
    // All 34 fields are set by this point. The returned object is the only handle that can clear
    // them.
    return unbinder;
  }

  /**
   * Factory hook for the unbinder. Overriding it, together with InnerUnbinder.unbind(T), is how a
   * subclass extends what gets cleared.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps a strong reference to the bound fragment until unbind is called once.
   */
  protected static class InnerUnbinder<T extends elvalix.cc.fragment.MainTrainFragment> implements Unbinder {
    /**
     * Non-null while the bindings are live; null marks them as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing, so a double release shows
      // up at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the target reference is dropped, because the protected
      // overload needs the target.
      unbind(target);
      target = null;
    }

    /**
     * Sets to null each of the 34 fields that bind assigned, in the same order, so the fragment no
     * longer holds views from that layout.
     */
    protected void unbind(T target) {
      target.rl_mainTrain_all = null;
      target.tv_mainTrain_consume = null;
      target.ll_mainTrain_myTrain = null;
      target.mlv_mainTrain_myTrain = null;
      target.tvLine = null;
      target.tv_mainTrain_showAll = null;
      target.tv_mainTrain_addTrain = null;
      target.ll_mainTrain_addTrain = null;
      target.rl_main_info_message = null;
      target.tv_main_message_spot = null;
      target.iv_main_info_scanning = null;
      target.ll_search = null;
      target.rl_sanning = null;
      target.lltrainDate = null;
      target.llVenueDate = null;
      target.llTestReport = null;
      target.ivJianzhi = null;
      target.tvJianzhiDescribe = null;
      target.rlJianzhi = null;
      target.ivZengji = null;
      target.tvZengjiDescribe = null;
      target.rlZengji = null;
      target.ivSuxing = null;
      target.tvSuxingDescibe = null;
      target.rlSuxing = null;
      target.ivBgHickey = null;
      target.rlTrainHickey = null;
      target.ivBgUnarmed = null;
      target.rlTrainHand = null;
      target.ivBgFoot = null;
      target.rlTrainRun = null;
      target.ivBgHickeyHouse = null;
      target.rlHickeyHouse = null;
      target.rlSeeAllTrain = null;
    }
  }
}
