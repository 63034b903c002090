package com.ralvotro.angpai.main.page_min.demand

import picker.DatePickerBuilder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The chosen expiry date goes into the form as yyyy-MM-dd.
 */
class DateSelectListener(val clickListener: DemandAddClickListener) : DatePickerBuilder.OnDateSelectListener {
    override fun onDateSelect(date: Date) {
        clickListener.activity.tvExpirationTime.text = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)
    }
}
