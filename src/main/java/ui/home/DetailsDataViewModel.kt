/*
 * Loads one day of stored health readings for one device and publishes them to the UI through
 * seven read-only StateFlows, one per measurement kind. The device key is read once from key-value
 * storage when the view model is built, and it scopes every DAO query. The UI picks a kind with
 * setType, then picks a day through dateListener. Each date change goes to the matching queryDay
 * method, which gets a day range from ConfigHolder.dayRange, queries that kind's DAO on the IO
 * dispatcher and replaces that kind's flow value.
 */
package ui.home

import adapter.ConfigHolder
import adapter.MmkvStore
import androidx.lifecycle.viewModelScope
import app.ble.AppModule
import app.entity.BOEntity
import app.entity.BPEntity
import app.entity.BloodFatEntity
import app.entity.BloodSugarEntity
import app.entity.HeartRateEntity
import app.entity.TempEntity
import app.entity.UricAcidEntity
import com.evritix.zrun.ui.view.DatePickerView
import logging.LogUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

/**
 * 健康监测
 */
class DetailsDataViewModel : BaseViewModel() {

    /**
     * Device key passed as the first argument of every DAO query. Because it is lateinit, any
     * query that runs before the init block has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mac: String

    //血氧DAO
    private val oxygenRepo = AppModule.database.boDao()
    //心率DAO
    private val hrRepo = AppModule.database.heartRateDao()
    //血压DAO
    private val bpRepo = AppModule.database.bpDao()
    //体温DAO
    private val tempRepo = AppModule.database.tempDao()
    //血糖DAO
    private val bloodSugarRepo = AppModule.database.bloodSugarDao()
    //尿酸DAO
    private val uricAcidRepo = AppModule.database.uricAcidDao()
    //血脂DAO
    private val bloodFatRepo = AppModule.database.bloodFatDao()
    /**
     * Selects the measurement dateListener queries: 0 heart rate, 1 oxygen, 2 blood pressure, 3
     * temperature, 4 blood sugar, 5 uric acid, 6 blood fat. It starts at 0, so date changes load
     * heart rate until setType is called.
     */
    private var selectedType:Int=0


    // 内部可变，通知UI
    private val _oxygen = MutableStateFlow<List<BOEntity>>(emptyList())
    // 对外暴露为不可变的StateFlow
    val oxygen: StateFlow<List<BOEntity>> = _oxygen.asStateFlow()

    // 内部可变，通知UI
    private val _hr = MutableStateFlow<List<HeartRateEntity>>(emptyList())
    // 对外暴露为不可变的StateFlow
    val hr: StateFlow<List<HeartRateEntity>> = _hr.asStateFlow()

    // 内部可变，通知UI
    private val _bp = MutableStateFlow<List<BPEntity>>(emptyList())
    // 对外暴露为不可变的StateFlow
    val bp: StateFlow<List<BPEntity>> = _bp.asStateFlow()

    // 内部可变，通知UI
    private val _temp = MutableStateFlow<List<TempEntity>>(emptyList())
    // 对外暴露为不可变的StateFlow
    val temp: StateFlow<List<TempEntity>> = _temp.asStateFlow()

    // 内部可变，通知UI
    private val _sugar = MutableStateFlow<List<BloodSugarEntity>>(emptyList())
    // 对外暴露为不可变的StateFlow
    val sugar: StateFlow<List<BloodSugarEntity>> = _sugar.asStateFlow()

    // 内部可变，通知UI
    private val _uric = MutableStateFlow<List<UricAcidEntity>>(emptyList())
    // 对外暴露为不可变的StateFlow
    val uric: StateFlow<List<UricAcidEntity>> = _uric.asStateFlow()

    // 内部可变，通知UI
    private val _fat = MutableStateFlow<List<BloodFatEntity>>(emptyList())
    // 对外暴露为不可变的StateFlow
    val fat: StateFlow<List<BloodFatEntity>> = _fat.asStateFlow()


    /**
     * 初始化
     */
    init {
        launch {
            // Reads the stored "device_mac" entry, falling back to an empty string when none is
            // stored.
            mac= MmkvStore.instance.getString("device_mac", "").toString() as String
        }
    }

