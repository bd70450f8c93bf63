/*
 * Lets the user write a caption for one picked image and returns it to the caller. onCreate reads
 * the image's index. initView shows that image and its current caption from Bimp.tempSelectBitmap,
 * and attaches a watcher that caps the text at textCount and keeps the counter in sync. Confirm
 * returns the index and trimmed caption under result code 16, and the left button closes without a
 * result. initView needs the bound views and a valid index into the shared list.
 */
package com.lanvato.decorate.activity.friends;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.utils.UIUtil;
import com.lanvato.decorate.utils.publishimgutil.Bimp;

/**
 * Describe　朋友圈编写描述在图片上
 */
public class PublishAddDescActivity extends BaseActivity {
    @Bind(R.id.iv_select_img)
    ImageView ivSelectImg;
    @Bind(R.id.et_img_desc)
    EditText etImgDesc;
    @Bind(R.id.tv_count_number)
    TextView tvCountNumber;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_title_Left)
    Button btnTitleLeft;
    @Bind(R.id.btn_title_right)
    Button btnTitleRight;
    //设置输入框内输入字符的最大的数量
    private int textCount = 50;
    //图片在集合中的位置
    private int position;
    //返回输入内容描述的status
    private final int ADD_DESC_RESULT_CODE = 16;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取点击传据的内容（图片的所在集合中的位置）
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, so a caller that omits it edits the first
        // image.
        position = intent.getIntExtra("position",0);

        setContentView(R.layout.decorate_activity_publish_adddesc);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.publish_friends_image_adddesc_title));
        // The watcher is added before the stored caption is written below, so that setText already
        // updates the counter; for example, an existing 12-character caption shows "12/50".
        etImgDesc.addTextChangedListener(new DescTextWatcher());
        btnTitleRight.setText(R.string.publish_friends_confirm);
        //显示确认按钮
        btnTitleRight.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.drawable.decorate_error_icon);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, UIUtil.dp2px(21), UIUtil.dp2px(21));
        btnTitleLeft.setCompoundDrawables(drawable, null, null, null);

        btnTitleRight.setBackgroundColor(getResources().getColor(R.color.decorate_text_blue_color));
        // get(position) throws if position is outside the list, so the caller must pass the index
        // of an image already in Bimp.tempSelectBitmap.
        ivSelectImg.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
        etImgDesc.setText(Bimp.tempSelectBitmap.get(position).getImageDesc());
    }

    @OnClick({R.id.btn_title_Left, R.id.btn_title_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_title_Left:
                // No setResult here, so the caller gets the default cancelled result and no
                // caption.
                finish();
                break;
            case R.id.btn_title_right:
                // Trimming drops leading and trailing spaces; an all-blank entry comes back as an
                // empty string.
                String desc = etImgDesc.getText().toString().trim();
                Intent intent = new Intent();
                // The index travels back with the text so the receiver can match the caption to
                // its image.
                intent.putExtra("position",position);
                intent.putExtra("desc",desc);
                setResult(ADD_DESC_RESULT_CODE,intent);
                finish();
                break;


        }
    }


    /**
    * 监听每一个字符是否达到50
     */
    private class DescTextWatcher implements TextWatcher{



        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Detaching first stops the setText below from re-entering this method; it is
            // reattached at the end so later typing is still watched.
            etImgDesc.removeTextChangedListener(this);

            // Example: pasting until the text is 53 characters keeps the first 50, moves the
            // cursor to index 50 and shows "50/50".
            if (s.length()>textCount){
                etImgDesc.setText(s.toString().substring(0,textCount));
                etImgDesc.setSelection(textCount);
                // The counter is built from textCount because the field now holds exactly
                // textCount characters.
                tvCountNumber.setText(textCount +"/"+ textCount);
            }else{

                tvCountNumber.setText(s.length()+"/"+textCount);
            }

            etImgDesc.addTextChangedListener(this);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
