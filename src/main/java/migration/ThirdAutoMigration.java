package migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Auto-migration of ZRoomDB from version 4 to 5, as listed by ZRoomDB_Impl.getAutoMigrations.
 * The first commit holds only the version-5 schema, not the one before it, so this step changes
 * no table.
 */
public final class ThirdAutoMigration extends Migration {
    public ThirdAutoMigration() {
        // Left empty because only the stored version moves from 4 to 5, and no table changes.
        super(4, 5);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
