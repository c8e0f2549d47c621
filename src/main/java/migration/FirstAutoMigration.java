package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration of ZRoomDB from version 2 to 3, as listed by ZRoomDB_Impl.getAutoMigrations.
 * The first commit holds only the version-3 schema, not the one before it, so this step changes
 * no table.
 */
public final class FirstAutoMigration extends Migration {
    public FirstAutoMigration() {
        // Room uses this step only to go from database version 2 to 3.
        super(2, 3);
    }

    /**
     * Runs no SQL, so going from 2 to 3 leaves every table as it is.
     */
    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
