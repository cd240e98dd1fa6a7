/*
 * Lets the user choose a province, city and district as their work area and submit the choice
 * through WorkAreaPresenter. initData starts a background thread that reads cached area JSON from
 * SPUtils and parses it into three index-aligned lists, then signals the main-thread handler,
 * which builds the three-column options picker. Picking an entry stores its ids and names in the
 * activity's fields. The confirm button opens a tip dialog whose yes button sends those values to
 * the presenter, which reports success back through onWorkAreaSaved. Until the handler has run,
 * pickerView is null and tapping the area row does nothing.
 */
package com.zalravik.merchant.mvp.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.OnClick
import app.ui.callback.DialogViewClickListener
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.jess.arms.mvp.IView
import com.zalravik.merchant.R
import com.zalravik.merchant.app.base.MyBaseActivity
import com.zalravik.merchant.app.base.UserEntity
import com.zalravik.merchant.mvp.model.entity.AddMerchantCityPickerBean
import com.zalravik.merchant.mvp.presenter.WorkAreaPresenter
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import app.contract.WorkAreaView
import app.di.DaggerWorkAreaActivityComponent
import utils.Logger
import app.di2.WorkAreaModule
import navigation.ClickUtil
import org.json.JSONArray
import com.jess.arms.di.component.AppComponent

class WorkAreaActivity : MyBaseActivity<WorkAreaPresenter?>(), WorkAreaView {
    /**
     * The ids stay -1 until the picker reports a selection, and the confirm handler treats a
     * cityId of -1 as nothing chosen.
     */
    private var provinceId: Int = -1
    private var cityId: Int = -1
    private var countryId: Int = -1
    private var provinceName: String = ""
    private var cityName: String = ""
    private var countryName: String = ""
    /**
     * Replaced on the background thread. cityList and areaList are appended in the same loop, so
     * index i in all three lists refers to the same province.
     */
    private var options1Items: ArrayList<AddMerchantCityPickerBean> =
        ArrayList<AddMerchantCityPickerBean>()
    private val cityList: ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>> =
        ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>>()
    /**
     * areaList[i][c] holds the districts of city c in province i, or one null entry when it has
     * none, so the picker's third column always has at least one item.
     */
    private val areaList: ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean?>>> =
        ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean?>>>()

    /**
     * Null until the handler message has built the picker. The cancel and submit listeners read it
     * at click time.
     */
    private var pickerView: com.bigkoo.pickerview.view.OptionsPickerView<*>? = null
    private var changeAreaDialog: DialogPlus? = null
    /**
     * The tip dialog's tv_content view, filled with the chosen names just before the dialog is
     * shown.
     */
    private var areaTextView: TextView? = null


