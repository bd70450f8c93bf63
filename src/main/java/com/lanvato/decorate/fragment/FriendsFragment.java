/*
 * Shows a paged friends feed in a pull-to-refresh list and switches between two feed types picked
 * by the two radio buttons (type 1 and type 2). loadFirstPage and loadMore both call
 * FriendsApi.getfriendsList with the shared type, pageNum and pageSize fields, which the click,
 * pull and activity-result handlers set before calling them. loadFirstPage replaces the shown
 * items and loadMore appends to them, and both share friendList and one lazily created
 * FriendListAdapter. Tapping an item's image opens a detail screen, the photo button opens the
 * publishing screen, and returning from either reloads the first page.
 */
package com.lanvato.decorate.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.friends.FriendsDetailActivity;
import com.lanvato.decorate.activity.friends.PublishAlbumActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.adapter.friends.FriendListAdapter;
import com.lanvato.decorate.base.BaseFragment;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FriendsFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView>, FriendListAdapter.OnBigImgItemClickListener {
    @Bind(R.id.rBtn_friend_new)
    RadioButton rBtnFriendNew;
    @Bind(R.id.rBtn_friend_hot)
    RadioButton rBtnFriendHot;
    @Bind(R.id.ragroup_friend_title)
    RadioGroup ragroupFriendTitle;
    @Bind(R.id.btn_friend_photo)
    Button btnFriendPhoto;
    @Bind(R.id.lv_friend_new)
    PullToRefreshListView lvFriendNew;
    /**
     * friendList holds every item shown; a first-page load clears it and loadMore appends to it.
     */
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> friendList = new ArrayList<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity>();
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> list = new ArrayList<>();
    FriendListAdapter adapter;
    ListView mListView;
    /**
     * Request code for the publishing screen, which onActivityResult matches to reload the feed.
     */
    private final int PUBLISHNEW = 233;
    /**
     * Feed type sent to the API: 1 when the first radio button is checked, 2 for the second.
     */
    private int type = 1;
    /**
     * 1-based page number of the next request; it is reset to 1 for a first-page load and
     * incremented before each loadMore.
     */
    private int pageNum = 1;
    private int pageSize = 5;
    FriendListAdapter listAdapter;
    private final int DETAIL_ITEM_CODE = 16;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }

    @Override
    protected void initView(View rootView) {
        // Mode.BOTH enables both pull-down refresh and pull-up loading; loadMore narrows it to
        // PULL_FROM_START when no further page is expected, and loadFirstPage restores BOTH.
        lvFriendNew.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = lvFriendNew.getRefreshableView();
        mListView.setHeaderDividersEnabled(false);
        lvFriendNew.getRefreshableView().setSelector(new ColorDrawable(0));
        mListView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
        mListView.setCacheColorHint(0);
        lvFriendNew.setOnRefreshListener(this);
        loadFirstPage();
    }

    private void loadFirstPage() {
        // pageNum is reset here as well, so after this load the next pull-up asks for page 2.
        pageNum = 1;
        FriendsApi.getfriendsList(type, pageNum, pageSize, new OnHttpTaskListener<FriendListBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(getActivity(), R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
                lvFriendNew.onRefreshComplete();
                // Restoring BOTH turns pull-up back on even after loadMore turned it off at the
                // last page.
                lvFriendNew.setMode(PullToRefreshBase.Mode.BOTH);

            }

            @Override
            public void onFinishTask(FriendListBean bean) {
                DissProDialog();
                // The lists are cleared before the rs check. A response with rs other than 1
                // leaves friendList empty, and the adapter is told so the screen shows it empty.
                friendList.clear();
                list.clear();
                lvFriendNew.onRefreshComplete();
                lvFriendNew.setMode(PullToRefreshBase.Mode.BOTH);
                // Only a response with rs equal to 1 lets its result list and the server time from
                // getNow reach the adapter.
                if (bean.getData().getRs() == 1) {
                    list = bean.getData().getPageInfo().getResultList();
                    friendList.addAll(list);
                    // The adapter is created on the first successful load and reused afterwards,
                    // with its big-image click callback pointed at this fragment.
                    if (listAdapter == null) {
                        listAdapter = new FriendListAdapter(getActivity());
                        listAdapter.setOnBigImgItemClickListener(FriendsFragment.this);
                        listAdapter.setData(friendList, bean.getData().getNow());
                        lvFriendNew.setAdapter(listAdapter);
                    } else {
                        listAdapter.setData(friendList, bean.getData().getNow());
                        listAdapter.notifyDataSetChanged();
                    }

                } else if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.rBtn_friend_new, R.id.rBtn_friend_hot, R.id.btn_friend_photo})
    public void onClick(View view) {
        // Both radio buttons reset to page 1 with 5 items per page and reload, so switching tabs
        // discards the items of the other type.
        switch (view.getId()) {
            case R.id.rBtn_friend_new:
                type = 1;
                pageNum = 1;
                pageSize = 5;
                loadFirstPage();
                break;
            case R.id.rBtn_friend_hot:
                type = 2;
                pageNum = 1;
                pageSize = 5;
                loadFirstPage();
                break;
            case R.id.btn_friend_photo:
                // The publishing screen opens only when JudgeIsLogin.islogin returns true, and its
                // result comes back to onActivityResult under PUBLISHNEW.
                if (JudgeIsLogin.islogin(getActivity(), 12)) {
                    Intent intent = new Intent(getActivity(), PublishAlbumActivity.class);
                    startActivityForResult(intent, PUBLISHNEW);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // type is recomputed from the checked radio button before each pull.
        if (rBtnFriendNew.isChecked()) {
            type = 1;
        } else {
            type = 2;
        }
        pageNum = 1;
        pageSize = 5;
        loadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (rBtnFriendNew.isChecked()) {
            type = 1;
        } else {
            type = 2;
        }
        // pageNum advances before the request: after the first page (pageNum 1), a pull-up asks
        // for page 2, and the next one asks for page 3.
        pageNum++;
        pageSize = 5;
        loadMore();
    }

    private void loadMore() {
        FriendsApi.getfriendsList(type, pageNum, pageSize, new OnHttpTaskListener<FriendListBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(getActivity(), R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
                lvFriendNew.onRefreshComplete();
                // A failed load-more sets PULL_FROM_START, so only pull-down stays available until
                // loadFirstPage sets BOTH again.
                lvFriendNew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            @Override
            public void onFinishTask(FriendListBean bean) {
                DissProDialog();
                lvFriendNew.onRefreshComplete();
                if (bean.getData().getRs() == 1) {
                    List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity> tempList = bean.getData().getPageInfo().getResultList();
                    // A page shorter than pageSize is treated as the last one: with pageSize 5, a
                    // reply of 3 items turns pull-up off, while exactly 5 items keeps it on.
                    if (tempList.size() < pageSize) {
                        lvFriendNew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                    // New items are appended to those already shown, and the adapter gets the
                    // whole combined list together with the latest getNow value.
                    friendList.addAll(tempList);
                    if (listAdapter == null) {
                        listAdapter = new FriendListAdapter(getActivity());
                        listAdapter.setOnBigImgItemClickListener(FriendsFragment.this);
                        listAdapter.setData(friendList, bean.getData().getNow());
                        lvFriendNew.setAdapter(listAdapter);
                    } else {
                        listAdapter.setData(friendList, bean.getData().getNow());
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Any rs other than 1 also turns pull-up off but keeps the items already
                    // shown.
                    lvFriendNew.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        });
    }

    @Override
    public void onBigImgItemClick(FriendListBean.DataEntity.PageInfoEntity.ResultListEntity resultBean, long now, int position) {
        Intent intent = new Intent(getActivity(), FriendsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", resultBean);
        bundle.putLong("now", now);
        intent.putExtras(bundle);
        startActivityForResult(intent, DETAIL_ITEM_CODE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes reload the first page of the checked tab, whatever the resultCode;
        // other request codes are ignored.
        switch (requestCode) {
            case DETAIL_ITEM_CODE:
                if (rBtnFriendNew.isChecked()) {
                    type = 1;
                } else {
                    type = 2;
                }
                pageNum = 1;
                loadFirstPage();
                break;
            case PUBLISHNEW:
                if (rBtnFriendNew.isChecked()) {
                    type = 1;
                } else {
                    type = 2;
                }
                pageNum = 1;
                loadFirstPage();
                break;
        }

    }

}
