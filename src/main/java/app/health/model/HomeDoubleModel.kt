package app.health.model

/** The two-column Home card: sleep (minutes) on one side, heart rate (bpm) on the other. */
class HomeDoubleModel(val sleep: SquareDataModel, val heartRate: SquareDataModel)
