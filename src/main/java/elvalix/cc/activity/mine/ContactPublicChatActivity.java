/*
 * Shows the contact-service layout under a titled back bar; it sets no listeners and ignores right
 * title clicks.
 */
package elvalix.cc.activity.mine;

import elvalix.cc.R;
import elvalix.cc.activity.BaseActivity;

public class ContactPublicChatActivity extends BaseActivity{


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_contact_public_chat);
    }

    @Override
    protected void initData() {
        // No right-hand text is passed, so there is no submit button.
        setTitleBarView(null,R.drawable.ic_black_back,"联系客服",null,null);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void rightTitleClick() {

    }
}
