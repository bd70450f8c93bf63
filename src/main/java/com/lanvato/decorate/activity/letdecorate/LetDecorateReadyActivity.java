/*
 * Shows a paged, pull-to-refresh list of articles for the category passed in the "position" extra,
 * and opens a tapped article in WebViewActivity. initData and a pull-down restart at page 1, while
 * a pull-up advances pageBeginNum. requestNetData sends that page to FriendsApi, and its callback
 * clears resultList for page 1, appends the page and hands the list to addDataView. The list mode
 * moves between both directions and pull-from-start only, depending on whether the last page was
 * full. Returning from an opened article reloads from page 1.
 */
package com.lanvato.decorate.activity.letdecorate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.adapter.letdecorate.LetHotAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.LetDecorateTypeEnum;
import com.lanvato.decorate.bean.letdecorate.LetDecorateArticleBean;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.api.WebApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 让我装 新房准备文章列表页
 */
public class LetDecorateReadyActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.lv_decorate_ready)
    PullToRefreshListView lvDecorateReady;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    // 从哪个页面进来
    private int articleCategory;

    // 分页参数
    private int pageBeginNum = 1;
    /**
     * Serves as both the requested page size and the last-page threshold: a page of 7 items with
     * pageSize 10 turns pull-up off.
     */
    private int pageSize = 10;

    /**
     * Set true only by initData. The first callback closes the dialog and resets the flag, so
     * later pull requests close the refresh indicator instead.
     */
    private boolean showProgressDiag = false;
    private List<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity> resultList =
            new ArrayList<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity>();

    // 适配器
    private LetHotAdapter letHotAdapter;
    /**
     * The inner ListView taken from lvDecorateReady in initView; the adapter and the item click
     * listener are attached to it rather than to the wrapper.
     */
    private ListView refreshableView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //得到是哪一块的页面
        articleCategory = getIntent().getIntExtra("position", 1);
        //设置layout
        setContentView(R.layout.decorate_let_decorate_ready);
    }

    @Override
    protected void initView() {
        //设置标题
        tvTitle.setText(LetDecorateTypeEnum.getConstructionStageByCode(articleCategory));
        //设置刷新监听
        refreshableView = lvDecorateReady.getRefreshableView();
        lvDecorateReady.setOnRefreshListener(new MyOnRefreshListener());

    }

    @Override
    protected void initData() {
        //显示ProgressDialog
        showProgressDiag = true;
        pageBeginNum = 1;
        // Brings back pull-up, which an earlier short or empty page may have switched off.
        lvDecorateReady.setMode(PullToRefreshBase.Mode.BOTH);
        //请求新房准备网络数据
        requestNetData(1);
    }


    /**
     * 显示数据到界面
     *
     * @param resultList  数据集合
     * @param now         当前时间
     */
    private void addDataView(List<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity> resultList,
                             long now) {
        //如果集合里面没东西，说明没数据则加载EmptyView
        if (resultList.size() == 0) {
            // With no items there is nothing more to page through, so only pull-down stays
            // available beside the empty view.
            lvDecorateReady.setEmptyView(View.inflate(mContext, R.layout.decorate_empty_view, null));
            lvDecorateReady.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        //设置数据到界面
        if (letHotAdapter == null) {
            letHotAdapter = new LetHotAdapter(resultList);
            letHotAdapter.setNow(now);
            refreshableView.setAdapter(letHotAdapter);
        } else {
            letHotAdapter.setNow(now);
            letHotAdapter.notifyDataSetChanged();
        }
        //设置Item点击事件
        refreshableView.setOnItemClickListener(this);
    }


    /**
     * 请求新房准备网络数据
     *
     * @param pageNum 页码
     */
    private void requestNetData(final int pageNum) {
        // pageSize goes to the server here, and a page shorter than it is taken as the last one.
        FriendsApi.letDecorateArticle(-1, articleCategory, pageNum, pageSize,
                new OnHttpTaskListener<LetDecorateArticleBean>() {
                    @Override
                    public void onPreTask() {
                        if (showProgressDiag) {
                            ShowProDialog(mContext, R.string.decorate_request_date_loading);
                        }
                    }

                    @Override
                    public void onTaskError() {
                        if (showProgressDiag) {
                            DissProDialog();
                            showProgressDiag = false;
                        } else {
                            if (lvDecorateReady.isRefreshing()) {
                                lvDecorateReady.onRefreshComplete();
                            }
                        }
                        //上拉的那一页失败时页数退回，下次上拉重新请求这一页
                        if (pageNum > 1 && pageNum == pageBeginNum) {
                            pageBeginNum--;
                        }
                    }

                    @Override
                    public void onFinishTask(LetDecorateArticleBean letDecorateArticleBean) {
                        if (showProgressDiag) {
                            DissProDialog();
                            showProgressDiag = false;
                        } else {
                            if (lvDecorateReady.isRefreshing()) {
                                lvDecorateReady.onRefreshComplete();
                            }
                        }
                        // 请求成功
                        if (letDecorateArticleBean.getData().getRs() == 1) {
                            // 当前时间
                            long now = letDecorateArticleBean.getData().getNow();
                            // 每页的数据
                            List<LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity> tempList =
                                    letDecorateArticleBean.getData().getPageInfo().getResultList();
                            //如果页数第一页，则清空集合
                            if (pageNum == 1) {
                                // Page 1 replaces the whole list, so a pull-down or a reload after
                                // returning does not append duplicates.
                                resultList.clear();
                            }
                            //如果当前页面数据不满十条，则去除上拉加载功能
                            if (tempList.size() < pageSize) {
                                lvDecorateReady.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                            // 添加到集合
                            resultList.addAll(tempList);
                            // 设置到界面上
                            addDataView(resultList, now);
                        }
                    }
                });
    }

    @OnClick(R.id.btn_title_Left)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_Left:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // item点击进去 准备篇的详情
        LetDecorateArticleBean.DataEntity.PageInfoEntity.ResultListEntity resultListEntity = resultList.get(position - 1);
        String arcticleId = "" + resultListEntity.getDecorationArcticleId();//文章id
        String url = WebApi.parseH5Url("app/home/arcticle/head/detail.html", arcticleId);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", resultListEntity.getArcticleTitle());
        intent.putExtra("SHARE_TITLE", resultListEntity.getArcticleTitle());
        intent.putExtra("SHARE_CONTENT",
                "\u5bb6\u88c5\u662f\u4e2a\u6709\u5185\u5bb9\u7684\u7ec6\u81f4\u6d3b\uff0c\u770b\u5b8c\u8fd9\u4e2a\uff0c\u8ba9\u6211\u5e26\u4f60\u88c5\u4fee\u5e26\u4f60\u98de\u3002");
        intent.putExtra("SHARE_IMG", resultListEntity.getImagePath());
        intent.putExtra("KEY_BOTTOM", 1);
        intent.putExtra("KEY_ID", arcticleId);
        String isCollect = resultListEntity.getIsCollect();
        // An empty collect flag is sent as 0 so that Integer.valueOf receives a number.
        if ("".equals(isCollect)){
            isCollect = "0";
        }
        intent.putExtra("KEY_ISCOLLECT",Integer.valueOf(isCollect));
        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
        startActivityForResult(intent,REQ_CODE);
    }

    private final int REQ_CODE = 0x0103;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for this request reloads from page 1 with the progress dialog.
        if (requestCode == REQ_CODE) {
            initData();
        }
    }

    /**
     * listView下拉及上拉刷新监听
     */
    private class MyOnRefreshListener implements PullToRefreshBase.OnRefreshListener2 {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            //设置页数
            pageBeginNum = 1;
            //设置上下都可以刷新
            lvDecorateReady.setMode(PullToRefreshBase.Mode.BOTH);
            //请求数据
            requestNetData(pageBeginNum);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            //设置页数
            pageBeginNum++;
            //请求数据
            requestNetData(pageBeginNum);
        }

    }
}
