/*
 * Shows a paged customer list in a quick adapter, plus a bottom filter sheet for phone, start and
 * end dates and a yes/no choice. The activity builds one CustomItemAdapter and gives it to the
 * list base through getAdapter. In initView it sends that adapter's load-more events to listModel
 * and adds a button to the toolbar's right side, routed through ViewClickRouter. DateRangeFragment
 * keeps its values in plain fields, which must be set before the sheet is shown because init
 * copies them into the views.
 */
package com.milaren.asp.ui.custom

import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.easy.core.AppConfig
import app.toolbar.DefaultToolbar
import com.milaren.asp.R
import com.milaren.asp.bean.CustomerList
import com.milaren.asp.databinding.ActivityMyCustomBinding
import com.milaren.asp.view.MUITextView
import dialog.BaseDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import com.chad.library.adapter.base.module.LoadMoreModule
import app.ui.click.ClickDispatcher
import app.ui.click.ClickDispatcher2
import dialog.ClickHandler
import dialog.ViewClickRouter
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import app.promotion.PromotionOrderFragment
import recycler.ListActivityBase

/**
 * The generic fragment and binding types go to ListActivityBase; this class itself only supplies
 * the layout, the adapter and the toolbar button.
 */
class MyCustomActivity : ListActivityBase<PromotionOrderFragment, ActivityMyCustomBinding>() {
    /**
     * Bottom-anchored filter sheet for phone, a start/end date range and a yes/no choice;
     * confirming checks them, hands 1 to the result callback and dismisses, closing dismisses, and
     * reset clears them.
     */
    class DateRangeFragment : BaseDialogFragment(){
        override fun getLayoutId(): Int {
            return R.layout.dialog_date_range
        }

        override fun getGravity(): Int {
           return Gravity.BOTTOM;
        }
        /**
         * These are bound in init from rootView; reading any of these lateinit views before init
         * has run throws.
         */
        lateinit var et_phone:TextView
        lateinit var tv_startTime:TextView
        lateinit var tv_endTime:TextView
        lateinit var tv_reset:TextView
        lateinit var tv_yes:MUITextView
        lateinit var tv_no:MUITextView
        /**
         * Holds the yes/no state as a string, "1" for yes and "0" for no; applyChoice writes it,
         * and init turns an empty value into "0".
         */
        @JvmField var choice :String ="1"
        /**
         * Six column switches for the time picker with only the first three on, which fits the
         * yyyy-MM-dd text the picker listener writes.
         */
        val enabledFields: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
        /**
         * The date the picker opens on; showDatePicker resets it to now on each call, and picking
         * a start date makes it point at the startCalendar object itself.
         */
        var selectedDate = Calendar.getInstance()
        val startCalendar: Calendar = Calendar.getInstance()
        val endCalendar: Calendar = Calendar.getInstance()
        /**
         * Set these before showing the sheet; init copies them into the phone, end and start
         * views.
         */
        @JvmField var phoneValue =""
        @JvmField var startValue = ""
        @JvmField var endValue= ""

