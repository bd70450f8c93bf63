/*
 * Shows one shared post, lists its comments in a pull-to-refresh list, and lets the user comment
 * or reply, share, open a web page or delete the post. initView reads the post and a "now" value
 * from the launching Intent, takes the post's id as articleId and fetches the first comment page.
 * Pulling down refetches page one, and pulling up appends the next page. Tapping another user's
 * comment row stores that comment's id in parentId, and the next addComment sends it. A successful
 * comment or delete sets result code 1, and a delete also closes the screen.
 */
package com.lanvato.decorate.activity.friends;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanvato.decorate.R;
import com.lanvato.decorate.activity.WebViewActivity;
import com.lanvato.decorate.activity.personal.JudgeIsLogin;
import com.lanvato.decorate.adapter.friends.FriendCommentAdapter;
import com.lanvato.decorate.adapter.friends.FriendDetailPicAdapter;
import com.lanvato.decorate.adapter.friends.ZanMemberPersonAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.friends.AddCommentBean;
import com.lanvato.decorate.bean.friends.CommentListBean;
import com.lanvato.decorate.bean.friends.DelArticleBean;
import com.lanvato.decorate.bean.friends.FriendListBean;
import com.lanvato.decorate.net.api.FriendsApi;
import com.lanvato.decorate.net.api.WebApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lanvato.decorate.ui.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanvato.decorate.utils.DialogUtils;
import com.lanvato.decorate.utils.SharePrefUtil;
import com.lanvato.decorate.utils.ToastUtil;
import com.lanvato.decorate.utils.social.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 朋友圈相册作者详情
 */
