/*
 * Lets the user pick a province, city and district on three linked wheels. The asset file is
 * parsed once into mProvinceDatas, and the name arrays behind each wheel are rebuilt from it:
 * turning the province wheel rebuilds the city and district wheels, and turning the city wheel
 * rebuilds the district wheel. The district wheel has no listener, because its index is read only
 * when confirm builds the result string.
 */
package com.lanvato.decorate.ui.addresswheel.cascade.activity;

import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvato.decorate.R;
import com.lanvato.decorate.base.BaseActivity;
import com.lanvato.decorate.ui.addresswheel.widget.OnWheelChangedListener;
import com.lanvato.decorate.ui.addresswheel.widget.WheelView;
import com.lanvato.decorate.ui.addresswheel.widget.adapters.WheelViewAdapter;
import com.lanvato.decorate.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择：地区数据来自assets/province_data.json，确定后以字符串 "address"（省+市+区）返回
 */
public class AddressMainActivity extends BaseActivity implements OnWheelChangedListener {

    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;

    /** 所有省 */
    private JSONArray mProvinceDatas;
    private String[] mProvinces;
    /**
     * Start empty rather than null so the length checks in getAddress never meet null.
     */
    private String[] mCities = new String[0];
    private String[] mDistricts = new String[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.decorate_activity_address_wheel);
    }

    @Override
    protected void initView() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        // Must run before the province adapter is built, since it fills mProvinces.
        initProvinceDatas();
        mViewProvince.setViewAdapter(new TextWheelAdapter(mProvinces));
        // Seven visible rows put three items above and three below the selected one.
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // Fills the city and district wheels for the province wheel's current item, since no
        // change event has fired yet.
        updateCities();
    }

    @Override
    protected void initListener() {
        super.initListener();
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                Intent intent = new Intent();
                intent.putExtra("address", getAddress());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_cancel:
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED
                // and no address.
                finish();
                break;
        }
    }

    /**
     * 选中的省+市+区；直辖市的市名与省名相同，只写一次
     */
    private String getAddress() {
        String province = mProvinces[mViewProvince.getCurrentItem()];
        // The length checks matter because WheelView.setCurrentItem ignores an out-of-range index,
        // so after an empty list a wheel keeps its old, now stale index.
        String city = mCities.length == 0 ? "" : mCities[mViewCity.getCurrentItem()];
        String district = mDistricts.length == 0 ? "" : mDistricts[mViewDistrict.getCurrentItem()];
        // Example: province "A", city "A", district "C" gives "AC"; with city "B" it gives "ABC".
        return province + (city.equals(province) ? "" : city) + district;
    }

    /**
     * 根据当前的省，更新市的滚轮
     */
    private void updateCities() {
        // optJSONArray returns null for a province without "city", and names(null) gives an empty
        // array.
        JSONArray cities = mProvinceDatas.optJSONObject(mViewProvince.getCurrentItem()).optJSONArray("city");
        mCities = names(cities);
        mViewCity.setViewAdapter(new TextWheelAdapter(mCities));
        // If the city wheel is already at 0 this fires no change event, so the districts are
        // refreshed directly below; from another index the event refreshes them too, before this
        // second call.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * 根据当前的市，更新区的滚轮
     */
    private void updateAreas() {
        JSONArray cities = mProvinceDatas.optJSONObject(mViewProvince.getCurrentItem()).optJSONArray("city");
        // Each step tolerates a missing level: no city array, an index past its end or no "area"
        // all end in an empty district list.
        JSONObject city = cities == null ? null : cities.optJSONObject(mViewCity.getCurrentItem());
        JSONArray areas = city == null ? null : city.optJSONArray("area");
        mDistricts = new String[areas == null ? 0 : areas.length()];
        for (int i = 0; i < mDistricts.length; i++) {
            // Districts are plain strings in the array, unlike provinces and cities, which are
            // objects with a name.
            mDistricts[i] = areas.optString(i);
        }
        mViewDistrict.setViewAdapter(new TextWheelAdapter(mDistricts));
        mViewDistrict.setCurrentItem(0);
    }

    /**
     * 读取地区数据：[{"name":省,"city":[{"name":市,"area":[区...]}]}]
     */
    private void initProvinceDatas() {
        try {
            InputStream input = getAssets().open("province_data.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            input.close();
            // The whole asset is read into memory and decoded as UTF-8 before parsing.
            mProvinceDatas = new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            LogUtil.e("province_data: " + e.getMessage());
            // Any read or parse failure leaves an empty province list, with the message logged.
            mProvinceDatas = new JSONArray();
        }
        mProvinces = names(mProvinceDatas);
    }

    private static String[] names(JSONArray array) {
        String[] names = new String[array == null ? 0 : array.length()];
        for (int i = 0; i < names.length; i++) {
            // optString gives "" for an entry without a name, so the wheel shows a blank row.
            names[i] = array.optJSONObject(i).optString("name");
        }
        return names;
    }

    /**
     * 滚轮上的一列文字
     */
    private class TextWheelAdapter implements WheelViewAdapter {
        private final String[] items;
        private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

        TextWheelAdapter(String[] items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }

        @Override
        public View getItem(int index, View convertView, ViewGroup parent) {
            // WheelView.buildItems always passes null here, so each rebuild makes a new TextView
            // for every row.
            TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
            // Out-of-range indexes show as blank rather than throwing.
            view.setText(index >= 0 && index < items.length ? items[index] : "");
            return view;
        }

        @Override
        public View getEmptyItem(View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : newTextView();
            view.setText("");
            return view;
        }

        private TextView newTextView() {
            TextView view = new TextView(AddressMainActivity.this);
            view.setGravity(Gravity.CENTER);
            // setTextSize(float) takes scaled pixels, while the padding values are raw pixels.
            view.setTextSize(16);
            view.setPadding(0, 12, 0, 12);
            view.setTextColor(0xFF333333);
            return view;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            observers.add(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            observers.remove(observer);
        }
    }
}