        /**
         * The views must be bound first because applyChoice touches tv_yes and tv_no. Example: a
         * choice of "" becomes "0", applyChoice(false) runs and the no button is highlighted; any
         * value other than "1" also shows no and is rewritten to "0".
         */
        override fun init() {
            et_phone = rootView!!.findViewById(R.id.tv_phone_value)!!;
            tv_startTime = rootView!!.findViewById(R.id.tv_start_time_value)!!
            tv_endTime =rootView!!.findViewById(R.id.tv_end_time_value)!!
            tv_reset = rootView!!.findViewById(R.id.tv_reset)!!
            tv_yes = rootView!!.findViewById(R.id.tv_yes)!!
            tv_no = rootView!!.findViewById(R.id.tv_no)!!
            et_phone.text = phoneValue;
            tv_endTime.text = endValue;
            tv_startTime.text = startValue;
            if (choice.isEmpty()) choice ="0";
            applyChoice(choice=="1");

            // Close, confirm and reset go through shared click helpers with numeric codes, while
            // the date frames and the yes/no buttons use local lambdas.
            rootView!!.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(ClickHandler(21, this))
            rootView!!.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(ClickDispatcher(20, this))
            tv_reset.setOnClickListener(ClickDispatcher2(21, this))
            rootView!!.findViewById<FrameLayout>(R.id.fl_start_time)!!.setOnClickListener {
                showDatePicker(tv_startTime, 0)
            }
            rootView!!.findViewById<FrameLayout>(R.id.fl_end_time)!!.setOnClickListener {
                showDatePicker(tv_endTime, 1)
            }
            tv_yes.setOnClickListener {
                applyChoice(true)
            }
            tv_no.setOnClickListener {
                applyChoice(false)
            }
        }
        /**
         * Writes choice and repaints both buttons so that exactly one has the theme background
         * with white text and the other has the gray background with action-colored text. The
         * colors are read from the app-wide context on each call.
         */
        fun applyChoice(yes: Boolean) {
            val selectedBg: Int = ContextCompat.getColor(AppConfig.Instance.getContext(), R.color.theme_main);
            val normalBg: Int = ContextCompat.getColor(AppConfig.Instance.getContext(), R.color.gray_bg);
            val selectedFg: Int  = ContextCompat.getColor(AppConfig.Instance.getContext(), R.color.white);
            val normalFg: Int = ContextCompat.getColor(AppConfig.Instance.getContext(), R.color.color_action);

            if (yes) {
                choice = "1"
                tv_yes.setWithSolidColor(selectedBg);
                tv_yes.setTextColor(selectedFg)
                tv_no.setWithSolidColor(normalBg)
                tv_no.setTextColor(normalFg)
            } else {
                choice = "0"
                tv_yes.setWithSolidColor(normalBg)
                tv_no.setWithSolidColor(selectedBg)
                tv_yes.setTextColor(normalFg)
                tv_no.setTextColor(selectedFg)
            }
        }
        /**
         * Mode 0 edits the start date and any other mode edits the end date. Each side's limit
         * comes from the other side's current text, so the start cannot pass the chosen end and
         * the end cannot precede the chosen start.
         */
        fun showDatePicker(view: TextView,mode:Int) {
            var title:String="";
            if(mode ==0){
                val endTime:String = tv_endTime.text.toString();
                selectedDate =  Calendar.getInstance();
                startCalendar.set(2021, 1, 1);
                // The end text is parsed only when splitting on '-' yields at least three parts.
                // For example, "2024-03-15" sets endCalendar to 2024, month index 2 (Calendar
                // months start at 0), day 15. Otherwise the upper bound is ten years past the
                // current year.
                if(endTime.isNotEmpty()&&endTime.split("-").size>2){
                    endCalendar.set(endTime.split("-")[0].toInt(), endTime.split("-")[1].toInt()-1, endTime.split("-")[2].toInt());
                }else{
                    endCalendar.set(selectedDate.get(Calendar.YEAR)+10, 1, 1);
                }
                title="开始时间";
            }else{
                val startTime = tv_startTime.text.toString();
                selectedDate =  Calendar.getInstance();
                // The start text is parsed the same way to give the lower bound; in this branch
                // the upper bound is always ten years past the current year.
                if(startTime.isNotEmpty()&&startTime.split("-").size>2){
                    startCalendar.set(startTime.split("-")[0].toInt(),startTime.split("-")[1].toInt()-1, startTime.split("-")[2].toInt() );
                }else{
                    startCalendar.set(2021, 1, 1);
                }
                endCalendar.set(selectedDate.get(Calendar.YEAR)+10, 1, 1);
                title="结束时间";
            }

            val config = PickerOptions(2);
            config.context = this.requireContext();

            // On a pick, the date is written to the target view as yyyy-MM-dd, and a null date
            // clears the text. For a start pick, the text is parsed back into startCalendar and
            // selectedDate is pointed at that same Calendar object.
            config.timeSelectListener = OnTimeSelectListener { date, _ ->
                var dateText:String? = null;
                if(date!= null){
                    Log.d("getTime()", "choice date millis: ${date.time}");
                    dateText = SimpleDateFormat("yyyy-MM-dd").format(date);
                }
                view.text =dateText
                if (date != null&&mode==0) {
                    startCalendar.set(view.text.toString().split("-")[0].toInt(),view.text.toString().split("-")[1].toInt()-1,view.text.toString().split("-")[2].toInt());
                    selectedDate = startCalendar;
                }}
            // startDate and endDate bound the selectable range, date is the one shown first, and
            // cyclic lets the wheels wrap around.
            config.date = selectedDate
            config.startDate = startCalendar
            config.endDate = endCalendar
            config.textContentTitle = title;
            config.cyclic = true;
            config.type = enabledFields;
            TimePickerView(config).show();
        }




    }
    /** The one list adapter, handed to the list model by getAdapter. */
    val customAdapter = CustomItemAdapter()

    override fun initView() {
        // This registers the listener on the adapter instance returned by getAdapter.
        customAdapter.loadMoreModule.setOnLoadMoreListener(listModel);

        val activity = this
         // Inflating with the right container as parent but attachToRoot false gives the button
         // that container's layout params without attaching it, so addRightView adds it only once.
         // The overlay cast means this activity needs a DefaultToolbar.
         val endButton  = LayoutInflater.from(this).inflate(R.layout.button_day_install,(overlay as DefaultToolbar).getRightContainer(),false).apply {
            setOnClickListener(ViewClickRouter(17, activity))
        }
        (overlay as DefaultToolbar).addRightView(endButton);
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_my_custom
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
       return customAdapter;
    }


    /**
     * Implementing LoadMoreModule is what makes loadMoreModule available on this adapter; it
     * starts with no data because the list passed is null.
     */
    class CustomItemAdapter() : BaseQuickAdapter<CustomerList, BaseViewHolder>(R.layout.item_my_custom, null), LoadMoreModule {
                /**
                 * Called for each bound row; it puts userName, paid and expireTime into the three
                 * item text views.
                 */
                override fun convert(holder: BaseViewHolder, item: CustomerList) {
                    holder.setText(R.id.tv_name,item.userName);
                    holder.setText(R.id.tv_thumb,item.paid);
                    holder.setText(R.id.tv_balance, item.expireTime);
                }
            };









}
