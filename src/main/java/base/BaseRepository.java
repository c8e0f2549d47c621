package base;

/** Base of the repositories (they call no base member). */
public class BaseRepository {
}
