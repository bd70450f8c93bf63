/*
 * Shows four house-type choices and hands the chosen one back to the screen that started it.
 * Tapping an option builds a result Intent with a numeric typeId from 1 to 4 and a display label.
 * It sets that Intent with result code 100 and finishes. The title's left button finishes without
 * setting a result. onClick is reached through the listeners the binder attaches, and the view
 * fields must be bound before onCreate touches titleView.
 */
package com.lanvato.decorate.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.ui.WindowView;

/**
 * 房屋户型
 */
public class FriendHouseTypeActivity  extends BaseActivity{
    @Bind(R.id.tv_friend_house_other)
    TextView tvFriendHouseOther;
    @Bind(R.id.tv_friend_house_three)
    TextView tvFriendHouseThree;
    @Bind(R.id.tv_friend_house_two)
    TextView tvFriendHouseTwo;
    @Bind(R.id.tv_friend_house_one)
    TextView tvFriendHouseOne;
    @Bind(R.id.titleView)
    WindowView titleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_friend_housetype);
        // titleView is used right after setContentView, so the fields must already be bound here
        // or this call throws.
        titleView.setTitle("房屋户型");
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // No result is set, so the caller receives the default cancelled result rather than
               // code 100.
               finish();
            }
        });

    }

    /**
     * Left empty; all setup for this screen happens in onCreate.
     */
    @Override
    protected void initView() {

    }

    @OnClick({R.id.tv_friend_house_one, R.id.tv_friend_house_two, R.id.tv_friend_house_three, R.id.tv_friend_house_other})
    @Override
    public void onClick(View view) {
     // No default branch: only the four bound option ids reach here, and any other id would do
     // nothing. Example: tapping tv_friend_house_two returns typeId 2 with its label under result
     // code 100.
     switch (view.getId()){
         case R.id.tv_friend_house_one:
             // The class named on this Intent plays no part in delivery, because setResult hands
             // the extras to whichever activity started this one for a result.
             Intent one_back = new Intent(mContext, PublishImageContentActivity.class);
             one_back.putExtra("typeId",1);
             one_back.putExtra("house_type","一居室");
             setResult(100,one_back);
             finish();
             break;
         case R.id.tv_friend_house_two:
             Intent two_back = new Intent(mContext, PublishImageContentActivity.class);
             two_back.putExtra("typeId",2);
             two_back.putExtra("house_type","二居室");
             setResult(100,two_back);
             finish();
             break;
         case R.id.tv_friend_house_three:
             Intent three_back = new Intent(mContext, PublishImageContentActivity.class);
             three_back.putExtra("typeId",3);
             three_back.putExtra("house_type","三居室");
             setResult(100,three_back);
             finish();
             break;
         case R.id.tv_friend_house_other:
             Intent other_back = new Intent(mContext, PublishImageContentActivity.class);
             // The last option uses typeId 4 even though its view is named "other".
             other_back.putExtra("typeId",4);
             other_back.putExtra("house_type","开间");
             setResult(100,other_back);
             finish();
             break;
     }
    }
}
