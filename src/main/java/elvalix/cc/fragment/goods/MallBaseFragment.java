/*
 * Base for goods detail pages: supplies empty lifecycle hooks and requires every page to be able
 * to scroll itself back to the top.
 */
package elvalix.cc.fragment.goods;

import elvalix.cc.fragment.BaseFragment;

public abstract class MallBaseFragment extends BaseFragment {

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void rightTitleClick() {

    }

    public abstract void goTop();
}
