/*
 * Shows the user's favorites as a paged pull-to-refresh list and opens the search screen or an
 * article page from it. initView sets paging to page 1 with 10 rows per page and fetches that
 * page. Pulling down reloads page 1, pulling up asks for the next page, and coming back from the
 * article page reloads page 1. Every reply goes through requestData's callbacks, which fill
 * favoriteList (shared with the adapter) and turn pull-up off once a short page shows there is
 * nothing more to load.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.adapter.personnalCenter.MyCollectionAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.MyFavoritesBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.api.WebApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvato.decorate.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:收藏列表
 */
public class MyCollectionActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {

    //编辑框
    @Bind(R.id.et_decorate_collection_search)
    EditText etDecorateCollectionSearch;
    //下拉刷新
    @Bind(R.id.lv_decorate_colletion_show)
    PullToRefreshListView lvDecorateColletionShow;
    //添加标题
    @Bind(R.id.titleView)
    WindowView titleView;

    private ListView mListView;
    /**
     * Holds the rows of every page loaded so far, in order. The adapter is built on this same
     * list, so it is changed in place and then notifyDataSetChanged is called.
     */
    private List<MyFavoritesBean.DataEntity.PageInfoEntity.ResultListEntity> favoriteList;
    //分页
    private MyCollectionAdapter adapter;
    /**
     * The 1-based page to request. It is set in initView and changed only by the pull handlers and
     * onActivityResult.
     */
    int pageNum;
    /**
     * Rows per page; a reply with fewer rows than this is treated as the last page.
     */
    int pageSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_my_collection);
        // titleView is used right after setContentView, so its binding must already be done at
        // this point.
        titleView.setTitle(R.string.personal_center_my_collection);
        titleView.setTitleTextColor(R.color.person_center_text_color);
        titleView.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setRightImageButtonVisibility(View.VISIBLE);
        titleView.setRightImageButtonSelector(R.drawable.decorate_personal_colletion_search);
        titleView.setRightImageButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(MyCollectionActivity.this, MyCollectionSearchActivity.class);
            }
        });
    }


    @Override
    protected void initView() {
        pageNum = 1;
        pageSize = 10;
        // BOTH allows pull-down to reload and pull-up to load more. requestData narrows this to
        // PULL_FROM_START when no further page remains or a request fails.
        lvDecorateColletionShow.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = lvDecorateColletionShow.getRefreshableView();
        mListView.setHeaderDividersEnabled(false);
        lvDecorateColletionShow.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));// 设置拖动ListView时的背景色
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setCacheColorHint(0);
        lvDecorateColletionShow.setOnRefreshListener(this);
        lvDecorateColletionShow.setOnItemClickListener(this);
        // The list must exist before the first reply arrives, because onFinishTask adds rows into
        // it.
        favoriteList = new ArrayList<>();
        requestData(pageNum, pageSize);
    }

    /**
     * 请求服务器
     */
    private void requestData(int pageNum, int pageSize) {
        // The parameters hide the fields of the same name, so the callbacks below see the page and
        // size this request was sent with.
        UserApi.myFavorites("", pageNum, pageSize, new OnHttpTaskListener<MyFavoritesBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                // On failure the spinner stops and pull-up is switched off, leaving only
                // pull-down. pageNum keeps any increment made by onPullUpToRefresh.
                lvDecorateColletionShow.onRefreshComplete();
                lvDecorateColletionShow.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                DissProDialog();
            }

            @Override
            public void onFinishTask(MyFavoritesBean bean) {
                lvDecorateColletionShow.onRefreshComplete();
                // Pull-up is switched back on for every reply. It is switched off again below if
                // the page is short or rs is not 1.
                lvDecorateColletionShow.setMode(PullToRefreshBase.Mode.BOTH);
                DissProDialog();
                if (bean.getData().getRs() == 1) {
                    // The pageNum seen here is the requestData parameter, the page this reply
                    // answers, so a reply to page 1 clears the list before its rows are added.
                    if (pageNum == 1) {
                        favoriteList.clear();
                    }
                    // With pageSize 10, a reply of 7 rows switches pull-up off. A reply of exactly
                    // 10 rows keeps it on, and the next pull may then return 0 rows.
                    if (bean.getData().getPageInfo().getResultList().size() < pageSize) {
                        lvDecorateColletionShow.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    favoriteList.addAll(bean.getData().getPageInfo().getResultList());
                    // The adapter is created once, on the first reply with rs 1, and it holds
                    // favoriteList itself; later replies only notify it.
                    if (adapter == null) {
                        adapter = new MyCollectionAdapter(MyCollectionActivity.this, favoriteList);
                        lvDecorateColletionShow.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    //请求失败
                    lvDecorateColletionShow.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        // A View keeps only one click listener, so this listener and the one the view binder sets
        // replace each other. Both open the same search screen.
        etDecorateCollectionSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(MyCollectionActivity.this, MyCollectionSearchActivity.class);
            }
        });
    }
    @OnClick(R.id.et_decorate_collection_search)
    public void onClick() {
        ActivityUtils.startActivity(MyCollectionActivity.this, MyCollectionSearchActivity.class);
    }

    /**
     * Click positions run one above favoriteList indexes, so each lookup uses i - 1. The row's
     * article id goes into both the page URL and the KEY_ID extra.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //进入专题详情页
        String arcticleId = favoriteList.get(i - 1).getArticleId() + "";
        String url = WebApi.parseH5Url("app/home/arcticle/head/detail.html", arcticleId);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", "专题详情");
        intent.putExtra("KEY_BOTTOM", 1);
        intent.putExtra("KEY_ID", arcticleId);
        intent.putExtra("SHARE_TITLE", favoriteList.get(i - 1).getArcticleTitle());
        intent.putExtra("SHARE_CONTENT", "家装是个有内容的细致活，看完这个，让我带你装修带你飞。");
        intent.putExtra("SHARE_IMG", favoriteList.get(i - 1).getImagePath());
        intent.putExtra("KEY_ISCOLLECT", 1);
        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        this.pageNum = 1;
        requestData(pageNum, pageSize);
    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page number is advanced before the request is sent and is not rolled back if the
        // request fails.
        this.pageNum += 1;
        requestData(pageNum, pageSize);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //从详情页返回后刷新数据
        this.pageNum=1;
        // Runs for any request code and result code. The only activity this class starts for a
        // result is the article page in onItemClick.
        requestData(pageNum, pageSize);
    }
}