    /**
     * Builds the generated Dagger component from the app component and a WorkAreaModule holding
     * this view, then injects into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWorkAreaActivityComponent
            .builder()
            .initialize(appComponent)
            .workAreaModule(WorkAreaModule(this))
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_work_area
    }

    override fun initData(savedInstanceState: Bundle?) {
        com.jaeger.library.StatusBarUtil.setDarkMode(this)
        title = "所属地区"

        // Parsing and list building run off the main thread, and the picker is created later on
        // the main thread through the handler. initChangeAreaDialog runs right away, so the
        // confirm dialog exists before any selection is made.
        val thread: Thread = Thread {
            loadAreaData()
        }
        thread.start()
        initChangeAreaDialog()

        val tvMineAlwaysAddress = findViewById<TextView>(R.id.tv_mine_always_address)
        tvMineAlwaysAddress.text = "当前所属地区：" + UserEntity.getUser().fullName
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 55564) {
                Logger.log(">>>>>>>>>>>>>>>>>>>>>>>>>>>   城市初始化完成")
                showAreaPicker(options1Items, cityList, areaList)
            }
        }
    }

    private fun loadAreaData() {
        val jsonData =
            SPUtils.getInstance().getString("sp_sys_data_merchant_area")
        Logger.log("json字符串---->$jsonData")

        val list: ArrayList<AddMerchantCityPickerBean?> = parseAreaJson(jsonData)
        // An empty result returns without sending the message, so the picker is never built.
        if (list.isEmpty()) return

        options1Items = list as ArrayList<AddMerchantCityPickerBean>


        for (i in options1Items.indices) {
            val city = ArrayList<AddMerchantCityPickerBean.CityBean>()
            val area = ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean?>>()

            // For each city, the city goes into this province's city list, and a parallel list of
            // its districts is added at the same index.
            for (c in options1Items[i].children.indices) {
                // 添加城市
                val cityName: AddMerchantCityPickerBean.CityBean =
                    options1Items[i].children[c] as AddMerchantCityPickerBean.CityBean
                city.add(cityName)

                // 添加地区
                val areaNames = ArrayList<AddMerchantCityPickerBean.CountryBean?>()
                // A null or empty district list becomes a single null, which onOptionsSelect turns
                // into empty district text and a district id of -1.
                if ((options1Items[i].children[c] as AddMerchantCityPickerBean.CityBean)
                        .children == null
                    || (options1Items[i].children[c] as AddMerchantCityPickerBean.CityBean)
                        .children.size == 0
                ) {
                    // 没有下级地区时添加 null
                    areaNames.add(null)
                } else {
                    for (d in (options1Items[i].children[c] as AddMerchantCityPickerBean.CityBean)
                        .children.indices) {
                        val areaName: AddMerchantCityPickerBean.CountryBean =
                            (options1Items[i].children[c] as AddMerchantCityPickerBean.CityBean)
                                .children[d] as AddMerchantCityPickerBean.CountryBean
                        areaNames.add(areaName)
                    }
                }
                area.add(areaNames)
            }
            cityList.add(city)
            areaList.add(area)
        }

        // Sent only after all three lists are filled, so the handler builds the picker from
        // complete data.
        handler.sendEmptyMessage(55564)
    }

    fun showAreaPicker(
        provinceList: List<AddMerchantCityPickerBean>,
        cityList: ArrayList<ArrayList<AddMerchantCityPickerBean.CityBean>>,
        areaList: ArrayList<ArrayList<ArrayList<AddMerchantCityPickerBean.CountryBean?>>>
    ) {
        val picker: com.bigkoo.pickerview.view.OptionsPickerView<Any> = com.bigkoo.pickerview.builder.OptionsPickerBuilder(
            this, object : com.bigkoo.pickerview.listener.OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    Logger.log(">>>>>>>>>>>>>>>>   OptionsPickerView  " + options1 + "   " + options2 + "   " + options3)
                    val cityPickerBean: AddMerchantCityPickerBean = provinceList[options1]
                    val cityBean: AddMerchantCityPickerBean.CityBean =
                        cityList[options1][options2]
                    // A city with no districts holds a single null entry: the text then has no
                    // district part, and the district id is stored as -1.
                    val countryBean: AddMerchantCityPickerBean.CountryBean? =
                        areaList[options1][options2][options3]


                    val tx = cityPickerBean.pickerViewText + cityBean.pickerViewText + (countryBean
                        ?.pickerViewText ?: "")

                    provinceId = cityPickerBean.id
                    cityId = cityBean.id
                    countryId = countryBean?.id ?: -1

                    provinceName = cityPickerBean.name
                    cityName = cityBean.name
                    countryName = countryBean?.name ?: ""
                    val tvWorkArea = findViewById<TextView>(R.id.tv_work_area)

                    // Trims characters with code 32 or lower from both ends. start first moves
                    // past leading ones, then end moves back past trailing ones. For example, " AB
                    // " ends with start 1 and end 2, giving "AB". An all-blank string leaves start
                    // past end and yields empty text.
                    var start = 0
                    var end = tx.length - 1
                    var startFlag = true
                    var endFlag = true
                    while (start <= end) {
                        val c1 = if (startFlag) tx[start] else tx[end]
                        // 空格的ASCII码为32 如果不想去掉制表符之类的其他东西，只改这里就行了
                        val temp = if (c1.code <= 32) 1 else 0
                        if (startFlag) {
                            if (temp.toInt() == 1) {
                                start++
                            } else {
                                startFlag = false
                            }
                        } else {
                            if (temp.toInt() == 1) {
                                end--
                            } else {
                                endFlag = false
                            }
                        }
                        if (!endFlag) {
                            break
                        }
                    }

                    tvWorkArea.text = tx.subSequence(start, end + 1).toString()
                }
            }).setLayoutRes(
            R.layout.common_pickerview,
            object : com.bigkoo.pickerview.listener.CustomListener {
                override fun customLayout(v: View) {
                    // Cancel only dismisses, so ids and names from an earlier selection stay as
                    // they were.
                    v.findViewById<TextView>(R.id.tv_common_pickerview_cancel)!!
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                pickerView!!.dismiss()
                            }
                        })
                    v.findViewById<TextView>(R.id.tv_common_pickerview_submit)!!
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Submit calls returnData() before dismissing.
                                pickerView!!.returnData()
                                pickerView!!.dismiss()
                            }
                        })
                }
            })
            .setDividerColor(Color.parseColor("#333333"))
            .isDialog(true)
            .setDecorView(window.decorView.findViewById<View?>(android.R.id.content) as ViewGroup?)
            .build()
        pickerView = picker

        // The three levels are linked, so the second and third columns follow the indexes chosen
        // in the columns before them.
        picker.setPicker(provinceList, cityList, areaList) //添加数据源
    }

    fun initChangeAreaDialog() {
        changeAreaDialog = DialogPlus.newDialog(this)
            .setContentHolder(ViewHolder(R.layout.dialog_change_area_tip))
            .setGravity(Gravity.CENTER)
            .setCancelable(false)
            .setContentBackgroundResource(R.color.public_color_transparent)
            .setOnClickListener(object : DialogViewClickListener {
                override fun onDialogViewClick(dialog: DialogPlus, view: View) {
                    when (view.id) {
                        R.id.yes -> {
                            // Dismisses first, then sends the six selected values to the
                            // presenter, which reports success through onWorkAreaSaved.
                            dialog.dismiss()
                            (mPresenter as WorkAreaPresenter?)!!.loadWorkArea(
                                provinceName, cityName, countryName, provinceId, cityId, countryId
                            )
                        }

                        R.id.no -> dialog.dismiss()
                        else -> {}
                    }
                }
            })
            .create()
        areaTextView = changeAreaDialog!!.findViewById(R.id.tv_content) as TextView
    }


    @OnClick(R.id.fl_work_area, R.id.tv_work_area_confirm)
    fun onViewClicked(view: View) {
        // Returns early whenever ClickUtil.isFastClick reports true for this view id.
        if (ClickUtil.isFastClick(view.getId(), this)) return

        when (view.id) {
            R.id.fl_work_area -> {
                if (pickerView != null) pickerView!!.show()
            }

            R.id.tv_work_area_confirm -> {
                // Needs a chosen city and a built dialog. When there is no district, countryName
                // is empty and the text ends with a trailing space.
                if (cityId != -1 && changeAreaDialog != null) {
                    areaTextView!!.text = "$provinceName $cityName $countryName"
                    changeAreaDialog!!.show()
                } else showMessage("请先选择所属地区")
            }

            else -> {}
        }
    }

    /**
     * Each array element is turned back into a JSON string and parsed by Gson into an
     * AddMerchantCityPickerBean.
     */
    fun parseAreaJson(result: String): ArrayList<AddMerchantCityPickerBean?> {
        val list = ArrayList<AddMerchantCityPickerBean?>()

        try {
            val array = JSONArray(result)
            val gson = Gson()
            val size: Int = array.length()
            if (size > 0) {
                for (i in 0 until size) {
                    val bean: AddMerchantCityPickerBean? =
                        gson.fromJson(array.optJSONObject(i).toString(), AddMerchantCityPickerBean::class.java)
                    list.add(bean)
                }
            }
        } catch (e: Exception) {
            // Any parse failure is printed and swallowed, and the list is returned with whatever
            // was added before the failure, which may be nothing.
            e.printStackTrace()
        }

        return list
    }

    /**
     * Presenter callback after the area is saved: shows a toast and closes the screen.
     */
    override fun onWorkAreaSaved() {
        showMessage("变更成功")
        finish()
    }

    override fun killMyself() {
        super.killMyself()
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        showToastMessage(message)
    }
    override fun onDestroy() {
        super.onDestroy()
        // regionRequired lives in the companion object, so it is shared by all instances. It is
        // cleared whenever any instance is destroyed.
        regionRequired = false
    }
    companion object {

        /** Set by ApiInterceptor when the server asks for a region (code 49) before it opens this screen. */
        var regionRequired = false
    }
}
