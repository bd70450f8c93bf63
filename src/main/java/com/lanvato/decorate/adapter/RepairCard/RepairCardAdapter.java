/*
 * Adapts a list of guarantee (repair) card entries to rows of a list view. getView reuses a
 * recycled row and its ViewHolder through the view tag, or inflates a new row and binds a new
 * holder. It then fills in the card's explanation, id and a formatted validity date taken from the
 * entry at that position. The entries come from the list handed to MyBaseAdapter's constructor.
 */
package com.lanvato.decorate.adapter.RepairCard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.MyBaseAdapter;
import com.lanvato.decorate.bean.personal.RepairCardBean;
import com.lanvato.decorate.utils.TimeUtil;
import com.lanvato.decorate.utils.UIUtil;

import java.util.List;

public class RepairCardAdapter extends MyBaseAdapter<RepairCardBean.DataEntity.GuarateeListEntity> {
	/**
	 * These fields are overwritten on every getView call, so they only ever refer to the row most
	 * recently built.
	 */
	ViewHolder mViewHolder;
	Context context;
	View view;
	public RepairCardAdapter(Context context, List lists) {
		super(lists);
		this.context = context;
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		// A new row gets its holder stored as its tag, so a later recycle can fetch the holder
		// without looking the views up again.
		if (convertView == null) {
			view = View.inflate(context, R.layout.decorate_item_repair_card, null);
			mViewHolder = new ViewHolder(view);
			view.setTag(mViewHolder);
		} else {
			view = convertView;
			mViewHolder = (ViewHolder) view.getTag();
		}

		RepairCardBean.DataEntity.GuarateeListEntity guarateeListEntity = lists.get(position);
		// Appending "" turns the returned value, whatever its type, into text for setText.
		mViewHolder.repairDialogTipsTextview.setText(guarateeListEntity.getGuaranteeCardExplain()+"");
		mViewHolder.repairIdTextview.setText(guarateeListEntity.getGuaranteeCardId()+"");

		// The long validity value becomes a date with a four-digit year, then month, then day,
		// separated by hyphens.
		String time = TimeUtil.convertTimeToString("yyyy-MM-dd",guarateeListEntity.getValidityPeriodLong());
		// The localized label comes first, followed by the formatted date.
		mViewHolder.repairLimittimeTextview.setText(UIUtil.getString(R.string.repair_dialog_limit)+time);
		return view;
	}

	static class ViewHolder {
		@Bind(R.id.repair_dialog_tips_textview) TextView repairDialogTipsTextview;
		@Bind(R.id.repair_id_textview) TextView repairIdTextview;
		@Bind(R.id.repair_limittime_textview) TextView repairLimittimeTextview;
		@Bind(R.id.repair_dialog_content_lv) LinearLayout repairDialogContentLv;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
