/*
 * Registers the app's navigation paths with TheRouter. For each routed activity that has a
 * generated autowired injector class, it also keeps that class's static autowiredInject method.
 * register builds the RouteItems from routes and fills injectors by reflection. inject later looks
 * up an activity's exact class and invokes the stored method on it. register has to run before any
 * inject; otherwise the map is empty and inject does nothing.
 */
package router

import java.lang.reflect.Method
import com.therouter.router.RouteItem
import com.therouter.router.addRouteMap

/**
 * The app's route table, registered at app start (MyApp.onCreate): what TheRouter's build plugin
 * generates from @Route annotations, which this build does not run. Each path the screens navigate
 * to is mapped onto its activity. An activity with a committed X__TheRouter__Autowired injector
 * has it run by inject(activity) (BaseActivity.onCreate), which copies the extras into its setters.
 */
object RouteTable {

    /**
     * This prefix is put before each value in routes to form the full class name, so the values
     * must stay relative to it.
     */
    private const val UI = "com.evritix.zrun.ui."

    /**
     * Maps each path to its activity class. The route and the injector lookup both derive their
     * class names from the same value, so a renamed activity has to be renamed here as well.
     */
    private val routes = mapOf(
        "/app/MainActivity" to "main.MainActivity",
        "/app/PrivacyPolicyActivity" to "PrivacyPolicyActivity",
        "/app/WebActivity" to "WebViewActivity",
        "/app/ConnectActivity" to "device.connect.ConnectActivity",
        "/app/AlarmClockActivity" to "device.alarmClock.AlarmClockActivity",
        "/app/AddAlarmClockActivity" to "device.alarmClock.AddAlarmClockActivity",
        "/app/SelectRingActivity" to "device.alarmClock.SelectRingActivity",
        "/app/CameraActivity" to "device.camera.CameraActivity",
        "/app/CardListActivity" to "device.card.CardListActivity",
        "/app/CardActivity" to "device.card.CardActivity",
        "/app/CardPushActivity" to "device.card.CardPushActivity",
        "/app/ContactsActivity" to "device.contacts.ContactsActivity",
        "/app/AddContactsActivity" to "device.contacts.AddContactsActivity",
        "/app/CustomDialActivity" to "device.dial.CustomDialActivity",
        "/app/MassiveDialActivity" to "device.dial.MassiveDialActivity",
        "/app/AiDialActivity" to "device.dial.AiDialActivity",
        "/app/NotificationActivity" to "device.notification.NotificationActivity",
        "/app/MoreSettingActivity" to "device.moreSetting.MoreSettingActivity",
        "/app/HealthMonitorActivity" to "device.monitor.HealthMonitorActivity",
        "/app/MonitorSettingActivity" to "device.monitor.MonitorSettingActivity",
        "/app/SmartRemindActivity" to "device.smartRemind.SmartRemindActivity",
        "/app/RemindSettingActivity" to "device.smartRemind.RemindSettingActivity",
        "/app/WeekRepeatSelectActivity" to "device.smartRemind.WeekRepeatSelectActivity",
        "/app/DetailsDataActivity" to "home.DetailsDataActivity",
        "/app/StepDetailsActivity" to "home.StepDetailsActivity",
        "/app/SleepDetailsActivity" to "home.SleepDetailsActivity",
        "/app/HeartRateDetailActivity" to "home.HeartRateDetailActivity",
        "/app/BODetailsActivity" to "home.BODetailsActivity",
        "/app/BPDetailActivity" to "home.BPDetailActivity",
        "/app/TempDetailsActivity" to "home.TempDetailsActivity",
        "/app/BloodSugarDetailsActivity" to "home.BloodSugarDetailsActivity",
        "/app/UricAcidDetailsActivity" to "home.UricAcidDetailsActivity",
        "/app/BloodFatDetailsActivity" to "home.BloodFatDetailsActivity",
        "/app/SportDetailsActivity" to "home.SportDetailsActivity",
        "/app/AboutActivity" to "mine.about.AboutActivity",
        "/app/InfoSettingActivity" to "mine.info.InfoSettingActivity",
    )

    /**
     * Maps an activity class to its injector method. Only register fills it and only inject reads
     * it.
     */
    private val injectors = HashMap<Class<*>, Method>()

    @JvmStatic
    fun register() {
        addRouteMap(routes.map { (path, activity) -> RouteItem(path, UI + activity, "", "") })
        for (activity in routes.values) {
            // The injector class is named after the activity plus __TheRouter__Autowired. An
            // activity without one is left out of injectors.
            val injector = try {
                Class.forName(UI + activity + "__TheRouter__Autowired")
            } catch (e: ClassNotFoundException) {
                continue // this activity takes no extras
            }
            // The method takes the target as Any and is static, which is why inject calls it with
            // a null receiver.
            injectors[Class.forName(UI + activity)] =
                injector.getDeclaredMethod("autowiredInject", Any::class.java)
        }
    }

    /** Runs the injector of the target's class, if it has one. */
    @JvmStatic
    fun inject(target: Any) {
        // The lookup is by exact class, so a subclass of a registered activity finds no injector
        // and is left as it is.
        injectors[target.javaClass]?.invoke(null, target)
    }
}
