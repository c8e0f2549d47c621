package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration of ZRoomDB from version 3 to 4, as listed by ZRoomDB_Impl.getAutoMigrations.
 * The first commit holds only the version-4 schema, not the one before it, so this step changes
 * no table.
 */
public final class SecondAutoMigration extends Migration {
    public SecondAutoMigration() {
        // Room uses this step only to go from database version 3 to 4.
        super(3, 4);
    }

    /**
     * Runs no SQL, so going from 3 to 4 leaves every table as it is.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
