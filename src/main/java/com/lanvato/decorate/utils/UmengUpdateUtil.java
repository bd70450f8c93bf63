/*
 * Checks for an app update through Umeng, with the automatic popup turned off so that the listener
 * shows the update dialog itself when the status says an update exists. For a forced check,
 * declining in that dialog shows a toast and finishes every activity that AppManager tracks. The
 * listener is set before the check starts so that the result reaches it.
 */
package com.lanvato.decorate.utils;

import android.content.Context;

import com.lanvato.decorate.common.AppManager;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 用于umeng版本更新
 */
public class UmengUpdateUtil {

   /**
    * 检查更新
    * @param mContext
    * @param isForce 是否强制更新
    */
   public static void update(final Context mContext, final boolean isForce) {
       // With the popup on, the SDK could show its own dialog, and that dialog would not get the
       // click listener attached below.
       UmengUpdateAgent.setUpdateAutoPopup(false);
       UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
           @Override
           public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
               switch (updateStatus) {
                   case 0: // has update
                       UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
                       listenerDialogClick(isForce);
                       break;
                   default:
               }
           }
       });

       if (isForce) { // 强制更新
           UmengUpdateAgent.forceUpdate(mContext);
       } else {
           UmengUpdateAgent.update(mContext);
       }
   }

   // 监听更新对话框的按钮点击
   private static void listenerDialogClick(final boolean isForce){
      UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
          @Override
          public void onClick(int i) {
              switch (i) {
                  case 6: // 暂不更新
                      // For a non-forced check, this choice only closes the dialog.
                      if (isForce) {
                          ToastUtil.showShortToast("更新后可使用!");
                          exitAppWithUpdate();
                      }
                      break;
              }
          }
      });
   }

   // 退出整个应用
   private static void exitAppWithUpdate(){
      AppManager.getAppManager().finishAllActivity();
      System.gc();
   }
}
