/*
 * Lists the user's past invoices. initView asks UserApi.receiptHistory once and, when the reply's
 * rs is 1, keeps the whole reply and gives its invoice list to a ReceiptHistoryAdapter. A tap on a
 * row reads the invoice id at that position from the kept reply and opens
 * ReceiptHistoryDetailActivity with that id as a string. The title bar's left button closes the
 * page.
 */
package com.lanvato.decorate.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.lanvato.decorate.R;
import com.lanvato.decorate.adapter.personnalCenter.ReceiptHistoryAdapter;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.bean.personal.ReceiptHistoryBean;
import com.lanvato.decorate.net.api.UserApi;
import com.lanvato.decorate.net.framework.OnHttpTaskListener;
import com.lanvato.decorate.ui.WindowView;
import com.lanvato.decorate.utils.ActivityUtils;

/**
 * ReceiptHistory the Activity
 */

public class ReceiptHistoryActivity extends BaseActivity {

    @Bind(R.id.lv_personal_receipt_history_list)
    ListView lvPersonalReceiptHistoryList;

    /**
     * Set only on a good reply; the adapter shows this reply's invoice list, so the click handler
     * indexes the same list the user sees.
     */
    ReceiptHistoryBean receiptHistoryBean;
    @Bind(R.id.titleView)
    WindowView titleView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_receipt_history);
        titleView.setTitle(R.string.personal_center_my_receipt_history);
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
        UserApi.receiptHistory(new OnHttpTaskListener<ReceiptHistoryBean>() {

            // Nothing is shown before the request or on error; the list simply stays empty.
            @Override
            public void onPreTask() {

            }

            @Override
            public void onTaskError() {

            }

            @Override
            public void onFinishTask(ReceiptHistoryBean bean) {
                // Any rs other than 1 leaves the list without an adapter, so there are no rows to
                // tap.
                if (bean.getData().getRs() == 1) {
                    receiptHistoryBean = bean;
                    lvPersonalReceiptHistoryList.setAdapter(new ReceiptHistoryAdapter(ReceiptHistoryActivity.this, bean.getData().getInvoiceList()));
                }
            }
        });
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Rows exist only once the adapter is set, which happens in the same step that sets
        // receiptHistoryBean, so the bean is set by the time a click arrives.
        lvPersonalReceiptHistoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appending an empty string turns the id into text; for example, id 57 becomes
                // "57".
                String invoiceId = receiptHistoryBean.getData().getInvoiceList().get(position).getInvoiceId() + "";
                ActivityUtils.startActivityForData(ReceiptHistoryActivity.this, ReceiptHistoryDetailActivity.class, invoiceId);
            }
        });
    }
}
