package app.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.entity.AlarmClockEntity;

import nb.d0_2;

import qc.d_2;

import rb.e_2;

/**
 * Each data method takes a continuation as its last parameter and returns Object, so callers
 * suspend on it; queryById returns a stream instead and takes none.
 */
public interface SportDao {

    Object insert(AlarmClockEntity query, e_2<? super d0_2> continuation
    );

    Object update(@NonNull AlarmClockEntity entity, @NonNull e_2<? super d0_2> continuation);

    Object insertAll(@NonNull List<AlarmClockEntity> entities, @NonNull e_2<? super d0_2> continuation);

    @Nullable
    Object getAll(@NonNull e_2<? super List<AlarmClockEntity>> continuation);

    /**
     * Returns a list for a single id, so an empty list means no match.
     */
    d_2<List<AlarmClockEntity>> queryById(int id);


    Object updateAll(@NonNull List<AlarmClockEntity> entities, @NonNull e_2<? super d0_2> continuation);

    Object upsert(@NonNull AlarmClockEntity entitie, @NonNull e_2<? super d0_2> continuation);

    @Nullable
    Object count(@NonNull e_2<? super Integer> continuation);

}
