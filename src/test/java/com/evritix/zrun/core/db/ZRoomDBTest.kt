/*
 * Builds the database through AppModule on Robolectric and checks DAO results with fixed numbers.
 * Heart rate rows go in through smartInsert, which replaces a row with the same mac and time; a
 * day query returns that mac's rows in time order. Blood fat rows feed a range summary and three
 * averages, and a range with no rows gives null.
 */
package com.evritix.zrun.core.db

import app.ble.AppModule
import app.entity.BloodFatEntity
import app.entity.HeartRateEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J58: the database as AppModule builds it, through the DAO queries the detail screens read. */
@RunWith(RobolectricTestRunner::class)
class ZRoomDBTest {

    @Test
    fun dayQueriesSummariesAndSmartInsert() = runBlocking {
        // init opens the database that AppModule.database then returns.
        AppModule.init(RuntimeEnvironment.getApplication())
        val db = AppModule.database
        val mac = "AA:BB:CC:DD:EE:FF"
        // Seconds at the start of the test day; day to day + 86_399 spans one whole day, both ends
        // included.
        val day = 1_700_000_000L
        val hr = db.heartRateDao()
        hr.smartInsert(HeartRateEntity(0, 70, day + 600, mac))
        hr.smartInsert(HeartRateEntity(0, 65, day + 60, mac))
        hr.smartInsert(HeartRateEntity(0, 90, day + 600, mac)) // same mac and time: replaces 70
        hr.smartInsert(HeartRateEntity(0, 80, day + 86_400 + 60, mac)) // next day
        hr.smartInsert(HeartRateEntity(0, 99, day + 120, "other"))
        // Gives 65 then 90: ordered by time, with 70 replaced, the next-day row and the other
        // mac's row left out.
        val list = hr.getBetween(mac, day, day + 86_399)
        assertEquals(listOf(65 to day + 60, 90 to day + 600), list.map { it.hrValue to it.time })

        val fat = db.bloodFatDao()
        fat.insert(BloodFatEntity(0, 4.5f, 1.2f, 2.5f, 1.1f, day + 60, mac))
        fat.insert(BloodFatEntity(0, 5.5f, 1.4f, 3.5f, 1.9f, day + 120, mac))
        // maxValue is 5.5 and minValue 4.5, taken from the first number of each row; maxValue1 is
        // 1.9, the larger of the rows' fourth numbers.
        val s = fat.getSummaryInRange(mac, day, day + 86_399)
        assertEquals(5.5f, s.maxValue, 0.001f)
        assertEquals(4.5f, s.minValue, 0.001f)
        assertEquals(1.9f, s.maxValue1, 0.001f)
        // 1.3 is the mean of 1.2 and 1.4, the second number of each row; averageSecond's 3.0 is
        // the mean of 2.5 and 3.5, the third.
        assertEquals(1.3f, fat.averageThird(mac, day, day + 86_399)!!, 0.001f)
        assertEquals(3.0f, fat.averageSecond(mac, day, day + 86_399)!!, 0.001f)
        // The next day has no rows, so the average is null rather than zero.
        assertEquals(null, fat.averageFirst(mac, day + 86_400, day + 2 * 86_400))
    }
}
