/*
 * Declares the alarm clock store: every method but queryById is a suspend call as seen from Java,
 * taking a Continuation and returning Object (either the result or the suspension marker), while
 * queryById returns a Flow that emits again on each change; AlarmClockDao_Impl runs them through
 * Room.
 */
package app.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.entity.AlarmClockEntity;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface AlarmClockDao {

    Object insert(AlarmClockEntity query, Continuation<? super Unit> continuation
    );

    Object update(@NonNull AlarmClockEntity entity, @NonNull Continuation<? super Unit> continuation);

    Object insertAll(@NonNull List<AlarmClockEntity> entities, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object getAll(@NonNull Continuation<? super List<AlarmClockEntity>> continuation);

    Flow<List<AlarmClockEntity>> queryById(int id);


    Object updateAll(@NonNull List<AlarmClockEntity> entities, @NonNull Continuation<? super Unit> continuation);

    /**
     * Inserts, or updates the row with the same id when the insert hits a unique-key conflict.
     */
    Object upsert(@NonNull AlarmClockEntity entitie, @NonNull Continuation<? super Unit> continuation);

    @Nullable
    Object count(@NonNull Continuation<? super Integer> continuation);

    Object delete(@NonNull AlarmClockEntity entity, @NonNull Continuation<? super Unit> continuation);

    /**
     * Deletes every alarm clock.
     */
    Object delete(@NonNull Continuation<? super Unit> continuation);

}
