package com.belvovio.omk.calendar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.belvovio.omk.BaseActivity;
import com.belvovio.omk.R;
import com.hjq.bar.TitleBar;
import com.mcxiaoke.bus.Bus;

import java.util.Calendar;

/**
 * Booking date and time picker: posts the chosen java.util.Date on the Bus and finishes.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        initToolBar((TitleBar) findViewById(R.id.title), "选择服务时间", "");
        final DatePicker datePicker = findViewById(R.id.date_picker);
        final TimePicker timePicker = findViewById(R.id.time_picker);
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        timePicker.setIs24HourView(true);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);
                Bus.getDefault().post(calendar.getTime());
                finish();
            }
        });
    }
}
