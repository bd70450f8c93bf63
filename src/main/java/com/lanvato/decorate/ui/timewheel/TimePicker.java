/*
 * A LinearLayout holding one non-cyclic wheel of whole hours, from a start hour to an end hour
 * inclusive, with three rows visible. init must run before getHourOfDay is called or the wheel is
 * changed, because init builds hourList and the wheel and neither constructor does. When the
 * wheel's item changes, onHoursChangedListener stores the new value in calendar and then calls
 * change. change reports getHourOfDay to the registered OnChangeListener, if there is one.
 */
package com.lanvato.decorate.ui.timewheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 选择时间的布局（可以设置起始时间）
 */
public class TimePicker extends LinearLayout {
    private WheelView hours;                                      //滚动视图小时
    private DateObject dateObject;                                //日期的对象
    private ArrayList<DateObject> hourList;                       //日期列表

    private OnChangeListener onChangeListener;                    //更改监听

    private Calendar calendar = Calendar.getInstance();           //日历
    private final int MARGIN_RIGHT = 0;                                    //右边的距离

    public TimePicker(Context context) {
        super(context);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化时间选择器
     * */
    public void init(Context context, int beginHour, int endHour){
        hourList = new ArrayList<DateObject>();
        // The bound is endHour + 1, so endHour itself is included: for beginHour 8 and endHour 10
        // the list holds 8, 9 and 10. If beginHour is greater than endHour, the list stays empty.
        for(int i = beginHour; i < endHour + 1; i++){
            dateObject = new DateObject(i, true);
            hourList.add(dateObject);
        }

        // 设置小时
        hours = new WheelView(context);
        LayoutParams lparams_hours = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lparams_hours.setMargins(0, 0, MARGIN_RIGHT, 0);
        hours.setLayoutParams(lparams_hours);
        hours.setAdapter(new StringWheelAdapter(hourList, endHour));
        hours.setVisibleItems(3);
        hours.setCyclic(false);
        // onHoursChangedListener is a field initialised at construction, so it already exists
        // here, and each item change on the wheel reaches change() through it.
        hours.addChangingListener(onHoursChangedListener);
        addView(hours);
    }

    /**
     * 改变监听
     */
    public void setOnChangeListener(OnChangeListener onChangeListener){
        this.onChangeListener = onChangeListener;
    }
    /**
     * 返回改变数据结果到外部
     */
    private void change(){
        // With no listener registered, changes are silently ignored.
        if(onChangeListener != null){
            onChangeListener.onChange(getHourOfDay());
        }
    }

    /**
     *返回当前选中的小时
     */
    public int getHourOfDay(){
        // The wheel index is the position in hourList, so index 0 is beginHour.
        return hourList.get(hours.getCurrentItem()).getHour();
    }

    /**
     * 滚动监听器(小时)
     */
    private OnWheelChangedListener onHoursChangedListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            calendar.set(Calendar.HOUR_OF_DAY, newValue);
            //当值改变时返回结果
            change();
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 更改监听器（返回选中的数据到外部）
     */
    public interface OnChangeListener{
        void onChange(int hour);
    }
}
