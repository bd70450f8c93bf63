/*
 * Shows the user's own published posts in a pull-to-refresh list, loaded page by page through
 * UserApi.myRelease. initView asks for page 1. A pull-down resets to page 1 and turns pull-up back
 * on, a pull-up moves to the next page, and a return from the detail screen reloads page 1. Every
 * reply goes through requestData, which appends rows to the shared myPublish list, clearing it
 * first for page 1, and builds the adapter once before only notifying it. isShowDiag shows the
 * blocking progress dialog only until the first reply; later requests end by closing the pull
 * indicator instead.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.friends.FriendsDetailActivity;
import com.lanvato.decorate.adapter.personnalCenter.MyPulishAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.bean.personal.MyReleaseBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发表的
 */
public class MyPulishActivity extends BaseActivity implements MyPulishAdapter.OnClickListener, PullToRefreshBase.OnRefreshListener2 {

    @Bind(R.id.titleView)
    WindowView titleView;
    @Bind(R.id.lv_decorate_publish_show)
    PullToRefreshListView lvDecoratePublishShow;
    /**
     * The inner ListView wrapped by the pull-to-refresh view.
     */
    private ListView mListView;
    /**
     * Rows of every page loaded so far, in order; the adapter is given this same list object, so
     * positions in it match list positions.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> myPublish = new ArrayList<>();
    private MyPulishAdapter publishAdapter;
    /**
     * pageNum is the page last asked for, starting at 1; pageSize is both the request size and the
     * threshold for spotting the last page.
     */
    private int pageNum = 1, pageSize = 10;
    /**
     * True until the first reply or error, so only the first load shows the dialog.
     */
    private boolean isShowDiag = true;
    /**
     * Taken from the latest good reply and passed with a tapped row to the detail screen.
     */
    private long now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_my_publish);
        titleView.setTitle(R.string.personal_center_my_publish);
        titleView.setTitleTextColor(R.color.person_center_text_color);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        // BOTH allows pull-down and pull-up; a short page later narrows it to pull-down only.
        lvDecoratePublishShow.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = lvDecoratePublishShow.getRefreshableView();
        mListView.setHeaderDividersEnabled(false);
        lvDecoratePublishShow.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setCacheColorHint(0);
        lvDecoratePublishShow.setOnRefreshListener(this);
        // First load, made while isShowDiag is still true, so it shows the dialog.
        requestData(pageNum);
    }

    /**
     * The parameter shadows the field, so each callback sees the page this request asked for even
     * if the field changes before the reply; only onTaskError writes back to the field.
     */
    private void requestData(final int pageNum) {
        UserApi.myRelease(pageNum, pageSize, new OnHttpTaskListener<MyReleaseBean>() {
            @Override
            public void onPreTask() {
                if (isShowDiag) {
                    ShowProDialog(mContext, R.string.decorate_request_date_loading);
                }
            }

            @Override
            public void onTaskError() {
                // The first reply closes the dialog and clears the flag; any later reply only ends
                // a pull gesture that is still shown as running.
                if (isShowDiag) {
                    DissProDialog();
                    isShowDiag = false;
                } else {
                    if (lvDecoratePublishShow.isRefreshing())
                        lvDecoratePublishShow.onRefreshComplete();
                }
                // A later page that failed is asked for again by the next pull-up.
                if (pageNum != 1)
                    MyPulishActivity.this.pageNum = pageNum - 1;
            }

            @Override
            public void onFinishTask(MyReleaseBean bean) {
                if (isShowDiag) {
                    DissProDialog();
                    isShowDiag = false;
                } else {
                    if (lvDecoratePublishShow.isRefreshing())
                        lvDecoratePublishShow.onRefreshComplete();
                }
                // Rows are used only when rs is 1; any other value leaves the list as it was, with
                // the indicator already closed above.
                if (bean.getData().getRs() == 1) {
                    now = bean.getData().getNow();
                    List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> tempList = bean.getData().getPageInfo().getResultList();
                    // Page 1 replaces the list rather than adding to it, so a refresh does not
                    // show rows twice.
                    if (pageNum == 1)
                        myPublish.clear();
                    // A page shorter than 10 rows is taken as the last one, so pull-up is switched
                    // off; for example, 7 rows on page 3 means no page 4 is asked for.
                    if (tempList.size() < pageSize)
                        lvDecoratePublishShow.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    myPublish.addAll(tempList);
                    // The adapter is built once; later replies hand it the same list again and
                    // notify it.
                    if (publishAdapter == null) {
                        publishAdapter = new MyPulishAdapter(MyPulishActivity.this, myPublish);
                        publishAdapter.setOnClickListener(MyPulishActivity.this);
                        lvDecoratePublishShow.setAdapter(publishAdapter);
                    } else {
                        publishAdapter.setList(myPublish);
                        publishAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * position indexes myPublish directly.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, FriendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", myPublish.get(position));
        bundle.putLong("now", now);
        intent.putExtras(bundle);
        // The reply comes back to onActivityResult under REQ_CODE.
        startActivityForResult(intent, REQ_CODE);
    }

    private final int REQ_CODE = 32;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Whatever the result code, a return from the detail screen reloads page 1 and turns
        // pull-up back on, because a short last page may have switched it off.
        if (requestCode == REQ_CODE) {
            pageNum = 1;
            lvDecoratePublishShow.setMode(PullToRefreshBase.Mode.BOTH);
            requestData(pageNum);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting to page 1 makes the reply clear the list before adding rows.
        pageNum = 1;
        lvDecoratePublishShow.setMode(PullToRefreshBase.Mode.BOTH);
        requestData(pageNum);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The counter rises before the request, and a failed request puts it back.
        pageNum++;
        // For example, after pages 1 and 2 a pull-up asks for page 3; if that fails, pageNum goes
        // back to 2.
        requestData(pageNum);
    }
}
