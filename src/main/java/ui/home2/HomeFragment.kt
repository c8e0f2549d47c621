/*
 * Shows the home screen's list of health cards and keeps it in step with the connected wearable.
 * initView gets the ViewModel, sets up pull-to-refresh and a multi-type list whose models come
 * from viewModel.homeCards(), and onBind fills each card layout from its model. observeViewModel
 * reacts to connection-state changes: it rebuilds the list, and once a device is bound it restarts
 * one collector per health data flow. Each collector passes new values to a subscriber or an emit
 * helper, which updates the matching model or redraws an adapter position. The Job fields let
 * every restart cancel the previous collector, so each flow has at most one collector from here.
 */
package ui.home2

import adapter.ConfigHolder
import adapter.MmkvStore
import adapter.ProtocolBits
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ble.AppBleManager
import app.binding.RefreshImageListBinding
import app.binding.HomeBloodCardBinding
import app.binding.HomeDoubleCardBinding
import app.binding.HomeRectangleCardBinding
import app.binding.HomeSportCardBinding
import app.binding.HomeTempCardBindingBase
import app.binding.HomeTopStepCardBinding
import app.binding.HomeUricAcidCardBinding
import app.health.model.HomeBaseModel
import app.health.model.HomeBloodModel
import app.health.model.HomeDataType
import app.health.model.HomeDoubleModel
import app.health.model.HomeSportModel
import app.health.model.HomeTempModel
import app.health.model.HomeUricAcidModel
import app.health.model.StepCardDataModel
import app.entity.SportEntity
import app.entity.StepEntity
import app.entity.TempEntity
import app.entity.UricAcidEntity
import base.BaseFragment
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.evritix.zrun.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LogUtils
import com.therouter.TheRouter
import com.blankj.utilcode.util.ColorUtils
import java.util.Locale

/**
 * 首页 Fragment
 * 负责展示健康数据、天气信息、运动状态等
 */
class HomeFragment : BaseFragment<RefreshImageListBinding>() {

    /**
     * Assigned first thing in initView; every other method and getViewModel read it, so none of
     * them may run before initView.
     */
    private lateinit var viewModel: HomeViewModel

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {
        // ViewModelProvider(this) returns the same instance while the fragment's ViewModel store
        // lives, so location and flows survive a configuration change.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        viewModel.startLocation(requireContext())

        // observeViewModel goes last because its collectors read
        // binding.recyclerView.bindingAdapter, which exists only after initRecyclerView has called
        // setup.
        initHeader()
        initRefreshLayout()
        initRecyclerView()
        observeViewModel()
    }

    /**
     * Left empty; all data reaches the screen through the flows collected in observeViewModel.
     */
    override fun initData() {}

    private fun initHeader() {
        binding.backButton.setOnClickListener { openConnectActivity(it) }
    }

    private fun openConnectActivity(view: View) {
        // The route string must match the path registered for the target screen, or navigation
        // finds nothing to open.
        TheRouter.build("/app/ConnectActivity").navigation()
    }

    private fun initRefreshLayout() {
        // autoRefresh fires the listener once as soon as the list shows, so onRefresh runs on
        // first display without a user pull.
        binding.refreshLayout
            .setOnRefreshListener { onRefresh(it) }
            .autoRefresh()
    }

    private fun onRefresh(it: RefreshLayout) {
        LogUtils.tag(logTag).debug("下拉刷新")
        // Device sync and the step query run only while connected; when disconnected the gesture
        // just spins the header down.
        if (AppBleManager.instance.isConnected()) {
            AppBleManager.instance.syncData()
            viewModel.queryStepStats()
        }
        // The header closes after 1000 ms whether or not the sync has finished; synced values
        // arrive later through the flows, not through this callback.
        it.finishRefresh(1000)
    }