    /**
     * 日期点击
     */
    val dateListener=object : DatePickerView.OnDateChangeListener {
        // Only selectedDate is used; index and the picker's startDate and endDate are ignored. The
        // kind queried is whatever selectedType holds at the moment of the change.
        override fun onDateChanged(selectedDate: Date, index: Int, startDate: Date, endDate: Date) {
            // Values outside 0 to 6 match no branch, so the date change loads nothing and every
            // flow keeps its current list.
            when(selectedType){
                0->{
                    queryDayHr(selectedDate)
                }
                1->{
                    queryDayOxygen(selectedDate)
                }
                2->{
                    queryDayBp(selectedDate)
                }
                3->{
                    queryDayTemp(selectedDate)
                }
                4->{
                    queryDayBloodSugar(selectedDate)
                }
                5->{
                    queryDayUricAcid(selectedDate)
                }
                6->{
                    queryDayBloodFat(selectedDate)
                }
            }
        }
    }

    /**
     * 查询心率
     */
    fun queryDayHr(date: Date) =viewModelScope.launch(Dispatchers.IO) {
        // The bounds come from ConfigHolder.dayRange, so whether the day boundaries are inclusive
        // depends on that helper and on each DAO query.
        val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
        val list = hrRepo.getBetween(mac, startOfDay, endOfDay)
        // Both branches overwrite the flow, so a day with no records clears the previous day's
        // list instead of leaving it shown. Setting MutableStateFlow.value from the IO thread is
        // allowed; if the new list equals the current one, collectors are not notified again.
        if (list.isNotEmpty()) {
            _hr.value = list.toList()
        } else {
            _hr.value = emptyList()
        }
    }


    /**
     * 查询血氧
     */
    fun queryDayOxygen(date: Date) =viewModelScope.launch(Dispatchers.IO) {
        val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
        // This is the same day-range query as for heart rate, but it goes through this DAO's
        // getRecordsInRange.
        val list = oxygenRepo.getRecordsInRange(mac, startOfDay, endOfDay)
        // Writes the whole result list to the debug log.
        LogUtils.tag(logTag).debug("查询到的血氧数据："+list)
        if (list.isNotEmpty()) {
            _oxygen.value = list.toList()
        } else {
            _oxygen.value = emptyList()
        }
    }


    /**
     * 查询血压
     */
    fun queryDayBp(date: Date) =viewModelScope.launch(Dispatchers.IO) {
        val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
        val list = bpRepo.getRecordsInRange(mac, startOfDay, endOfDay)
        if (list.isNotEmpty()) {
            _bp.value = list.toList()
        } else {
            _bp.value = emptyList()
        }
    }


    /**
     * 查询体温
     */
    fun queryDayTemp(date: Date) =viewModelScope.launch(Dispatchers.IO) {
        val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
        val list = tempRepo.getRecordsInRange(mac, startOfDay, endOfDay)
        if (list.isNotEmpty()) {
            _temp.value = list.toList()
        } else {
            _temp.value = emptyList()
        }
    }

    /**
     * 查询血糖
     */
    fun queryDayBloodSugar(date: Date) =viewModelScope.launch(Dispatchers.IO) {
        val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
        val list = bloodSugarRepo.getRecordsInRange(mac, startOfDay, endOfDay)
        if (list.isNotEmpty()) {
            _sugar.value = list.toList()
        } else {
            _sugar.value = emptyList()
        }
    }

    /**
     * 查询尿酸
     */
    fun queryDayUricAcid(date: Date) =viewModelScope.launch(Dispatchers.IO) {
        val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
        val list = uricAcidRepo.getRecordsInRange(mac, startOfDay, endOfDay)
        if (list.isNotEmpty()) {
            _uric.value = list.toList()
        } else {
            _uric.value = emptyList()
        }
    }

    /**
     * 查询血脂
     */
    fun queryDayBloodFat(date: Date) =viewModelScope.launch(Dispatchers.IO) {
        // Each call starts its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared. The returned Job lets a caller wait for it or cancel it.
        val (startOfDay, endOfDay) = ConfigHolder.dayRange(date)
        val list = bloodFatRepo.getRecordsInRange(mac, startOfDay, endOfDay)
        if (list.isNotEmpty()) {
            _fat.value = list.toList()
        } else {
            _fat.value = emptyList()
        }
    }

    /**
     * Only records the kind and triggers no query, so the shown list changes on the next date
     * change or on a direct queryDay call.
     */
    fun setType(type: Int) {
        selectedType = type
    }

}
