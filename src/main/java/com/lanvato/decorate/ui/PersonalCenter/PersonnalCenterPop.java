/*
 * Shows a full-width personal-center panel as a PopupWindow dropped below an anchor view, with its
 * height cut down by a header dimension and the status bar. getPopuWindow hands out one shared
 * instance, and show then inflates the layout, binds a ViewHolder, wires the click listeners,
 * builds the window, fills in the name and avatar, and shows it. Most entries first pass a number
 * to JudgeIsLogin.islogin and start their activity only when it returns true. The dismiss listener
 * clears the shared instance, so the next getPopuWindow call builds a new object. The context must
 * be an Activity, and the settings and dismiss paths cast it to MainActivity.
 */
package com.lanvato.decorate.ui.PersonalCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.MainActivity;
import com.lanvato.decorate.activity.orders.OrderActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.activity.personal.MyCollectionActivity;
import com.lanvato.decorate.activity.personal.MyPersonalCenterDataActivity;
import com.lanvato.decorate.activity.personal.MyPulishActivity;
import com.lanvato.decorate.activity.personal.ReceiptListActivity;
import com.lanvato.decorate.activity.personal.RepairCardActivity;
import com.lanvato.decorate.activity.personal.SettingActivity;
import com.lanvato.decorate.bean.personal.AvatarAndNickname;
import com.lanvato.decorate.common.ConstantsValue;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.utils.ActivityUtils;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.UIUtil;

import java.lang.reflect.Field;

public class PersonnalCenterPop {
    /**
     * Used to inflate the layout and start activities, and cast to Activity or MainActivity in the
     * listeners, so any other context type fails on those clicks.
     */
    Context context;
    /**
     * Null until the first show; show builds a new window each time the panel is not showing.
     */
    private PopupWindow popupWindow;
    private View view;
    /**
     * Anchor view for showAsDropDown, so the panel opens just below it.
     */
    View parent;
    /**
     * This shared instance is created lazily by getPopuWindow and cleared when the panel is
     * dismissed, so the next call builds a fresh object with the caller's context and anchor.
     */
    static PersonnalCenterPop personnalCenterPop;
    /**
     * Replaced on every inflateView; the listeners and initView read whichever holder is current.
     */
    ViewHolder viewHolder;
    public PersonnalCenterPop(Context context, View parent){
        this.context = context;
        this.parent =parent;
    }

    /**
     * While an instance exists, the given context and parent are ignored; new arguments only take
     * effect after a dismissal has cleared the shared field.
     */
    public static PersonnalCenterPop getPopuWindow(Context context, View parent){
        if (personnalCenterPop ==null) {
            personnalCenterPop = new PersonnalCenterPop(context, parent);
        }
        return personnalCenterPop;
    }