public class FriendsDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    SimpleDraweeView imgFriendDetailHead;
    TextView tvFriendDetailName;
    TextView tvFriendDetailStage;
    TextView tvFriendDetailAddtime;
    TextView tvFriendDetailAddress;
    TextView tvFriendDetailDesc;
    RecyclerView recycleFriendDetailPic;
    TextView tvFriendDetailType;
    ImageView imgFriendDetailZan;
    TextView tvFriendDetailZanCount;
    LinearLayout liFriendDetailZan;
    RecyclerView recycleFriendDetailZanperson;
    TextView tvFriendDetailComment;
    @Bind(R.id.btn_title_Left)
    Button btnTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.img_friend_detail_more)
    ImageView imgFriendDetailMore;
    @Bind(R.id.img_friend_detail_lable)
    ImageView imgFriendDetailLable;
    @Bind(R.id.rl_titleView)
    RelativeLayout rlTitleView;
    @Bind(R.id.lv_friend_detail_comment)
    PullToRefreshListView lvFriendDetailComment;
    @Bind(R.id.view_friend_detail_shadow)
    View viewFriendDetailShadow;
    @Bind(R.id.img_friend_detail_share)
    TextView imgFriendDetailShare;
    @Bind(R.id.view_friend_detail_line)
    View viewFriendDetailLine;
    @Bind(R.id.img_friend_detail_delete)
    TextView imgFriendDetailDelete;
    @Bind(R.id.li_friend_detail_more)
    LinearLayout liFriendDetailMore;
    @Bind(R.id.edi_friend_detail_comment)
    EditText ediFriendDetailComment;
    @Bind(R.id.btn_friend_detail_comment_publish)
    Button btnFriendDetailCommentPublish;
    @Bind(R.id.li_friend_detail_comment)
    LinearLayout liFriendDetailComment;

    private View headerView;
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity> zanImgList = new ArrayList<>();
    private List<FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.ImagePathListEntity> imagePathList = new ArrayList<>();
    /**
     * Holds the comments the adapter shows. getCommentList replaces the reference with page one,
     * loadMore appends later pages to it, and onItemClick reads rows from it by position.
     */
    private List<CommentListBean.DataEntity.PageInfoEntity.ResultListEntity> commentList = new ArrayList<>();
    private FriendCommentAdapter commentAdapter;
    private FriendListBean.DataEntity.PageInfoEntity.ResultListEntity detail;
    private FriendDetailPicAdapter friendPicAdapter;
    private ZanMemberPersonAdapter zanPersonAdapter;
    /**
     * 文章id（代表评论的文章）
     */
    private int articleId = 1;
    /**
     * Page number of the latest request. It is 1 after a refresh and is raised by one before each
     * load-more. pageSize 10 is both the request size and the limit loadMore uses to spot the last
     * page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    ListView mListView;
    private Dialog dialog;
    /**
     * 评论id（代表评论的哪条评论）
     */
    private int parentId;
    /**
     * The "now" long from the launching Intent, or 0 if it is absent. getCommentList hands it to
     * the adapter together with the post.
     */
    private long now;
    /**
     * 是否显示评论与删除
     */
    private int moreMenuShown = 0;
    private double latitude;
    private double longitude;
    private String imgUrl = "";
    private String name;
    private FriendListBean.DataEntity.PageInfoEntity.ResultListEntity.LikeUserListEntity zanBean;
    CommentListBean.DataEntity.PageInfoEntity.ResultListEntity comment;

    /**
     * Only inflates the layout. initView reads the bound fields, so it has to run after this and
     * after binding.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_friends_detail);
    }

    @Override
    protected void initView() {
        // The post arrives as a Serializable extra under "detail". It must be present, because
        // articleId and the deleteAble check below read it without a null check.
        detail = (FriendListBean.DataEntity.PageInfoEntity.ResultListEntity) getIntent().getSerializableExtra("detail");
        now = getIntent().getLongExtra("now", 0);
        // BOTH turns on pull-down refresh and pull-up load-more. loadMore narrows the mode to
        // PULL_FROM_START after a short or failed page.
        lvFriendDetailComment.setMode(PullToRefreshBase.Mode.BOTH);
        mListView = lvFriendDetailComment.getRefreshableView();
        mListView.setHeaderDividersEnabled(false);//header 下不显示分割线
        lvFriendDetailComment.getRefreshableView().setSelector(new ColorDrawable(0));//设置列表中有焦点时背景色
        lvFriendDetailComment.setOnItemClickListener(this);
        mListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);//滚动条覆盖在内容外侧显示
        // A cache colour hint of 0 stops the list from painting a solid colour behind the rows
        // while scrolling.
        mListView.setCacheColorHint(0);
        lvFriendDetailComment.setOnRefreshListener(this);
        ediFriendDetailComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher removes itself before setText and adds itself back afterwards,
                // because setText fires onTextChanged again. For example, pasting 60 characters
                // shows the toast and keeps only the first 50.
                ediFriendDetailComment.removeTextChangedListener(this);
                if (s.length() > 50) {
                    ToastUtil.showShortToast("一次最多只能发50个字哦~~~");
                    ediFriendDetailComment.setText(s.toString().substring(0, 50));
                }

                ediFriendDetailComment.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Must be set before getCommentList, because every comment request sends articleId.
        articleId = detail.getShareConstructionId();
        getCommentList();
        // A deleteAble of 0 hides the delete entry and its divider in the more-menu. Any other
        // value leaves them visible.
        if (detail.getDeleteAble() == 0) {
            imgFriendDetailDelete.setVisibility(View.GONE);
            viewFriendDetailLine.setVisibility(View.GONE);

        }
    }

    @Override
    @OnClick({R.id.btn_title_Left, R.id.img_friend_detail_more, R.id.view_friend_detail_shadow, R.id.img_friend_detail_share, R.id.img_friend_detail_lable, R.id.img_friend_detail_delete, R.id.btn_friend_detail_comment_publish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_Left:
                finish();
                break;
            case R.id.img_friend_detail_more:
                // The more-menu and the shadow behind it are shown and hidden together. moreMenuShown
                // records whether the menu is open: 1 while it is shown, 0 once it is closed by
                // any path.
                if (liFriendDetailMore.getVisibility() == View.GONE) {
                    moreMenuShown = 1;
                    liFriendDetailMore.setVisibility(View.VISIBLE);
                    viewFriendDetailShadow.setVisibility(View.VISIBLE);
                } else {
                    moreMenuShown = 0;
                    liFriendDetailMore.setVisibility(View.GONE);
                    viewFriendDetailShadow.setVisibility(View.GONE);
                }
                break;
            case R.id.img_friend_detail_lable:
                //跳转到h5标签
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Opens the in-app web view with a fixed page address, a fixed title and the
                // WEBVIEW_FORURL action.
                intent.putExtra("KEY_URL", "http://dms.homeapp.example/dms/app/goodssets/introduce.html");
                intent.putExtra("KEY_TITLE", "糖果装");
                intent.putExtra("KEY_ACTION", WebViewActivity.WEBVIEW_FORURL);
                startActivity(intent);
                break;
            case R.id.img_friend_detail_delete:
                // The confirm dialog runs without blocking. The menu is hidden as soon as the
                // dialog is shown, but moreMenuShown stays 1 until the user picks an option.
                DialogUtils.showDialogWithTitleIcon(mContext, R.string.publish_friends_item_confirm_del,
                        R.string.publish_friends_image_confirm_dig_del,
                        R.string.publish_friends_image_confirm_dig_back,
                        R.drawable.decorate_delete_dialog_icon,
                        new DialogUtils.OnButtonEventListener() {

                            @Override
                            public void onConfirm() {
                                // Both dialog outcomes reset moreMenuShown, so the menu counts as closed
                                // whatever the user picks.
                                moreMenuShown = 0;
                                del();
                            }

                            @Override
                            public void onCancel() {
                                moreMenuShown = 0;
                                return;
                            }
                        });
                liFriendDetailMore.setVisibility(View.GONE);
                viewFriendDetailShadow.setVisibility(View.GONE);
                break;
            case R.id.btn_friend_detail_comment_publish:
                // Nothing happens unless islogin returns true. The trimmed text must not be empty,
                // and the untrimmed text may be at most 50 characters, the same cap the
                // TextWatcher enforces. An empty box shows a toast only when moreMenuShown is 0.
                if (JudgeIsLogin.islogin(mContext, 12)) {
                    if (!TextUtils.isEmpty(ediFriendDetailComment.getText().toString().trim())) {
                        if (ediFriendDetailComment.getText().toString().length() < 51) {
                            addComment(ediFriendDetailComment.getText().toString());
                        } else {
                            ToastUtil.showShortToast("一次最多只能发50个字哦~~~");
                        }
                    } else if (moreMenuShown == 0) {
                        ToastUtil.showShortToast("评论内容不能为空~~~");
                    }
                }
                break;
            case R.id.view_friend_detail_shadow:
                moreMenuShown = 0;
                liFriendDetailMore.setVisibility(View.GONE);
                viewFriendDetailShadow.setVisibility(View.GONE);
                break;
            case R.id.img_friend_detail_share:
                // articleId is turned into a String for the share link. The menu is hidden after
                // the share is started.
                shareAction(articleId + "");
                liFriendDetailMore.setVisibility(View.GONE);
                viewFriendDetailShadow.setVisibility(View.GONE);
                break;
        }
    }

    private void shareAction(String arcticleId) {
        // Sharing closes the menu, so moreMenuShown goes back to 0.
        moreMenuShown = 0;
        try {
            ShareHelper shareHelper = new ShareHelper((Activity) mContext);
            // parseH5Url builds the page link from the relative path and the id. Any exception
            // from building or launching the share is printed and swallowed, so the screen stays
            // as it is.
            String url = WebApi.parseH5Url("app/user/share/construction/detail.html", arcticleId);
            shareHelper.setContent("这里是我的故事，要来看看吗？", "听说，有故事的人，都会来这里看看，你是有故事的人吗？", url, imgUrl, "");
            shareHelper.handleShare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void del() {
        // The delete happens on the server. When rs is 1, the caller gets result code 1 and the
        // screen closes. Any other rs only dismisses the progress dialog, with no message.
        FriendsApi.delFriendArticle(articleId, new OnHttpTaskListener<DelArticleBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(DelArticleBean bean) {
                DissProDialog();
                if (bean.getData().getRs() == 1) {
                    setResult(1);
                    finish();
                }
            }
        });
    }

    /**
     * 评论列表
     */

    private void getCommentList() {
        // Always asks for page 1 and resets pageNum. This lets a pull-down refresh and the reload
        // after posting a comment both restart paging.
        pageNum = 1;
        FriendsApi.getCommentList(articleId, pageNum, pageSize, new OnHttpTaskListener<CommentListBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
                lvFriendDetailComment.onRefreshComplete();
                // After an error the mode goes back to BOTH, so both refresh and load-more stay
                // available.
                lvFriendDetailComment.setMode(PullToRefreshBase.Mode.BOTH);
            }

            @Override
            public void onFinishTask(CommentListBean bean) {
                DissProDialog();
                commentList.clear();
                lvFriendDetailComment.onRefreshComplete();
                lvFriendDetailComment.setMode(PullToRefreshBase.Mode.BOTH);
                // The list reference is replaced with the server's list, not copied. onItemClick
                // and loadMore then work on whatever object the response holds. A refusal (e.g.
                // the post was deleted) has no page.
                if (bean.getData().getPageInfo() != null) {
                    commentList = bean.getData().getPageInfo().getResultList();
                }
                // The adapter gets new data only when rs is 1: setData receives the list and the
                // server's now value, and setDetail receives the post and the Intent's now value.
                // Otherwise the adapter is only asked to redraw, and a "no comments" toast is
                // shown.
                if (bean.getData().getRs() == 1) {
                    commentList = bean.getData().getPageInfo().getResultList();
                    if (commentAdapter == null) {
                        commentAdapter = new FriendCommentAdapter(mContext);
                        commentAdapter.setData(commentList, bean.getData().getNow());
                        commentAdapter.setDetail(detail, now);
                        lvFriendDetailComment.setAdapter(commentAdapter);
                    } else {
                        commentAdapter.setData(commentList, bean.getData().getNow());
                        commentAdapter.setDetail(detail, now);
                        lvFriendDetailComment.setAdapter(commentAdapter);
                    }

                } else {
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showShortToast("还没有评论~~");
                }

            }
        });
    }

    /**
     * 添加评论
     */
    private void addComment(String commentStr) {
        // parentId is 0 until another user's comment row is tapped. After that it holds the tapped
        // comment's id, which this request sends along with the text, until the box is cleared.
        FriendsApi.addComment(articleId, commentStr, parentId, new OnHttpTaskListener<AddCommentBean>() {
            @Override
            public void onPreTask() {
                // The returned dialog is kept so the delayed reload below can dismiss it. That way
                // the progress stays visible through the one-second wait.
                dialog = ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
            }

            @Override
            public void onFinishTask(AddCommentBean bean) {
                // The box is cleared, the hint and the reply target reset whatever rs is.
                ediFriendDetailComment.setText("");
                parentId = 0;
                ediFriendDetailComment.setHint(getResources().getString(R.string.publish_friends_commente_tips));
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                //隐藏键盘
                if (bean.getData().getRs() == 1) {
                    // After a result of 1 is set, the kept dialog is dismissed 1000 ms later and
                    // page 1 is fetched again. getCommentList then shows its own progress dialog.
                    setResult(1);
                    new Handler().postDelayed(new Runnable() {

                        @Override

                        public void run() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            getCommentList();
                        }
                    }, 1000);
                } else {
                    // A failed post dismisses the progress right away. The typed text has already
                    // been cleared above and is not restored.
                    DissProDialog();
                    ToastUtil.showShortToast("发布出问题了~~");
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 (the pull header) and 1 (the post) are skipped. Comment rows are read from
        // commentList at position - 2.
        if (position >= 2) {
            // For example, tapping position 4 reads commentList.get(2), the third comment on the
            // list.
            int commentUserId = commentList.get(position - 2).getCommentUserId();

            String commentName = commentList.get(position - 2).getCommentUserName();

            // The tapped comment's author is compared with the stored "userId". A match blocks a
            // reply to oneself and leaves the reply target as it was.
            if (commentUserId != SharePrefUtil.getInt("userId")) {
                parentId = commentList.get(position - 2).getShareCommentId();
                ediFriendDetailComment.setHint("回复@" + commentName + ":");
                // Moves the cursor to the length of the trimmed text, so typing continues after
                // what is already in the box.
                ediFriendDetailComment.setSelection(ediFriendDetailComment.getText().toString().trim().length());
            } else {
                ToastUtil.showShortToast("不能回复自己啦~~");
            }

        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // getCommentList also resets pageNum, so this assignment has no further effect.
        pageNum = 1;
        getCommentList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // pageNum goes up before the request and is not lowered after an error or an empty result.
        // For example, after a refresh it is 1, and the first pull-up asks for page 2.
        pageNum++;
        loadMore(pageNum);
    }

    private void loadMore(int pageNum) {
        FriendsApi.getCommentList(articleId, pageNum, pageSize, new OnHttpTaskListener<CommentListBean>() {
            @Override
            public void onPreTask() {
                ShowProDialog(mContext, R.string.order_getting_data);
            }

            @Override
            public void onTaskError() {
                DissProDialog();
                lvFriendDetailComment.onRefreshComplete();
                // After an error only pull-down refresh is left. A refresh restores page 1 and
                // BOTH mode.
                lvFriendDetailComment.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

            @Override
            public void onFinishTask(CommentListBean bean) {
                DissProDialog();
                lvFriendDetailComment.onRefreshComplete();
                if (bean.getData().getRs() == 1) {
                    List<CommentListBean.DataEntity.PageInfoEntity.ResultListEntity> tempList = bean.getData().getPageInfo().getResultList();

                    // Appends to the list the adapter was given. setData then passes that list
                    // again with the new now value.
                    commentList.addAll(tempList);
                    lvFriendDetailComment.setMode(PullToRefreshBase.Mode.BOTH);
                    if (commentAdapter == null) {
                        commentAdapter = new FriendCommentAdapter(mContext);
                        commentAdapter.setData(commentList, bean.getData().getNow());
                        lvFriendDetailComment.setAdapter(commentAdapter);
                    } else {
                        commentAdapter.setData(commentList, bean.getData().getNow());
                        commentAdapter.notifyDataSetChanged();
                    }
                    // A page shorter than pageSize is treated as the last one. For example, 7
                    // comments on page 2 with pageSize 10 switches the mode to PULL_FROM_START,
                    // while a full page of 10 keeps BOTH.
                    if (tempList.size() < pageSize) {
                        lvFriendDetailComment.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    }
                } else {
                    // Any rs other than 1 is read as "no more data". The mode is not changed here,
                    // so pull-up stays available.
                    ToastUtil.showShortToast("没有更多数据了~~");
                }
            }
        });
    }


}
