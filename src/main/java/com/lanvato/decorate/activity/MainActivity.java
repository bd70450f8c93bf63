/*
 * Runs the app's home screen: a five-page pager of fragments driven by a bottom bar of radio
 * buttons. A click on a bottom container checks its radio button. The radio group's listener then
 * moves the pager to the matching index and plays a short scale animation on that button, so the
 * page indices used in initFragment and in the listener must agree. onCreate checks an online
 * update setting before inflating the layout, and onResume and onPause pair analytics calls under
 * one page name. onKeyUp needs two back presses within 2000 ms before the app exits.
 */
package com.lanvato.decorate.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.common.AppManager;
import com.lanvato.decorate.fragment.ExperRoomFragment;
import com.lanvato.decorate.fragment.FriendsFragment;
import com.lanvato.decorate.fragment.LetDecorateFragment;
import com.lanvato.decorate.fragment.WebViewCandyFragment;
import com.lanvato.decorate.fragment.WebViewFragment;
import com.lanvato.decorate.ui.CustomRadioGroup;
import com.lanvato.decorate.ui.MainViewPager;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.UIUtil;
import com.lanvato.decorate.utils.UmengUpdateUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity {
    @Bind(R.id.main_viewpager)
    MainViewPager mainViewpager;
    @Bind(R.id.radio_main_home)
    RadioButton radioMainHome;
    @Bind(R.id.radio_main_experroom)
    RadioButton radioMainExperroom;
    @Bind(R.id.radio_main_candy)
    RadioButton radioMainCandy;
    @Bind(R.id.radio_main_friend)
    RadioButton radioMainFriend;
    @Bind(R.id.radio_main_let)
    RadioButton radioMainLet;
    @Bind(R.id.main_radio)
    CustomRadioGroup mainRadio;
    /**
     * The same name is passed to onPageStart in onResume and onPageEnd in onPause, so the
     * analytics calls pair up.
     */
    private final String mPageName = "MainActivity";
    /**
     * List position is the pager page index: 0 home web page, 1 ExperRoomFragment, 2 candy web
     * page, 3 FriendsFragment, 4 LetDecorateFragment.
     */
    private ArrayList<Fragment> mTabsArr = new ArrayList<Fragment>();
    private FragmentPagerAdapter mAdapter;
    /**
     * Maps each radio button id to its button, so the checked-change listener can find the button
     * to animate from the checked id alone.
     */
    private Map<Integer, CompoundButton> bottomTabCommButn;
    private WebViewFragment webViewFragment;
    private WebViewCandyFragment webViewFragmentCandy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update check reads only online config and uses this as a Context, so it needs no
        // views and runs before the layout is set.
        initUmUpload();
        setContentView(R.layout.decorate_activity_main);
        // Logs this device's push registration id at error level, followed by a fixed marker.
        LogUtil.e(JPushInterface.getRegistrationID(this) + "zhuzhu");
    }

    @Override
    protected void initView() {
        //去掉menu
        setOverflowButtonAlways();
        // The tab map must be filled before the listener below can look buttons up in it.
        // initFragment also attaches the adapter and the page-change listener.
        initBottomTabButton();
        initFragment();
        mContext = this;
        mainRadio.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_main_home:
                        LogUtil.d("首页");
                        // Selecting page 1 first means the pager always moves into page 0 from
                        // another page, even when it was already showing page 0.
                        mainViewpager.setCurrentItem(1, false);
                        mainViewpager.setCurrentItem(0, false);
                        // Map.get returns null for an id that was never put, so every case id here
                        // must also be added in initBottomTabButton.
                        startBottomTabButtonAnimotion(bottomTabCommButn.get(R.id.radio_main_home));
                        break;
                    case R.id.radio_main_experroom:
                        mainViewpager.setCurrentItem(1, false);
                        startBottomTabButtonAnimotion(bottomTabCommButn.get(R.id.radio_main_experroom));
                        break;
                    case R.id.radio_main_candy:
                        mainViewpager.setCurrentItem(2, false);
                        startBottomTabButtonAnimotion(bottomTabCommButn.get(R.id.radio_main_candy));
                        break;
                    case R.id.radio_main_friend:
                        mainViewpager.setCurrentItem(3, false);
                        startBottomTabButtonAnimotion(bottomTabCommButn.get(R.id.radio_main_friend));
                        break;
                    case R.id.radio_main_let:
                        mainViewpager.setCurrentItem(4, false);
                        startBottomTabButtonAnimotion(bottomTabCommButn.get(R.id.radio_main_let));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initBottomTabButton() {
        bottomTabCommButn = new HashMap<Integer, CompoundButton>();
        bottomTabCommButn.put(R.id.radio_main_home, radioMainHome);
        bottomTabCommButn.put(R.id.radio_main_candy, radioMainCandy);
        bottomTabCommButn.put(R.id.radio_main_experroom, radioMainExperroom);
        bottomTabCommButn.put(R.id.radio_main_friend, radioMainFriend);
        bottomTabCommButn.put(R.id.radio_main_let, radioMainLet);
    }

    private void startBottomTabButtonAnimotion(CompoundButton view) {
        // sA shrinks the button to 70% on both axes over 150 ms, pivoting on its own centre (0.5
        // relative to itself on each axis).
        ScaleAnimation sA = new ScaleAnimation(1f, 0.7f, 1f, 0.7f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sA.setDuration(150);
        sA.setRepeatMode(Animation.REVERSE);
        sA.setInterpolator(new AccelerateDecelerateInterpolator());
        // sB grows the button to 115% over 100 ms around the same centre. Both start together in
        // the set and their scales multiply, so if sA had reached 0.7 while sB was at 1.15, the
        // button would show at 0.7 × 1.15 ≈ 0.8.
        ScaleAnimation sB=new ScaleAnimation(1f, 1.15f, 1f, 1.15f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sB.setDuration(100);
        sB.setInterpolator(new DecelerateInterpolator());
        // Passing false lets each child keep its own interpolator instead of one shared by the
        // whole set.
        AnimationSet aS = new AnimationSet(false);
        aS.addAnimation(sA);
        aS.addAnimation(sB);
        view.startAnimation(aS);
    }

    private void initFragment() {
        webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_URL", "http://dms.decor-app.example/dms/app/home/index.html");
        webViewFragment.setArguments(bundle);
        mTabsArr.add(webViewFragment);//0 首页
        mTabsArr.add(new ExperRoomFragment());//1 体验馆
        webViewFragmentCandy = new WebViewCandyFragment();
        Bundle bundleCandy = new Bundle();
        bundleCandy.putString("KEY_URL", "http://dms.decor-app.example/dms/app/goodssets/introduce.html");
        webViewFragmentCandy.setArguments(bundleCandy);
        mTabsArr.add(webViewFragmentCandy);//2 糖果语
        mTabsArr.add(new FriendsFragment()); // 3 圈子
        mTabsArr.add(new LetDecorateFragment()); // 4 让我来装
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Both adapter methods read mTabsArr, so the pager has exactly five pages and
                // getItem hands back the same fragment instances created above.
                return mTabsArr.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabsArr.get(position);
            }
        };
        mainViewpager.setAdapter(mAdapter);
        mainViewpager.setScrollble(false);//主页不允许滑动
        mainViewpager.setCurrentItem(0, false);
        initEvent();
    }

    private void initEvent() {
        // Passes the activity itself as the page-change listener; this compiles only because
        // BaseActivity implements the pager's listener type.
        mainViewpager.setOnPageChangeListener(this);
    }

    /**
     * 设置应用程序强制显示OverFlow按钮
     */
    private void setOverflowButtonAlways() {
        try {
            ViewConfiguration config = ViewConfiguration.get(this);
            // Uses reflection to set the private static flag sHasPermanentMenuKey to false, so the
            // system treats the device as having no hardware menu key and shows the overflow
            // button. Any failure, such as the field not existing on a given platform version, is
            // printed and ignored, and the flag then stays as it was.
            Field menuKeyField = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            menuKeyField.setAccessible(true);
            menuKeyField.setBoolean(config, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(mContext);
        // The popup is rebuilt only when the home web fragment has already created one, because
        // getPopupWindow can return null before that.
        if (getWebViewFragment().getPopupWindow() != null) {
            getWebViewFragment().getPopupWindow().initView();
        }
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(mContext);
    }

    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {//按返回键退出
        boolean res = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // firstTime starts at 0, so the first back press always shows the toast. Example:
                // a press at 10,000 ms sets firstTime to 10,000. A second press at 11,500 comes
                // 1,500 ms later and exits, while one at 12,500 shows the toast again.
                if (secondTime - firstTime > 2000) {
                    Toast.makeText(this, UIUtil.getString(R.string.again_exit),
                            Toast.LENGTH_SHORT).show();
                    firstTime = secondTime;// 更新firstTime
                    // Returning true without calling super consumes the key, so the default back
                    // handling does not close the activity.
                    res = true;
                } else {
                    // AppExit runs first, and then the key is passed on to the default handling.
                    AppManager.getAppManager().AppExit(getApplication());
                    res = super.onKeyUp(keyCode, event);
                }
                break;
            default:
                res = super.onKeyUp(keyCode, event);
                break;
        }
        return res;
    }

    private void initUmUpload() {
        // Reads the online setting umeng_update_online. "F" calls update with true, "S" calls it
        // with false, and any other value makes no update call. Calling equals on the literal
        // means a null config simply matches nothing.
        String config = OnlineConfigAgent.getInstance().getConfigParams(this, "umeng_update_online");
        LogUtil.i(config);
        if ("F".equals(config)) {
            UmengUpdateUtil.update(this, true);
        } else if ("S".equals(config)) {
            UmengUpdateUtil.update(this, false);
        }
    }

    public WebViewFragment getWebViewFragment() {
        // Returns null until initFragment has run.
        return webViewFragment;
    }


    @Override
    @OnClick({R.id.rl_main_home, R.id.rl_main_experroom, R.id.rl_main_candy, R.id.rl_main_friend, R.id.rl_main_let})
    public void onClick(View v) {
        // Each bottom container only checks its radio button; the page change and the animation
        // happen in the group's listener set in initView.
        switch (v.getId()) {
            //底部bottom按键
            case R.id.rl_main_home:
                radioMainHome.setChecked(true);//首页
                break;
            case R.id.rl_main_experroom:
                radioMainExperroom.setChecked(true);//体验馆
                break;
            case R.id.rl_main_candy:
                radioMainCandy.setChecked(true);//糖果语
                break;
            case R.id.rl_main_friend:
                radioMainFriend.setChecked(true);//圈子
                break;
            case R.id.rl_main_let:
                radioMainLet.setChecked(true);//让我来装
                break;
            default:
                break;
        }
    }
}
