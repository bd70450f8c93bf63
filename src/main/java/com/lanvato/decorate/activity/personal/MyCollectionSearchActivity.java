/*
 * Searches the user's favorites by keyword and pages the matches into a pull-to-refresh list. The
 * keyboard's search action stores the trimmed text in keyWords, resets to page 1 and calls
 * requestNetAndUpdateData. Pull-down and pull-up reuse the stored keyword to fetch page 1 or the
 * next page. Each reply fills resultList, which the adapter shares, and decides whether pull-up
 * stays available. Tapping a row opens that article's page.
 */
package com.lanvato.decorate.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvato.decorate.utils.LogUtil;
import com.lanvato.decorate.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：搜索
 */
public class MyCollectionSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2{
    //取消事件
    @Bind(R.id.tv_personal_center_collection_search_cancle)
    TextView tvPersonalCenterCollectionSearchCancle;
    //编辑框文字
    @Bind(R.id.et_decorate_collection_search_detail)
    EditText etDecorateCollectionSearchDetail;
    //listview
    @Bind(R.id.lv_decorate_colletion_search_show)
    PullToRefreshListView lvDecorateColletionSearchShow;
    //分页记录
    private List<MyFavoritesBean.DataEntity.PageInfoEntity.ResultListEntity> resultList;
    /**
     * Created on the first reply that has matches and kept after that; it holds resultList itself.
     */
    private MyCollectionAdapter adapter;
    /**
     * Stays null until the first search, so a pull before that only stops the spinner.
     */
    String keyWords;
    /**
     * The page being requested. It is raised before a pull-up request, and onTaskError puts it
     * back if that request fails.
     */
    int pageNum;
    int pageSize;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_collection_search);
    }

    @Override
    protected void initView() {
        pageNum=1;
        pageSize=10;
        // Only pull-down is allowed until a reply brings back a full page.
        lvDecorateColletionSearchShow.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView = lvDecorateColletionSearchShow.getRefreshableView();
        mListView.setHeaderDividersEnabled(false);
        lvDecorateColletionSearchShow.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));// 设置拖动ListView时的背景色
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setCacheColorHint(0);
        lvDecorateColletionSearchShow.setOnRefreshListener(this);
        lvDecorateColletionSearchShow.setOnItemClickListener(this);
        resultList=new ArrayList<>();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Every editor action returns true, so the keyboard action is consumed even when it is not
        // a search.
        etDecorateCollectionSearchDetail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch(actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The text is trimmed first, so input that is only spaces counts as empty
                        // and shows the toast instead of starting a search.
                        if(!TextUtils.isEmpty(textView.getText().toString().trim())){
                            keyWords=textView.getText().toString().trim();
                            pageNum=1;
                            requestNetAndUpdateData(keyWords);
                        }else{
                            ToastUtil.showShortToast("搜索内容不可以为空");
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @OnClick(R.id.tv_personal_center_collection_search_cancle)
    public void onClick() {
       this.finish();
    }

    private void requestNetAndUpdateData(String keyWord) {
        //根据输入搜索内容
        if(keyWord==null){
            // Reached when the user pulls before any search: the spinner stops and no request is
            // sent.
            lvDecorateColletionSearchShow.onRefreshComplete();
        }else{
            UserApi.myFavorites(keyWord, pageNum, pageSize,new OnHttpTaskListener<MyFavoritesBean>() {
                @Override
                public void onPreTask() {
                    ShowProDialog(mContext, R.string.order_getting_data);
                }

                @Override
                public void onTaskError() {
                    // A failed pull-up undoes its increment, so the next pull asks for the same
                    // page again; page 1 is never lowered.
                    if(pageNum != 1){
                        pageNum --;
                    }
                    lvDecorateColletionSearchShow.onRefreshComplete();
                    DissProDialog();
                }

                @Override
                public void onFinishTask(MyFavoritesBean bean) {
                    DissProDialog();
                    lvDecorateColletionSearchShow.onRefreshComplete();
                    // The callbacks read the pageNum field when the reply arrives, not the value
                    // the request was sent with.
                    if (bean.getData().getRs() == 1) {
                        if (pageNum == 1){
                            resultList.clear();
                        }
                        // With pageSize 10, a reply of 10 rows switches pull-up on, and a reply of
                        // 4 rows leaves only pull-down.
                        if(bean.getData().getPageInfo().getResultList().size()<pageSize){
                            lvDecorateColletionSearchShow.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        }else{
                            lvDecorateColletionSearchShow.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        resultList.addAll(bean.getData().getPageInfo().getResultList());
                        // A total of 0 shows the empty toast. On page 1 the list has just been
                        // cleared, and it is redrawn only if an adapter already exists; no adapter
                        // is created here.
                        if (bean.getData().getPageInfo().getTotalNum()==0){
                            ToastUtil.showShortToast("还没有相关的收藏哦~~");
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }else{
                            if (adapter == null) {
                                adapter = new MyCollectionAdapter(MyCollectionSearchActivity.this, resultList);
                                LogUtil.e(resultList.size()+resultList.toString()+"xiaoyu");
                                lvDecorateColletionSearchShow.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }else {
                        // Any rs other than 1 leaves both the list and the pull mode as they were.
                        ToastUtil.showShortToast("出错了~~");
                    }
                }
            });
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String arcticleId = resultList.get(i - 1).getArticleId() + "";
        String url = WebApi.parseH5Url("app/home/arcticle/head/detail.html", arcticleId);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_TITLE", "专题详情");
        intent.putExtra("KEY_ISCOLLECT", 1);
        intent.putExtra("KEY_BOTTOM", 1);
        intent.putExtra("SHARE_TITLE", resultList.get(i-1).getArcticleTitle());
        intent.putExtra("SHARE_CONTENT", "家装是个有内容的细致活，看完这个，让我带你装修带你飞。");
        intent.putExtra("SHARE_IMG", resultList.get(i - 1).getImagePath());
        intent.putExtra("KEY_ID", arcticleId);
        intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
        // Started without asking for a result, so coming back here does not reload the list.
        startActivity(intent);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        pageNum=1;
        requestNetAndUpdateData(keyWords);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Raised before the request is sent; onTaskError lowers it again if the request fails.
        pageNum++;
        requestNetAndUpdateData(keyWords);
    }
}