    /**
     * Must run before initPopupWindow and initView, since both use view or viewHolder; the holder
     * is also kept as the root view's tag.
     */
    public void inflateView() {
        view = View.inflate(context, R.layout.decorate_activity_personal, null);
        viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        initListener();
    }
    private void initListener(){
        viewHolder.tvPersonalName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The -1 here and the numbers in the listeners below are passed to islogin
                // unchanged; the name and the head both open the same data activity.
                if (JudgeIsLogin.islogin(context, -1)) {
                    ActivityUtils.startActivity((Activity) context, MyPersonalCenterDataActivity.class);
                }
            }
        });
        viewHolder.sdvPersonalHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeIsLogin.islogin(context, -1)) {
                    ActivityUtils.startActivity((Activity) context, MyPersonalCenterDataActivity.class);
                }
            }
        });
        viewHolder.personnalCenterCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeIsLogin.islogin(context, 7)){
                    ActivityUtils.startActivity((Activity)context, MyCollectionActivity.class);
                }
            }
        });
        viewHolder.personnalCenterPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeIsLogin.islogin(context, 8)){
                    ActivityUtils.startActivity((Activity)context, MyPulishActivity.class);
                }
            }
        });
        viewHolder.tvPersonalMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeIsLogin.islogin(context, 9)){
                    ActivityUtils.startActivity((Activity)context, OrderActivity.class);
                }
            }
        });
        viewHolder.tvPersonalMyReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeIsLogin.islogin(context, 10)){
                    ActivityUtils.startActivity((Activity)context, ReceiptListActivity.class);
                }
            }
        });
        viewHolder.tvPersonalMyCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (JudgeIsLogin.islogin(context, 11)){
                    ActivityUtils.startActivity((Activity)context, RepairCardActivity.class);
                }
            }
        });
        viewHolder.tvPersonalConnectionPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a tel: URI opens the dialer with the number filled in rather
                // than placing the call, and this entry skips the login check.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:400-00-00000"));
                context.startActivity(intent);
            }
        });

        // One listener is shared by the back button and the close icon, so both dismiss through
        // dimissPpm.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dimissPpm();
            }
        };
        viewHolder.personnalCenterGoback.setOnClickListener(close);
        viewHolder.imPersonalClose.setOnClickListener(close);
        viewHolder.tvPersonalSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the web view fragment, as its more button does, so that the
                // logout result (1011) reaches it and closes this panel.
                Intent intent = new Intent(context, SettingActivity.class);
                ((MainActivity) context).getWebViewFragment().startActivityForResult(intent, ConstantsValue.SETTING);
            }
        });

    }

    private void initPopupWindow(View popView) {
        // 尺寸字符串形如 "48.0dip"，去掉末尾5个字符得到数值
        String heightDip= UIUtil.getString(R.dimen.nav_head_hight_line);
        // Dropping the last five characters removes ".0dip" and leaves "48" for Integer.parseInt;
        // a fraction such as "48.5dip" is cut off the same way.
        String heightNoDip=heightDip.substring(0, heightDip.length()-5);
        // Example: on a 1920 px screen, if dp2px(48) gives 144 and the status bar is 72, the panel
        // is 1920 - 144 - 72 = 1704 px tall; if getStatusBarHeight fails, it returns 0 and the
        // panel is 72 px taller.
        int realHeight=UIUtil.getScreenHeight(context)-UIUtil.dp2px(Integer.parseInt(heightNoDip))- getStatusBarHeight(context);
        popupWindow = new PopupWindow(popView);
        // FILL_PARENT makes the panel span the full screen width.
        popupWindow.setWidth(WindowManager.LayoutParams.FILL_PARENT);
        popupWindow.setHeight(realHeight);
        popupWindow.setTouchable(true);
        // Outside touches and focus let the window react to taps beside it and to Back, both of
        // which end in the dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.ppm_personnal_center_anim);
        // Set on every new window, so each one clears the shared instance and resets the web view
        // fragment when it closes.
        popupWindow.setOnDismissListener(new PopupDismissListener());
        UIUtil.setPopupWindowTouchModal(popupWindow,false);
    }

    /**
     * Only a showing panel is dismissed. Every dismissal, by this, outside touch or Back, goes
     * through the dismiss listener, which clears the shared instance.
     */
    public void dimissPpm() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            personnalCenterPop=null;
        }
    }

    public void show(){
        // Does nothing while the panel is visible; otherwise the order matters: inflateView
        // creates the holder that initPopupWindow and initView need, and showAsDropDown needs the
        // new window.
        if (popupWindow == null || !popupWindow.isShowing()) {
            inflateView();
            initPopupWindow(view);
            initView();
            popupWindow.showAsDropDown(parent);
        }
    }
    public  void initView() {
        // Login is judged only by a non-empty accessToken in preferences; a cached nickname shows
        // first and the network reply may overwrite it, while without a token the login prompt
        // string shows and no request is made.
        if ( !TextUtils.isEmpty(SharePrefUtil.getString("accessToken"))){
            if (!TextUtils.isEmpty(SharePrefUtil.getString("userNickname"))) {
                viewHolder.tvPersonalName.setText(SharePrefUtil.getString("userNickname"));
            }
            loadAvatarAndNickname();
        }else {
            viewHolder.tvPersonalName.setText(UIUtil.getString(R.string.personal_center_login));
        }
    }
    /**
     * 加载头像及昵称信息
     */
    private void loadAvatarAndNickname() {
        // The pre-task and error callbacks do nothing, so on a failed request the panel keeps the
        // cached nickname or the layout's default.
        UserApi.getAvatarAndNickname(new OnHttpTaskListener<AvatarAndNickname>() {
            @Override
            public void onPreTask() {

            }
            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(AvatarAndNickname bean) {
                // A non-zero rs is taken as success and a zero rs leaves the panel unchanged;
                // userId is stored on every success, the head image only when its path is
                // non-null, and a null nickname shows a fixed prompt without changing the stored
                // nickname.
                if (bean.getData().getRs()!=0) {
                    if (bean.getData().getHeadImagePath()!=null){
                        viewHolder.sdvPersonalHead.setImageURI(Uri.parse(bean.getData().getHeadImagePath()));
                        SharePrefUtil.putString("headImagePath",bean.getData().getHeadImagePath());
                    }
                    SharePrefUtil.putInt("userId",bean.getData().getUserId());
                    if (bean.getData().getNickname()!=null){
                        viewHolder.tvPersonalName.setText(bean.getData().getNickname());
                        SharePrefUtil.putString("userNickname",bean.getData().getNickname());
                    }else{
                        viewHolder.tvPersonalName.setText("请设置昵称");
                    }
                }
            }
        });
    }
    /**
     * Loads the internal dimen class by name, reads its status_bar_height field as a resource id
     * and converts that id to pixels; any exception along the way is printed and 0 is returned.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    static class ViewHolder {
        @Bind(R.id.im_personal_close)
        ImageView imPersonalClose;
        @Bind(R.id.tv_personal_setting)
        TextView tvPersonalSetting;
        @Bind(R.id.sdv_personal_head)
        SimpleDraweeView sdvPersonalHead;
        @Bind(R.id.tv_personal_name)
        TextView tvPersonalName;
        @Bind(R.id.personnal_center_collection)
        TextView personnalCenterCollection;
        @Bind(R.id.personnal_center_publish)
        TextView personnalCenterPublish;
        @Bind(R.id.tv_personal_my_order)
        TextView tvPersonalMyOrder;
        @Bind(R.id.tv_personal_my_receipt)
        TextView tvPersonalMyReceipt;
        @Bind(R.id.tv_personal_my_customer_service)
        TextView tvPersonalMyCustomerService;
        @Bind(R.id.tv_personal_connection_person)
        TextView tvPersonalConnectionPerson;
        @Bind(R.id.personnal_center_goback)
        ImageButton personnalCenterGoback;

        ViewHolder(View view) {
            // Fills every field through the binder right away, so the holder is usable as soon as
            // it is constructed.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * This assumes the context is MainActivity. On dismiss it forgets the shared instance, hides
     * the web view fragment's "more" view and plays its close animation.
     */
    private class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            personnalCenterPop=null;
            ((MainActivity)context).getWebViewFragment().setMoreViewInvisible();
            ((MainActivity)context).getWebViewFragment().setCloseAnimation();
        }
    }

}
