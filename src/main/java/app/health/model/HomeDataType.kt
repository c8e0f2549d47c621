package app.health.model

/** What a Home card shows. */
enum class HomeDataType {
    /**
     * Reordering the constants changes ordinal() and the order of values().
     */
    STEP, SPORT, SLEEP, HEART_RATE, BLOOD_OXYGEN, BLOOD_PRESSURE, TEMP, BLOOD_SUGAR, BLOOD_FAT, URIC_ACID
}
