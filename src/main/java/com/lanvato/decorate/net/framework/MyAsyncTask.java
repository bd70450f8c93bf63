/*
 * Base for request tasks, with an unused Void input, Object progress and a String result;
 * subclasses must supply doInBackground and onPostExecute. Starting goes through executeProxy,
 * which checks connectivity first.
 */
package com.lanvato.decorate.net.framework;

import android.os.AsyncTask;

import com.lanvato.decorate.R;
import com.lanvato.decorate.utils.CommonUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.UIUtil;

/**
 * 自定义AyncTask，对AyncTask进行一次封装<br>
 * 子类调用AyncTask的两个方法：doInBackground，onPostExecute。
 */
public abstract class MyAsyncTask extends AsyncTask<Void, Object, String> {

    /**
     * 代理执行AsyncTask，有网络时调用execute()，无网络时提示用户并返回null
     * @return 返回AsyncTask，可以中断该异步处理
     */
    public final AsyncTask<Void, Object, String> executeProxy(Void... params) {
        // Stays null when offline, and then no callback of the task runs, not even onPreExecute.
        AsyncTask<Void, Object, String> result = null;
        if (CommonUtil.isNetWorkConnected(UIUtil.getContext())) {
            result = execute(params);
        } else {
            ToastUtil.showShortToast(UIUtil.getString(R.string.toast_no_net_connected));
        }
        return result;
    }

    @Override
    protected abstract String doInBackground(Void... params);

    @Override
    protected abstract void onPostExecute(String result);
}