    private fun initRecyclerView() {
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Each addType ties a model class to a layout id, so itemViewType in onBind below is that
        // layout id and selects the matching branch.
        binding.recyclerView.linear().setup {
            addType<StepCardDataModel> { R.layout.home_top_step_card }
            // The layout for HomeBaseModel is chosen per item by rectangleCardType rather than
            // fixed.
            addType<HomeBaseModel> { rectangleCardType(this) }
            addType<HomeSportModel> { R.layout.home_sport_card }
            addType<HomeDoubleModel> { R.layout.home_double_card_layout }
            addType<HomeTempModel> { R.layout.home_temp_card }
            addType<HomeBloodModel>(R.layout.home_blood_card_layout)
            addType<HomeUricAcidModel>(R.layout.home_uric_acid_card)

            onBind {
                // Every branch reads its model and its binding; getBindingOrNull returns null when
                // the view's binding is of another class, and the branch then leaves the card
                // unchanged.
                when (itemViewType) {
                    R.layout.home_top_step_card -> { // 顶部卡片
                        val item = getModel<StepCardDataModel>()
                        val binding = getBindingOrNull<HomeTopStepCardBinding>()
                        if (binding != null) {
                            binding.targetStepTv.text = getString(R.string.home_target_step).format(item.targetStep.toString())
                            binding.stepTv.text = item.step.toString()
                            // Skipped when the target is 0 to avoid division by zero; e.g. 4000
                            // steps of an 8000 target gives progress 50.
                            if (item.targetStep > 0)
                                binding.progressBar.progress = (item.step.toFloat() / item.targetStep) * 100
                            binding.caloriesValueTv.text = getString(R.string.home_calories).format((item.calories / 1000).toString())
                            // Distance is divided by 1000 before rounding to one decimal, so 12345
                            // becomes 12.345 before ProtocolBits.formatOneDecimal shortens it.
                            val distance = ProtocolBits.formatOneDecimal(item.distance / 1000.0f)
                            binding.distanceValueTv.text = getString(R.string.home_distance).format(distance.toString())
                            // The weather code goes through one of two ProtocolBits mappers,
                            // picked by the repository name; the mapped number then picks the icon
                            // below, and any unlisted number falls to the unknown icon.
                            val weatherIcon = if (viewModel.weatherRepositoryName() == "QWeather")
                                ProtocolBits.mapStatusCode(item.weatherCode) else ProtocolBits.mapResultCode(item.weatherCode)
                            // A code of -1 leaves the icon and temperature as they were; both are
                            // set only when a code is present.
                            if (item.weatherCode != -1) {
                                binding.weatherIcon.setImageResource(
                                    when (weatherIcon) {
                                        0, 6 -> R.mipmap.weather_sun
                                        1 -> R.mipmap.weather_sun_cloudy
                                        2 -> R.mipmap.weather_cloudy
                                        3, 4, 5 -> R.mipmap.weather_partly_cloudy
                                        7, 8, 9, 10 -> R.mipmap.weather_rain
                                        11, 12, 13, 14 -> R.mipmap.weather_snow
                                        23 -> R.mipmap.weather_foggy
                                        16, 55 -> R.mipmap.weather_rain
                                        24 -> R.mipmap.weather_rain
                                        else -> R.mipmap.weather_unkonwn
                                    }
                                )
                                binding.weatherValueTv.text = "${item.curTemp}℃"
                            }
                        }
                    }
                    R.layout.home_sport_card -> { // 运动卡片
                        val item = getModel<HomeSportModel>()
                        // Mode -1 leaves the whole sport card as laid out.
                        if (item.mode != -1) {
                            val binding = getBindingOrNull<HomeSportCardBinding>()
                            if (binding != null) {
                                // Mode is 1-based: mode 1 reads index 0. Both lists hold 16
                                // entries, so mode must be 1 to 16.
                                binding.bigSportIcon.setImageResource(sportTypeIcons[item.mode - 1])
                                binding.sportTypeTv.text = getString(sportTypeNames[item.mode - 1])
                                binding.sportHistoryTv.text = ConfigHolder.formatDate(item.time)
                                binding.sportTimeTv.text = ConfigHolder.formatDuration(item.sportTime)
                                if (item.speed > 0) {
                                    // Speed is stored in hundredths: 1250 shows as "12.50"
                                    // followed by the kilometre and hour strings.
                                    val speed = String.format(Locale.getDefault(), "%.2f", item.speed / 100f)
                                    binding.sportSpeedTv.text = speed + getString(R.string.common_kilometer) + "/" + getString(R.string.common_hour)
                                    binding.sportSpeedTv.visibility = View.VISIBLE
                                } else {
                                    binding.sportSpeedTv.visibility = View.GONE
                                }

                                // Bit (mode - 1) of the stored support mask picks the figure: when
                                // set, distance in kilometres (distance / 1000); otherwise
                                // calories / 1000 labelled kcal. Mode 3 checks bit 2.
                                val support = MmkvStore.instance.getInt("sport_support_steps", 0)
                                if (ProtocolBits.getBit(support, item.mode - 1) != 1) {
                                    binding.sportDistanceTv.text = String.format(Locale.getDefault(), "%.2f", item.calories / 1000f)
                                    binding.kmUnitTv.text = "kcal"
                                } else {
                                    binding.sportDistanceTv.text = String.format(Locale.getDefault(), "%.2f", item.distance / 1000f)
                                    binding.kmUnitTv.text = getString(R.string.common_kilometer)
                                }
                            }
                        }
                    }
                    R.layout.home_double_card_layout -> {//两栏卡片（睡眠和心率）
                        val item = getModel<HomeDoubleModel>()
                        val binding = getBindingOrNull<HomeDoubleCardBinding>()
                        if (binding != null) {
                            binding.text1.text = getString(item.sleep.titleRes)
                            binding.image1.setImageResource(item.sleep.icon)
                            binding.icon1.setImageResource(item.sleep.picture)
                            binding.text2.text = getString(item.heartRate.titleRes)
                            binding.image2.setImageResource(item.heartRate.icon)
                            binding.icon2.setImageResource(item.heartRate.picture)
                            // Sleep value is in minutes: 455 splits into 7 hours and 35 minutes.
                            val hours = item.sleep.value / 60
                            val minutes = item.sleep.value % 60
                            // Numbers take the accent colour; unit strings are dark and 12 dp,
                            // built as one spannable run.
                            binding.text3.text = hours.toString().setSpan(ColorSpan("#9C89FF"))
                                .addSpan(getString(R.string.common_hour), listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                                .addSpan(minutes.toString(), listOf(ColorSpan("#9C89FF")))
                                .addSpan(getString(R.string.common_minute), listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                            binding.text4.text = item.heartRate.value.toString().setSpan(ColorSpan("#FD797F"))
                                .addSpan(getString(R.string.common_times_minute), listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                        }
                    }
                    R.layout.home_rectangle_card -> {//矩形卡片
                        val binding = getBindingOrNull<HomeRectangleCardBinding>()
                        if (binding != null) {
                            val item = getModel<HomeBaseModel>()
                            // Only blood oxygen and blood pressure are filled in; any other type
                            // leaves the rectangle card untouched.
                            when (item.type) {
                                HomeDataType.BLOOD_OXYGEN -> {
                                    LogUtils.tag(logTag).debug("列表血氧数据：${item.value}")
                                    binding.iconIv.setImageResource(R.mipmap.blood_oxygen_icon)
                                    binding.titleTv.text = getString(R.string.home_blood_oxygen)
                                    binding.valueTv.text = item.value.toString().setSpan(ColorSpan("#6FE2B0"))
                                        .setSpan(AbsoluteSizeSpan(30, true))
                                        .addSpan("%", listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                                    // The bar is passed 80 and the reading, then a range of 100
                                    // and 80 with labels every 5, so a 97 reading sits near the
                                    // top of that band.
                                    binding.rangeProgressBar.setProgress(80, item.value)
                                    binding.rangeProgressBar.setRange(100, 80)
                                    binding.rangeProgressBar.setTextInterval(5)
                                    binding.rangeProgressBar.setColor(ColorUtils.getColor(R.color.light_green))
                                }
                                HomeDataType.BLOOD_PRESSURE -> {
                                    binding.iconIv.setImageResource(R.mipmap.blood_pressure_icon)
                                    binding.titleTv.text = getString(R.string.home_blood_pressure)
                                    // value holds the high figure and secondValue the low, so 120
                                    // and 80 show as "120-80" before the mmHg unit.
                                    val high = item.value
                                    val low = item.secondValue
                                    binding.valueTv.text = "$high-$low".setSpan(ColorSpan("#FF8145"))
                                        .setSpan(AbsoluteSizeSpan(30, true))
                                        .addSpan("mmHg", listOf(ColorSpan("#252525"), AbsoluteSizeSpan(12, true)))
                                    // low and high are drawn as the two ends of one bar on a 0 to
                                    // 200 scale (setProgress takes the start first).
                                    binding.rangeProgressBar.setProgress(low, high)
                                    binding.rangeProgressBar.setRange(200, 0)
                                    binding.rangeProgressBar.setColor(ColorUtils.getColor(R.color.theme_color))
                                }
                                else -> {}
                            }
                        }
                    }
                    // These three cards are filled by their binding's own method; a binding of
                    // another class leaves the card as is.
                    R.layout.home_temp_card -> {
                        val data = getModel<HomeTempModel>()
                        getBindingOrNull<HomeTempCardBindingBase>()?.setCard(data)
                    }
                    R.layout.home_blood_card_layout -> {
                        val data = getModel<HomeBloodModel>()
                        getBindingOrNull<HomeBloodCardBinding>()?.setData(data)
                    }
                    R.layout.home_uric_acid_card -> {
                        val data = getModel<HomeUricAcidModel>()
                        getBindingOrNull<HomeUricAcidCardBinding>()?.setItem(data)
                    }
                }
            }
            // Click ids belong to views inside the item layouts; each handler only opens a detail
            // route.
            onClick(R.id.step_card) {
                openStepDetails()
            }
            onClick(R.id.rectangle_card) {
                // The holder is passed on so the clicked model's type can choose the destination.
                openRectangleDetails(this)
            }
            onClick(R.id.heart_card) {
                openHeartRateDetails()
            }
            onClick(R.id.sleep_card) {
                openSleepDetails()
            }
            onClick(R.id.sport_card) {
                openSportDetails()
            }
            onClick(R.id.temp_card) {
                openTempDetails()
            }
            onClick(R.id.blood_sugar_card) {
                openBloodSugarDetails()
            }
            onClick(R.id.uric_acid_card) {
                openUricAcidDetails()
            }
            onClick(R.id.blood_fat_card) {
                openBloodFatDetails()
            }
        }.models = viewModel.homeCards()
    }

    private fun observeViewModel() {
        // 设备连接状态变化后刷新卡片，已绑定设备时延迟 1 秒重新订阅各项数据
        viewModel.connectionStateFlow.onEach { state ->
            binding.backButton.visibility = if (state == AppBleManager.STATE_READY) {
                // On ready, the list is rebuilt and step stats are queried before the back button
                // is hidden; every other state shows the button.
                binding.recyclerView.models = viewModel.homeCards()
                viewModel.queryStepStats()
                View.GONE
            } else {
                View.VISIBLE
            }
            // Without a bound device no collectors are (re)started for this state.
            if (!MmkvStore.instance.getBoolean("device_bind_state", false)) return@onEach
            // onEach runs in the collecting coroutine, so the next connection state is not handled
            // until this delay and all restarts finish. Each *Sub cancels its own previous job
            // first, so repeated states do not stack collectors.
            delay(1000)
            stepSub()
            targetStepSub()
            bloodOxygenSub()
            bloodPressureSub()
            heartRateSub()
            sportSub()
            tempSub()
            bloodSugarSub()
            bloodFatSub()
            uricAcidSub()
            // Called after every collector is in place.
            viewModel.refreshHealthData()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewLifecycleOwner.lifecycleScope.launch {
            // Every weather value goes to a new WeatherSubscriber, then position 0 is redrawn.
            viewModel.weatherState.collect { weather ->
                WeatherSubscriber(this@HomeFragment).emit(weather)
                refreshStepCard()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sleepMinutesState.collect { sleepState ->
                if (sleepState is HomeUiState.Success) {
                    SleepSubscriber(this@HomeFragment).emit(sleepState.data as Int)
                    binding.recyclerView.bindingAdapter.notifyItemChanged(2)
                }
            }
        }
    }

    /**
     * One job per health flow; null until the first subscription, and each *Sub cancels the old
     * job before launching or skipping.
     */
    private var stepJob: Job? = null
    private var targetStepJob: Job? = null
    private var bloodOxygenJob: Job? = null
    private var bloodPressureJob: Job? = null
    private var heartRateJob: Job? = null
    private var sportJob: Job? = null
    private var tempJob: Job? = null
    private var bloodSugarJob: Job? = null
    private var bloodFatJob: Job? = null
    private var uricAcidJob: Job? = null
    /**
     * Order matters: index (mode - 1) picks both the icon here and the name in sportTypeNames.
     */
    private val sportTypeIcons = listOf(
        R.mipmap.sport_type_1,
        R.mipmap.sport_type_2,
        R.mipmap.sport_type_3,
        R.mipmap.sport_type_4,
        R.mipmap.sport_type_5,
        R.mipmap.sport_type_6,
        R.mipmap.sport_type_7,
        R.mipmap.sport_type_8,
        R.mipmap.sport_type_9,
        R.mipmap.sport_type_10,
        R.mipmap.sport_type_11,
        R.mipmap.sport_type_12,
        R.mipmap.sport_type_13,
        R.mipmap.sport_type_14,
        R.mipmap.sport_type_15,
        R.mipmap.sport_type_16
    )

    private val sportTypeNames = listOf(
        R.string.sport_type_1, R.string.sport_type_2,
        R.string.sport_type_3, R.string.sport_type_4,
        R.string.sport_type_5, R.string.sport_type_6,
        R.string.sport_type_7, R.string.sport_type_8,
        R.string.sport_type_9, R.string.sport_type_10,
        R.string.sport_type_11, R.string.sport_type_12,
        R.string.sport_type_13, R.string.sport_type_14,
        R.string.sport_type_15, R.string.sport_type_16
    )

    /**
     * Steps are subscribed with no function-bit check; only Success states reach the subscriber,
     * then position 0 is redrawn.
     */
    private fun stepSub() {
        stepJob?.cancel()
        stepJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stepCountFlow.collect { items ->
                if (items is HomeUiState.Success) {
                    StepsSubscriber(this@HomeFragment).emit(items.data as StepEntity?)
                    refreshStepCard()
                }
            }
        }
    }

    private fun tempSub() {
        // The old job is cancelled before the feature check, so a device with the feature off is
        // left with no temperature collector at all.
        tempJob?.cancel()
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        // With no stored function bytes the subscription goes ahead; only a stored 0 at bit 19
        // skips it.
        if (bytes != null && ProtocolBits.getBitAt(bytes, 19) == 0) return
        tempJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.tempFlow.collect { items ->
                LogUtils.tag(logTag).debug("tempSub value: $items")
                emitTemperature(items)
            }
        }
    }

    private fun sportSub() {
        sportJob?.cancel()
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        // Same gate as temperature, on bit 13.
        if (bytes != null && ProtocolBits.getBitAt(bytes, 13) == 0) return
        sportJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sportFlow.collect { items ->
                if (items is HomeUiState.Error)
                    return@collect
                ExerciseSubscriber(this@HomeFragment).emit((items as HomeUiState.Success).data as SportEntity?)
                binding.recyclerView.bindingAdapter.notifyItemChanged(3)
            }
        }
    }

    private fun heartRateSub() {
        heartRateJob?.cancel()
        // Heart rate has no function-bit gate and passes every emission, null included, to the
        // subscriber.
        heartRateJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.heartRateFlow.collect { items ->
                LogUtils.tag(logTag).debug("heart value: $items")
                HeartRateSubscriber(this@HomeFragment).emit(items)
            }
        }
    }

    private fun bloodOxygenSub() {
        bloodOxygenJob?.cancel()
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        // Gated on bit 2 of the stored function bytes; missing bytes still subscribe.
        if (bytes != null && ProtocolBits.getBitAt(bytes, 2) == 0) return
        bloodOxygenJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bloodOxygenFlow.collect { items ->
                LogUtils.tag(logTag).debug("bloodOxygenSub value: $items")
                BloodOxygenSubscriber(this@HomeFragment).emit(items)
            }
        }
    }

    private fun bloodPressureSub() {
        bloodPressureJob?.cancel()
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        // Gated on bit 1; missing bytes still subscribe.
        if (bytes != null && ProtocolBits.getBitAt(bytes, 1) == 0) return
        bloodPressureJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bloodPressureFlow.collect { items ->
                LogUtils.tag(logTag).debug("bloodPressureJob value: $items")
                BloodPressureSubscriber(this@HomeFragment).emit(items)
            }
        }
    }

