package app.ble

import android.content.Context
import androidx.room.Room
import com.evritix.zrun.core.db.ZRoomDB

/**
 * 应用模块：在 MyApp.onCreate 中初始化，数据库 ZRoomDB 只建一次，
 * 页面、ViewModel 与 AppBleManager 都经 AppModule.database 取用各个 DAO。
 */
object AppModule {

    @JvmStatic
    lateinit var database: ZRoomDB
        private set

    /**
     * Synchronized with the check below, so concurrent calls cannot build two databases.
     */
    @Synchronized
    fun init(context: Context) {
        if (::database.isInitialized) return
        database = Room.databaseBuilder(context.applicationContext, ZRoomDB::class.java, "zrun.db").build()
    }
}
