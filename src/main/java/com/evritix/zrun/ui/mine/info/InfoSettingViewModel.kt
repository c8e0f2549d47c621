package com.evritix.zrun.ui.mine.info

import app.ble.AppModule
import app.entity.UserInfoEntity
import base.BaseViewModel
import com.ixrinex.library.bean.UserReturn
import com.ixrinex.library.sdk.BTCommandManager
import kotlinx.coroutines.flow.Flow

/**
 * The user profile of the info settings screen: kept in UserInfoDao and handed to the watch.
 */
class InfoSettingViewModel : BaseViewModel() {

    /**
     * The DAO is taken once, when the model is constructed.
     */
    private val userInfoDao = AppModule.database.userInfoDao()

    /** Every stored profile, again on each change (the screen shows the first). */
    fun userInfoFlow(): Flow<List<UserInfoEntity>> = userInfoDao.getAll()

    /** The profile shown before the user has set one; id 0 lets the database give the row its id. */
    fun createDefaultUserInfo(): UserInfoEntity = UserInfoEntity(0, 0, 25, 170, 60, "2000-01-01")

    /** Stores the profile (same id: replaces it) and sends it to the watch. */
    fun saveUserInfo(userInfo: UserInfoEntity) = launch {
        // The watch is sent the profile only after the insert returns.
        userInfoDao.insert(userInfo)
        // Only sex, age, height and weight reach the watch; the birthday is never sent.
        val userReturn = UserReturn()
        userReturn.sex = userInfo.sex
        userReturn.age = userInfo.age
        userReturn.height = userInfo.height
        userReturn.weight = userInfo.weight
        // The profile keeps no step length; the field stays 0.
        BTCommandManager.getInstance().command_a2d_setUserInfo(userReturn)
    }
}