    private fun bloodSugarSub() {
        bloodSugarJob?.cancel()
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        // Gated on bit 43; missing bytes still subscribe.
        if (bytes != null && ProtocolBits.getBitAt(bytes, 43) == 0) return
        bloodSugarJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bloodSugarFlow.collect { items ->
                LogUtils.tag(logTag).debug("bloodSugarJob value: $items")
                BloodSugarSubscriber(this@HomeFragment).emit(items)
            }
        }
    }

    private fun bloodFatSub() {
        bloodFatJob?.cancel()
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        // Gated on bit 45; missing bytes still subscribe.
        if (bytes != null && ProtocolBits.getBitAt(bytes, 45) == 0) return
        bloodFatJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bloodFatFlow.collect { items ->
                LogUtils.tag(logTag).debug("bloodFatJob value: $items")
                BodyFatSubscriber(this@HomeFragment).emit(items)
            }
        }
    }

    private fun uricAcidSub() {
        uricAcidJob?.cancel()
        val bytes = MmkvStore.instance.getBytes("function_bytes", null)
        // Gated on bit 44; missing bytes still subscribe.
        if (bytes != null && ProtocolBits.getBitAt(bytes, 44) == 0) return
        uricAcidJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uricAcidFlow.collect { items ->
                LogUtils.tag(logTag).debug("uricAcidJob value: $items")
                emitNitrite(items)
            }
        }
    }

    private fun targetStepSub() {
        targetStepJob?.cancel()
        // No function-bit gate; every target value goes to emitStep.
        targetStepJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.targetStepFlow.collect { items ->
                LogUtils.tag(logTag).debug("targetStepSub value: $items")
                emitStep(items)
            }
        }
    }

    private fun openStepDetails() {
        TheRouter.build("/app/StepDetailsActivity").navigation()
    }

    private fun openRectangleDetails(holder: BindingAdapter.BindingViewHolder) {
        // Only blood oxygen and blood pressure cards navigate; other types ignore the click.
        when (holder.getModel<HomeBaseModel>().type) {
            HomeDataType.BLOOD_OXYGEN -> TheRouter.build("/app/BODetailsActivity").navigation()
            HomeDataType.BLOOD_PRESSURE -> TheRouter.build("/app/BPDetailActivity").navigation()
            else -> {}
        }
    }

    private fun openHeartRateDetails() {
        TheRouter.build("/app/HeartRateDetailActivity").navigation()
    }

    private fun openSleepDetails() {
        TheRouter.build("/app/SleepDetailsActivity").navigation()
    }

    private fun openSportDetails() {
        TheRouter.build("/app/SportDetailsActivity").navigation()
    }

    private fun openTempDetails() {
        TheRouter.build("/app/TempDetailsActivity").navigation()
    }

    private fun openBloodSugarDetails() {
        TheRouter.build("/app/BloodSugarDetailsActivity").navigation()
    }

    private fun openUricAcidDetails() {
        TheRouter.build("/app/UricAcidDetailsActivity").navigation()
    }

    private fun openBloodFatDetails() {
        TheRouter.build("/app/BloodFatDetailsActivity").navigation()
    }

    private fun rectangleCardType(item: HomeBaseModel): Int {
        // Every HomeBaseModel type maps to home_rectangle_card.
        return when (item.type) {
            HomeDataType.BLOOD_OXYGEN, HomeDataType.BLOOD_PRESSURE -> R.layout.home_rectangle_card
            else -> R.layout.home_rectangle_card
        }
    }

    private fun refreshStepCard() {
        // Redraws whatever item sits at adapter position 0; weather, step and target-step updates
        // all go through here.
        binding.recyclerView.bindingAdapter.notifyItemChanged(0)
    }

    private suspend fun emitNitrite(entity: UricAcidEntity?) {
        LogUtils.tag(logTag).debug("订阅尿酸数据：$entity")
        // Looks up uric acid models in the adapter's live list instead of a position, and updates
        // only the last one; with none present nothing happens.
        val datas: MutableList<HomeUricAcidModel> =
            binding.recyclerView.bindingAdapter
                .mutable.filterIsInstance<HomeUricAcidModel>().toMutableList()
        if (datas.isNotEmpty()) {
            val data: HomeUricAcidModel = datas.last()
            // A null entity resets the value to 0; notifyChange on the model, not an adapter
            // position, drives the redraw.
            data.value = entity?.uacValue ?: 0
            data.notifyChange()
        }
    }

    private suspend fun emitTemperature(entity: TempEntity?) {
        LogUtils.tag(logTag).debug("订阅温度数据：$entity")
        val datas = binding.recyclerView.bindingAdapter
            .mutable.filterIsInstance<HomeTempModel>().toMutableList()
        if (datas.isNotEmpty()) {
            val data: HomeTempModel = datas.last()
            // Body temperature is stored in hundredths: 3650 becomes 36.5, and a null entity gives
            // 0.0.
            data.value = (entity?.bodyTemp ?: 0) / 100f
            data.notifyChange()
        }
    }

    private suspend fun emitStep(step: Int) {
        LogUtils.tag(logTag).debug("订阅目标步数：$step")
        val adapter = binding.recyclerView.bindingAdapter
        // Position 0 may be a header, a footer or a regular model
        val data: StepCardDataModel? = if (adapter.isHeader(0)) {
            adapter.headers[0] as? StepCardDataModel
        } else if (adapter.isFooter(0)) {
            adapter.footers[0 - adapter.headerCount - adapter.modelCount] as? StepCardDataModel
        } else {
            adapter.models?.getOrNull(0 - adapter.headerCount) as? StepCardDataModel
        }

        // When the item at position 0 is not a StepCardDataModel nothing changes; otherwise the
        // target is set, the card redrawn, and after 500 ms the list jumps back to the top.
        if (data != null) {
            data.targetStep = step
            refreshStepCard()
            delay(500)
            callScrollToTop()
        }
    }

    /**
     * Returns the lateinit field, so it only works after initView has run.
     */
    fun getViewModel(): HomeViewModel = viewModel

    /** Scrolls the card list back to the step card. */
    fun callScrollToTop() {
        // scrollToPosition jumps without animation; emitStep also calls it after a target-step
        // change.
        binding.recyclerView.scrollToPosition(0)
    }
}
