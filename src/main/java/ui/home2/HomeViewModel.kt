package ui.home2

import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.ProtocolBits
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.repository.WeatherRepository
import app.ble.AppBleManager
import app.ble.AppModule
import app.health.model.HomeBaseModel
import app.health.model.HomeBloodModel
import app.health.model.HomeDataType
import app.health.model.HomeDoubleModel
import app.health.model.HomeSportModel
import app.health.model.HomeTempModel
import app.health.model.HomeUricAcidModel
import app.health.model.SquareDataModel
import app.health.model.StepCardDataModel
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.evritix.zrun.R
import com.evritix.zrun.model.WeatherResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import logging.LogUtils
import ui.home.SleepDayViewModel
import java.util.Date

/**
 * The Home tab's data: the card list and, per card, a flow of today's latest record for the
 * stored device ("device_mac"). Each flow follows its table (Room re-runs the query when the
 * table changes) and is queried again on [refreshHealthData] / [queryStepStats].
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeViewModel : BaseViewModel() {

    private val db get() = AppModule.database
    /**
     * This is read anew on each access, but the flows capture it when their trigger fires. A newly
     * stored mac shows only after refresh or stepRefresh changes.
     */
    private val mac get() = MmkvStore.instance.getString("device_mac", "") ?: ""

    val connectionStateFlow: StateFlow<Int> = AppBleManager.instance.getConnectionStateFlow()
    val targetStepFlow: StateFlow<Int> = AppBleManager.instance.getSportGoalFlow()

    /**
     * The starting weather stays until a forecast arrives. weatherSource stays empty until then as
     * well.
     */
    private val weather = MutableStateFlow(WeatherResponse.WeatherData("", 0.0, -1, 0.0, "", 0.0))
    val weatherState: StateFlow<WeatherResponse.WeatherData> = weather.asStateFlow()
    private var weatherSource = ""

    /** Positions of the cards in the list homeCards() built last (-1: card not shown). */
    var sportIndex = -1
    var sportCount = 1
    var oxygenIndex = -1
    var pressureIndex = -1

    private val refresh = MutableStateFlow(0)
    private val stepRefresh = MutableStateFlow(0)

    /**
     * The forecast of the phone's place (its last known location, else its current one) for the
     * step card, sent to the watch with the place's city. Without location permission or a place,
     * or when the server fails, the card keeps no weather.
     */
    @SuppressLint("MissingPermission")
    fun startLocation(context: Context) {
        // Only fine location is checked. Without it nothing is requested, and the card keeps its
        // starting weather.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        val providers = manager.getProviders(true)
        // Enabled providers are tried in order, and the first with a cached fix is used.
        val last = providers.firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        if (last != null) return fetchWeather(context, last)
        // With no cached fix, one current fix is asked from the first enabled provider. With no
        // provider enabled there is no weather.
        val provider = providers.firstOrNull() ?: return
        // The callback runs on the main executor. A null location leaves the weather unchanged.
        LocationManagerCompat.getCurrentLocation(manager, provider, null, ContextCompat.getMainExecutor(context)) { location ->
            if (location != null) fetchWeather(context, location)
        }
    }

    private fun fetchWeather(context: Context, location: Location) {
        launch {
            // A failed request is logged and ends the coroutine, so neither the card nor the watch
            // gets weather.
            val response = runCatching { WeatherRepository().getWeatherDataList(location.latitude, location.longitude) }
                .getOrElse { LogUtils.tag(logTag).error(it, "天气请求失败"); return@launch }
            weatherSource = response.source
            // Only the first forecast entry goes to the card, and an empty list keeps the previous
            // weather. The whole response is still sent to the watch below.
            response.data.firstOrNull()?.let { weather.value = it }
            // Geocoder lookups block, so they run on IO. Any failure or missing locality gives a
            // null city, which is sent as an empty name.
            val city = withContext(Dispatchers.IO) {
                runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality }.getOrNull()
            }
            AppBleManager.instance.sendWeather(city ?: "", response)
        }
    }

    fun weatherRepositoryName(): String = weatherSource

    fun queryStepStats() {
        // A new value makes flatMapLatest drop the old step query and start again with the current
        // mac and today's range.
        stepRefresh.value++
    }

    fun refreshHealthData() {
        // Restarts every card flow, including the step card, which listens only to stepRefresh.
        refresh.value++
        stepRefresh.value++
    }

    /**
     * Step card first, then the last sport (function bit 13), sleep + heart rate, SpO2 (bit 2),
     * blood pressure (bit 1), temperature (bit 19), blood fat/sugar (bits 45/43) and uric acid
     * (bit 44). With no function bytes stored every card is shown.
     */
    fun homeCards(): List<Any> {
        // This is null while no watch has sent its function bytes, and supports() is then true for
        // every bit.
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        val supports = { bit: Int -> bytes == null || ProtocolBits.getBitAt(bytes, bit) != 0 }
        val cards = mutableListOf<Any>()
        cards.add(StepCardDataModel(HomeDataType.STEP, 0, 0, 0, MmkvStore.instance.getInt("target_step", 10000), -1, 0))
        // Each index is reset before the build, so a card dropped since the last call does not
        // keep its old position.
        sportIndex = -1
        if (supports(13)) {
            sportIndex = cards.size
            cards.add(HomeSportModel(HomeDataType.SPORT, 0, -1, 0, 0, 0, 0))
        }
        // sportCount is the number of cards before the sleep and heart rate pair: 2 with the sport
        // card, 1 without.
        sportCount = cards.size
        cards.add(
            HomeDoubleModel(
                SquareDataModel(HomeDataType.SLEEP, R.string.home_sleep, R.mipmap.home_sleep_icon, R.mipmap.home_sleep_chart, 0),
                SquareDataModel(HomeDataType.HEART_RATE, R.string.home_heart_rate, R.mipmap.home_heart_icon, R.mipmap.home_heart_chart, 0)
            )
        )
        oxygenIndex = -1
        if (supports(2)) {
            oxygenIndex = cards.size
            cards.add(HomeBaseModel(HomeDataType.BLOOD_OXYGEN, 0, 0))
        }
        pressureIndex = -1
        if (supports(1)) {
            pressureIndex = cards.size
            cards.add(HomeBaseModel(HomeDataType.BLOOD_PRESSURE, 0, 0))
        }
        if (supports(19)) cards.add(HomeTempModel(HomeDataType.TEMP, 0f))
        // One blood card serves both fat and sugar, and it is shown when either bit is set.
        if (supports(45) || supports(43)) cards.add(HomeBloodModel(0f, 0f))
        if (supports(44)) cards.add(HomeUricAcidModel(HomeDataType.URIC_ACID, 0))
        return cards
    }

    /**
     * Today's latest record of a table: [observe] only tells that the rows changed, [query] reads
     * the day and the newest row by [time] is delivered (null when the day has none).
     */
    private fun <T> latestToday(
        trigger: MutableStateFlow<Int>,
        observe: (String, Long, Long) -> Flow<*>,
        query: suspend (String, Long, Long) -> List<T>,
        time: (T) -> Long
    ): Flow<T?> = trigger.flatMapLatest {
        // The day is fixed when the trigger fires, not when rows change. After midnight the flow
        // keeps querying the old day until the next refresh.
        val (start, end) = ConfigHolder.dayRange(Date())
        val mac = mac
        // The value emitted by observe is ignored. Each table change re-reads the whole day, and
        // the newest row by time is kept.
        observe(mac, start, end).map { query(mac, start, end).maxByOrNull(time) }
    }

    /**
     * Steps follow stepRefresh alone, so queryStepStats re-reads steps without restarting the
     * other cards.
     */
    val stepCountFlow: Flow<HomeUiState> =
        latestToday(stepRefresh, db.stepDao()::observeStepsInRange, db.stepDao()::getStepsInRange) { it.time }
            .map { HomeUiState.Success(it) }

    /**
     * These cards all share refresh, so they restart together on refreshHealthData.
     */
    val heartRateFlow = latestToday(refresh, db.heartRateDao()::observeBetween, db.heartRateDao()::getBetween) { it.time }
    val bloodOxygenFlow = latestToday(refresh, db.boDao()::observeRecordsInRange, db.boDao()::getRecordsInRange) { it.time }
    val bloodPressureFlow = latestToday(refresh, db.bpDao()::observeRecordsInRange, db.bpDao()::getRecordsInRange) { it.time }
    val tempFlow = latestToday(refresh, db.tempDao()::observeRecordsInRange, db.tempDao()::getRecordsInRange) { it.time }
    val bloodSugarFlow = latestToday(refresh, db.bloodSugarDao()::observeRecordsInRange, db.bloodSugarDao()::getRecordsInRange) { it.time }
    val bloodFatFlow = latestToday(refresh, db.bloodFatDao()::observeRecordsInRange, db.bloodFatDao()::getRecordsInRange) { it.time }
    val uricAcidFlow = latestToday(refresh, db.uricAcidDao()::observeRecordsInRange, db.uricAcidDao()::getRecordsInRange) { it.time }

    /** The last sport of the device, whatever its day; Error while there is none. */
    val sportFlow: Flow<HomeUiState> = refresh.flatMapLatest {
        val mac = mac
        // The range 0..Long.MAX_VALUE covers every stored sport of this mac, so the card may show
        // a sport from any day.
        db.sportDao2().observeBetween(mac, 0, Long.MAX_VALUE).map {
            db.sportDao2().getBetween(mac, 0, Long.MAX_VALUE).maxByOrNull { it.startTime }
                ?.let { HomeUiState.Success(it) } ?: HomeUiState.Error("no sport")
        }
    }

    /** Minutes of last night's sleep (all stages, as the sleep screen totals them). */
    val sleepMinutesState: StateFlow<HomeUiState> = refresh.flatMapLatest {
        // This uses the sleep screen's own night range, so both screens sum the same records.
        val (start, end) = SleepDayViewModel.nightRange(Date())
        val mac = mac
        db.sleepDao().observeBetween(mac, start, end).map { list ->
            HomeUiState.Success(list.filter { it.type in 0..2 }.sumOf { it.duration })
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, HomeUiState.Success(0))
}
