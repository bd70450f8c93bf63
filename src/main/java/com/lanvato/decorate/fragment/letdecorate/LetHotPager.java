/*
 * Shows a paged, pull-to-refresh list of articles and opens the tapped one in a web view. reqData
 * and pull-down both restart at page 1, while pull-up asks for the page after pageBeginNum; every
 * response goes through requestNetData, which replaces or extends resultList and hands it to
 * addDataView. The pager registers itself with the fragment in its constructor, so a matching
 * activity result reloads the list from the start. showProgressDiag chooses whether a load shows a
 * blocking dialog or ends the list's own refresh indicator.
 */
package com.lanvato.decorate.fragment.letdecorate;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.adapter.letdecorate.LetHotAdapter;
import com.lanvato.decorate.base.BaseView;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleBean;
import com.lanvato.decorate.fragment.LetDecorateFragment;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.api.WebApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class LetHotPager extends BaseView implements AdapterView.OnItemClickListener, LetDecorateFragment.OnActivityResultListener {
    private PullToRefreshListView lvHot;
    private ListView refreshableView;
    /**
     * Page length sent to the server; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /**
     * Single list instance kept for the pager's lifetime; pages are cleared or appended in place
     * and the same object is first given to the adapter.
     */
    private List<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity> resultList = new ArrayList<>();
    private LetHotAdapter letHotAdapter;
    /**
     * Number of the most recently requested page; 1 after a reset.
     */
    private int pageBeginNum = 1;
    /**
     * True only for loads started by reqData; cleared when that request finishes or fails.
     */
    private boolean showProgressDiag = false;
    private LetDecorateFragment fragment;
    /**
     * Request code that tells this pager's activity results apart from other pagers sharing the
     * fragment.
     */
    private final int REQ_CODE = 0X101;

    public LetHotPager(Context mContext, LetDecorateFragment fragment) {
        super(mContext);
        this.fragment = fragment;
        fragment.setonHotActivityResultListener(this);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.decorate_lethot_pager, null);
        initIds(view);
        return view;
    }

    private void initIds(View view) {
        lvHot = (PullToRefreshListView) view.findViewById(R.id.lv_hot);
        refreshableView = lvHot.getRefreshableView();
        refreshableView.setHeaderDividersEnabled(false);
        lvHot.setOnRefreshListener(new MyOnRefreshListener());
        // BOTH allows pull-down to refresh and pull-up to load the next page.
        lvHot.setMode(PullToRefreshBase.Mode.BOTH);

    }

    /**
     * Full reload with a progress dialog: resets the page counter and re-enables pull-up, which
     * may have been turned off after a short last page.
     */
    public void reqData() {
        showProgressDiag = true;
        pageBeginNum = 1;
        lvHot.setMode(PullToRefreshBase.Mode.BOTH);
        requestNetData(1);
    }

    private void addDataView(List<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity> resultList, long now) {
        // An empty list also turns off pull-up, leaving only pull-down to retry.
        if (resultList.size() == 0) {
            lvHot.setEmptyView(View.inflate(mContext, R.layout.decorate_empty_view, null));
            lvHot.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }

        // The adapter is built once; later calls only pass the new server time and notify, since
        // resultList has already been changed in place.
        if (letHotAdapter == null) {
            letHotAdapter = new LetHotAdapter(resultList);
            letHotAdapter.setNow(now);
            refreshableView.setAdapter(letHotAdapter);
        } else {
            letHotAdapter.setNow(now);
            letHotAdapter.notifyDataSetChanged();
        }
        refreshableView.setOnItemClickListener(this);
    }


    /**
     * 请求网络数据
     */
    private void requestNetData(final int pageNum) {
        FriendsApi.letDecorateArticle(1, -1, pageNum,
                pageSize, new OnHttpTaskListener<LetDecorateArticleBean>() {
                    @Override
                    public void onPreTask() {
                        if (showProgressDiag)
                            showProDialog(mContext, R.string.decorate_request_date_loading);
                    }

                    @Override
                    public void onTaskError() {
                        if (showProgressDiag) {
                            dissProDialog();
                            showProgressDiag = false;
                        } else if (lvHot.isRefreshing()) {
                            lvHot.onRefreshComplete();
                        }
                        // A failed later page gives its number back, so the next pull-up asks for
                        // it again.
                        if (pageNum > 1 && pageNum == pageBeginNum) {
                            pageBeginNum--;
                        }
                    }

                    @Override
                    public void onFinishTask(LetDecorateArticleBean bean) {
                        if (showProgressDiag) {
                            dissProDialog();
                            showProgressDiag = false;
                        } else if (lvHot.isRefreshing()) {
                            lvHot.onRefreshComplete();
                        }

                        // Data is used only when rs is 1; any other value still ends the dialog or
                        // refresh above but leaves the list as it was.
                        if (bean.getData().getRs() == 1) {
                            long now = bean.getData().getNow();
                            List<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity> tempList = bean.getData().getPageInfo().getResultList();
                            // Page 1 replaces the list; later pages append to it.
                            if (pageNum == 1) {
                                resultList.clear();
                            }

                            // Example: with pageSize 10, a page of 7 rows switches to pull-down
                            // only, so no further pages are asked for.
                            if (tempList.size() < pageSize) {
                                lvHot.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                            resultList.addAll(tempList);

                            addDataView(resultList, now);
                        }
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Articles are read at position - 1, so list row 1 maps to the first article in
        // resultList.
        LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity resultListEntity = resultList.get(position - 1);
        String arcticleId = resultListEntity.getDecorationArcticleId() + "";
        String url = WebApi.parseH5Url("app/home/arcticle/head/detail.html", arcticleId);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", resultListEntity.getArcticleTitle());
        intent.putExtra("SHARE_TITLE", resultListEntity.getArcticleTitle());
        intent.putExtra("SHARE_CONTENT", "家装是个有内容的细致活，看完这个，让我带你装修带你飞。");
        intent.putExtra("SHARE_IMG", resultListEntity.getImagePath());
        intent.putExtra("KEY_BOTTOM", 1);
        intent.putExtra("KEY_ID", arcticleId);
        String isCollect = resultListEntity.getIsCollect();
        // An empty flag becomes "0" so that Integer.valueOf gets a number string.
        if ("".equals(isCollect)) {
            isCollect = "0";
        }
        intent.putExtra("KEY_ISCOLLECT", Integer.valueOf(isCollect));
        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
        fragment.startActivityForResult(intent, REQ_CODE);
    }

    @Override
    public void onActResult(int requestCode, int resultCode) {
        // Only result code 100 for this pager's own request code causes a full reload.
        if (requestCode == REQ_CODE && resultCode == 100) {
            reqData();
        }
    }

    /**
     * 监听下拉刷新
     */
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            pageBeginNum = 1;
            lvHot.setMode(PullToRefreshBase.Mode.BOTH);
            requestNetData(pageBeginNum);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // The page counter advances before the request; onTaskError rolls it back if the
            // request fails.
            pageBeginNum++;
            requestNetData(pageBeginNum);
        }
    }

}
